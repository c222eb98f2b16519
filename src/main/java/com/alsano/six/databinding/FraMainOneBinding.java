/*
 * Keeps six views of one screen (three TextView buttons, a FrameLayout, a RecyclerView and a
 * TextView) as final public fields, set once in the constructor, plus a @Bindable click listener
 * field. Subclasses find the views and implement setOnClickListener to choose which views get the
 * listener.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/fra_main_one.xml.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {
    @NonNull
    public final TextView btTwoFun2;

    @NonNull
    public final TextView btTwoFun3;

    @NonNull
    public final TextView btVideoAll;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView rvPlay;

    @NonNull
    public final TextView tvIsNull;

    /**
     * Null until setOnClickListener stores a listener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btTwoFun2,
            TextView btTwoFun3,
            TextView btVideoAll,
            FrameLayout container,
            RecyclerView rvPlay,
            TextView tvIsNull) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btTwoFun2 = btTwoFun2;
        this.btTwoFun3 = btTwoFun3;
        this.btVideoAll = btVideoAll;
        this.container = container;
        this.rvPlay = rvPlay;
        this.tvIsNull = tvIsNull;
    }

    /**
     * Implementations store the listener and attach it to the views they choose.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
