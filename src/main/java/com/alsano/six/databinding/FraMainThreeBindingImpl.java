/*
 * Finds the four views of FraMainThreeBinding by id and sends one click listener to three of them.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class FraMainThreeBindingImpl extends FraMainThreeBinding {

    public FraMainThreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.radioButton1),
                root.findViewById(R.id.radioButton2),
                root.findViewById(R.id.tv_three_more_all),
                root.findViewById(R.id.vp2_ping));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // tvThreeMoreAll and both radio buttons share the listener, so it must tell them apart by
        // the clicked view; vp2Ping gets none.
        tvThreeMoreAll.setOnClickListener(onClickListener);
        radioButton1.setOnClickListener(onClickListener);
        radioButton2.setOnClickListener(onClickListener);
    }
}
