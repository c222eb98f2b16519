/*
 * Holds typed references to the crop-size layout's views: a CropVideoView, a play image, six radio
 * buttons, a radio group and a save label. setOnClickListener is left abstract for the subclass,
 * which attaches one shared listener to some of these views. The views are fixed at construction,
 * so the fields never change afterwards.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alsano.six.widget.view.CropVideoView;

/**
 * Binding of layout/activity_crop_size.xml.
 */
public abstract class ActivityCropSizeBinding extends ViewDataBinding {
    @NonNull
    public final CropVideoView mCropVideoView;

    /**
     * Along with save, this is one of the two views the subclass wires to the listener given to
     * setOnClickListener.
     */
    @NonNull
    public final ImageView mIvPlay;

    @NonNull
    public final RadioButton r1;

    @NonNull
    public final RadioButton r2;

    @NonNull
    public final RadioButton r3;

    @NonNull
    public final RadioButton r4;

    @NonNull
    public final RadioButton r5;

    @NonNull
    public final RadioButton r6;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView save;

    /**
     * Marked as a bindable property. Here it simply keeps the listener last passed to
     * setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The ten views arrive by position. The subclass must pass them in this exact order, because
     * six adjacent RadioButton parameters would swap silently if reordered.
     */
    protected ActivityCropSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CropVideoView mCropVideoView,
            ImageView mIvPlay,
            RadioButton r1,
            RadioButton r2,
            RadioButton r3,
            RadioButton r4,
            RadioButton r5,
            RadioButton r6,
            RadioGroup radioGroup,
            TextView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCropVideoView = mCropVideoView;
        this.mIvPlay = mIvPlay;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.r5 = r5;
        this.r6 = r6;
        this.radioGroup = radioGroup;
        this.save = save;
    }

    /**
     * One listener serves every wired view, so it must tell clicks apart by the view it receives.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
