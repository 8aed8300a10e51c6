package com.jalvazo.liketime.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The app-market page of a package, and whether any installed app can open it.
 */
public class MarketIntents {

    public static Intent getIntent(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** True when no installed activity handles the intent, so starting it would throw. */
    public static boolean isIntentUnavailable(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
