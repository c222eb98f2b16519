package com.alsano.six;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's side of the tests: media files made with ffmpeg, and the MediaStore rows that
 * describe them (Robolectric has no MediaStore provider; the app queries this one through its
 * ContentResolver as it would the real one).
 */
public final class Device {

    static final String[] COLUMNS = {"_id", "_data", "duration", "_size", "_display_name",
            "date_modified", "mime_type", "title_key", "artist", "album_id", "title", "width", "height"};
    private static final List<Object[]> rows = new ArrayList<>();

    private Device() {
    }

    /** Registers the MediaStore provider, empty. Call in @Before. */
    public static void reset() {
        rows.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Adds a MediaStore row; kind is "images", "video" or "audio". */
    public static void add(String kind, File file, String mime, long size, String artist) {
        rows.add(new Object[]{kind, rows.size() + 1, file.getAbsolutePath(), 2000, size,
                file.getName(), rows.size(), mime, file.getName(), artist, 1, file.getName(), 0, 0});
    }

    /** Makes a test-pattern video (with sound) of the given seconds and size, e.g. "320x240". */
    public static File video(String name, int seconds, String size) throws Exception {
        File file = new File(Files.createTempDirectory("device").toFile(), name);
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=25", "-f", "lavfi", "-i", "sine",
                "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        return file;
    }

    /** Makes a PNG picture of one colour, e.g. "red". */
    public static File picture(String name, String color) throws Exception {
        File file = new File(Files.createTempDirectory("device").toFile(), name);
        ffmpeg("-f", "lavfi", "-i", "color=c=" + color + ":s=64x48", "-frames:v", "1", file.getPath());
        return file;
    }

    static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("ffmpeg failed: " + cmd);
    }

    /** Serves the rows of one kind (images, video, audio; "file" serves all), filtered by MIME type. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] columns = projection != null ? projection : COLUMNS;
            MatrixCursor cursor = new MatrixCursor(columns);
            String kind = uri.getPathSegments().get(1);
            for (Object[] row : rows) {
                boolean mimeOk = selection == null || !selection.contains("mime_type")
                        || Arrays.asList(args).contains(row[7]);
                if ((kind.equals(row[0]) || kind.equals("file")) && mimeOk) {
                    Object[] values = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        values[i] = row[Arrays.asList(COLUMNS).indexOf(columns[i]) + 1];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
