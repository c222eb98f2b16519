/*
 * Holds the photo-list layout's back image, add layout, list view and title text, set once by the
 * subclass constructor. There is no listener or bindable state, so any click wiring is done
 * outside the binding.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_photo_show.xml.
 */
public abstract class ActivityPhotoShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutAdd;

    @NonNull
    public final RecyclerView ry;

    @NonNull
    public final TextView tvTitle;

    /**
     * The four views are stored in parameter order, and the subclass passes them in that same
     * order.
     */
    protected ActivityPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            LinearLayout layoutAdd,
            RecyclerView ry,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutAdd = layoutAdd;
        this.ry = ry;
        this.tvTitle = tvTitle;
    }
}
