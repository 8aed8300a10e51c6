/*
 * Spins itself about the vertical axis in an endless linear 1.2 s loop. startFlipping creates the
 * animator once and starts it if it is not already running, and start only calls it. Hiding the
 * view cancels the spin and sets it upright, and detaching cancels it.
 */
package com.jalvazo.liketime.view.viewflipper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Loading image that keeps turning about its vertical axis while it is shown.
 */
public class FlippingImageView extends AppCompatImageView {

    private ObjectAnimator flipAnimator;

    public FlippingImageView(Context context) {
        super(context);
    }

    public FlippingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFlipping() {
        // Created on first use and reused by every later call.
        if (flipAnimator == null) {
            flipAnimator = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 0f, 360f);
            flipAnimator.setDuration(1200);
            flipAnimator.setInterpolator(new LinearInterpolator());
            flipAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Checking isStarted keeps a repeated call from restarting the turn at 0 degrees.
        if (!flipAnimator.isStarted()) {
            flipAnimator.start();
        }
    }

    public void start() {
        startFlipping();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hidden (the flipper shows another child): the turning stops until startFlipping again.
        if (visibility != VISIBLE && flipAnimator != null) {
            flipAnimator.cancel();
            // Resets the view upright so it is face-on when it is shown again.
            setRotationY(0f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator from going on with a view that has left the window.
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
