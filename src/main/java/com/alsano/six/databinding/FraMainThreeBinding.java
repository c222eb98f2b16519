/*
 * Keeps two RadioButtons, a TextView and a ViewPager2 of one screen as final public fields, set
 * once by the constructor, plus a @Bindable click listener. Subclasses look up the views and
 * implement setOnClickListener.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of layout/fra_main_three.xml.
 */
public abstract class FraMainThreeBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final TextView tvThreeMoreAll;

    @NonNull
    public final ViewPager2 vp2Ping;

    /**
     * Null until setOnClickListener stores a listener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton radioButton1,
            RadioButton radioButton2,
            TextView tvThreeMoreAll,
            ViewPager2 vp2Ping) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.tvThreeMoreAll = tvThreeMoreAll;
        this.vp2Ping = vp2Ping;
    }

    /**
     * Implementations store the listener and set it on the views they choose.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
