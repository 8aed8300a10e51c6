/*
 * Tints every layer with one colour through a SRC_ATOP filter, which keeps the layers' shapes and
 * alpha. On each state change the filter is swapped for a darker shade while pressed or focused,
 * and back otherwise.
 */
package com.jalvazo.liketime.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Colour swatch: the layers painted in one colour, darker while pressed or focused.
 */
public class ColorSwatchDrawable extends LayerDrawable {

    private static final float PRESSED_STATE_MULTIPLIER = 0.70f;

    private final int color;

    public ColorSwatchDrawable(Drawable[] layers, int color) {
        super(layers);
        this.color = color;
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected boolean onStateChange(int[] states) {
        boolean pressedOrFocused = false;
        for (int state : states) {
            if (state == android.R.attr.state_pressed || state == android.R.attr.state_focused) {
                pressedOrFocused = true;
            }
        }
        setColorFilter(pressedOrFocused ? darken(color) : color, PorterDuff.Mode.SRC_ATOP);
        return super.onStateChange(states);
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the framework pass state changes to onStateChange.
        return true;
    }

    private static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the HSV brightness is scaled, so a brightness of 1.0 becomes 0.7 while hue,
        // saturation and alpha stay the same.
        hsv[2] = hsv[2] * PRESSED_STATE_MULTIPLIER;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
