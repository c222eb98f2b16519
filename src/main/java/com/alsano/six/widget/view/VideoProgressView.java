/*
 * Drives a play/pause button, a seek bar and two time labels for one VideoView, all wired in
 * setVideoView. The seek bar counts milliseconds: its maximum is set to the duration once the
 * video is prepared. A tick runnable on the main-thread handler moves the bar and the current
 * time; play starts it. Pausing, completion and detaching from the window stop it.
 */
package com.alsano.six.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;

import com.ambianji.zsy.R;
import com.alsano.six.databinding.VbvVideoProgressBinding;

import java.util.Locale;

/**
 * Play/pause button, seek bar and times (mm:ss) for a VideoView. Playback starts once the video
 * is prepared.
 */
public class VideoProgressView extends FrameLayout {

    /**
     * Milliseconds between progress updates while playing.
     */
    private static final int TICK_MS = 500;

    private final VbvVideoProgressBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;

    /** While playing, moves the seek bar and the current time along every 500 ms. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The bar's maximum is the duration in ms, so the position is used as the progress
            // without conversion.
            int position = videoView.getCurrentPosition();
            binding.seekBar.setProgress(position);
            binding.tvCurrent.setText(format(position));
            // Reschedules only while playing, so once paused or ended the chain stops until play
            // posts it again.
            if (videoView.isPlaying()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vbv_video_progress, this, true);
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        // Shows the play icon until preparation starts playback.
        binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
        videoView.setOnPreparedListener(mp -> {
            int duration = videoView.getDuration();
            binding.seekBar.setMax(duration);
            binding.tvTotal.setText(format(duration));
            play();
        });
        videoView.setOnCompletionListener(mp -> {
            binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
            handler.removeCallbacks(tick);
        });
        binding.ivPlay.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                binding.ivPlay.setImageResource(R.mipmap.icon_play_play);
                handler.removeCallbacks(tick);
            } else {
                play();
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by the tick also fires this with fromUser false; without the check,
                // each tick would seek to where the video already is.
                if (fromUser) {
                    videoView.seekTo(progress);
                    binding.tvCurrent.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void play() {
        videoView.start();
        binding.ivPlay.setImageResource(R.mipmap.icon_play_pause);
        // Removing before posting keeps a single chain of ticks; a second play while a tick is
        // pending would otherwise double the update rate.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private static String format(int ms) {
        // Example: 125400 ms gives 125 s, shown as "02:05"; minutes are not capped, so 3725000 ms
        // shows "62:05".
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks so the handler no longer updates a view that has left the window.
        handler.removeCallbacks(tick);
    }
}
