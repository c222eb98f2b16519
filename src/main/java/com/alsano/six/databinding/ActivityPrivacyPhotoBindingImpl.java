/*
 * Looks up the privacy-photo views by id once in the constructor and hands them to the base class.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityPrivacyPhotoBindingImpl extends ActivityPrivacyPhotoBinding {

    public ActivityPrivacyPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of zero means no observable fields are tracked. All four ids must
        // exist in the inflated layout.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_ok),
                root.findViewById(R.id.et_re_psw),
                root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tv_tishi));
    }
}
