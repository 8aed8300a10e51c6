package com.jalvazo.liketime.util;

import android.app.Activity;
import android.util.TypedValue;

import com.jalvazo.liketime.R;

/**
 * The liketime screens' theme: the theme picked in the settings (SettingsStore app_theme) and
 * its primary colour for the status bar.
 */
public class ThemeUtils {

    private ThemeUtils() {
        // no instance
    }

    /** Applies the theme before the activity's views are created; 0 keeps the manifest theme. */
    public static void setTheme(Activity activity, int themeRes) {
        if (themeRes != 0) {
            activity.setTheme(themeRes);
        }
    }

    /** The colorPrimary of the activity's theme. */
    public static int getThemeColor(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    public static class ThemeMapper {

        private ThemeMapper() {
        }

        /** The app ships one theme, so every stored value maps to it. */
        public static int mapValueToTheme(int value) {
            return R.style.AppTheme;
        }
    }
}
