/*
 * Finds iv, video_progress and video_view under root and passes them to
 * VbvActivityVideoShowBinding.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class VbvActivityVideoShowBindingImpl extends VbvActivityVideoShowBinding {

    public VbvActivityVideoShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv),
                root.findViewById(R.id.video_progress),
                root.findViewById(R.id.video_view));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener is only stored in the field; no view is given it by this call.
        mOnClickListener = onClickListener;
    }
}
