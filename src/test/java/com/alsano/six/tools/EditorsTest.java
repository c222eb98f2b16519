/*
 * Runs the video editors under Robolectric with native graphics and checks what they save with the
 * ffmpeg and ffprobe command-line tools. setUp writes a two-second test video with ffmpeg and
 * gives the media player shadow its length and size. Each test opens an editor on that file,
 * drives its controls, then calls save, which taps save, waits for the activity to finish and
 * returns the one output file. pixel and frame decode a frame to raw RGB and probe reads stream or
 * format fields, so colour, size and length checks run on the encoded result. run asserts each
 * command exits with 0, so ffmpeg and ffprobe must be on the path.
 */
package com.alsano.six.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alsano.six.ui.mime.crop.CropDurationActivity;
import com.alsano.six.ui.mime.crop.CropSizeActivity;
import com.alsano.six.ui.mime.filter.FilterActivity;
import com.alsano.six.ui.mime.tags.EmojiActivity;
import com.alsano.six.ui.mime.tags.SubtitleActivity;
import com.alsano.six.ui.mime.upend.UpendActivity;
import com.alsano.six.widget.view.CropVideoView;
import com.ambianji.zsy.R;
import com.flask.colorpicker.ColorPickerView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The six video editors: each saves through ffmpeg into the public Movies folder, then closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorsTest {

    /**
     * A new temporary file for each test, written in setUp and passed to editors by open.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        // Both storage permissions are granted up front so no editor shows a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 2 s of 320x240 with sound: red for the first second, blue for the second; the top-right
        // 80x60 corner yellow throughout.
        video = new File(Files.createTempDirectory("v").toFile(), "in.mp4");
        // Two lavfi inputs: the colour source with its box filters, and a sine tone; -shortest
        // stops the output when the shorter stream ends.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=320x240:d=2,drawbox=c=blue:t=fill:"
                + "enable='gte(t,1)',drawbox=x=240:w=80:h=60:c=yellow:t=fill", "-f", "lavfi",
                "-i", "sine=d=2", "-pix_fmt", "yuv420p", "-shortest", video.getPath());
        // MediaInfo takes duration then preparation delay: 2000 ms long, ready with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Every player created reports 320x240 through the shadow's private fields, matching the
        // file.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 320);
            ReflectionHelpers.setField(shadow, "videoHeight", 240);
        });
    }

    @Test
    public void filterSavesInvertedVideo() throws Exception {
        Activity a = open(FilterActivity.class, "videoPath");
        ViewGroup chips = a.findViewById(R.id.ll_effect_container);
        // Fourteen effect chips; the second one's label is checked before it is chosen.
        assertEquals(14, chips.getChildCount());
        assertEquals("反色", ((TextView) chips.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        chips.getChildAt(1).performClick();
        File out = save(a, "视频滤镜");
        assertColor(pixel(out, 0, 160, 120), 0, 255, 255); // red inverted is cyan
    }

    @Test
    public void stickerIsBurntIn() throws Exception {
        Activity a = open(EmojiActivity.class, "videoPath");
        // Adds the third sticker; idle lets it be placed before saving.
        a.findViewById(R.id.iv_sticker3).performClick();
        idle();
        File out = save(a, "添加贴图");
        assertColor(pixel(out, 0, 160, 120), 50, 100, 220); // the blue square, centred
    }

    @Test
    public void upendSavesReversedVideo() throws Exception {
        Activity a = open(UpendActivity.class, "videoPath");
        File out = save(a, "视频倒放");
        assertColor(pixel(out, 0, 160, 120), 0, 0, 255); // the last (blue) second comes first
    }

    @Test
    public void upendSoundOnlyKeepsPicture() throws Exception {
        Activity a = open(UpendActivity.class, "videoPath");
        // rb3 reverses only the sound, so the picture keeps its order and frame 0 is still red.
        a.findViewById(R.id.rb3).performClick();
        File out = save(a, "视频倒放");
        assertColor(pixel(out, 0, 160, 120), 255, 0, 0); // still red first
    }

    @Test
    public void cropSizeSavesDraggedRect() throws Exception {
        Activity a = open(CropSizeActivity.class, "path");
        CropVideoView crop = a.findViewById(R.id.mCropVideoView);
        a.findViewById(R.id.r2).performClick();
        assertEquals(new Rect(40, 0, 240, 240), crop.getCropRect());
        drag(crop, 40, 0, 140, 100); // the top-left corner: the square shrinks about the opposite one
        assertEquals(new Rect(140, 100, 140, 140), crop.getCropRect());
        a.findViewById(R.id.r1).performClick(); // 自由 starts again from the whole frame
        drag(crop, 320, 240, 160, 120); // the bottom-right corner: the top-left quarter
        drag(crop, 80, 60, 280, 60); // moved right until the frame's edge: the top-right quarter
        ImageView play = a.findViewById(R.id.mIvPlay);
        play.performClick(); // plays: the pause icon shows
        // Each tap on play swaps the icon; the shadow records which resource made the drawable.
        assertEquals(R.mipmap.icon_play_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.mipmap.icon_play_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        File out = save(a, "区域裁剪");
        // 160x120 is a quarter of the 320x240 frame, the quarter left after the two drags.
        assertEquals("160,120", probe(out, "stream=width,height", "-select_streams", "v:0"));
        // Output point (150, 10) is source point (310, 10) in the top-right quarter, inside the
        // yellow box spanning x 240 to 320 and y 0 to 60.
        assertColor(pixel(out, 0, 150, 10), 255, 255, 0); // the yellow corner was kept
    }

    /** Touches the crop view at a point of the video, moves to another and lifts (video pixels). */
    private static void drag(CropVideoView view, float fromX, float fromY, float toX, float toY) {
        // The video is the view's first child; scale maps 320 video pixels to its shown width. If
        // it is 640 px wide, scale is 2, and point (160, 120) lands at left + 320, top + 240.
        // Down, move and up go 50 ms apart.
        View video = view.getChildAt(0);
        float scale = video.getWidth() / 320f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            float x = i == 0 ? fromX : toX, y = i == 0 ? fromY : toY;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i],
                    video.getLeft() + x * scale, video.getTop() + y * scale, 0));
        }
    }

    @Test
    public void subtitleTextSizeAndColourAreBurntIn() throws Exception {
        Activity a = open(SubtitleActivity.class, "videoPath");
        StickerView stickers = a.findViewById(R.id.sticker_view);
        a.findViewById(R.id.iv_add).performClick();
        idle();
        // Kept before the second sticker is added, since the current sticker changes then.
        TextSticker sticker = (TextSticker) stickers.getCurrentSticker();
        a.findViewById(R.id.iv_add).performClick(); // a second one over it, dragged down
        idle();
        // The drag starts at the first sticker's centre, where the second one lies on top, and
        // moves it two sticker heights down so the first is uncovered.
        float x = sticker.getMappedBound().centerX(), y = sticker.getMappedBound().centerY();
        long t = SystemClock.uptimeMillis();
        int[] drag = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            stickers.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, drag[i], x, i == 0 ? y : y + 2 * sticker.getHeight(), 0));
        }
        t += 500; // then the first is double-tapped: its text, and the edits, are its own
        for (int i = 0; i < 2; i++) {
            stickers.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_DOWN, x, y, 0));
            stickers.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
        EditText edit = a.findViewById(R.id.et_text);
        assertEquals(View.VISIBLE, edit.getVisibility());
        // The edit box opens with the sticker's default text.
        assertEquals("双击编辑文字", edit.getText().toString());
        edit.setText("HH");
        // Edits reach the sticker as typed.
        assertEquals("HH", sticker.getText());
        int height = sticker.getHeight();
        ((SeekBar) a.findViewById(R.id.seekbar)).setProgress(60);
        // A higher seek bar value makes the sticker taller.
        assertTrue(sticker.getHeight() > height);
        a.findViewById(R.id.cl_color).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        // the sixth swatch is green (hue 120), then ok
        ViewGroup picker = ToolsTabTest.find(colors.getWindow().getDecorView(), ColorPickerView.class, null);
        ((ViewGroup) picker.getChildAt(1)).getChildAt(0).performClick();
        ((AlertDialog) colors).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        File out = save(a, "添加字幕");
        // Counts pixels of frame 0 with red under 100 and green over 150; the red background never
        // counts, so over 100 shows green text burnt in.
        byte[] f = frame(out, 0);
        int green = 0;
        for (int i = 0; i < f.length; i += 3) {
            green += (f[i] & 255) < 100 && (f[i + 1] & 255) > 150 ? 1 : 0;
        }
        assertTrue(green > 100);
    }

    @Test
    public void trimSavesChosenPart() throws Exception {
        Activity a = open(CropDurationActivity.class, "path");
        SeekBar start = a.findViewById(R.id.sb_start), end = a.findViewById(R.id.sb_end);
        // A start after the end is rejected with a toast before any processing dialog appears.
        start.setProgress(1500);
        end.setProgress(500);
        a.findViewById(R.id.save).performClick();
        idle();
        assertEquals("开始时间需早于结束时间", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no progress dialog: no run
        start.setProgress(500);
        end.setProgress(1500);
        File out = save(a, "时长裁剪");
        // Progress runs from 500 to 1500, so the result is about 1.0 s long, within 0.1.
        assertEquals(1.0, Double.parseDouble(probe(out, "format=duration")), 0.1);
    }

    @Test
    public void failedRunLeavesEditorOpen() throws Exception {
        Activity trim = open(CropDurationActivity.class, "path");
        Activity upend = open(UpendActivity.class, "videoPath");
        // The two editors above opened while the file existed; deleting it now makes their runs
        // fail, and the two in the loop open on a missing file.
        video.delete();
        // a video the players cannot read: the overlay cannot be scaled, and the failure is told
        for (Class<? extends Activity> type : Arrays.asList(SubtitleActivity.class, EmojiActivity.class)) {
            Activity a = open(type, "videoPath");
            a.findViewById(R.id.save).performClick();
            // The processing dialog closing marks the end of the run.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("处理失败,请重试", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        trim.findViewById(R.id.save).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        upend.findViewById(R.id.save).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Neither editor finishes when its run fails.
        assertFalse(trim.isFinishing() || upend.isFinishing());
    }

    /**
     * Each editor reads the path under its own key, videoPath or path.
     */
    private Activity open(Class<? extends Activity> type, String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, video.getPath());
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /** Taps save, waits for the editor to close, and returns its output in the Movies folder. */
    private static File save(Activity a, String prefix) throws Exception {
        a.findViewById(R.id.save).performClick();
        // Finishing marks a finished save; waitFor fails after 60 s.
        waitFor(a::isFinishing);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .listFiles((dir, name) -> name.startsWith(prefix));
        // Exactly one file with this editor's prefix must be in the Movies folder.
        assertEquals(1, files.length);
        return files[0];
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 60 s cap; the check happens before each sleep, then the looper is drained.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertColor(int[] rgb, int r, int g, int b) {
        // Passes when the channel differences sum to under 60; (250, 5, 3) against red gives 5 + 5
        // + 3 = 13.
        assertTrue(Arrays.toString(rgb), Math.abs(rgb[0] - r) + Math.abs(rgb[1] - g) + Math.abs(rgb[2] - b) < 60);
    }

    private static int[] pixel(File video, int second, int x, int y) throws Exception {
        byte[] f = frame(video, second);
        // rgb24 packs three bytes per pixel in rows, so the index is (y * width + x) * 3; at width
        // 320, (160, 120) gives (38400 + 160) * 3 = 115680.
        int i = (y * Integer.parseInt(probe(video, "stream=width", "-select_streams", "v:0")) + x) * 3;
        // & 255 turns Java's signed bytes into 0 to 255.
        return new int[]{f[i] & 255, f[i + 1] & 255, f[i + 2] & 255};
    }

    private static byte[] frame(File video, int second) throws Exception {
        // -ss before -i seeks the input; one frame is written to stdout as raw rgb24.
        return run("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", video.getPath(),
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static String probe(File file, String entries, String... more) throws Exception {
        // csv=p=0 prints the values without section names, comma-separated, for example "160,120".
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "csv=p=0"));
        cmd.addAll(Arrays.asList(more));
        cmd.add(file.getPath());
        return new String(run(cmd.toArray(new String[0]))).trim();
    }

    private static byte[] run(String... cmd) throws Exception {
        // Errors from the tool go to the test output; stdout is read to the end before waitFor, so
        // a large frame cannot stall the process on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = p.getInputStream().readAllBytes();
        // The command line is the message when the exit code is not 0.
        assertEquals(Arrays.toString(cmd), 0, p.waitFor());
        return out;
    }
}
