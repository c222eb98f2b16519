/*
 * Drives one first-start run end to end. open builds each activity from its intent and drains the
 * main looper, click taps the first text view with matching text, and show prints the visible
 * texts and renders the root into a PNG. views collects matching views depth first. The activity
 * the launcher starts after agree is opened next, and its tabs are walked one by one.
 */
package com.alsano.six;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as a person's first start: the manifest's launcher
 * activity, the consent dialog, agree, splash, then the main screen and each of its tabs. Prints
 * the texts each screen shows and writes a PNG of it under target/screens. Run with
 * `mvn -B test -Dtest=StartApp`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = open(launch);
        // Takes the most recently shown dialog as the consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("1-consent", consent.getWindow().getDecorView());
        click(consent.getWindow().getDecorView(), "同意");
        // getNextStartedActivity gives the intent the launcher started after the agree click; here
        // it is built and run as a real activity.
        Activity main = open(shadowOf(launcher).getNextStartedActivity());
        System.out.println("launcher finished: " + launcher.isFinishing());
        // Numbering continues after 1-consent, so the tab screenshots sort after it as 2-main-…,
        // 3-main-….
        int page = 2;
        for (RadioButton tab : views(main.getWindow().getDecorView(), RadioButton.class)) {
            // Only the four tab labels are walked; any other radio button on the screen is
            // skipped.
            if (!tab.getText().toString().matches("首页|工具|浏览|我的")) continue;
            tab.performClick();
            // Idling lets the tab switch and any posted work finish before the screen is captured.
            idle();
            show(page++ + "-main-" + tab.getText(), main.getWindow().getDecorView());
        }
    }

    private static Activity open(Intent intent) throws Exception {
        System.out.println("\n>>> start " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the activity is laid out
        // and can be drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, which Robolectric does not run on its
        // own.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no view says " + text);
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("=== screen " + name);
        for (TextView view : views(root, TextView.class)) {
            // isShown requires the view and all its ancestors to be visible, and
            // getGlobalVisibleRect leaves out views with no part on screen.
            if (view.isShown() && view.getGlobalVisibleRect(new Rect()) && view.getText().length() > 0) {
                System.out.println("  " + view.getText());
            }
        }
        // The root must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file.getPath());
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
