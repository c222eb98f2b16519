// Stand-in for the FFmpeg wrapper library's handler listener (not served here): the callbacks that
// FFmpegHandler.executeSync reports to, on the thread that runs the command.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {

    void onBegin();

    void onMsg(String msg);

    /**
     * @param progress percent done, 0..100
     * @param duration total duration of the first input in milliseconds (0 while unknown)
     */
    void onProgress(int progress, int duration);

    /**
     * @param result ffmpeg's exit code, 0 on success
     * @param msg    the last line ffmpeg printed, or the error that stopped it from starting
     */
    void onEnd(int result, String msg);
}
