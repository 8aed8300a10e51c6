package com.jalvazo.liketime.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;

import com.jalvazo.liketime.floatwindow.permission.PermissionHelper;
import com.jalvazo.liketime.prefs.SettingsStore;

/**
 * The floating timing window: a small draggable clock over other apps that counts up from the
 * start of the running timing (SettingsStore timingTime), and the overlay permission it needs.
 */
public class FloatWindowSettings {

    private static FloatWindowSettings instance;

    private Chronometer windowView;
    private WindowManager windowManager;

    private FloatWindowSettings() {
    }

    public static synchronized FloatWindowSettings getInstance() {
        if (instance == null) {
            instance = new FloatWindowSettings();
        }
        return instance;
    }

    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return PermissionHelper.canShowFloatWindow(context);
    }

    /** Opens the screen where the user allows this app to draw over other apps. */
    public void applyPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            PermissionHelper.openPermissionSettings(context);
        }
    }

    /** The app's own page of the system settings, where its permissions are listed. */
    public static void openDefaultPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showWindow(Context context) {
        Context appContext = context.getApplicationContext();
        long startTime = new SettingsStore(appContext).getTimingTime();
        if (windowView == null) {
            windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            windowView = new Chronometer(appContext);
            windowView.setTextColor(Color.WHITE);
            windowView.setBackgroundColor(0xCC263237);
            int padding = (int) (8 * appContext.getResources().getDisplayMetrics().density);
            windowView.setPadding(padding, padding / 2, padding, padding / 2);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.y = padding * 10;
            // Dragging moves the window with the finger.
            windowView.setOnTouchListener(new View.OnTouchListener() {
                private float lastX;
                private float lastY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        params.x += (int) (event.getRawX() - lastX);
                        params.y += (int) (event.getRawY() - lastY);
                        windowManager.updateViewLayout(windowView, params);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    return true;
                }
            });
            windowManager.addView(windowView, params);
        }
        windowView.setBase(SystemClock.elapsedRealtime() - Math.max(0, System.currentTimeMillis() - startTime));
        windowView.start();
    }

    public void dismissWindow() {
        if (windowView != null) {
            windowView.stop();
            windowManager.removeView(windowView);
            windowView = null;
        }
    }
}
