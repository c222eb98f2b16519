/*
 * Wraps the Robolectric calls the screen tests repeat: building activities, draining the main
 * looper, clicking by id, reading started intents and waiting on background work. start, click,
 * answer and row run idle so posted work finishes before the caller asserts. next takes intents
 * from one shared queue of started activities, so each started activity must be read once, in
 * order, or later checks see the wrong intent.
 */
package com.alsano.six.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Small drivers shared by the app's screen tests. */
final class Ui {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible before
        // idle runs what those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component, since its class name picks the activity to
        // build.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void idle() {
        // Runs every task that is due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The next started activity; null when none. */
    static Intent next() {
        // Each call removes the intent it returns from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent next(Class<?> type) {
        Intent intent = next();
        // An activity must have been started, since a null intent fails here before the class
        // check.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 30 seconds; between checks it drains the looper and sleeps 20 ms so
        // background threads can post their results.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    /** Accepts the explaining dialog, then answers Android's storage permission request. */
    static void answer(Activity activity, boolean granted) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The permission screen's intent is discarded so the caller's next read sees the activity
        // started after the answer.
        next(); // Android's permission screen
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // 0 and -1 are PackageManager's granted and denied codes, one per requested permission.
        Arrays.fill(results, granted ? 0 : -1);
        // The result is delivered straight to the activity, in place of the system's reply.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Row pos of the list as shown. */
    static View row(RecyclerView list, int pos) {
        idle();
        // findViewHolderForAdapterPosition gives null for rows not laid out, so pos must be on
        // screen.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int count(RecyclerView list) {
        // Counts the adapter's items, including ones not laid out.
        return list.getAdapter().getItemCount();
    }

    /**
     * Searches depth first in child order and tests the root itself first; returns the first match
     * or null.
     */
    static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }
}
