// Stand-in for the maker's ad and consent SDK (com.viterbi.basecore, not served here). No ad is
// shown: the splash, banner and other ad calls do nothing and callbacks go on at once. The
// personalised-content flag is kept in SharedPreferences, and requestPermission asks Android for
// the storage permissions.
package com.viterbi.basecore;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PermissionHelper {

    private static final String PREFS = "basecore";
    private static final String KEY_PERSONALIZED = "personalized";
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private final AtomicInteger nextRequest = new AtomicInteger();

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public interface InitCallback {
        void onInitialized();
    }

    public interface PermissionCallback {
        /** The splash is over. */
        default void onFinished() {
        }

        /** Every permission asked for is granted. */
        default void onPermissionGranted() {
        }
    }

    /** Nothing to set up without an ad network: initialised at once. */
    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitialized();
    }

    /** No splash ad: finished at once. */
    public void showSplash(Activity activity, ViewGroup container, PermissionCallback callback) {
        callback.onFinished();
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void show(Activity activity, ShowMode mode) {
    }

    public void onMainCreated(Activity activity) {
    }

    public void onPageShow(Activity activity, PageKey pageKey) {
    }

    public void attach(Activity activity) {
    }

    /** No ad is on screen, so touches are never held back. */
    public boolean shouldBlockTouch() {
        return false;
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    /**
     * Asks for the storage permissions; onPermissionGranted follows only when all are granted
     * (at once when they already are). A refusal calls nothing.
     */
    public void requestPermission(ComponentActivity activity, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : STORAGE) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionGranted();
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("basecore_permission_" + nextRequest.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onPermissionGranted();
                    }
                }));
        launcher.get().launch(STORAGE);
    }
}
