/*
 * Draws a text label on a pill-shaped background whose colors switch between a checked and an
 * unchecked set. onSizeChanged turns the view size into two end squares, two middle rectangles, an
 * outline path and two dot centers. onDraw paints those shapes and then lets the text view draw
 * its text on top. updatePaints copies the current state into the fill and stroke paints and the
 * text color, so setters and touch handling call it before a redraw.
 */
package com.jalvazo.liketime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TagView extends androidx.appcompat.widget.AppCompatTextView {

    private Paint fillPaint;
    private Paint strokePaint;
    private Path outlinePath;
    private float strokeWidth;
    private int paddingH, paddingV;
    /**
     * Spans the full width between the arc centers' heights; together with middleStrokeRect and
     * the four end wedges it covers the whole pill.
     */
    private RectF middleFillRect;
    private RectF leftRect;
    /**
     * Visible area captured on ACTION_DOWN, used to detect the pointer leaving the view during a
     * move.
     */
    private Rect drawingRect;
    private int strokeColor;
    private boolean checked;
    private int checkedStrokeColor;
    private int checkedBgColor;
    private int checkedTextColor;
    /**
     * When true and the tag is checked, two ring dots are drawn near the ends and setChecked
     * lowers alpha to 0.95.
     */
    private boolean needDrawCheckCircle;
    private float leftDotX;
    private float leftDotY;

    private float rightDotX;
    private float rightDotY;
    private Paint circlePaint;
    private RectF rightRect;
    private RectF middleStrokeRect;
    private int uncheckBgColor = Color.WHITE;
    private int textColor;

    /**
     * Starts unchecked with one shared rgb color for outline, checked fill and text, a white
     * unchecked fill, and padding of 10dp horizontally and 3dp vertically.
     */
    public TagView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);

        strokeColor = Color.rgb(73,193,32);
        strokeWidth = dpToPx(0.6f);
        checkedBgColor = Color.rgb(73,193,32);
        checkedStrokeColor = Color.rgb(73,193,32);
        checkedTextColor = Color.WHITE;
        paddingH = (int) dpToPx(10);
        checked = false;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePath = new Path();
        RectF clipShape = new RectF();
        Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        middleFillRect = new RectF();
        leftRect = new RectF();
        drawingRect = new Rect();
        PathEffect strokeDashPathEffect = new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f);
        rightRect = new RectF();
        middleStrokeRect = new RectF();
        needDrawCheckCircle = true;

        textColor = Color.rgb(73,193,32);

        paddingV = (int) dpToPx(3);
        setPadding(paddingH, paddingV, paddingH, paddingV);

        updatePaints();
    }

    private void updatePaints() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        if(checked){
            strokePaint.setColor(checkedStrokeColor);
            fillPaint.setColor(checkedBgColor);
            setTextColor(checkedTextColor);
        }else{
            strokePaint.setColor(strokeColor);
            fillPaint.setColor(uncheckBgColor);
            setTextColor(textColor);
        }

    }

    /**
     * Scales by display density, e.g. 10dp at density 2.0 gives 20px.
     */
    public float dpToPx(float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return px;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Each end is drawn as two 90 degree wedges with useCenter true, so the upper and lower
        // quarters meet at the square's center and form a filled half disc.
        canvas.drawArc(leftRect, -180, 90, true, fillPaint);
        canvas.drawArc(leftRect, -270, 90, true, fillPaint);
        canvas.drawArc(rightRect, -90, 90, true, fillPaint);
        canvas.drawArc(rightRect, 0, 90, true, fillPaint);
        canvas.drawRect(middleFillRect, fillPaint);
        canvas.drawRect(middleStrokeRect, fillPaint);
        canvas.drawPath(outlinePath, strokePaint);

        // A black disc of 3dp radius with a white 2dp disc over it reads as a 1dp black ring at
        // each end.
        if(checked && needDrawCheckCircle){
            circlePaint.setColor(Color.BLACK);
            circlePaint.setStrokeWidth(dpToPx(1));
            canvas.drawCircle(leftDotX, leftDotY, dpToPx(3), circlePaint);
            canvas.drawCircle(rightDotX, rightDotY, dpToPx(3), circlePaint);

            circlePaint.setColor(Color.WHITE);
            circlePaint.setStrokeWidth(dpToPx(2));
            canvas.drawCircle(leftDotX, leftDotY, dpToPx(2), circlePaint);
            canvas.drawCircle(rightDotX, rightDotY, dpToPx(2), circlePaint);

        }
        // Called last so the text lands above the background shapes.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The shape is inset by the stroke width on each side so the outline stays inside the
        // view; e.g. strokeWidth 1.5, w 200, h 60 gives left 1, top 1, right 198, bottom 58,
        // height 57.
        int left = (int) strokeWidth;
        int top =  (int) (strokeWidth);
        int right = (int) (w + left - 2 * strokeWidth);
        int bottom = (int) (h + top - 2 * strokeWidth);
        int height = bottom - top;
        // With height 57, r is 14, so the dots sit 14px in from each end at y 1 + 28 = 29.
        int r = height / 4;
        leftDotX = left + r;
        leftDotY = top + height / 2;
        rightDotX = right - r;
        rightDotY = top + height / 2;

        // Square end boxes of side height, so each wedge pair becomes a half circle.
        leftRect.set(left, top, left + height, top + height);
        rightRect.set(right - height, top, right, top + height);

        outlinePath.reset();

        outlinePath.addArc(leftRect, -180, 90);
        outlinePath.addArc(leftRect, -270, 90);
        outlinePath.addArc(rightRect, -90, 90);
        outlinePath.addArc(rightRect, 0, 90);

        // Truncated half height, 28 for height 57; the straight edges run between the arc ends.
        int radius = (int) (height / 2f);
        outlinePath.moveTo(left + radius, top);
        outlinePath.lineTo(right - radius, top);

        outlinePath.moveTo(left + radius, bottom);
        outlinePath.lineTo(right - radius, bottom);

        // Side segments run from top+radius to bottom-radius, which covers at most the 1px left by
        // rounding an odd height.
        outlinePath.moveTo(left, top + radius);
        outlinePath.lineTo(left, bottom - radius);

        outlinePath.moveTo(right, top + radius);
        outlinePath.lineTo(right, bottom - radius);

        middleFillRect.set(left, top + radius, right, bottom - radius);
        middleStrokeRect.set(left + radius, top, right - radius, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every branch only refreshes paints and redraws; click and other handling stays with the
        // superclass through the returned value.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                getDrawingRect(drawingRect);
                updatePaints();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!drawingRect.contains((int) event.getX(), (int) event.getY())) {
                    updatePaints();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                updatePaints();
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }


    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
        // The new strokeWidth reaches the paint through updatePaints, but the geometry only picks
        // it up on the next onSizeChanged.
        setPadding(paddingH, paddingV, paddingH, paddingV);
        if(checked && needDrawCheckCircle){
            strokeWidth = dpToPx(0.05f);
            setAlpha(0.95f);
        }else{
            strokeWidth = dpToPx(0.05f);
            setAlpha(1);
        }
        updatePaints();
    }

    /**
     * The given color is used only as the checked fill; outline and unchecked text become black in
     * both states.
     */
    public void setMainColor(@ColorInt int color) {
        this.checkedStrokeColor = Color.BLACK;
        this.checkedBgColor = color;
        this.strokeColor = Color.BLACK;
        this.textColor = Color.BLACK;
        updatePaints();
    }

    public void setNeedDrawCheckCircle(boolean needDrawCheckCircle) {
        this.needDrawCheckCircle = needDrawCheckCircle;
    }

    /**
     * Also makes unchecked text white; the paints take these values on the next updatePaints call,
     * such as from setChecked or a touch.
     */
    public void setUnCheckBgColor(@ColorInt int colorInt) {
        uncheckBgColor = colorInt;
        textColor = Color.WHITE;

        invalidate();

    }

    /**
     * Marks the text as not editable.
     */
    @Override
    protected boolean getDefaultEditable() {
        return false;
    }
}
