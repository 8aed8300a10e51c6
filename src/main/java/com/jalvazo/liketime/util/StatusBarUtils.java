package com.jalvazo.liketime.util;

import android.content.Context;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    private StatusBarUtils() {
        // no instance
    }

    /**
     * Height of the system status bar in px, read from the framework's status_bar_height dimen; 0 where it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
