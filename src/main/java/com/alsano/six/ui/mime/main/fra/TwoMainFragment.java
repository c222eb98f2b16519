/*
 * Shows the six video-tool buttons of this main tab and turns each tap into a storage-permission
 * request that, when granted, opens a single-video picker. onClickCallback maps a button id to a
 * feature code. start then builds a PermissionPickerListener carrying that code and a max count of
 * 1. PhotoPickCallback later reads the code back through that listener to choose the editing
 * screen. The permission prompt container is filled in initView and shown again on every resume.
 */
package com.alsano.six.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.FraMainTwoBinding;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.basecore.PermissionHelper;
import com.viterbi.basecore.ShowMode;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtils;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            result.getData();
        }
    });
    /**
     * PhotoPickCallback compares these codes only by value, so each must stay distinct from the
     * others.
     */
    public static final int VIDEO_CROP = 1001;// 裁剪画幅
    public static final int VIDEO_CROP_DURATION = 1002;// 裁剪时长
    public static final int VIDEO_TRANSFER = 1004;// 视频转场
    public static final int VIDEO_PAINT = 1006;// 视频绘画
    public static final int VIDEO_SUBTITLE = 1008;// 视频字幕
    public static final int VIDEO_UPEND = 10011;// 视频倒放
    public static final int VIDEO_FILTER = 10015;// 视频滤镜

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {
        PermissionHelper.getInstance().showInContainer(getActivity(), binding.container5);
    }


    /**
     * maxCount becomes the picker's selection limit, and featureCode travels unchanged to
     * PhotoPickCallback.
     */
    private void start(int maxCount, int featureCode) {
        PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionPickerListener(this, maxCount, featureCode),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.bt_one3_fun1) {
            start(1, VIDEO_FILTER);
        } else if (id == R.id.bt_one3_fun2) {
            start(1, VIDEO_PAINT);
        } else if (id == R.id.bt_one3_fun3) {
            start(1, VIDEO_UPEND);
        } else if (id == R.id.bt_one3_fun4) {
            start(1, VIDEO_CROP);
        } else if (id == R.id.bt_one3_fun5) {
            start(1, VIDEO_SUBTITLE);
        } else if (id == R.id.bt_one3_fun6) {
            start(1, VIDEO_CROP_DURATION);
        }
    }

    @Override
    public void bindEvent() {
        // Routes clicks in the bound layout to onClickCallback, where an id not listed is ignored.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void onResume() {
        super.onResume();
        PermissionHelper.getInstance().show(getActivity(), ShowMode.ON_RESUME);
    }
}
