package com.miroto.mumulibrary.view.elastic;

import android.view.MotionEvent;
import android.view.View;

/**
 * The press effect of the elastic views: they shrink a little while pressed and spring back on
 * release.
 */
final class ElasticTouch {

    private static final float PRESSED_SCALE = 0.9f;
    private static final long DURATION = 100L;

    private ElasticTouch() {
    }

    static void onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                break;
        }
    }
}
