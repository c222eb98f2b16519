/*
 * Wraps a SimpleExoPlayer that loops one media item. It also runs a Handler-based timer that
 * reports position, duration and buffered position to a single listener. Player events and
 * scrub-bar events call reportProgress, which reports and then schedules the next tick, so the
 * chain keeps going while the player is active. Callers construct it, call loadVideo, set the
 * listener, and call release last.
 */
package com.alsano.six.ui.mime.crop;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.video.VideoListener;
import com.viterbi.common.utils.DebugUtil;

public class ExoVideoPlayer implements Player.EventListener, TimeBar.OnScrubListener, VideoListener {

    private Handler handler;
    private Runnable progressRunnable;
    private PlaybackProgressListener progressListener;
    private SimpleExoPlayer simpleExoPlayer;


    public ExoVideoPlayer(Context context){
        // REPEAT_MODE_ONE makes the single item restart at its end instead of reaching
        // STATE_ENDED.
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        simpleExoPlayer.addListener(this);
        // The no-argument Handler binds to the constructing thread's Looper, so the object must be
        // built on a looper thread. The activity builds it on the main thread.
        handler = new Handler();
    }

    /**
     * An unset duration (C.TIME_UNSET) is reported as 0. Every report also reschedules, which is
     * what keeps the tick chain alive.
     */
    private void reportProgress(){
        if (progressListener !=null) {
            progressListener.onProgressUpdate(simpleExoPlayer.getCurrentPosition(),
                    (simpleExoPlayer.getDuration() == C.TIME_UNSET ? 0 : simpleExoPlayer.getDuration()), simpleExoPlayer.getBufferedPosition());
        }
        scheduleProgressUpdate();
    }

    private void scheduleProgressUpdate() {
        long position = simpleExoPlayer.getCurrentPosition();
        int state = simpleExoPlayer.getPlaybackState();
        // In idle or ended state nothing is scheduled, and the chain stops until another event
        // calls reportProgress.
        if ((state == Player.STATE_IDLE || state == Player.STATE_ENDED)) {
            return;
        }
        // 播放中时对齐到下一个整秒再刷新
        long delayMs = 1000;
        if (simpleExoPlayer.getPlayWhenReady() && state == Player.STATE_READY) {
            // While playing, the next tick lands on the next whole second. At position 2350 the
            // delay is 650. At 2900 the delay would be 100, which is under 200, so it becomes 1100
            // to skip a near-immediate tick. When paused or buffering the delay stays at 1000.
            delayMs = 1000 - position % 1000;
            if (delayMs < 200) {
                delayMs += 1000;
            }
        }
        // Cancelling first keeps at most one tick pending.
        cancelProgressUpdate();

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                reportProgress();
            }
        };

        handler.postDelayed(progressRunnable, delayMs);
    }

    private void cancelProgressUpdate() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    public void loadVideo(Context context, String path) {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(path));

        simpleExoPlayer.setMediaItem(mediaItem);
        simpleExoPlayer.prepare();
        // The video listener is added so that onVideoSizeChanged can send onFirstTimeUpdate once
        // the size is known.
        simpleExoPlayer.addVideoListener(this);
    }

    public SimpleExoPlayer getPlayer() {
        return simpleExoPlayer;
    }

    public boolean isPlayWhenReady() {
        return simpleExoPlayer.getPlayWhenReady();
    }

    public void seekTo(long position) {
        simpleExoPlayer.seekTo(position);
    }

    public void release() {
        simpleExoPlayer.release();
        cancelProgressUpdate();
        // The field is nulled, so any later call on this wrapper throws a NullPointerException.
        simpleExoPlayer = null;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        simpleExoPlayer.setPlayWhenReady(playWhenReady);
        // Pausing stops the periodic ticks; resuming schedules them again.
        if (!playWhenReady) cancelProgressUpdate(); else scheduleProgressUpdate();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // A state change reports progress right away. It also restarts the tick chain in ready or
        // buffering state and ends it in idle or ended state.
        reportProgress();
    }


    @Override
    public void onPositionDiscontinuity(int reason) {
        // Automatic transitions, which include each loop under REPEAT_MODE_ONE, are only logged.
        // Other discontinuities such as seeks report progress at once.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            DebugUtil.log("--------------------","播放结束...");
        } else {
            reportProgress();
        }
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {

    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        // Seeking before reporting lets the listener see the scrubbed position at once.
        seekTo(position);
        reportProgress();
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        seekTo(position);
        reportProgress();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // A timeline change, such as the duration becoming known, triggers a report so the
        // listener gets the new duration.
        reportProgress();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (progressListener!=null){
            // Here the duration is passed exactly as the player returns it, without the
            // TIME_UNSET-to-0 mapping that reportProgress applies.
            progressListener.onFirstTimeUpdate(simpleExoPlayer.getDuration(),simpleExoPlayer.getCurrentPosition());
        }
    }

    /**
     * onFirstTimeUpdate fires on each video size change, and onProgressUpdate fires on every tick
     * and event-driven report.
     */
    public interface PlaybackProgressListener {
        void onFirstTimeUpdate(long duration, long currentPosition);

        void onProgressUpdate(long currentPosition, long duration, long totalBuffered);
    }

    public void setProgressListener(PlaybackProgressListener progressListener) {
        this.progressListener = progressListener;
    }

}
