/*
 * Screen that plays a chosen video and, on save, runs ffmpeg to write a reversed copy. initView
 * reads the path that startActivity passed and sets up the player and a progress dialog. bindEvent
 * maps the three radio buttons to the mode field, and a save click calls upend. upend runs ffmpeg
 * on an io thread and pushes its progress into the dialog on the UI thread. Back on the main
 * thread it saves and scans the output and closes the screen, or else shows a failure message.
 */
package com.alsano.six.ui.mime.upend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.ambianji.zsy.R;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.alsano.six.databinding.ActivityUpendBinding;
import com.alsano.six.ui.mime.crop.ExoVideoPlayer;
import com.alsano.six.utils.VTBStringUtils;
import com.alsano.six.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.DebugUtil;
import com.viterbi.common.utils.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class UpendActivity extends WrapperBaseActivity<ActivityUpendBinding, BasePresenter> implements ExoVideoPlayer.PlaybackProgressListener {

    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    /**
     * Source video path, read once in initView from the "videoPath" extra and used both for
     * playback and as ffmpeg's input.
     */
    private String input;
    /**
     * Chosen reversal mode; it stays 1 until the user checks rb2 or rb3, so saving without
     * touching the radio group reverses picture and sound.
     */
    private int mode = 1;
    private boolean isVideoPlaying;

    /**
     * The extra key must match the one initView reads; a null url reaches initView as a null
     * input.
     */
    public static void startActivity(Context context, String url){
        Intent intent = new Intent(context, UpendActivity.class);
        intent.putExtra("videoPath",url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_upend);
    }

    @Override
    public void initView() {
        initToolBar("视频倒放");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        input = getIntent().getStringExtra("videoPath");
        // The builder is kept as well as the dialog because upend sets the title and progress
        // through the builder after the dialog has been created.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        binding.videoView.setVideoPath(input);
        binding.videoProgress.setVideoView(binding.videoView);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The check ids rb1, rb2 and rb3 map to modes 1, 2 and 3; any other id leaves mode
                // unchanged.
                switch (checkedId) {
                    case R.id.rb1:
                        mode = 1;
                        break;
                    case R.id.rb2:
                        mode = 2;
                        break;
                    case R.id.rb3:
                        mode = 3;
                        break;
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // Only the save button starts work; other clicks routed here are ignored.
        if (v.getId() == R.id.save){
            upend();
        }
    }

    /**
     * Reverses the input into a new MP4 in the cache directory: mode 1 the picture and the sound,
     * mode 2 the picture only, mode 3 the sound only. It shows progress in a dialog, then saves
     * the result and closes the screen.
     */
    private void upend() {
        builder.setTitle("正在视频倒放");
        // The dialog is shown on the main thread before the job is subscribed, and the subscriber
        // dismisses it whatever the outcome.
        dialog.show();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                try {
                    // The output goes into the "dearxy" cache folder, named with a fixed prefix,
                    // the current time and ".mp4".
                    String outPath = CacheDirUtils.getDirPath(mContext, "dearxy") + File.separator +"视频倒放"+ VTBTimeUtils.getNowDate()+".mp4";
                    /**
                     * 视频倒放
                     * input:输入视频
                     * output:输出视频
                     */
                    String filters = mode == 2 ? "-vf reverse" : mode == 3 ? "-af areverse" : "-vf reverse -af areverse";
                    // The two %s take input and outPath, in that order. Example: mode 2 gives
                    // filters "-vf reverse", so the command reads "ffmpeg -y -threads 5 -i <input>
                    // -vf reverse -preset superfast <outPath>"; -y lets ffmpeg overwrite an
                    // existing file at that path.
                    String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s " + filters + " -preset superfast %s", input, outPath);
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // ffmpeg's exit code; the path is only handed on when it is 0.
                    int[] exit = {1};
                    // If no command array comes back, ffmpeg never runs, exit stays 1 and an empty
                    // path is emitted.
                    if (cmd != null) {
                        // executeSync blocks this io thread until ffmpeg returns, so the path
                        // below is emitted only after the command has run, and only if it
                        // succeeded.
                        ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onMsg(@NonNull String msg) {

                            }

                            @Override
                            public void onEnd(int result, @NonNull String msg) {
                                exit[0] = result;
                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                                // The builder drives dialog views, so each progress value is
                                // applied on the UI thread rather than on the thread that reports
                                // it.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        builder.setProgress(progress);
                                    }
                                });
                            }
                        });
                    }
                    emitter.onNext(exit[0] == 0 ? outPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String outPath) throws Exception {
                    // Only a non-empty path that was saved counts as success. The file is then
                    // passed to the media scanner, and the screen closes.
                    dialog.dismiss();
                    if (!StringUtils.isEmpty(outPath) && VTBStringUtils.save(mContext,outPath)) {
                        LogUtils.show("保存成功");
                        DebugUtil.log("------------------",outPath);
                        CacheDirUtils.scanFile(mContext,outPath);
                        finish();
                    } else {
                        // Reached for an empty path or a failed save; the screen stays open so the
                        // user can try again.
                        LogUtils.show("处理失败,请重试");
                    }
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Playback updates need no handling on this screen, so both listener callbacks are left empty.
     */
    @Override
    public void onProgressUpdate(long currentPosition, long duration, long bufferedPosition) {

    }

    @Override
    public void onFirstTimeUpdate(long duration, long currentPosition) {

    }
}
