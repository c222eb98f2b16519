/*
 * Previews a video through a GL view with a selectable colour filter and exports a filtered copy.
 * initView reads the path, builds one strip item per filter type and waits for the GL surface,
 * whose callback creates and starts the looping player. Tapping an item writes the type into the
 * shared FilterState singleton and rebuilds the preview filter. Save asks for permission, then
 * composes a new file using whatever filter FilterState holds at that moment. onDestroy resets
 * FilterState to NONE and releases the player, composer and extractor.
 */
package com.alsano.six.ui.mime.filter;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ambianji.zsy.R;
import com.bumptech.glide.Glide;
import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.model.FilterModel;
import com.example.videoedit.model.VideoEditInfo;
import com.example.videoedit.utils.DimenUtils;
import com.example.videoedit.utils.TimestampUtils;
import com.example.videoedit.utils.VideoInfoExtractor;
import com.example.videoedit.videoeffect.GlVideoView;
import com.example.videoedit.videoeffect.ScaleType;
import com.example.videoedit.videoeffect.composer.VideoComposer;
import com.example.videoedit.videoeffect.filter.FilterFactory;
import com.example.videoedit.videoeffect.filter.FilterType;
import com.example.videoedit.videoeffect.state.FilterState;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.alsano.six.databinding.ActivityFilterBinding;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.basecore.PermissionHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.CacheDirUtils;
import com.viterbi.common.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends WrapperBaseActivity<ActivityFilterBinding, BasePresenter> {

    /**
     * One entry per filter type, holding the display name and the expanded flag; indexes line up
     * with mMagicFilterTypes.
     */
    private List<FilterModel> mVideoEffects = new ArrayList<>();

    private GlVideoView mSurfaceView;
    private RelativeLayout mRlVideo;
    private HorizontalScrollView mHsvEffect;
    private LinearLayout mLlEffectContainer;
    private MediaPlayer mMediaPlayer;
    private SurfaceTexture mSurfaceTexture;
    private VideoComposer mMp4Composer;
    /**
     * Holds only the most recently started label animation, so onDestroy can cancel just that one.
     */
    private ValueAnimator mEffectAnimator;
    /**
     * Defines both the order of the strip and which filter each index applies; index 0 is NONE.
     */
    private FilterType[] mMagicFilterTypes;
    private String mVideoPath;

    private ProgressDialog mProgressDialog;

    private static final int MARGIN = DimenUtils.dp2px(56);
    private TrimVideoAdapter videoEditAdapter;
    private VideoInfoExtractor mExtractVideoInfoUtil;
    private final VideoInfoHandler mUIHandler = new VideoInfoHandler(this);
    private long startTime;
    private long endTime;
    /**
     * Holds the activity weakly so queued messages do not keep a finished activity reachable;
     * messages arriving after it is collected are dropped.
     */
    private static class VideoInfoHandler extends Handler {
        private final WeakReference<FilterActivity> activityRef;

        VideoInfoHandler(FilterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterActivity activity = activityRef.get();
            if (activity == null) return;

            // A message with what 0 carries a VideoEditInfo in obj; it is handed to the adapter
            // only when one exists.
            if (msg.what == 0 && activity.videoEditAdapter != null) {
                VideoEditInfo videoEditInfo = (VideoEditInfo) msg.obj;
                activity.videoEditAdapter.addItemVideoInfo(videoEditInfo);
            }
        }
    }
    private boolean isSeeking;
    private Handler handler = new Handler();
    /**
     * Reschedules itself every second while playback runs; videoStart removes any pending copy
     * before posting, so at most one chain is queued.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {

            handler.postDelayed(run,1000);
        }
    };
    /**
     * Clearing the container first lets this run again without duplicating items. Item i takes its
     * icon from mMagicFilterTypes[i] and its name from mVideoEffects[i], so both lists must be the
     * same length and order.
     */
    private void addEffectView() {
        mLlEffectContainer.removeAllViews();
        for (int i = 0; i < mVideoEffects.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_video_effect, mLlEffectContainer, false);
            TextView textView = view.findViewById(R.id.tv);
            ImageView imageView = view.findViewById(R.id.iv);
            FilterModel filterModel = mVideoEffects.get(i);
            int icon = FilterFactory.getFilterIconRes(mMagicFilterTypes[i]);
            Glide.with(mContext).load(icon).into(imageView);

            textView.setText(filterModel.getName());

            // Copied into a local so the click lambda captures this item's index.
            int position = i;
            view.setOnClickListener(v -> {
                for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                    View childAt = mLlEffectContainer.getChildAt(j);
                    TextView childText = childAt.findViewById(R.id.tv);
                    FilterModel childModel = mVideoEffects.get(j);
                    // The tapped item expands only if it was collapsed, and its filter is applied
                    // either way, so a repeated tap re-applies the same filter without animating.
                    // Other expanded items collapse; child j is matched to mVideoEffects[j] and
                    // mMagicFilterTypes[j] by position.
                    if (j == position) {
                        if (!childModel.isChecked()) {
                            openEffectAnimation(childText, childModel, true);
                        }
                        FilterState.getInstance().setFilterType(mMagicFilterTypes[j]);
                        mSurfaceView.setFilter(FilterFactory.createCurrentFilter());
                    } else {
                        if (childModel.isChecked()) {
                            openEffectAnimation(childText, childModel, false);
                        }
                    }
                }
            });
            mLlEffectContainer.addView(view);
        }
    }

    /**
     * Called from the GL view's surface callback. prepare() blocks until the file is ready, which
     * lets videoStart run directly after it, while sizing the view happens in the prepared
     * callback.
     */
    private void initMediaPlayer(SurfaceTexture surface) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface playerSurface = new Surface(surface);
            mMediaPlayer.setSurface(playerSurface);

            playerSurface.release();

            //设置是否循环播放
            mMediaPlayer.setLooping(true);
            //设置准备好的监听
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();

                    // Fit the video inside the container, keeping its aspect ratio
                    float videoProportion = (float) videoWidth / videoHeight;
                    int width = mRlVideo.getWidth();
                    int height = mRlVideo.getHeight();
                    float screenProportion = (float) width / height;
                    // Example: a 1920x1080 video (1.78) in a 1080x1500 container (0.72) is wider,
                    // so it becomes 1080x607. A 720x1280 video (0.5625) in the same container
                    // takes the else branch and becomes 843x1500.
                    if (videoProportion > screenProportion) {
                        lp.width = width;
                        lp.height = (int) (width / videoProportion);
                    } else {
                        lp.width = (int) (videoProportion * height);
                        lp.height = height;
                    }
                    mSurfaceView.setLayoutParams(lp);


                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            // isSeeking is cleared by videoPause; while it is set, a finished seek
                            // leaves playback paused instead of resuming it.
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }
            });

            mMediaPlayer.prepare();

            videoStart();
        } catch (Exception e) {
            // An unprepared player is released, so play taps do nothing.
            e.printStackTrace();
            // Reached when setting the source, attaching the surface or preparing fails.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * The checked flag changes at once, before the 300 ms animation. The label grows from 30 dp to
     * 100 dp when checked and shrinks back when not, keeping full width and bottom gravity, which
     * assumes the label's parent is a FrameLayout.
     */
    private void openEffectAnimation(final TextView textView, final FilterModel filterModel, boolean checked) {
        filterModel.setChecked(checked);
        int start = DimenUtils.dp2px(30);
        int end = DimenUtils.dp2px(100);
        if (!checked) {
            start = DimenUtils.dp2px(100);
            end = DimenUtils.dp2px(30);
        }
        mEffectAnimator = ValueAnimator.ofInt(start, end);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value, Gravity.BOTTOM);
                textView.setLayoutParams(lp);
                textView.requestLayout();
            }
        });
        mEffectAnimator.start();
    }

    /**
     * A null player, as left after a failed setup, makes the play button do nothing.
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

    /**
     * 页面跳转
     */
    public static void startActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }
    private void startMediaCodec() {

        // The output goes to a cache subfolder with a timestamped name, so each export writes a
        // new file.
        String disk = CacheDirUtils.getDirPath(mContext, "dearxy");
        String outPath = disk + File.separator + "视频滤镜" + TimestampUtils.getTimestamp() + ".mp4";
        mMp4Composer = new VideoComposer(mVideoPath, outPath)
                .setScaleType(ScaleType.PRESERVE_ASPECT_FIT)
                .setFilter(FilterFactory.createCurrentFilter())
                .setMuteAudio(false)
                .setFlipHorizontal(false)
                .setFlipVertical(false)
                .setListener(new VideoComposer.ComposeListener() {
                    @Override
                    public void onFinish() {

                        WaitDialog.dismiss();
                        // Composer callbacks are posted with runOnUiThread so they touch views on
                        // the main thread whichever thread calls them.
                        runOnUiThread(()->{
                            saveVideo(outPath);
                        });
                    }

                    private void saveVideo(String path) {
                        boolean save = VTBStringUtils.save(mContext, path);
                        // Only a successful save closes the screen and asks the media scanner to
                        // index the file; on failure the activity stays open with no message.
                        if(save) {
                            LogUtils.log("路径：" + path);
                            finish();
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                        }

                    }

                    @Override
                    public void onProgress(double progress) {
                        runOnUiThread(()->{
                            // Shows the wait dialog on the first call and updates its progress on
                            // later calls.
                            WaitDialog.show("正在加载...",(float)progress);
                        });

                    }

                    @Override
                    public void onFailure(Exception exception) {
                        WaitDialog.dismiss();
                        runOnUiThread(() -> LogUtils.show("处理失败,请重试"));
                    }
                })
                .start();
    }

    /**
     * Clears isSeeking even when not playing; the tick is stopped only if the player was actually
     * playing.
     */
    private void videoPause() {
        isSeeking = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();

            handler.removeCallbacks(run);
        }
    }

    /**
     * Requires a non-null player; callers reach it only after a successful prepare or through
     * playPause's null check.
     */
    private void videoStart() {
        mMediaPlayer.start();
        handler.removeCallbacks(run);
        handler.post(run);
    }

    @Override
    public void bindEvent() {
        // The layout's click handler variable routes every bound click to onClickCallback.
        binding.setOnClickListener(v->{
            onClickCallback(v);
        });
    }

    @Override
    public void initView() {
        initToolBar("视频滤镜");
        setToolBarBg(null);
        getTopicTitle().setTextColor(Color.WHITE);
        getImageViewLeft().setImageResource(R.drawable.ic_baseline_arrow_back_white_new_24);
        mSurfaceView = binding.glsurfaceview;
        mRlVideo = binding.layoutSurfaceView;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;
        mVideoPath = getIntent().getStringExtra("videoPath");

        mExtractVideoInfoUtil=new VideoInfoExtractor(mVideoPath);


        // The player can only render once the GL view has a SurfaceTexture, so it is created in
        // this callback.
        mSurfaceView.setOnSurfaceCreatedListener(surface -> {
            mSurfaceTexture = surface;
            initMediaPlayer(mSurfaceTexture);
        });

        mMagicFilterTypes = new FilterType[]{
          FilterType.NONE, FilterType.INVERT, FilterType.SEPIA,FilterType.BLACKANDWHITE,
                FilterType.TEMPERATURE,FilterType.OVERLAY,FilterType.BARRELBLUR,FilterType.POSTERIZE,
                FilterType.CONTRAST,FilterType.GAMMA,FilterType.HUE,
                FilterType.CROSSPROCESS,FilterType.GRAYSCALE,FilterType.CGACOLORSPACE
        };
        // One FilterModel per type, in the same order, with its name resolved from the type's
        // string resource.
        for (int i = 0; i < mMagicFilterTypes.length; i++) {
            FilterModel filterModel = new FilterModel();
            filterModel.setName(DimenUtils.getString(FilterFactory.getFilterNameRes(mMagicFilterTypes[i])));
            mVideoEffects.add(filterModel);
        }

        addEffectView();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_play) {
            playPause();
        } else if (id == R.id.save) {
            PermissionHelper.getInstance().requestPermission(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    startMediaCodec();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is attached after super.onCreate, which the base class lifecycle
        // relies on for binding.
        setDataBindingLayout(R.layout.activity_filter);
    }

    @Override
    protected void onDestroy() {
        // FilterState is a shared singleton, so it is reset here to let the next screen start
        // unfiltered.
        FilterState.getInstance().setFilterType(FilterType.NONE);
        if (mEffectAnimator != null) {
            mEffectAnimator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if(mMp4Composer!=null){
            mMp4Composer.cancel();
        }
        if(mExtractVideoInfoUtil!=null){
            mExtractVideoInfoUtil.release();
        }
        // Both handlers are emptied so no queued message or tick runs against the destroyed
        // activity.
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground; onResume does not restart it, so
        // the user taps play again.
        videoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
