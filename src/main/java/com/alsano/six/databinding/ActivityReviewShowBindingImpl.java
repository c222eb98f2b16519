/*
 * Resolves the review-list views by id once in the constructor. setOnClickListener then attaches a
 * listener to the back image alone.
 */
package com.alsano.six.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ambianji.zsy.R;

public class ActivityReviewShowBindingImpl extends ActivityReviewShowBinding {

    public ActivityReviewShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of zero means no observable fields. All three ids must exist in the
        // inflated layout for the @NonNull fields to hold.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_review_back),
                root.findViewById(R.id.rv_review),
                root.findViewById(R.id.swipe_refresh_layout));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is stored before ivReviewBack is wired, so the two never disagree. Null
        // removes the click handler.
        mOnClickListener = onClickListener;
        ivReviewBack.setOnClickListener(onClickListener);
    }
}
