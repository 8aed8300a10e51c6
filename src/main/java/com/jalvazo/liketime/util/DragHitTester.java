package com.jalvazo.liketime.util;

import android.view.View;

/**
 * Whether a touch point (in the coordinates of the view's parent) falls on a view, such as the
 * drag handle of a list row.
 */
public class DragHitTester {

    private DragHitTester() {
        // no instance
    }

    public static boolean hitTest(View view, int x, int y) {
        int tx = (int) (view.getTranslationX() + 0.5f);
        int ty = (int) (view.getTranslationY() + 0.5f);
        return x >= view.getLeft() + tx && x <= view.getRight() + tx
                && y >= view.getTop() + ty && y <= view.getBottom() + ty;
    }
}
