package com.viterbi.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Working folders in the app's cache, and telling the media scanner about a new file.
 */
public class CacheDirUtils {

    /**
     * The absolute path of the folder name under the cache directory, created if missing.
     */
    public static String getDirPath(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
