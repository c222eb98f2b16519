// Stand-in for the EasyPhotos album picker (com.huantansheng.easyphotos, not served here): the
// entry point that builds an album request.
package com.huantansheng.easyphotos;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /**
     * @param isShowCamera kept for the callers; this album offers no camera entry
     * @param useWidth     whether each returned Photo carries the width and height from the media store
     */
    public static AlbumBuilder createAlbum(@NonNull Context context, boolean isShowCamera, boolean useWidth,
                                           @NonNull ImageEngine imageEngine) {
        return new AlbumBuilder(context, useWidth, imageEngine);
    }
}
