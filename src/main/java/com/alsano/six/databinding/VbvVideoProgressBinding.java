/*
 * Keeps the four views of a play bar (a play ImageView, a SeekBar and two TextViews) as final
 * public fields, each assigned once in the constructor. Unlike the other bindings here it has no
 * click listener field, so any listeners are set on the views directly.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/vbv_video_progress.xml.
 */
public abstract class VbvVideoProgressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvTotal;

    protected VbvVideoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlay,
            SeekBar seekBar,
            TextView tvCurrent,
            TextView tvTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
    }
}
