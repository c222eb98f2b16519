/*
 * Drives the tools tab of MainActivity end to end under Robolectric, from a button through the
 * EasyPhotos picker to the editor that MainActivity starts. setUp fills the fake Device with one
 * picture and two entries for the same video file whose recorded sizes straddle 50 MB. The first
 * test checks every button's editor class and the extra that carries the path, and the second
 * checks the size limit and a denied permission. Both tests drive the picker by finding its views
 * in the window tree, and pick() repeats the click, select, done and idle sequence for each
 * button.
 */
package com.alsano.six.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alsano.six.Device;
import com.alsano.six.ui.mime.crop.CropDurationActivity;
import com.alsano.six.ui.mime.crop.CropSizeActivity;
import com.alsano.six.ui.mime.filter.FilterActivity;
import com.alsano.six.ui.mime.main.MainActivity;
import com.alsano.six.ui.mime.tags.EmojiActivity;
import com.alsano.six.ui.mime.tags.SubtitleActivity;
import com.alsano.six.ui.mime.upend.UpendActivity;
import com.ambianji.zsy.R;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The video tools tab: each button, through the storage permission and the picker, to its editor. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    /**
     * Both permissions are granted and denied together, and the denial below answers with two
     * PERMISSION_DENIED results, one per entry of this array.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Activity main;
    private File video;

    @Before
    public void setUp() throws Exception {
        // Reset first so each test starts from exactly the three media entries added below.
        Device.reset();
        video = Device.video("a.mp4", 1, "160x120");
        Device.add("images", Device.picture("p.png", "red"), "image/png", 100, null);
        // The two entries share one file and differ only in recorded size: 50 * 1024 * 1024 =
        // 52428800 bytes for row 0 and 52428801 for row 1.
        Device.add("video", video, "video/mp4", 50 * 1024 * 1024, null);
        Device.add("video", video, "video/mp4", 50 * 1024 * 1024 + 1, null);
    }

    @Test
    public void eachButtonPicksOneVideoAndOpensItsEditor() {
        // Granted before MainActivity is built, so the button's click starts the picker directly
        // and getNextStartedActivity returns its intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_one3_fun1).performClick();
        Activity picker = Robolectric.buildActivity(EasyPhotosActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A null text matches the first GridView found, depth first.
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        // The picture added in setUp is not listed, so the count is the two video entries.
        assertEquals(2, grid.getAdapter().getCount()); // videos only
        // The label reads 0 of 1 before anything is ticked, so it has to be found now; once a row
        // is ticked it changes to 完成(1/1), the label pick() looks for.
        TextView done = find(picker.getWindow().getDecorView(), TextView.class, "完成(0/1)");
        grid.performItemClick(null, 0, 0);
        done.performClick();
        // Runs the tasks queued on the main looper, so that the started editor can be read on the
        // next line.
        idle();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(video.getPath(), editor.getStringExtra("videoPath"));

        // Each row gives a button id, the editor it must open and the extra key that holds the
        // path; the two crop editors read "path" instead of "videoPath".
        Object[][] routes = {{R.id.bt_one3_fun2, EmojiActivity.class, "videoPath"},
                {R.id.bt_one3_fun3, UpendActivity.class, "videoPath"},
                {R.id.bt_one3_fun4, CropSizeActivity.class, "path"},
                {R.id.bt_one3_fun5, SubtitleActivity.class, "videoPath"},
                {R.id.bt_one3_fun6, CropDurationActivity.class, "path"}};
        for (Object[] route : routes) {
            // Row 0 is the 52428800-byte entry, which every button accepts.
            editor = pick((int) route[0], 0);
            assertEquals(((Class<?>) route[1]).getName(), editor.getComponent().getClassName());
            assertEquals(video.getPath(), editor.getStringExtra((String) route[2]));
        }
    }

    @Test
    public void bigCropVideoAndRefusedPermissionOpenNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 1 is 52428801 bytes, one byte over 50 * 1024 * 1024, so the crop-size button starts
        // no editor.
        assertNull(pick(R.id.bt_one3_fun4, 1)); // over 50 MB

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        // With storage denied, the click shows an AlertDialog first; its positive button leads to
        // the permission request.
        main.findViewById(R.id.bt_one3_fun1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Takes the request's intent off the queue, so the final assertNull checks only what
        // happens after the denial.
        shadowOf(main).getNextStartedActivity(); // the system's permission request
        // Reuses the request code the activity asked with, so onRequestPermissionsResult reaches
        // the activity's own handling.
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(code, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请前往设置开启存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Taps a button, ticks one row in the picker and taps 完成; returns the editor started, if any. */
    private Intent pick(int button, int row) {
        main.findViewById(button).performClick();
        Activity picker = Robolectric.buildActivity(EasyPhotosActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        find(picker.getWindow().getDecorView(), GridView.class, null).performItemClick(null, row, row);
        find(picker.getWindow().getDecorView(), TextView.class, "完成(1/1)").performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first view that matches. When text is not null, the
     * cast assumes type is TextView or a subclass of it.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // The instanceof test sits in the loop condition, so a view with no children skips the
        // loop and gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
