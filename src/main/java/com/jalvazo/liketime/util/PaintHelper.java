package com.jalvazo.liketime.util;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Text and colour measures of a Paint for the timeline views.
 */
public class PaintHelper {

    public float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /** Line height of the paint's text: descent minus ascent, rounded up. */
    public int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /** The paint's colour with the given alpha (0..255). */
    public int getColorWithAlpha(Paint paint, int alpha) {
        int color = paint.getColor();
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
