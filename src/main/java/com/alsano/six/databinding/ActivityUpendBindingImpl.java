/*
 * Binds one layout's views by id: the constructor looks up seven views under root and hands them,
 * in a fixed order, to the superclass constructor.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityUpendBindingImpl extends ActivityUpendBinding {

    public ActivityUpendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.rb1),
                root.findViewById(R.id.rb2),
                root.findViewById(R.id.rb3),
                root.findViewById(R.id.rg),
                root.findViewById(R.id.save),
                root.findViewById(R.id.video_progress),
                root.findViewById(R.id.video_view));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener is stored and set on save alone, so the other six views get no click
        // handler from this call.
        mOnClickListener = onClickListener;
        save.setOnClickListener(onClickListener);
    }
}
