/*
 * Finds the six views of FraMainOneBinding by id under root and routes one click listener to its
 * buttons.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {

    public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.bt_two_fun2),
                root.findViewById(R.id.bt_two_fun3),
                root.findViewById(R.id.bt_video_all),
                root.findViewById(R.id.container),
                root.findViewById(R.id.rv_play),
                root.findViewById(R.id.tv_is_null));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // Only the three TextView buttons get the listener; container, rvPlay and tvIsNull are
        // found but stay without it. The stored field keeps the last listener passed in, null
        // included.
        btTwoFun3.setOnClickListener(onClickListener);
        btTwoFun2.setOnClickListener(onClickListener);
        btVideoAll.setOnClickListener(onClickListener);
    }
}
