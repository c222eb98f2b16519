/*
 * Finds the crop-size views by id in the constructor and passes them to the base class.
 * setOnClickListener then wires save and mIvPlay to a single listener.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityCropSizeBindingImpl extends ActivityCropSizeBinding {

    public ActivityCropSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ids are resolved only once. A view missing from the layout would leave a @NonNull
        // field null, and the first access would throw.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.mCropVideoView),
                root.findViewById(R.id.mIvPlay),
                root.findViewById(R.id.r1),
                root.findViewById(R.id.r2),
                root.findViewById(R.id.r3),
                root.findViewById(R.id.r4),
                root.findViewById(R.id.r5),
                root.findViewById(R.id.r6),
                root.findViewById(R.id.radioGroup),
                root.findViewById(R.id.save));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener is stored before the views are wired, so mOnClickListener matches what the
        // views hold. Passing null removes the listener from both save and mIvPlay.
        mOnClickListener = onClickListener;
        save.setOnClickListener(onClickListener);
        mIvPlay.setOnClickListener(onClickListener);
    }
}
