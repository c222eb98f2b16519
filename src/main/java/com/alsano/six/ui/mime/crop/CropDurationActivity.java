/*
 * Runs a trim screen. initView reads the input path, points the preview VideoView and its progress
 * view at it, and sizes both seek bars to the video length; bindEvent keeps the two time labels in
 * step with the bars. A save click checks that start is before end, then cutVideo builds the
 * ffmpeg command and runs it on an io thread through an Rx Observable while a progress dialog
 * shows on the main thread. On success the output is saved, a media scan is broadcast and the
 * screen finishes.
 */
package com.alsano.six.ui.mime.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.ambianji.zsy.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.alsano.six.databinding.ActivityCropDurationBinding;
import com.alsano.six.utils.VTBStringUtils;
import com.alsano.six.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Trims a video to the part between a start and an end chosen on two seek bars (in milliseconds)
 * and saves it through ffmpeg. The input path arrives as the "path" extra.
 */
public class CropDurationActivity extends WrapperBaseActivity<ActivityCropDurationBinding, BasePresenter> {

    /**
     * Kept next to the dialog because the ffmpeg callbacks set the title and progress through the
     * builder.
     */
    private FFmepgProgressDialog.Builder builder;
    /**
     * Shown when cutVideo subscribes; dismissed in the ffmpeg end callback or on an Rx error.
     */
    private FFmepgProgressDialog dialog;
    /**
     * Set once in initView from the extra; the preview and the ffmpeg -i argument both use it.
     */
    private String inputPath;
    /**
     * Written inside the io-thread accept and read later in onEnd on the UI thread to save and
     * scan the file; each trim overwrites it.
     */
    private String outPath;

    /**
     * 启动
     *
     * @param context 上下文
     * @param path    路径
     */
    public static void startActivity(Context context, String path) {
        // The "path" extra is read back in initView.
        Intent intent = new Intent(context, CropDurationActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_duration);
    }

    @Override
    public void initView() {
        initToolBar("时长裁剪");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        dialog = (builder = new FFmepgProgressDialog.Builder(mContext)).create();

        inputPath = getIntent().getStringExtra("path");
        binding.videoView.setVideoPath(inputPath);
        // setVideoPath alone does not start playback; the progress view is handed the VideoView to
        // drive.
        binding.videoProgress.setVideoView(binding.videoView);

        // Both seek bars run over the whole video in milliseconds; the end starts at the full length.
        FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
        mmr.setDataSource(new File(inputPath).getAbsolutePath());
        // The duration metadata is text; parseInt throws if it is missing or not a whole number,
        // which ends initView here.
        int duration = Integer.parseInt(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION));
        binding.sbStart.setMax(duration);
        binding.sbEnd.setMax(duration);
        // Example: a 95,000 ms video gives both bars a max of 95000 and labels of 00:00 and 01:35.
        binding.sbStart.setProgress(0);
        binding.sbEnd.setProgress(duration);
        binding.tvStart.setText(formatTime(0));
        binding.tvEnd.setText(formatTime(duration));
    }

    @Override
    public void bindEvent() {
        // onClickCallback acts on the save id alone.
        binding.setOnClickListener(this::onClickCallback);

        // The two bars are independent: nothing stops the start from passing the end, so their
        // order is checked only when save is tapped.
        binding.sbStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for drags and for setProgress calls alike, so the label follows every
                // change.
                binding.tvStart.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.sbEnd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvEnd.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.save) {
            // The comparison is strict, so equal marks are refused. Example: start 3000 and end
            // 3000 shows the toast; start 2999 and end 3000 goes on to cutVideo.
            if (binding.sbStart.getProgress() < binding.sbEnd.getProgress()) {
                cutVideo();
            } else {
                showToast("开始时间需早于结束时间");
            }
        }
    }

    /**
     * Milliseconds as mm:ss.
     */
    private String formatTime(int millis) {
        // Integer division drops the remainder: 125,400 ms becomes 125 s and then 02:05. Minutes
        // never roll into hours, so 6,000,000 ms prints 100:00.
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Keeps the part from the start to the end mark. The video is re-encoded so the cut falls
     * exactly on the marks rather than on the nearest key frames.
     */
    private void cutVideo() {
        // The preview is paused so it isn't playing while the trim runs.
        binding.videoView.pause();
        // Both marks are read on the UI thread before the io work starts, so drags made later
        // don't change this trim.
        int start = binding.sbStart.getProgress();
        int end = binding.sbEnd.getProgress();
        // The same cache folder name is used by the sticker screen for its output.
        String cacheDir = CacheDirUtils.getDirPath(mContext, "dearxy");
        // just(1) is a single item that makes doOnNext run the blocking ffmpeg job once on the io
        // scheduler; anything thrown there reaches onError.
        Observable
                .just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The output file name includes the current time, so repeated trims don't
                        // share a name.
                        outPath = cacheDir + File.separator + "时长裁剪" + VTBTimeUtils.getNowDate() + ".mp4";
                        // -ss is the start and -t the length, both in seconds.
                        String[] cmd = VTBStringUtils.getFFmpegCmd(
                                "ffmpeg -y -ss %s -i %s -t %s -preset superfast %s", start / 1000.0, inputPath, (end - start) / 1000.0, outPath);
                        // Example for the command above: start 1500 and end 4000 give -ss 1.5 and
                        // -t 2.5, so 2.5 seconds starting at 1.5 s are kept.
                        FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                        // With a null command no ffmpeg run takes place and accept returns
                        // normally.
                        if (cmd != null) {
                            // executeSync blocks this io thread until ffmpeg finishes. Each
                            // callback posts its UI work to the main thread.
                            ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setTitle("正在裁剪");
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int result, @NonNull String msg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The screen closes only when ffmpeg succeeded and
                                            // the result was saved.
                                            dialog.dismiss();
                                            // A nonzero result or a failed save leaves the screen
                                            // open with no message; the dialog is already gone by
                                            // then.
                                            if (result == 0 && VTBStringUtils.save(mContext, outPath)) {
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outPath)));
                                                finish();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the progress value is shown; the duration
                                            // argument is unused here.
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }
                            });
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The progress dialog shows on subscription, before the io work starts.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached when anything in accept throws; the dialog closes and a retry
                        // toast shows.
                        dialog.dismiss();
                        showToast("处理失败,请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
