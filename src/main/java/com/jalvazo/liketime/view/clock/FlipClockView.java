/*
 * Draws one two-digit card and animates a change of its value the way a split-flap display turns.
 * setClockTime sets the text and value with no animation. flip advances currentValue, keeps the
 * old text in previousTime and runs flipProgress from 0 to 1. During a flip, onDraw draws the new
 * upper half and the old lower half as the still background, then one moving flap. For the first
 * half of the progress the flap is the old upper half turning toward the middle; for the second
 * half it is the new lower half turning into place. A line across the middle marks the fold.
 */
package com.jalvazo.liketime.view.clock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Locale;

/**
 * One two-digit card of a flip clock. setClockTime shows a value at once; flip() steps to the
 * next value (wrapping at maxValue) with the upper half of the old card folding down over it.
 */
public class FlipClockView extends View {

    /**
     * Milliseconds.
     */
    private static final long FLIP_DURATION = 600;

    private Drawable clockBackground;
    /**
     * Both texts start as "00", so a draw before any setClockTime shows 00.
     */
    private String clockTime = "00";
    private String previousTime = "00";
    private int currentValue;
    /**
     * Values wrap on reaching maxValue, so with the default 60 a flip from 59 gives 0.
     */
    private int maxValue = 60;
    /** 1 when no flip is running. */
    private float flipProgress = 1f;
    private ValueAnimator flipAnimator;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gapPaint = new Paint();
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();

    public FlipClockView(Context context) {
        this(context, null);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gapPaint.setColor(Color.BLACK);
        gapPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setClockBackground(Drawable drawable) {
        clockBackground = drawable;
        invalidate();
    }

    public void setClockTime(String time) {
        // Any running flip is cancelled so the new value is shown whole at once.
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        flipProgress = 1f;
        clockTime = time;
        previousTime = time;
        // Text is parsed after trimming, so " 7" gives 7 while the text is drawn as given;
        // non-numeric text throws NumberFormatException.
        currentValue = Integer.parseInt(time.trim());
        invalidate();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /** Shows the next value, currentValue + 1 modulo maxValue, with the flip animation. */
    public void flip() {
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        // If a flip is already running, its new value becomes the old face of this flip.
        previousTime = clockTime;
        currentValue = (currentValue + 1) % maxValue;
        // Zero-padded to two digits; Locale.US keeps the digits ASCII whatever the device locale.
        clockTime = String.format(Locale.US, "%02d", currentValue);
        flipAnimator = ValueAnimator.ofFloat(0f, 1f);
        flipAnimator.setDuration(FLIP_DURATION);
        flipAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        flipAnimator.addUpdateListener(animation -> {
            flipProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        // Set to 0 before start so onDraw draws the flip from the very first frame.
        flipProgress = 0f;
        flipAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (flipAnimator != null) {
            flipAnimator.cancel();
        }
        // A detached card is left whole, so it draws without a half-finished flap when shown
        // again.
        flipProgress = 1f;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float middle = h / 2f;
        if (flipProgress >= 1f) {
            drawCard(canvas, clockTime);
        } else {
            // Behind the flap: the new value above the middle, the old one below it.
            drawHalf(canvas, clockTime, true, 0f);
            drawHalf(canvas, previousTime, false, 0f);
            // At progress 0.25 the old upper flap is turned -45 degrees. Just before 0.5 it is
            // near edge-on at -90, where the new lower flap takes over at 90.
            if (flipProgress < 0.5f) {
                drawHalf(canvas, previousTime, true, -180f * flipProgress);
            } else {
                // At progress 0.75 the new lower flap is at 45 degrees, and it lies flat at 0 when
                // the progress reaches 1.
                drawHalf(canvas, clockTime, false, 180f * (1f - flipProgress));
            }
        }
        canvas.drawLine(0, middle, w, middle, gapPaint);
    }

    /** Draws the upper or lower half of a card, turned by angle degrees about the middle line. */
    private void drawHalf(Canvas canvas, String text, boolean upper, float angle) {
        float middle = getHeight() / 2f;
        canvas.save();
        // Camera rotation pivots on the origin, so the matrix is moved to turn about the middle
        // line's centre. An angle of 0 skips this.
        if (angle != 0f) {
            camera.save();
            camera.rotateX(angle);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-getWidth() / 2f, -middle);
            matrix.postTranslate(getWidth() / 2f, middle);
            canvas.concat(matrix);
        }
        if (upper) {
            // The clip is applied after the rotation, so the half being cut out turns with the
            // flap.
            canvas.clipRect(0, 0, getWidth(), middle);
        } else {
            canvas.clipRect(0, middle, getWidth(), getHeight());
        }
        drawCard(canvas, text);
        canvas.restore();
    }

    private void drawCard(Canvas canvas, String text) {
        if (clockBackground != null) {
            clockBackground.setBounds(0, 0, getWidth(), getHeight());
            clockBackground.draw(canvas);
        }
        // Text is 60% of the height or 50% of the width, whichever is smaller; a 200 x 300 view
        // gives min(180, 100) = 100 px.
        textPaint.setTextSize(Math.min(getHeight() * 0.6f, getWidth() * 0.5f));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
