// Stand-in for EasyPhotos' album builder (com.huantansheng.easyphotos, not served here): collects
// the album's settings and opens the album screen.
package com.huantansheng.easyphotos.builder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Context context;
    private final boolean useWidth;
    private final ImageEngine engine;
    private boolean videoOnly;
    private int columns = 4;
    private int count = 1;

    public AlbumBuilder(@NonNull Context context, boolean useWidth, @NonNull ImageEngine engine) {
        this.context = context;
        this.useWidth = useWidth;
        this.engine = engine;
    }

    /** The album lists the device's videos instead of its pictures. */
    public AlbumBuilder onlyVideo() {
        this.videoOnly = true;
        return this;
    }

    /** The number of columns of the album's grid. */
    public AlbumBuilder setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    /** The most items the user may tick. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public void start(@NonNull SelectCallback callback) {
        EasyPhotosActivity.start(context, engine, callback, videoOnly, columns, count, useWidth);
    }
}
