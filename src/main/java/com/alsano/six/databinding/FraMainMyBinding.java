/*
 * Keeps six views of one screen as final public fields, each assigned once in the constructor,
 * plus a click listener field marked @Bindable. Subclasses do the view lookup and must implement
 * setOnClickListener, which decides which of these views receive that listener.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fra_main_my.xml.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMineAboutUs;

    @NonNull
    public final LinearLayout llMineMessage;

    @NonNull
    public final LinearLayout llMineTiaokuan;

    @NonNull
    public final LinearLayout llMineYinsi;

    @NonNull
    public final LinearLayout llYinsiSetting;

    @NonNull
    public final Switch stGxh;

    /**
     * Stays null until setOnClickListener is called; subclasses write it there.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llMineAboutUs,
            LinearLayout llMineMessage,
            LinearLayout llMineTiaokuan,
            LinearLayout llMineYinsi,
            LinearLayout llYinsiSetting,
            Switch stGxh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMineAboutUs = llMineAboutUs;
        this.llMineMessage = llMineMessage;
        this.llMineTiaokuan = llMineTiaokuan;
        this.llMineYinsi = llMineYinsi;
        this.llYinsiSetting = llYinsiSetting;
        this.stGxh = stGxh;
    }

    /**
     * Implementations store the listener and attach it to views of their choice; a null argument
     * is passed through as is.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
