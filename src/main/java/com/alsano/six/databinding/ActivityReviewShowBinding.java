/*
 * Holds the review-list layout's back image, a RecyclerView and a SwipeRefreshLayout. The subclass
 * implements setOnClickListener, which wires only the back image.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of layout/activity_review_show.xml.
 */
public abstract class ActivityReviewShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivReviewBack;

    @NonNull
    public final RecyclerView rvReview;

    /**
     * Pull-to-refresh container. Nothing in the binding sets a refresh listener on it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Keeps the listener last given to setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The three views are assigned as passed, each with a distinct type.
     */
    protected ActivityReviewShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivReviewBack,
            RecyclerView rvReview,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReviewBack = ivReviewBack;
        this.rvReview = rvReview;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Only ivReviewBack is wired by the subclass shown.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
