/*
 * Holds typed references to the sticker-editing screen's views: a GlVideoView inside a surface
 * layout, a StickerView, four sticker images, a play image and a save label. setOnClickListener is
 * declared here and implemented by the subclass, which sends clicks from six of these views to one
 * listener. Everything is set once, in the constructor.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.videoeffect.GlVideoView;
import com.xiaopo.flying.sticker.StickerView;

public abstract class ActivityEmojiBinding extends ViewDataBinding {
    /**
     * GL-backed video view placed under layoutSurfaceView.
     */
    @NonNull
    public final GlVideoView glsurfaceview;
    @NonNull
    public final ImageView ivPlay;
    /**
     * ivSticker1 through ivSticker4 are four separate click targets that share the single
     * listener.
     */
    @NonNull
    public final ImageView ivSticker1;
    @NonNull
    public final ImageView ivSticker2;
    @NonNull
    public final ImageView ivSticker3;
    @NonNull
    public final ImageView ivSticker4;
    @NonNull
    public final RelativeLayout layoutSurfaceView;
    @NonNull
    public final RelativeLayout rlTuya;
    @NonNull
    public final TextView save;
    /**
     * StickerView kept in the binding. None of the code shown here wires a listener to it.
     */
    @NonNull
    public final StickerView stickerView;

    /**
     * The listener last given to setOnClickListener.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * The ten views are assigned in parameter order. Two RelativeLayouts and five ImageViews sit
     * next to each other, so the argument order in the subclass must match exactly.
     */
    protected ActivityEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GlVideoView glsurfaceview, ImageView ivPlay, ImageView ivSticker1, ImageView ivSticker2,
            ImageView ivSticker3, ImageView ivSticker4, RelativeLayout layoutSurfaceView,
            RelativeLayout rlTuya, TextView save, StickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glsurfaceview = glsurfaceview;
        this.ivPlay = ivPlay;
        this.ivSticker1 = ivSticker1;
        this.ivSticker2 = ivSticker2;
        this.ivSticker3 = ivSticker3;
        this.ivSticker4 = ivSticker4;
        this.layoutSurfaceView = layoutSurfaceView;
        this.rlTuya = rlTuya;
        this.save = save;
        this.stickerView = stickerView;
    }

    /**
     * The subclass sets one listener on save, ivPlay and the four sticker images, so the listener
     * tells them apart by the view it is passed.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
