/*
 * Runs a sticker editor over a looping video preview. initView waits for the preview's surface
 * texture; initMediaPlayer then reads the video's pixel size, fits the preview inside its
 * container and records view-to-video ratios. Sticker buttons add drawables to the sticker view.
 * Save captures the sticker layer on the UI thread, then an io thread scales it, writes the PNG
 * and runs ffmpeg, whose callbacks drive a progress dialog and, on success, save the output,
 * finish and broadcast a media scan. The ratio fields are written in onPrepared and read by that
 * io work.
 */
package com.alsano.six.ui.mime.tags;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ambianji.zsy.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.alsano.six.databinding.ActivityEmojiBinding;
import com.alsano.six.utils.VTBStringUtils;
import com.alsano.six.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.LogUtils;
import com.xiaopo.flying.sticker.DrawableSticker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Screen for placing picture stickers over a video and burning them in with FFmpeg. The overlay
 * is a PNG snapshot of the sticker layer, scaled to the video's pixel size.
 */
public class EmojiActivity extends WrapperBaseActivity<ActivityEmojiBinding, BasePresenter> {

    /**
     * Null until the surface texture exists, after a setup failure and after onDestroy; each play
     * control checks it first.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Read from the extra in initView; used as the player source and as the first ffmpeg input.
     */
    private String mVideoPath;
    /**
     * Video pixels per preview pixel, across and down; both stay 0 until onPrepared sets them.
     */
    private float widthScale, heightScale;
    /**
     * Kept for the title and progress updates made from the ffmpeg callbacks.
     */
    private FFmepgProgressDialog.Builder builder;
    /**
     * Shown on subscribe; dismissed in onEnd or onError.
     */
    private FFmepgProgressDialog dialog;

    public static void startActivity(Context context, String videoPath) {
        // The "videoPath" extra is read back in initView.
        Intent intent = new Intent(context, EmojiActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoji);
    }

    @Override
    public void initView() {
        initToolBar("添加贴图");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        mVideoPath = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // The player needs a Surface, so it is created once the surface texture exists.
        binding.glsurfaceview.setOnSurfaceCreatedListener(surface -> initMediaPlayer(surface));
        binding.stickerView.setLocked(false);
        binding.stickerView.setConstrained(true);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // The action is picked by view id; an id without a case is ignored.
        switch (view.getId()) {
            case R.id.save:
                addStickers();
                break;
            case R.id.iv_play:
                playPause();
                break;
            case R.id.iv_sticker1:
                addSticker(R.drawable.sticker_circle);
                break;
            case R.id.iv_sticker2:
                addSticker(R.drawable.sticker_triangle);
                break;
            case R.id.iv_sticker3:
                addSticker(R.drawable.sticker_square);
                break;
            case R.id.iv_sticker4:
                addSticker(R.drawable.sticker_diamond);
                break;
        }
    }

    /**
     * Each tap adds a new sticker, so the same shape can be placed more than once.
     */
    private void addSticker(int drawableId) {
        DrawableSticker sticker = new DrawableSticker(ContextCompat.getDrawable(mContext, drawableId));
        binding.stickerView.addSticker(sticker, 2);
    }

