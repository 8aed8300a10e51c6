/*
 * Draws a vertical 24-hour timeline: a column on the right is filled with one rectangle per piece,
 * and hour ticks labelled 0 to 24 run down its left edge, with minutes 0–1440 scaled to the full
 * view height. onMeasure derives the column bounds from the width left after the label and tick
 * space, and onDraw relies on those bounds. setPices supplies the list and a cached count that
 * both onDraw and checkSelection iterate. A touch inside the column turns its y position into a
 * minute of the day and then runs checkSelection on that minute.
 */
package com.jalvazo.liketime.view.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.TimeLinePice;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.PaintHelper;
import com.miroto.mumulibrary.extentions.ExtensionsKt;

import java.util.List;

@SuppressLint("DrawAllocation")
public class LeftTimeLine extends View {
    private Paint backgroundPaint;
    private Paint labelPaint;
    private Paint tickPaint;
    private Paint selectionPaint;

    private Paint titlePaint;
    private Paint subtitlePaint;
    private Paint timePaint;

    private PaintHelper textHelper = new PaintHelper();

    private List<TimeLinePice> pices;
    /**
     * Snapshot of the list size taken in setPices; the loops use it rather than pices.size(), so
     * items added to the list later are not iterated.
     */
    private int piceCount = 0;

    /**
     * Minute of the day in 0–1440, set only by touches inside the column.
     */
    private int selectedMinute = 0;

    private int thickness;
    private int calibrationWidth;

    /**
     * The loop in onDraw runs from 0 to tickCount inclusive, so 24 gives 25 lines with labels 0
     * through 24.
     */
    private int tickCount = 24;

    private int left;
    private int right;
    private int top;
    private int bottom;

    private int width;
    private int height;

    private int labelWidth;

    public LeftTimeLine(Context context) {
        super(context);
        init(null, 0);
    }

    public LeftTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LeftTimeLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    public void setOnPiceSelectedListener(OnPiceSelectedListener listener) {
    }

    /**
     * A null list throws here when size() is called. No redraw is requested; the pieces appear at
     * the next onDraw.
     */
    public void setPices(List<TimeLinePice> pices) {
        this.pices = pices;
        this.piceCount = pices.size();
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TimeLine, defStyle, 0);

        // onMeasure overwrites this with the width left over after the labels and ticks.
        thickness = a.getDimensionPixelSize(R.styleable.TimeLine_thickness, ExtensionsKt.dp2px(30f));
        calibrationWidth = a.getDimensionPixelSize(R.styleable.TimeLine_calibrationWidth, ExtensionsKt.dp2px(4f));

        a.recycle();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(0xFFFFFFFF);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DensityUtils.sp2px(getContext(), 13));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(0xaa333333);


        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(0xaa333333);
        tickPaint.setStrokeWidth(2);

        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setColor(0x66202020);


        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(0xFFFFFFFF);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(DensityUtils.sp2px(getContext(), 16));

        subtitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subtitlePaint.setColor(0xFFFFFFFF);
        subtitlePaint.setTextAlign(Paint.Align.CENTER);
        subtitlePaint.setTextSize(DensityUtils.sp2px(getContext(), 13));

        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setColor(0xFFFFFFFF);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setTextSize(DensityUtils.sp2px(getContext(), 15));


        // "24" is the widest hour label, so this width reserves the label gutter on the left that
        // onMeasure subtracts.
        labelWidth = (int) textHelper.getTextWidth(labelPaint, "24");
        textHelper.getTextHeight(labelPaint);

    }

    /**
     * Scans in list order with both ends inclusive, so when two pieces share a boundary minute the
     * earlier one matches and the scan stops there.
     */
    public void checkSelection(){
        for (int i = 0; i < piceCount; i++) {
            TimeLinePice pice = pices.get(i);
            if (selectedMinute >= pice.getStartMinite() && selectedMinute <= pice.getEndMinite()) {
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on every draw because the piece loop below leaves this paint set to the last
        // piece's color.
        backgroundPaint.setColor(0xFFF0F0F0);
        RectF backgroundRect = new RectF(left, top, right, bottom);
        canvas.drawRect(backgroundRect, backgroundPaint);

        int endX = left;
        // Ticks reach calibrationWidth to the left of the column, into the gap between labels and
        // column.
        int startX = left - calibrationWidth;
        for (int i = 0; i <= tickCount; i++) {
            // Integer math: with a height of 960, i = 6 gives y = 240. Each label is centred in
            // the gutter, with its baseline on the tick line.
            int y = height * i / tickCount;
            int labelX = labelWidth / 2;
            canvas.drawLine(startX, y, endX, y, tickPaint);
            canvas.drawText("" + i, labelX, y, labelPaint);
        }


        // the 1440 minutes of a day span the full view height
        for (int i = 0; i < piceCount; i++) {
            TimeLinePice pice = pices.get(i);
            int startMin = pice.getStartMinite();
            int endMin = pice.getEndMinite();
            backgroundPaint.setColor(pice.getPiceColor());


            // Multiplying before dividing keeps precision; with a height of 720, minute 540 maps
            // to 720 * 540 / 1440 = 270.
            int startY = height * startMin / 1440;
            int endY = height * endMin / 1440;
            RectF rect = new RectF(left, startY, right, endY);
            canvas.drawRect(rect, backgroundPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used whatever the measure mode is, so the view takes all the space it
        // is offered.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        width = widthSize;
        height = heightSize;
        // With a width of 300, calibrationWidth 8 and labelWidth 30, thickness is 262 and left is
        // 38.
        thickness = widthSize - calibrationWidth - labelWidth;
        left = widthSize - thickness;
        top = 0;
        right = widthSize;
        bottom = heightSize;

        setMeasuredDimension(widthSize, heightSize);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (x > left && x < right) {
            // y is truncated before scaling: with a height of 720, y = 360.7 becomes 360 and then
            // minute 720. Touches outside the column keep the previous minute, but the scan below
            // still runs.
            selectedMinute = 24 * 60 * (int) y / height;
        }
        checkSelection();
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    public interface OnPiceSelectedListener {
    }
}
