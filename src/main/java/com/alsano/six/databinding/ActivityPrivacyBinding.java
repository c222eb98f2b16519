/*
 * Holds the privacy-setup layout's OK button, three edit texts and back image, all set once by the
 * subclass constructor. No listener or observable state lives here.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_privacy.xml.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    /**
     * Button with no click handling in the binding itself.
     */
    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etPsw;

    @NonNull
    public final EditText etRePsw;

    @NonNull
    public final EditText etTishi;

    @NonNull
    public final ImageView ivBack;

    /**
     * Three EditText parameters sit next to each other, so the subclass must pass them in this
     * exact order or the fields would point at the wrong inputs without any error.
     */
    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnOk,
            EditText etPsw,
            EditText etRePsw,
            EditText etTishi,
            ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.etPsw = etPsw;
        this.etRePsw = etRePsw;
        this.etTishi = etTishi;
        this.ivBack = ivBack;
    }
}
