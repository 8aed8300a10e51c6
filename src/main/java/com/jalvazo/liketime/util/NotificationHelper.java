/*
 * Creates notification builders for plain and progress messages on a channel with the ID
 * "default". On API 26 and above, constructing the helper registers that channel, which the
 * builders name; below 26 the builders have no channel and set a priority instead.
 * getNotificationManager looks up the system service lazily, and the builders are returned unbuilt
 * for the caller to build and post.
 */
package com.jalvazo.liketime.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalvazo.liketime.R;
import com.miroto.mumulibrary.manager.ActivityStackManager;

public class NotificationHelper extends ContextWrapper {
    private NotificationManager notificationManager;

    /**
     * From API 26 on, a notification is shown only if its channel already exists, so the helper
     * must be constructed before anything is posted on "default".
     */
    public NotificationHelper(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultChannel();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createDefaultChannel() {
        // Once a channel with this ID exists on the device, creating it again keeps the lights,
        // vibration and lock-screen settings it was first created with.
        NotificationChannel defaultChannel = new NotificationChannel("default", "Default Channel", NotificationManager.IMPORTANCE_DEFAULT);
        defaultChannel.canBypassDnd();
        defaultChannel.enableLights(true);
        defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        defaultChannel.setLightColor(Color.RED);
        defaultChannel.canShowBadge();
        defaultChannel.enableVibration(true);
        defaultChannel.getAudioAttributes();
        defaultChannel.getGroup();
        defaultChannel.setBypassDnd(true);
        // The pattern alternates off and on times in milliseconds: wait 100, vibrate 100, wait
        // 200.
        defaultChannel.setVibrationPattern(new long[]{100, 100, 200});
        defaultChannel.shouldShowLights();
        getNotificationManager().createNotificationChannel(defaultChannel);
    }

    public NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            // Looked up once and cached.
            this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    public NotificationCompat.Builder buildNotification(String title, String text) {
        NotificationCompat.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new NotificationCompat.Builder(ActivityStackManager.getApplicationContext(), "default");
        } else {
            notification = new NotificationCompat.Builder(ActivityStackManager.getApplicationContext());
            // Before API 26 there are no channels, so the priority alone sets how prominently the
            // notification shows.
            notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        notification.setContentTitle(title);

        notification.setContentText(text);
        notification.setSmallIcon(R.mipmap.icon_launcher);
        // Auto cancel removes the notification when the user taps it.
        notification.setAutoCancel(true);
        return notification;
    }

    public NotificationCompat.Builder buildProgressNotification(String title, String text, int progress, PendingIntent pendingIntent) {
        NotificationCompat.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new NotificationCompat.Builder(ActivityStackManager.getApplicationContext(), "default");
        } else {
            notification = new NotificationCompat.Builder(ActivityStackManager.getApplicationContext());
            notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        notification.setContentTitle(title);
        notification.setContentText(text);
        notification.setSmallIcon(R.mipmap.icon_launcher);
        notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launcher));
        // Values from 0 to 99 show a determinate bar out of 100, so 42 fills 42 percent; a value
        // below 0 or of 100 and up removes the bar and replaces the text with "完成".
        if (progress < 0 || progress >= 100) {
            notification.setProgress(0, 0, false);
            notification.setContentText("完成");
        } else {
            notification.setProgress(100, progress, false);
        }
        notification.setAutoCancel(true);
        notification.setWhen(System.currentTimeMillis());
        notification.setContentIntent(pendingIntent);
        return notification;
    }
}
