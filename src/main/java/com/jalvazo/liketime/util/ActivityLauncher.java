/*
 * Static helpers that build an explicit Intent to a target activity, copy any given extras into it
 * and start it from the context. They add FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity.
 */
package com.jalvazo.liketime.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity by class, with optional extras.
 */
public class ActivityLauncher {

    private ActivityLauncher() {
        // no instance
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Outside an activity there is no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Works the same way, but the target is named by its full class name within the context's
     * package. Null extras are skipped.
     */
    public static void startActivity(Context context, String className, Bundle extras) {
        Intent intent = new Intent().setClassName(context, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
