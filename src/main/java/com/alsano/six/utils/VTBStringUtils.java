package com.alsano.six.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import com.alsano.six.entitys.DataInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VTBStringUtils {

    /** The browse items and their entries, shipped in assets. */
    private static final String DATA_FILE = "data.json";
    private static final Pattern ARG = Pattern.compile("%[sd]");

    /**
     * All items of the browse lists, in file order.
     */
    public static List<DataInfo> getDataItems(Context context) {
        List<DataInfo> items = new ArrayList<>();
        JSONArray array = readData(context);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            items.add(new DataInfo(item.optInt("id"), item.optString("code"), item.optString("title"),
                    item.optString("cover"), "", ""));
        }
        return items;
    }

    /**
     * One page: the items from offset to offset + limit. A page shorter than limit means the list
     * has ended, and the callers then start over. first is true when a caller starts a new round
     * of pages (its first page, or after wrapping); the page is the same either way. An offset
     * past the end counts on from the start (the grid of all items asks for the next len items).
     */
    public static List<DataInfo> getDataItems(Context context, int offset, int limit, boolean first) {
        List<DataInfo> items = getDataItems(context);
        int from = items.isEmpty() ? 0 : offset % items.size();
        int to = Math.min(from + limit, items.size());
        return new ArrayList<>(items.subList(from, to));
    }

    /**
     * The entries of the item with this code: picture entries (a .jpg cover) and text entries (a
     * chapter heading in charter and its detail).
     */
    public static List<DataInfo> getDataItems(Context context, String code) {
        List<DataInfo> entries = new ArrayList<>();
        JSONArray array = readData(context);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (!item.optString("code").equals(code)) {
                continue;
            }
            JSONArray list = item.optJSONArray("entries");
            for (int j = 0; list != null && j < list.length(); j++) {
                JSONObject entry = list.optJSONObject(j);
                entries.add(new DataInfo(item.optInt("id"), code, item.optString("title"),
                        entry.optString("cover"), entry.optString("detail"), entry.optString("charter")));
            }
        }
        return entries;
    }

    private static JSONArray readData(Context context) {
        try (InputStream in = context.getAssets().open(DATA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    /**
     * The prompt shown when the storage permission was refused.
     */
    public static String getPersmissionsPrompt(Context context) {
        return "请前往设置开启存储权限";
    }

    /**
     * Splits the command on spaces first, then fills each %s / %d token with its argument, so a
     * path holding spaces stays one argument.
     */
    public static String[] getFFmpegCmd(String format, Object... args) {
        String[] cmd = format.split(" ");
        int next = 0;
        for (int i = 0; i < cmd.length; i++) {
            Matcher matcher = ARG.matcher(cmd[i]);
            int count = 0;
            while (matcher.find()) {
                count++;
            }
            if (count > 0) {
                cmd[i] = String.format(cmd[i], Arrays.copyOfRange(args, next, next + count));
                next += count;
            }
        }
        return cmd;
    }

    /**
     * Copies the video to the public Movies folder so the gallery sees it. True only when the copy
     * is there.
     */
    public static boolean save(Context context, String path) {
        File source = new File(path);
        if (!source.isFile() || source.length() == 0) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File target = new File(dir, source.getName());
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return target.length() == source.length();
    }

    /**
     * Scales a view snapshot to video pixels: widthScale and heightScale are video pixels per view
     * pixel across and down.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float heightScale, float widthScale) {
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
