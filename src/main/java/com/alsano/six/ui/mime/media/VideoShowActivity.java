/*
 * Plays a single local video full screen. The path from the launch intent is set on the video
 * view, and the progress bar is tied to that view. The toolbar gets no background and a back icon.
 */
package com.alsano.six.ui.mime.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ambianji.zsy.R;
import com.gyf.immersionbar.ImmersionBar;
import com.alsano.six.databinding.VbvActivityVideoShowBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class VideoShowActivity extends WrapperBaseActivity<VbvActivityVideoShowBinding, BasePresenter> {


    private String type;
    private String path;


    /**
     * MediaShowActivity.playVideo builds the same intent directly, with an empty type.
     */
    public static void startActivity(Context context, String path, String type) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");

        initToolBar("");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);

        // An intent without the path extra gives null here, and that null is passed straight to
        // the video view.
        binding.videoView.setVideoPath(path);
        binding.videoProgress.setVideoView(binding.videoView);
        // binding.iv is hidden, so this screen shows only the video view and its progress bar.
        binding.iv.setVisibility(View.GONE);

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_show);
        // statusBarDarkFont(false) requests light status-bar text and icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
