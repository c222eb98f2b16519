// Stand-in for EasyPhotos' SelectCallback (com.huantansheng.easyphotos, not served here): the
// album's answer, the ticked items in tick order, or a cancel.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
