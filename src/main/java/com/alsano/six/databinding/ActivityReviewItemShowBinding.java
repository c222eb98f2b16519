/*
 * Holds the review-item layout's back image and list view. The subclass implements
 * setOnClickListener, which wires only the back image to a listener.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_review_item_show.xml.
 */
public abstract class ActivityReviewItemShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivReviewBack;

    @NonNull
    public final RecyclerView rvReviewShowAll;

    /**
     * Bindable property holding the listener last passed to setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Both views are stored exactly as passed.
     */
    protected ActivityReviewItemShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivReviewBack,
            RecyclerView rvReviewShowAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReviewBack = ivReviewBack;
        this.rvReviewShowAll = rvReviewShowAll;
    }

    /**
     * The subclass connects only ivReviewBack to this listener. The RecyclerView's item clicks go
     * through its adapter, not through this method.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
