/*
 * Keeps an ImageView, a VideoProgressView and a VideoView of one screen as final public fields,
 * set once in the constructor, and a @Bindable click listener. Subclasses find the views and
 * implement setOnClickListener.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alsano.six.widget.view.VideoProgressView;

/**
 * Binding of layout/vbv_activity_video_show.xml.
 */
public abstract class VbvActivityVideoShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;

    /**
     * A project view type, passed in by the subclass like the rest.
     */
    @NonNull
    public final VideoProgressView videoProgress;

    @NonNull
    public final VideoView videoView;

    /**
     * Null until setOnClickListener stores a listener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected VbvActivityVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iv,
            VideoProgressView videoProgress,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.videoProgress = videoProgress;
        this.videoView = videoView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
