/*
 * Lets the user place editable text stickers over a looping preview of a video, then burns them
 * into a new video file. The video path arrives as an intent extra. Once the preview surface
 * exists, initMediaPlayer starts playback, and its onPrepared callback sizes the surface to the
 * video's aspect ratio and records source-to-view scale ratios. The sticker listeners keep one
 * current sticker in mSticker, and the text field, the size seek bar and the colour picker all
 * edit that sticker. Saving captures the sticker layer as a bitmap, scales it with those ratios,
 * writes it as a PNG and runs an ffmpeg overlay on an io thread, while a dialog updated on the UI
 * thread shows progress.
 */
package com.alsano.six.ui.mime.tags;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ambianji.zsy.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.videoedit.utils.TimestampUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.alsano.six.databinding.ActivitySubtitleBinding;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.LogUtils;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * binding, mContext and the toolbar helpers used below are not declared here, so they come from
 * the base activity.
 */
public class SubtitleActivity extends WrapperBaseActivity<ActivitySubtitleBinding, BasePresenter> {

    /**
     * Stays null until initMediaPlayer succeeds, and becomes null again after a failure there or
     * in onDestroy; every playback method checks it first.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Read from the "videoPath" extra; it is both the MediaPlayer source and the first ffmpeg
     * input.
     */
    private String mVideoPath;
    /**
     * Written only in onPrepared on the main thread, and read later on the io thread while saving.
     */
    private float widthScale, heightScale;
    /**
     * Title and progress updates go through builder, while show and dismiss go through the dialog
     * that initView creates from it once.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * A fresh handler is created for every save, with a null argument.
     */
    private FFmpegHandler ffmpegHandler;

    /**
     * The single target of text, size and colour edits; null when no sticker has been added or the
     * current one was deleted.
     */
    private TextSticker mSticker;

