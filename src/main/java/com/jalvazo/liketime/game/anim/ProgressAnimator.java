/*
 * Moves a progress value from 0 toward 1 by a fixed step on each nextValue call and returns it
 * through the interpolator. A caller calls start, then on each frame reads nextValue and calls
 * redrawIfRunning to ask for the next frame. Once progress passes 1 it is clamped and running
 * turns false, which ends the redraws.
 */
package com.jalvazo.liketime.game.anim;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ProgressAnimator {
    private Interpolator interpolator;
    private boolean reverse;
    private boolean running;
    private float progress;
    private float stepSize;

    public ProgressAnimator(long duration) {
        this(duration, new LinearInterpolator());
    }

    public void redrawIfRunning(View view) {
        if (this.running) {
            view.invalidate();
        }
    }

    public float nextValue() {
        if (this.reverse) {
            boolean isRunning = this.running;
            if (!isRunning) {
                return 0.0f;
            }
            if (isRunning) {
                float decreased = this.progress - this.stepSize;
                this.progress = decreased;
                if (decreased < 0.0f) {
                    this.progress = 0.0f;
                    this.running = false;
                }
            }
        } else if (!this.running) {
            // Before start and after finishing, the raw 1.0 is returned without going through the
            // interpolator.
            return 1.0f;
        } else {
            if (this.running) {
                float increased = this.progress + this.stepSize;
                this.progress = increased;
                if (increased > 1.0f) {
                    this.progress = 1.0f;
                    this.running = false;
                }
            }
        }
        return this.interpolator.getInterpolation(this.progress);
    }

    public void start() {
        this.running = true;
        this.progress = 0.0f;
    }

    /**
     * A duration of 160 gives stepSize 0.1, so about ten nextValue calls reach the end; a duration
     * of 0 gives an infinite step that finishes on the first call.
     */
    public ProgressAnimator(long duration, Interpolator interpolator) {
        this.interpolator = interpolator;
        // Progress added per frame of roughly 16 ms
        this.stepSize = 16.0f / ((float) duration);
    }
}
