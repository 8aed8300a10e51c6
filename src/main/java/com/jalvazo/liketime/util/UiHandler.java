/*
 * Runs callbacks on the Android main thread through one Handler bound to the main Looper, created
 * lazily by ensureHandler, which every public method calls first.
 */
package com.jalvazo.liketime.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 运行UI线程，用以确保回调一定发生在UI线程之上
 */
public class UiHandler {
    private static Handler mainHandler;

    private UiHandler() {
        // no instance
    }

    public static void runOnMainThread(Runnable r) {
        ensureHandler();
        // When already on the main thread, the runnable runs before this method returns; otherwise
        // it is only queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        ensureHandler();
        mainHandler.postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 带有key做为标记，以便移除的posting
     *
     * @param r 回调
     * @param key 标记
     * @param delayMillis 毫秒
     */
    public static void postDelayedWithToken(Runnable r, Object key, long delayMillis) {
        ensureHandler();
        Message msg = Message.obtain(mainHandler, r);
        msg.obj = key;
        // The key serves as the token, so removeCallbacks(key) cancels every runnable posted with
        // that key.
        mainHandler.postAtTime(r, key, SystemClock.uptimeMillis() + delayMillis);
    }


    private static void ensureHandler() {
        synchronized (UiHandler.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
    }

    /**
     * 删除任务
     *
     * @param token 标记
     */
    public static void removeCallbacks(Object token) {
        ensureHandler();
        // A null token removes every pending callback and message on the shared handler.
        mainHandler.removeCallbacksAndMessages(token);
    }

}
