/*
 * Connects the storage-permission request to the video picker. When permission is granted, it
 * opens a three-column, video-only album limited to maxCount items and hands the selection to
 * PhotoPickCallback.
 */
package com.alsano.six.ui.mime.main.fra;

import com.huantansheng.easyphotos.EasyPhotos;
import com.alsano.six.utils.GlideEngine;
import com.viterbi.common.utils.PermissionUtils;

class PermissionPickerListener implements PermissionUtils.OnPermissionResult {
    final TwoMainFragment fragment;
    final int maxCount;
    final int featureCode;

    PermissionPickerListener(TwoMainFragment fragment, int maxCount, int featureCode) {
        this.fragment = fragment;
        this.maxCount = maxCount;
        this.featureCode = featureCode;
    }

    @Override
    public void onResult(boolean success) {
        // A denied result opens nothing, so the user stays on the fragment.
        if (success) {
            EasyPhotos.createAlbum(fragment.mContext, false, true, new GlideEngine()).onlyVideo().setColumns(3).setCount(maxCount).start(new PhotoPickCallback(this));
        }
    }
}
