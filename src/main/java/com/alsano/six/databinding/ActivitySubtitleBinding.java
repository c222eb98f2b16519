/*
 * Holds typed references to the subtitle screen's views: a colour row, a text input, a GlVideoView
 * in a surface layout, add and play images, a save label, a BubbleSeekBar, a StickerView and a
 * plain view. The subclass implements setOnClickListener, sending clicks from four of these views
 * to one listener. All references are fixed at construction.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.videoeffect.GlVideoView;
import com.xiaopo.flying.sticker.StickerView;
import com.xw.repo.BubbleSeekBar;

/**
 * Binding of layout/activity_subtitle.xml.
 */
public abstract class ActivitySubtitleBinding extends ViewDataBinding {
    /**
     * A LinearLayout that is also a click target. The subclass gives it the same listener as save,
     * ivPlay and ivAdd.
     */
    @NonNull
    public final LinearLayout clColor;

    /**
     * Text input, which the binding does not read or observe.
     */
    @NonNull
    public final EditText etText;

    @NonNull
    public final GlVideoView glsurfaceview;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RelativeLayout layoutSurfaceView;

    @NonNull
    public final RelativeLayout rlTuya;

    @NonNull
    public final TextView save;

    /**
     * BubbleSeekBar kept in the binding. Any progress listener for it is attached outside the
     * binding.
     */
    @NonNull
    public final BubbleSeekBar seekbar;

    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final View view;

    /**
     * Bindable property holding the listener last passed to setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Eleven views arrive by position. The two RelativeLayouts and the two ImageViews are adjacent
     * same-type pairs, so the subclass must keep this order exactly.
     */
    protected ActivitySubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout clColor,
            EditText etText,
            GlVideoView glsurfaceview,
            ImageView ivAdd,
            ImageView ivPlay,
            RelativeLayout layoutSurfaceView,
            RelativeLayout rlTuya,
            TextView save,
            BubbleSeekBar seekbar,
            StickerView stickerView,
            View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clColor = clColor;
        this.etText = etText;
        this.glsurfaceview = glsurfaceview;
        this.ivAdd = ivAdd;
        this.ivPlay = ivPlay;
        this.layoutSurfaceView = layoutSurfaceView;
        this.rlTuya = rlTuya;
        this.save = save;
        this.seekbar = seekbar;
        this.stickerView = stickerView;
        this.view = view;
    }

    /**
     * One listener serves four views, so it must tell them apart by the clicked view.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
