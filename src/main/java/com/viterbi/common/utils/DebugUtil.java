/*
 * Writes a debug-level message to the Android log under the caller's tag.
 */
package com.viterbi.common.utils;

import android.util.Log;

public class DebugUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
