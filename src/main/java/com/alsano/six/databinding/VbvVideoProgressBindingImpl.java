/*
 * Finds iv_play, seek_bar, tv_current and tv_total by id under root and hands them to
 * VbvVideoProgressBinding in that order; there is no listener setter.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class VbvVideoProgressBindingImpl extends VbvVideoProgressBinding {

    public VbvVideoProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_play),
                root.findViewById(R.id.seek_bar),
                root.findViewById(R.id.tv_current),
                root.findViewById(R.id.tv_total));
    }
}
