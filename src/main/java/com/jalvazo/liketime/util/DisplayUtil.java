/*
 * Reads screen size in pixels from the default display's metrics, returning 0 for a null context.
 */
package com.jalvazo.liketime.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {

    @SuppressLint({"WrongConstant"})
    public static Display getDefaultDisplay2(Context context) {
        // This method has no null check, so the context must be non-null; the two size methods
        // check for null before calling it.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can leave out system bars, so
        // the height may be smaller than the panel.
        getDefaultDisplay2(context).getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getDefaultDisplay2(context).getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