    @Override
    public void bindEvent() {
        // All clicks bound in the layout end up in onClickCallback's switch.
        binding.setOnClickListener(this::onClickCallback);
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                // Text, size and colour edits go to the most recently added sticker, or to the
                // one last double-tapped.
                mSticker = (TextSticker) sticker;
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                // A deleted sticker takes no more edits.
                if (sticker == mSticker) {
                    mSticker = null;
                }
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // The double-tapped sticker fills the field and takes the edits.
                mSticker = (TextSticker) sticker;
                // The field stays hidden until a sticker is double-tapped, and it is hidden again
                // on an editor action.
                binding.etText.setVisibility(View.VISIBLE);
                binding.etText.setText(mSticker.getText());
            }
        });
        binding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                binding.etText.setVisibility(View.INVISIBLE);
                // Returning false leaves the action to the default handling after the field is
                // hidden.
                return false;
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke rewrites the whole sticker text; resizeText recomputes its bounds
                // and replace redraws it. With no current sticker, typing changes only the field.
                if (mSticker != null) {
                    mSticker.setText(binding.etText.getText().toString());
                    mSticker.resizeText();
                    binding.stickerView.replace(mSticker);
                }
            }
        });
        binding.seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(final BubbleSeekBar bubbleSeekBar, final int progress, final float progressFloat, final boolean fromUser) {
                if (mSticker != null) {
                    // The raw progress value is used directly as the text size; with no sticker,
                    // moving the bar changes nothing.
                    mSticker.setTextSize(progress);
                    binding.stickerView.replace(mSticker);
                }
            }

            @Override
            public void getProgressOnFinally(final BubbleSeekBar bubbleSeekBar, final int progress, final float progressFloat, final boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(final BubbleSeekBar bubbleSeekBar, final int progress, final float progressFloat) {

            }
        });
    }

    @Override
    public void initView() {
        initToolBar("添加字幕");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        // Null if the activity was not opened through startActivity below, which sets this key.
        mVideoPath = getIntent().getStringExtra("videoPath");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // The player is built only after the surface texture exists, because setSurface needs it.
        binding.glsurfaceview.setOnSurfaceCreatedListener(surface -> initMediaPlayer(surface));
        binding.stickerView.setLocked(false);
        binding.stickerView.setConstrained(true);
    }


    /**
     * Builds the intent with the same "videoPath" key that initView reads.
     */
    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, SubtitleActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.save:
                addTags();
                break;
            case R.id.iv_play:
                playPause();
                break;
            case R.id.cl_color:
                // Live colour changes are ignored; only the OK button applies the chosen colour.
                ColorPickerDialogBuilder
                        .with(mContext, R.style.MyDialog)
                        .setTitle("画笔颜色")
                        .initialColor(Color.WHITE)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                if (mSticker != null) {
                                    mSticker.setTextColor(selectedColor);
                                    binding.stickerView.replace(mSticker);
                                }
                                // The swatch view takes the colour even when there is no sticker
                                // to apply it to.
                                binding.view.setBackgroundColor(selectedColor);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.iv_add:
                // Every new sticker starts white with placeholder text. This method does not set
                // mSticker; that happens in onStickerAdded.
                TextSticker sticker = new TextSticker(getApplicationContext());
                sticker.setText("双击编辑文字").setTextColor(Color.WHITE).resizeText();
                binding.stickerView.addSticker(sticker, 2);
                break;
        }
    }

    /*
        ffmpeg -i input.mp4 -i logo.png -filter_complex overlay=30:40 output.flv
        ‐i input.mp4：输入视频的路径
        ‐i logo.png：输入的logo水印，一定要有
        overlay=30:40：代表X轴Y轴坐标，注意是‐filter_complex
        output.flv：输出视频的地址*/
    private void addTags() {
        // Handles and border are hidden for the capture only, so they are not baked into the
        // overlay PNG. The capture is taken here, on the UI thread that owns the views.
        binding.stickerView.setShowIcons(false);
        binding.stickerView.setShowBorder(false);
        // Captures whatever rlTuya draws at this moment, stickers included, at view resolution.
        Bitmap bitmap = ConvertUtils.view2Bitmap(binding.rlTuya);
        binding.stickerView.setShowIcons(true);
        binding.stickerView.setShowBorder(true);
        // The single item only moves the doOnNext block onto the io scheduler. onError reports a
        // failure; onNext and onComplete do nothing.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The overlay PNG and the output video share this cache subfolder.
                        String dir = CacheDirUtils.getDirPath(mContext, "dearxy");
                        // Naming by the current millisecond keeps each save's overlay file
                        // separate.
                        String overlayPath = dir + File.separator + System.currentTimeMillis() + ".png";
                        // The snapshot is in view pixels. It goes through scaleBitmap() with the
                        // ratios from onPrepared so it can match the video frame that overlay=0:0
                        // draws it onto.
                        Bitmap overlay = VTBStringUtils.scaleBitmap(bitmap, heightScale, widthScale);
                        // Saving throws on failure, and the exception goes to onError below.
                        ImageUtils.save(overlay, overlayPath, Bitmap.CompressFormat.PNG);
                        String outputPath = dir + File.separator + "添加字幕" + TimestampUtils.getTimestamp() + ".mp4";

                        // -y overwrites an existing output, the video is input 0 and the PNG is
                        // input 1, overlay=0:0 puts the PNG's top-left corner on the frame's
                        // top-left, and -preset superfast trades compression for speed. When
                        // getFFmpegCmd returns null, ffmpeg does not run.
                        String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s", mVideoPath, overlayPath, outputPath);
                        Log.e("-------", "ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s");
                        ffmpegHandler = new FFmpegHandler(null);
                        if (cmd != null) {
                            // The call runs on the io thread, so each callback posts its view work
                            // to the UI thread before touching the dialog or the activity.
                            ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The title is set through the builder after the
                                            // dialog has already been shown by onSubscribe.
                                            builder.setTitle("正在添加字幕");
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int result, @NonNull String resultMsg) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog is dismissed first, whatever the result.
                                            dialog.dismiss();
                                            // The screen closes and the media scanner is told
                                            // about the file only when ffmpeg and the copy
                                            // succeed. Otherwise the dialog closes and the user
                                            // stays here.
                                            if (result == 0 && VTBStringUtils.save(mContext, outputPath)) {
                                                LogUtils.log("路径：" + outputPath);
                                                finish();
                                                // The broadcast still goes out after finish(),
                                                // because finish only schedules the activity to
                                                // close.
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
                                            // ffmpeg's progress value is passed to the dialog
                                            // builder unchanged.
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
                        // onSubscribe runs on the thread that called subscribe, the UI thread in
                        // addTags, before the io work starts, so the dialog is up before ffmpeg
                        // begins.
                        dialog.show();
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Exceptions thrown in doOnNext, such as a failed PNG save or a failed
                        // ffmpeg call, arrive here on the main thread because of observeOn.
                        dialog.dismiss();
                        LogUtils.show("处理失败,请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Toggles on the player's own state; with no player a tap does nothing.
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
        //播放函数
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    private void videoPause() {
        // 暂停函数
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            mMediaPlayer.pause();
        }
    }

    /**
     * On any failure in here the player is released and mMediaPlayer is null, so play taps do
     * nothing.
     */
    private void initMediaPlayer(SurfaceTexture surface) {
        // Every exception in the try block lands in the catch, including a bad path and missing
        // metadata.
        mMediaPlayer = new MediaPlayer();
        try {
            // 设置播放路径
            mMediaPlayer.setDataSource(mVideoPath);
            // 设置播放画布
            Surface playerSurface = new Surface(surface);
            mMediaPlayer.setSurface(playerSurface);
            // 释放Surface
            playerSurface.release();

            // Width and height come from the file's metadata, apart from the player, and feed only
            // the scale ratios computed in onPrepared.
            FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
            mmr.setDataSource(new File(mVideoPath).getAbsolutePath());
            // Integer.parseInt throws NumberFormatException when the metadata value is absent or
            // not numeric, which sends control to the catch block.
            int width = Integer.parseInt(mmr.extractMetadata(FFmpegMediaMetadataRetriever.
                    METADATA_KEY_VIDEO_WIDTH));


            int height = Integer.parseInt(mmr.extractMetadata(FFmpegMediaMetadataRetriever.
                    METADATA_KEY_VIDEO_HEIGHT));
            mmr.release();

            // The listener is set before prepare() so that it is in place when preparation
            // completes.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams layoutParams =
                            binding.glsurfaceview.getLayoutParams();
                    // 设置循环播放
                    mp.setLooping(true);
                    //调整来适应长宽比
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    // For example, a 1920x1080 video gives 1920 / 1080 = about 1.778.
                    float videoProportion = (float) videoWidth / videoHeight;

                    // The container's current size is used, so it must already be laid out for the
                    // fit to make sense.
                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    int screenHeight = binding.layoutSurfaceView.getHeight();

                    float screenProportion = (float) screenWidth / screenHeight;

                    // Fits the video inside the container. A 1.778 video in a 1080x1920 container
                    // (0.5625) is wider, so it becomes 1080 wide and 1080 / 1.778 = 607 high. A
                    // 0.5625 video in a 1080x1000 container (1.08) is narrower, so it becomes
                    // 0.5625 * 1000 = 562 wide and 1000 high.
                    if (videoProportion > screenProportion) {
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) (screenWidth / videoProportion);
                    } else {
                        layoutParams.width = (int) (videoProportion * screenHeight);
                        layoutParams.height = screenHeight;
                    }
                    // Source-pixels-per-view-pixel ratios, e.g. a 1920x1080 video shown at 960x540
                    // gives widthScale = heightScale = 2.0. They stay 0 until onPrepared runs, so
                    // saving earlier passes zero ratios.
                    widthScale = width / (float) layoutParams.width;
                    heightScale = height / (float) layoutParams.height;
                    // The surface takes the fitted size here, and the ratios above are computed
                    // from that same size.
                    binding.glsurfaceview.setLayoutParams(layoutParams);


                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    // Any finished seek restarts playback, though this class never calls seekTo
                    // itself.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            videoStart();
                        }
                    });
                }
            });
            //3. 准备播放
            mMediaPlayer.prepare();
            //4.开始播放
            videoStart();
        } catch (Exception e) {
            // Releasing and clearing the player leaves every playback method as a no-op.
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class is torn down, and the null stops later
        // calls from using it.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is attached here, after the base onCreate, and binding refers to
        // it from then on.
        setDataBindingLayout(R.layout.activity_subtitle);
    }


}
