// Stand-in for the video-effects module's exporter (its OpenGL/MediaCodec pipeline is not served
// here): re-encodes the video with the host's ffmpeg, applying the filter's ffmpeg equivalent.
package com.example.videoedit.videoeffect.composer;

import com.example.videoedit.videoeffect.ScaleType;
import com.example.videoedit.videoeffect.filter.GlFilter;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.util.ArrayList;
import java.util.List;

public class VideoComposer {

    /**
     * Called on the export thread. After cancel() nothing more is reported.
     */
    public interface ComposeListener {
        /** @param progress 0..1 */
        void onProgress(double progress);

        void onFinish();

        void onFailure(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private ScaleType scaleType = ScaleType.PRESERVE_ASPECT_FIT;
    private GlFilter filter;
    private boolean muteAudio;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private ComposeListener listener;
    private final FFmpegHandler handler = new FFmpegHandler(null);
    private volatile boolean cancelled;

    public VideoComposer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * The output keeps the source size, so every scale type gives the same picture.
     */
    public VideoComposer setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public VideoComposer setFilter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public VideoComposer setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
        return this;
    }

    public VideoComposer setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public VideoComposer setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
        return this;
    }

    public VideoComposer setListener(ComposeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the export on a new thread and returns at once.
     */
    public VideoComposer start() {
        List<String> vf = new ArrayList<>();
        if (filter != null) {
            vf.add(filter.getFfmpegFilter());
        }
        if (flipHorizontal) {
            vf.add("hflip");
        }
        if (flipVertical) {
            vf.add("vflip");
        }
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(srcPath);
        cmd.add("-vf");
        cmd.add(vf.isEmpty() ? "null" : String.join(",", vf));
        if (muteAudio) {
            cmd.add("-an");
        }
        // Some filters give RGB frames; yuv420p keeps the H.264 output playable everywhere.
        cmd.add("-pix_fmt");
        cmd.add("yuv420p");
        cmd.add("-preset");
        cmd.add("superfast");
        cmd.add(destPath);
        new Thread(() -> handler.executeSync(cmd.toArray(new String[0]), new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                if (!cancelled && listener != null) {
                    listener.onProgress(progress / 100.0);
                }
            }

            @Override
            public void onEnd(int result, String msg) {
                if (cancelled || listener == null) {
                    return;
                }
                if (result == 0) {
                    listener.onFinish();
                } else {
                    listener.onFailure(new Exception("ffmpeg exited with " + result + ": " + msg));
                }
            }
        }), "VideoComposer").start();
        return this;
    }

    /**
     * Stops a running export.
     */
    public void cancel() {
        cancelled = true;
        handler.cancel();
    }
}
