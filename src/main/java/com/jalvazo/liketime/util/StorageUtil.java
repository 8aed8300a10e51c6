/*
 * Resolves app-specific directories and creates named subdirectories on demand. Cache paths use
 * the external cache when storage is mounted or not removable, otherwise the internal cache.
 * getCacheSubdir and getExternalSubdir create the named folder with mkdirs if it is missing.
 */
package com.jalvazo.liketime.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
    /**
     * Returns the path as a String, while getCacheSubdir returns a File.
     */
    public static String getExternalSubdir(Context context, String name) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public static File getCacheRoot(Context context) {
        File cacheDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    public static String getCachePath(Context context) {
        return getCacheRoot(context).getPath();
    }

    public static File getCacheSubdir(Context context, String name) {
        File file = new File(getCachePath(context) + File.separator + name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
