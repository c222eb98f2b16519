// Stand-in for the video-effects module (not served here): a timestamp safe to use in file names.
package com.example.videoedit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampUtils {

    /**
     * The current time as yyyyMMddHHmmssSSS.
     */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
