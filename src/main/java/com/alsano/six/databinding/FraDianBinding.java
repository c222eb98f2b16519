/*
 * Holds one RecyclerView, rvDian, as a final public field set once in the constructor; a subclass
 * finds the view and passes it in.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/fra_dian.xml.
 */
public abstract class FraDianBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDian;

    protected FraDianBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvDian) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDian = rvDian;
    }
}
