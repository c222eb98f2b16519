/*
 * Holds typed references to the filter screen's views: a GlVideoView inside a surface layout, a
 * horizontally scrolling effect strip and its inner container, a play image and a save label. The
 * subclass implements setOnClickListener, wiring ivPlay and save to one listener.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.videoeffect.GlVideoView;

/**
 * Binding of layout/activity_filter.xml.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
    @NonNull
    public final GlVideoView glsurfaceview;

    /**
     * Scroll container around llEffectContainer.
     */
    @NonNull
    public final HorizontalScrollView hsvEffect;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RelativeLayout layoutSurfaceView;

    /**
     * The row inside hsvEffect. Nothing in the bindings fills this row.
     */
    @NonNull
    public final LinearLayout llEffectContainer;

    @NonNull
    public final TextView save;

    /**
     * Bindable property holding the listener last passed to setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The six views are stored exactly in the order the subclass passes them.
     */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GlVideoView glsurfaceview,
            HorizontalScrollView hsvEffect,
            ImageView ivPlay,
            RelativeLayout layoutSurfaceView,
            LinearLayout llEffectContainer,
            TextView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glsurfaceview = glsurfaceview;
        this.hsvEffect = hsvEffect;
        this.ivPlay = ivPlay;
        this.layoutSurfaceView = layoutSurfaceView;
        this.llEffectContainer = llEffectContainer;
        this.save = save;
    }

    /**
     * The subclass wires two views to this one listener, so the listener distinguishes them by the
     * clicked view.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
