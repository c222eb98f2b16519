/*
 * Finds the filter screen's views by id once and passes them to the base class. setOnClickListener
 * connects ivPlay and save to a shared listener.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    public ActivityFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of zero means no observable fields are tracked. Every id must exist
        // in the layout for the @NonNull fields to hold.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.glsurfaceview),
                root.findViewById(R.id.hsv_effect),
                root.findViewById(R.id.iv_play),
                root.findViewById(R.id.layout_surface_view),
                root.findViewById(R.id.ll_effect_container),
                root.findViewById(R.id.save));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener is stored, then set on ivPlay and save. Null clears both views.
        mOnClickListener = onClickListener;
        ivPlay.setOnClickListener(onClickListener);
        save.setOnClickListener(onClickListener);
    }
}
