/*
 * Keeps the consent answer as one boolean in a private shared-preferences file. Until it is
 * written, isAgreed reads false.
 */
package com.viterbi.common.utils;

import android.content.Context;

/**
 * Stores whether the user has accepted the agreement and privacy policy.
 */
public class PrivacyPrefs {

    private static final String NAME = "vtb_privacy";
    private static final String KEY_AGREED = "agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        // apply writes to disk in the background, but isAgreed sees the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
