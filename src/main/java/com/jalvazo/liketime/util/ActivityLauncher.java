package com.jalvazo.liketime.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen by class or class name, with the given extras.
 */
public class ActivityLauncher {

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        start(context, new Intent(context, cls), extras);
    }

    public static void startActivity(Context context, String className, Bundle extras) {
        start(context, new Intent().setClassName(context, className), extras);
    }

    private static void start(Context context, Intent intent, Bundle extras) {
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
