// Stand-in for EasyPhotos' Photo (com.huantansheng.easyphotos, not served here): one picture or
// video of the device's media store. width and height are read only when the album asks for them.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    /** MIME type, e.g. "image/jpeg" or "video/mp4". */
    public String type;
    public long size;
    public int width;
    public int height;

    public Photo(String name, Uri uri, String path, String type, long size, int width, int height) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.size = size;
        this.width = width;
        this.height = height;
    }
}
