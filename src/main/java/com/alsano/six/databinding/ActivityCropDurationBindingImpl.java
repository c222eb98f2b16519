/*
 * Looks up each crop-duration view by id once, in the constructor, and passes it to the base
 * class. After that, clicks on save go to whatever listener setOnClickListener received last.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityCropDurationBindingImpl extends ActivityCropDurationBinding {

    public ActivityCropDurationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of zero means no observable variables are tracked. Every id has to
        // exist in the inflated layout, because findViewById returns null for an absent id and the
        // fields are @NonNull.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.sb_end), root.findViewById(R.id.sb_start),
                root.findViewById(R.id.save), root.findViewById(R.id.tv_end),
                root.findViewById(R.id.tv_start), root.findViewById(R.id.video_progress),
                root.findViewById(R.id.video_view));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is stored first and then the same listener is set on save. A null argument
        // clears both.
        mOnClickListener = onClickListener;
        save.setOnClickListener(onClickListener);
    }
}
