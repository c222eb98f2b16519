/*
 * Holds typed references to the views of the crop-duration screen: two seek bars, two time labels,
 * a progress view, a VideoView and a save label. The subclass constructor hands these in once, and
 * the subclass implements setOnClickListener to route the save view's clicks to one listener.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsano.six.widget.view.VideoProgressView;

public abstract class ActivityCropDurationBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar sbEnd;
    @NonNull
    public final SeekBar sbStart;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final VideoProgressView videoProgress;
    @NonNull
    public final VideoView videoView;

    /**
     * Holds the listener last passed to setOnClickListener, so the binding keeps it after the view
     * has been wired.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The seven views follow in declared order,
     * and a caller that swaps two parameters of the same type (the SeekBars or the TextViews) gets
     * no compile error.
     */
    protected ActivityCropDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeekBar sbEnd, SeekBar sbStart, TextView save, TextView tvEnd, TextView tvStart,
            VideoProgressView videoProgress, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbEnd = sbEnd;
        this.sbStart = sbStart;
        this.save = save;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
        this.videoProgress = videoProgress;
        this.videoView = videoView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
