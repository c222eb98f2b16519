/*
 * Shows a looping preview of a local video under a crop frame and writes the chosen region to a
 * new MP4 in the app cache with ffmpeg. initView reads the "path" extra and builds the progress
 * dialog. initPlayer then loads ExoVideoPlayer into the crop view, and fetchVideoInfo gives the
 * view the video's size and rotation. Save asks for a permission, then cutVideo pauses the preview
 * and runs ffmpeg on an io thread, sending progress and the result to the dialog on the main
 * thread. onDestroy releases the player and stops any crop still running.
 */
package com.alsano.six.ui.mime.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ambianji.zsy.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.alsano.six.databinding.ActivityCropSizeBinding;
import com.alsano.six.utils.VTBStringUtils;
import com.alsano.six.utils.VTBTimeUtils;
import com.viterbi.basecore.PermissionHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class CropSizeActivity extends WrapperBaseActivity<ActivityCropSizeBinding, BasePresenter> implements ExoVideoPlayer.PlaybackProgressListener  {


    /**
     * The builder is kept alongside the dialog because the ffmpeg callbacks change the dialog's
     * title and progress through the builder.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private ExoVideoPlayer mVideoPlayer;
    private String inputPath;
    private boolean isVideoPlaying;
    /**
     * outPath is set on the io thread for each crop and read back in onEnd to save and scan the
     * result.
     */
    private String outPath;

    /**
     * The handler and the subscription are kept in fields so onDestroy can stop a crop that is
     * still running.
     */
    private FFmpegHandler ffmpegHandler;
    private Disposable disposable;


    private void cutVideo() {
        // Playback is paused before the crop starts, so the preview does not run during the ffmpeg
        // job.
        mVideoPlayer.setPlayWhenReady(false);
        String cacheDir = CacheDirUtils.getDirPath(mContext,"dearxy");
        Observable
                .just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // A new output name is built for each crop from the cache dir, a fixed
                        // prefix and VTBTimeUtils.getNowDate().
                        outPath = cacheDir+ File.separator+"区域裁剪" + VTBTimeUtils.getNowDate() + ".mp4";
                        Rect cropRect = binding.mCropVideoView.getCropRect();
                        // ffmpeg's crop filter reads its four numbers as width:height:x:y.
                        // cropRect.right and bottom therefore fill the size, and left and top fill
                        // the offset. A rect of left 10, top 20, right 300, bottom 400 gives
                        // crop=300:400:10:20. exact=0 lets ffmpeg round the values for
                        // chroma-subsampled video.
                        String[] cmd = VTBStringUtils.getFFmpegCmd(
                                "ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s", inputPath, cropRect.right, cropRect.bottom, cropRect.left, cropRect.top, outPath);
                        Log.e("-------","ffmpeg -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 %s");
                        ffmpegHandler = new FFmpegHandler(null);
                        if (cmd != null) {
                            // executeSync runs ffmpeg on this io thread, so the Observable only
                            // goes on after the job ends. Each callback posts its UI work through
                            // ThreadUtils.runOnUiThread.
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
                                            // The dialog is dismissed on every result. The
                                            // activity only finishes, after asking the media
                                            // scanner to index the file, when ffmpeg succeeded
                                            // and save returns true.
                                            dialog.dismiss();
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
                                            // Only the progress value is passed to the dialog; the
                                            // duration argument is not used.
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
                        // onSubscribe runs on the thread that called subscribe, the click or
                        // permission callback, before the io work starts. The dialog is therefore
                        // showing before ffmpeg begins.
                        disposable = d;
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An exception thrown inside doOnNext, for example while building the
                        // command, ends up here. The dialog is closed and a retry message is
                        // passed to LogUtils.show.
                        dialog.dismiss();
                        LogUtils.show("处理失败,请重试");
                    }

                    // The dialog is closed in onEnd, not here, because that is where the ffmpeg
                    // result is known.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The metadata is read synchronously on the calling thread, and the retriever is released
     * before the crop view is set up.
     */
    private void fetchVideoInfo(String videoPath) {
        File file = new File(videoPath);
        FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
        mmr.setDataSource(file.getAbsolutePath());
        // Integer.parseInt throws if the width or height is missing. A video without a rotation
        // has no rotate key and counts as 0 degrees.
        int videoW = Integer.parseInt(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoH = Integer.parseInt(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String rotate = mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int degree = rotate == null ? 0 : Integer.parseInt(rotate);
        mmr.release();
        binding.mCropVideoView.initBounds(videoW,videoH,degree);
    }

    private void initPlayer(String videoPath){
        File file=new File(videoPath);
        // When the file is missing the activity is cancelled and finished before mVideoPlayer is
        // created, so it stays null; onDestroy allows for that.
        if (!file.exists()){
            Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The crop view renders the wrapped SimpleExoPlayer, and this activity receives its
        // progress callbacks.
        mVideoPlayer = new ExoVideoPlayer(this);
        binding. mCropVideoView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.loadVideo(this, videoPath);
        mVideoPlayer.setProgressListener(this);

        fetchVideoInfo(videoPath);
    }


    private void playPause(){
        // isVideoPlaying is read before the toggle and so holds the state after it. When playing,
        // isPlayWhenReady is true, so isVideoPlaying becomes false, playback pauses and the play
        // icon shows. When paused, the player seeks to its current position, starts, and shows the
        // pause icon. The wrapper's setPlayWhenReady also stops or restarts the progress ticks.
        isVideoPlaying = !mVideoPlayer.isPlayWhenReady();
        if (mVideoPlayer.isPlayWhenReady()) {
            mVideoPlayer.setPlayWhenReady(!mVideoPlayer.isPlayWhenReady());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.setPlayWhenReady(!mVideoPlayer.isPlayWhenReady());
            binding.mIvPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    /**
     * 启动
     *
     * @param context 上下文
     * @param path    路径
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, CropSizeActivity.class);
        // initView reads the path back under the same "path" key.
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // r1 frees the crop frame; r2 to r6 lock it to the given pair of numbers.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.r1:
                        binding.mCropVideoView.setFixedAspectRatio(false);
                        break;
                    case R.id.r2:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(1, 1);
                        break;
                    case R.id.r3:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(3, 4);
                        break;
                    case R.id.r4:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(4, 3);
                        break;
                    case R.id.r5:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(9, 16);
                        break;
                    case R.id.r6:
                        binding.mCropVideoView.setFixedAspectRatio(true);
                        binding.mCropVideoView.setAspectRatio(16,9);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {

        initToolBar("区域裁剪");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        // The builder is stored and the dialog is created from it in one statement. This has to
        // happen before initPlayer and before any crop, since cutVideo and its callbacks use both.
        dialog = (builder = new FFmepgProgressDialog.Builder(mContext)).create();

        inputPath=getIntent().getStringExtra("path");

        // initPlayer may finish the activity at once if the file does not exist.
        initPlayer(inputPath);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.save:
                PermissionHelper.getInstance().requestPermission(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // cutVideo runs only from the granted callback, so no crop starts without
                        // the permission.
                        cutVideo();
                    }
                });
                break;
            case R.id.mIvPlay:
                playPause();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_crop_size);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers initPlayer finishing early before any player was created.
        if (mVideoPlayer!=null){
            mVideoPlayer.release();
        }
        // A crop still running is stopped, so its callbacks leave the closed screen alone.
        if (disposable != null) {
            disposable.dispose();
            dialog.dismiss();
        }
        if (ffmpegHandler != null) {
            // ffmpeg itself is cancelled as well, since disposing the subscription alone does not
            // interrupt executeSync.
            ffmpegHandler.cancel();
        }
    }

    /**
     * The activity registers as the progress listener but ignores both callbacks.
     */
    @Override
    public void onFirstTimeUpdate(long duration, long currentPosition) {

    }

    @Override
    public void onProgressUpdate(long currentPosition, long duration, long bufferedPosition) {

    }
}
