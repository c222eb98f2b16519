// Stand-in for the video-effects module (not served here): dp conversion and string lookup.
package com.example.videoedit.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

public class DimenUtils {

    /**
     * Uses the system density, so it also works in static initialisers, before any Context.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
