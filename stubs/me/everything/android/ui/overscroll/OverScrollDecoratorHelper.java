// Stand-in for OverScroll-decor's helper (me.everything.android.ui.overscroll, not served by Maven Central): dragging
// a horizontal scroll view past either end pulls its content along (damped) and lets it spring back on release.
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class OverScrollDecoratorHelper {
    private static final float DRAG_RATE = 0.33f;

    /**
     * Unlike the library, whose setUpOverScroll also sets the view's over-scroll mode to never and
     * returns an IOverScrollDecor handle, this stub leaves the over-scroll mode as it is and
     * returns nothing.
     */
    public static void setUpOverScroll(final HorizontalScrollView scrollView) {
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private float startX = Float.NaN;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View content = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : null;
                if (content == null) return false;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        boolean atStart = !scrollView.canScrollHorizontally(-1);
                        boolean atEnd = !scrollView.canScrollHorizontally(1);
                        if (Float.isNaN(startX)) startX = event.getX();
                        float dx = event.getX() - startX;
                        if ((dx > 0 && atStart) || (dx < 0 && atEnd)) {
                            content.setTranslationX(dx * DRAG_RATE);
                            return true;
                        }
                        startX = event.getX();
                        content.setTranslationX(0);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startX = Float.NaN;
                        if (content.getTranslationX() != 0) {
                            content.animate().translationX(0).setDuration(200).start();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
