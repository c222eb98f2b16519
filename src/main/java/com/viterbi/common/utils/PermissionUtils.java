/*
 * Runtime permission requests with an optional explanation step. The Fragment overload forwards to
 * its host activity. The activity overload answers true at once when every permission is held;
 * otherwise it shows the explanation dialog or goes straight to request. request registers a
 * one-time launcher under a fresh key and launches the system prompt. On the result it unregisters
 * that launcher, optionally toasts the prompt, and passes the outcome to the callback.
 */
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for runtime permissions, first explaining why in a dialog, and reports whether all were
 * granted.
 */
public class PermissionUtils {

    public interface OnPermissionResult {
        void onResult(boolean passed);
    }

    /**
     * Incremented on every request, so each registration gets a key no earlier request used.
     */
    private static int requestCount;

    public static void requestPermissions(Fragment fragment, boolean explain, boolean cancelable, String title,
                                          String message, boolean showPrompt, String prompt,
                                          OnPermissionResult callback, String... permissions) {
        requestPermissions(fragment.requireActivity(), explain, cancelable, title, message, showPrompt, prompt,
                callback, permissions);
    }

    /**
     * Granted permissions answer true at once. Otherwise, when explain is set, a dialog with title
     * and message comes first (cancel answers false); then Android asks the user. When refused and
     * showPrompt is set, prompt is shown as a toast.
     */
    public static void requestPermissions(FragmentActivity activity, boolean explain, boolean cancelable, String title,
                                          String message, boolean showPrompt, String prompt,
                                          OnPermissionResult callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps a single refusal: with CAMERA held and RECORD_AUDIO not, granted ends
            // false. An empty permissions array leaves it true.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
        } else if (!explain) {
            request(activity, showPrompt, prompt, callback, permissions);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton("确定", (dialog, which) -> request(activity, showPrompt, prompt, callback, permissions))
                    .setNegativeButton("取消", (dialog, which) -> callback.onResult(false))
                    .setOnCancelListener(dialog -> callback.onResult(false))
                    .show();
        }
    }

    private static void request(FragmentActivity activity, boolean showPrompt, String prompt,
                                OnPermissionResult callback, String[] permissions) {
        // The result callback must unregister its own launcher, but the launcher only exists after
        // register returns, so the callback reaches it through this holder.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("vtb_permissions_" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    // Passes only if at least one answer came back and none is false; an empty
                    // result map counts as refused.
                    boolean passed = !result.isEmpty() && !result.containsValue(false);
                    if (!passed && showPrompt && !TextUtils.isEmpty(prompt)) {
                        Toast.makeText(activity, prompt, Toast.LENGTH_SHORT).show();
                    }
                    callback.onResult(passed);
                }));
        launcher.get().launch(permissions);
    }
}
