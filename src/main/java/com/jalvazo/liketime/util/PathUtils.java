package com.jalvazo.liketime.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Local image paths of memos and notes: whether a path names an existing local file, and saving
 * a drawing as a PNG file.
 */
public class PathUtils {

    private PathUtils() {
        // no instance
    }

    /** True when the path is a local file that exists (a URL or an empty path is not). */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** Writes the bitmap as PNG into dir under a time-stamped name; returns its path, or "" when writing fails. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "draw_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
