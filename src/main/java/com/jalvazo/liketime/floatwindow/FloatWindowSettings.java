/*
 * Manages one floating timer overlay for the whole process through a lazily made singleton. It
 * checks and requests the draw-over-other-apps permission, then adds a small text window that
 * shows timestamps from the EventBus. showWindow and dismissWindow share windowManager and
 * floatView, and a non-null floatView is the only mark that the window is shown, so a repeated
 * call to either does nothing. Adding an overlay window needs the permission that checkPermission
 * reports. The dragged position is saved to SettingsStore on release and read back when the window
 * next opens.
 */
package com.jalvazo.liketime.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvazo.liketime.floatwindow.permission.PermissionHelper;
import com.jalvazo.liketime.holder.timing.Timestamp;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The floating timer window: the overlay permission and a small draggable window that shows the
 * timed seconds the timing service posts. Its place is kept in SettingsStore (floatX/floatY).
 */
public class FloatWindowSettings {
    private static FloatWindowSettings instance;

    private WindowManager windowManager;
    private TextView floatView;

    public static synchronized FloatWindowSettings getInstance() {
        if (instance == null) {
            instance = new FloatWindowSettings();
        }
        return instance;
    }

    public boolean checkPermission(Context context) {
        // From API 23 the system answers directly; older releases go through PermissionHelper.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return PermissionHelper.canShowFloatWindow(context);
    }

    public void applyPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            PermissionHelper.openPermissionSettings(context);
            return;
        }
        try {
            // Opens the system page for this package's overlay permission. If starting it throws,
            // the catch falls back to the app details page.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            openDefaultPermissionSettings(context);
        }
    }

    /** The app's own page in the system settings. */
    public static void openDefaultPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showWindow(Context context) {
        if (floatView != null) {
            return;
        }
        // The application context keeps the overlay from holding the calling activity, so the
        // window can outlive that screen.
        Context app = context.getApplicationContext();
        final SettingsStore store = new SettingsStore(app);
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The window wraps its text and uses the overlay type on API 26 and later, TYPE_PHONE
        // before that. It is not focusable, so key input still goes to the app underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y plain offsets from the top-left corner of the screen.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = (int) store.getFloatX();
        params.y = (int) store.getFloatY();
        floatView = new TextView(app);
        floatView.setPadding(24, 12, 24, 12);
        floatView.setBackgroundColor(0xCC000000);
        floatView.setTextColor(0xFFFFFFFF);
        floatView.setText(DateUtils.formatDuration(0));
        floatView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Raw screen coordinates minus half the view size keep the window centred under
                // the finger. For example, a touch at x 300 on a view 100 px wide gives params.x =
                // 250.
                params.x = (int) event.getRawX() - v.getWidth() / 2;
                params.y = (int) event.getRawY() - v.getHeight() / 2;
                windowManager.updateViewLayout(v, params);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The position is saved only when the finger lifts, not on every move.
                store.setFloatX(params.x);
                store.setFloatY(params.y);
            }
            return true;
        });
        windowManager.addView(floatView, params);
        // Registering after addView means the first timestamp delivered already finds a view to
        // update.
        EventBus.getDefault().register(this);
    }

    public void dismissWindow() {
        if (floatView == null) {
            return;
        }
        EventBus.getDefault().unregister(this);
        windowManager.removeView(floatView);
        // Clearing the field lets a later showWindow build a new window.
        floatView = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimestamp(Timestamp timestamp) {
        if (floatView != null) {
            floatView.setText(DateUtils.formatDuration(timestamp.timeMillis));
        }
    }
}
