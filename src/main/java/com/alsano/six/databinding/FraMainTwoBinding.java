/*
 * Keeps six TextView buttons and a FrameLayout of one screen as final public fields, assigned once
 * by the constructor, and a @Bindable click listener field. Subclasses do the lookup by id and
 * implement setOnClickListener to spread the listener over the buttons.
 */
package com.alsano.six.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fra_main_two.xml.
 */
public abstract class FraMainTwoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btOne3Fun1;

    @NonNull
    public final TextView btOne3Fun2;

    @NonNull
    public final TextView btOne3Fun3;

    @NonNull
    public final TextView btOne3Fun4;

    @NonNull
    public final TextView btOne3Fun5;

    @NonNull
    public final TextView btOne3Fun6;

    @NonNull
    public final FrameLayout container5;

    /**
     * Null until setOnClickListener stores a listener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btOne3Fun1,
            TextView btOne3Fun2,
            TextView btOne3Fun3,
            TextView btOne3Fun4,
            TextView btOne3Fun5,
            TextView btOne3Fun6,
            FrameLayout container5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btOne3Fun1 = btOne3Fun1;
        this.btOne3Fun2 = btOne3Fun2;
        this.btOne3Fun3 = btOne3Fun3;
        this.btOne3Fun4 = btOne3Fun4;
        this.btOne3Fun5 = btOne3Fun5;
        this.btOne3Fun6 = btOne3Fun6;
        this.container5 = container5;
    }

    /**
     * Implementations store the listener and attach it to the views they choose; null passes
     * through.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
