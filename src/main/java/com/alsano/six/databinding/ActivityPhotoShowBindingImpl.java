/*
 * Resolves the photo-list views by id once in the constructor and passes them to the base class.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityPhotoShowBindingImpl extends ActivityPhotoShowBinding {

    public ActivityPhotoShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ids are resolved in parameter order: iv_back, layout_add, ry, tv_title. Any id
        // missing from the layout leaves a @NonNull field null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_back),
                root.findViewById(R.id.layout_add),
                root.findViewById(R.id.ry),
                root.findViewById(R.id.tv_title));
    }
}
