/*
 * Finds the seven views of FraMainTwoBinding by id under root and routes one click listener to all
 * six buttons.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {

    public FraMainTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.bt_one3_fun1),
                root.findViewById(R.id.bt_one3_fun2),
                root.findViewById(R.id.bt_one3_fun3),
                root.findViewById(R.id.bt_one3_fun4),
                root.findViewById(R.id.bt_one3_fun5),
                root.findViewById(R.id.bt_one3_fun6),
                root.findViewById(R.id.container5));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // The six buttons share a single listener, which has to tell them apart by the clicked
        // view; container5 gets none. Passing null clears the listener on all six buttons.
        btOne3Fun1.setOnClickListener(onClickListener);
        btOne3Fun2.setOnClickListener(onClickListener);
        btOne3Fun3.setOnClickListener(onClickListener);
        btOne3Fun4.setOnClickListener(onClickListener);
        btOne3Fun5.setOnClickListener(onClickListener);
        btOne3Fun6.setOnClickListener(onClickListener);
    }
}
