/*
 * Holds the RecyclerView of the media-list layout, set once by the subclass constructor. There is
 * no listener or bindable state.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_media_show.xml.
 */
public abstract class ActivityMediaShowBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView ryMedia;

    /**
     * The single RecyclerView is stored as passed. Its adapter and layout manager must be set
     * elsewhere before it shows anything.
     */
    protected ActivityMediaShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView ryMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ryMedia = ryMedia;
    }
}
