/*
 * Holds the privacy-photo layout's OK button, one edit text, back image and text label, set once
 * by the subclass constructor. There is no listener or bindable state.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_privacy_photo.xml.
 */
public abstract class ActivityPrivacyPhotoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etRePsw;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTishi;

    /**
     * The views are stored in parameter order. Each parameter has a different type, so a wrong
     * argument order would not compile.
     */
    protected ActivityPrivacyPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnOk,
            EditText etRePsw,
            ImageView ivBack,
            TextView tvTishi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.etRePsw = etRePsw;
        this.ivBack = ivBack;
        this.tvTishi = tvTishi;
    }
}
