/*
 * Finds the subtitle screen's views by id once in the constructor and passes them to the base
 * class. setOnClickListener then wires save, ivPlay, clColor and ivAdd to a shared listener.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivitySubtitleBindingImpl extends ActivitySubtitleBinding {

    public ActivitySubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven ids are resolved in parameter order. An id absent from the inflated layout leaves
        // a @NonNull field null, and the first access would throw.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.cl_color),
                root.findViewById(R.id.et_text),
                root.findViewById(R.id.glsurfaceview),
                root.findViewById(R.id.iv_add),
                root.findViewById(R.id.iv_play),
                root.findViewById(R.id.layout_surface_view),
                root.findViewById(R.id.rl_tuya),
                root.findViewById(R.id.save),
                root.findViewById(R.id.seekbar),
                root.findViewById(R.id.sticker_view),
                root.findViewById(R.id.view));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener is stored and then set on save, ivPlay, clColor and ivAdd. The other views
        // are not wired, and a null argument clears all four.
        mOnClickListener = onClickListener;
        save.setOnClickListener(onClickListener);
        ivPlay.setOnClickListener(onClickListener);
        clColor.setOnClickListener(onClickListener);
        ivAdd.setOnClickListener(onClickListener);
    }
}