    /**
     * Snapshots the sticker layer into a PNG of the video's size and lays it over every frame with
     * ffmpeg (overlay=0:0), then saves the result and closes the screen.
     */
    private void addStickers() {
        // The PNG name uses the millisecond clock, so each capture gets a fresh file next to the
        // output.
        String dir = CacheDirUtils.getDirPath(mContext, "dearxy");
        String pngPath = dir + File.separator + System.currentTimeMillis() + ".png";
        String outputPath = dir + File.separator + "添加贴图" + VTBTimeUtils.getNowDate() + ".mp4";
        // Handles and border are hidden for the capture only, so they are not baked into the
        // overlay. The capture is taken here, on the UI thread that owns the views.
        binding.stickerView.setShowIcons(false);
        binding.stickerView.setShowBorder(false);
        // The capture has rlTuya's current width and height, in view pixels.
        Bitmap bitmap = ConvertUtils.view2Bitmap(binding.rlTuya);
        // Restored right after the capture, so editing looks unchanged.
        binding.stickerView.setShowIcons(true);
        binding.stickerView.setShowBorder(true);
        // just(1) makes doOnNext run the scaling, the PNG write and the blocking ffmpeg job once
        // on the io scheduler; a throw anywhere there goes to onError.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The snapshot is in view pixels; the ratios from onPrepared scale it to
                        // the video frame.
                        Bitmap overlay = VTBStringUtils.scaleBitmap(bitmap, heightScale, widthScale);
                        // ffmpeg reads the overlay from this file, so it has to be written before
                        // the command is built and run.
                        ImageUtils.save(overlay, pngPath, Bitmap.CompressFormat.PNG);
                        // overlay=0:0 puts the PNG's top-left corner on the frame's top-left
                        // corner, so the layer lines up only if its size matches the video.
                        String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s", mVideoPath, pngPath, outputPath);
                        FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                        // With a null command ffmpeg is skipped and accept returns normally.
                        if (cmd != null) {
                            // executeSync blocks this io thread until FFmpeg ends, so the
                            // callbacks hop to the UI thread before touching the dialog.
                            ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setTitle("正在添加贴图");
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int result, @NonNull String resultMsg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            // The screen closes only when ffmpeg succeeded and
                                            // the result was saved.
                                            if (result == 0 && VTBStringUtils.save(mContext, outputPath)) {
                                                LogUtils.log("路径：" + outputPath);
                                                // finish() only schedules the close, so the
                                                // broadcast on the next line still runs.
                                                finish();
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputPath)));
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, int progressTime) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String message) {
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
                        // Runs on the click's UI thread, so the dialog is up before the io work.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Dismisses the dialog when accept throws and passes the failure text to
                        // LogUtils.show.
                        dialog.dismiss();
                        LogUtils.show("处理失败,请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Does nothing while there is no player; otherwise the playing state decides between pause and
     * start.
     */
    private void playPause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            // icon_play_pause shows while playing, icon_play_play while paused.
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    private void videoPause() {
        // Guarded by isPlaying, so pausing a player that is already paused leaves the icon as it
        // is.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }

    /**
     * Called from the surface-created callback with the preview's SurfaceTexture; any failure
     * during setup lands in the catch.
     */
    private void initMediaPlayer(SurfaceTexture surface) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface playerSurface = new Surface(surface);
            mMediaPlayer.setSurface(playerSurface);
            playerSurface.release();

            // Width and height come from the file's metadata, not from the player, and the
            // prepared listener below captures them.
            FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
            mmr.setDataSource(new File(mVideoPath).getAbsolutePath());
            // parseInt throws if a size key is missing, which sends setup to the catch and drops
            // the player.
            int width = Integer.parseInt(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            mmr.release();

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Looping keeps the preview running while stickers are placed.
                    mp.setLooping(true);
                    // Fits the video inside the container while keeping its aspect ratio.
                    ViewGroup.LayoutParams layoutParams = binding.glsurfaceview.getLayoutParams();
                    // Example: a 1920x1080 video (1.78) in a 1080x1500 container (0.72) takes the
                    // first branch, 1080 wide and 1080 / 1.78 = 607 high. A 720x1280 video
                    // (0.5625) takes the second, 0.5625 x 1500 = 843 wide and 1500 high.
                    float videoProportion = (float) width / height;
                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    int screenHeight = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight;
                    if (videoProportion > screenProportion) {
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) (screenWidth / videoProportion);
                    } else {
                        layoutParams.width = (int) (videoProportion * screenHeight);
                        layoutParams.height = screenHeight;
                    }
                    // Video pixels per view pixel; the sticker layer follows the view's bounds.
                    widthScale = width / (float) layoutParams.width;
                    // Continuing the first example: 1920 / 1080 ≈ 1.78 and 1080 / 607 ≈ 1.78; the
                    // int cast when sizing makes the two ratios differ slightly.
                    heightScale = height / (float) layoutParams.height;
                    // The new size takes effect on the next layout pass.
                    binding.glsurfaceview.setLayoutParams(layoutParams);
                }
            });
            mMediaPlayer.prepare();
            // Playback starts as soon as prepare returns without throwing.
            videoStart();
        } catch (Exception e) {
            // An unusable player is released, so play taps do nothing.
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the player's resources don't outlive the screen;
        // nulling it makes any late call find no player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
