// Stand-in for the FFmpeg wrapper library's handler (its native FFmpeg is not served here): runs
// the host's ffmpeg binary (found on PATH) with the given arguments and reports to the listener.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private volatile Process process;
    private volatile boolean cancelled;

    /**
     * The handler is not used: every callback goes straight to the listener, on the thread that
     * calls executeSync.
     */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs cmd (cmd[0] is "ffmpeg") and blocks until ffmpeg exits. Progress is the "time=" of
     * ffmpeg's status lines against the "Duration:" of its first input.
     */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        List<String> args = new ArrayList<>();
        args.add(cmd[0]);
        args.add("-nostdin");
        args.addAll(Arrays.asList(cmd).subList(1, cmd.length));
        listener.onBegin();
        String last = "";
        int result;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
            if (cancelled) {
                process.destroy();
            }
            long durationMs = 0;
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                last = line.trim();
                listener.onMsg(line);
                Matcher m = DURATION.matcher(line);
                if (durationMs == 0 && m.find()) {
                    durationMs = toMs(m);
                }
                m = TIME.matcher(line);
                if (durationMs > 0 && m.find()) {
                    int progress = (int) Math.min(100, toMs(m) * 100 / durationMs);
                    listener.onProgress(progress, (int) durationMs);
                }
            }
            result = process.waitFor();
        } catch (IOException | InterruptedException e) {
            result = 1;
            last = String.valueOf(e.getMessage());
        }
        listener.onEnd(result, last);
    }

    /**
     * Stops the command that executeSync is running; executeSync then reports its exit code.
     */
    public void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) {
            p.destroy();
        }
    }

    private static long toMs(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
