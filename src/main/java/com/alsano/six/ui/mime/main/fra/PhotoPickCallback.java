/*
 * Takes the picker's selection and opens the editing screen that matches the feature code stored
 * on the listener, passing it the path of the first selected video. Only the first item is used,
 * even if more were picked. A feature code with no matching branch opens nothing.
 */
package com.alsano.six.ui.mime.main.fra;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.alsano.six.ui.mime.crop.CropDurationActivity;
import com.alsano.six.ui.mime.crop.CropSizeActivity;
import com.alsano.six.ui.mime.filter.FilterActivity;
import com.alsano.six.ui.mime.tags.EmojiActivity;
import com.alsano.six.ui.mime.tags.SubtitleActivity;
import com.alsano.six.ui.mime.upend.UpendActivity;

import java.util.ArrayList;

import com.huantansheng.easyphotos.callback.SelectCallback;

class PhotoPickCallback extends SelectCallback {


    /**
     * Supplies both the feature code that picks the branch and the fragment whose context launches
     * each screen.
     */
    final PermissionPickerListener listener;

   public PhotoPickCallback(PermissionPickerListener listener) {
       this.listener = listener;
   }
    @Override
    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
        // An empty selection skips all routing.
        if (resultPhotos.size() > 0) {
            String path = resultPhotos.get(0).path;
            if (listener.featureCode == TwoMainFragment.VIDEO_CROP) {
                // 裁剪，仅处理不超过50MB的文件
                if (resultPhotos.get(0).size <= 1024 * 1024 * 50) {
                    CropSizeActivity.startActivity(listener.fragment.mContext, path);
                }
            } else if (listener.featureCode == TwoMainFragment.VIDEO_CROP_DURATION) {
                // 裁剪时长
                CropDurationActivity.startActivity(listener.fragment.mContext, path);

            } else if (listener.featureCode == TwoMainFragment.VIDEO_FILTER) {
                // 视频--滤镜
                FilterActivity.startActivity(listener.fragment.mContext, path);
            } else if (listener.featureCode == TwoMainFragment.VIDEO_PAINT) {
                // 视频--贴图
                EmojiActivity.startActivity(listener.fragment.mContext, path);

            } else if (listener.featureCode == TwoMainFragment.VIDEO_SUBTITLE) {
                // 视频--字幕
                SubtitleActivity.startActivity(listener.fragment.mContext, path);
            } else if (listener.featureCode == TwoMainFragment.VIDEO_UPEND) {
                // 视频--逆转
                UpendActivity.startActivity(listener.fragment.mContext, path);
            }

        }
    }


    /**
     * Cancelling the picker leaves the fragment as it was.
     */
    @Override
    public void onCancel() {
    }
}
