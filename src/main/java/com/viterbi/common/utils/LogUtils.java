/*
 * Debug logging under one fixed tag, and short toasts shown through the application context.
 */
package com.viterbi.common.utils;

import android.util.Log;
import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Shows the message as a short toast.
     */
    public static void show(String msg) {
        // getInstance is null until VTBApplication.onCreate has run.
        Toast.makeText(VTBApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
