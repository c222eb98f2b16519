/*
 * Looks up the launcher's container and masker by id once and passes them to the base class.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

    public ActivityLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of zero means nothing observable is tracked. Both ids must be
        // present in the inflated layout.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container),
                root.findViewById(R.id.masker));
    }
}
