/*
 * Draws one piece as a horizontal bar, with minutes 0–1440 scaled across the area to the right of
 * a label gutter and the start and end times written along the top. onMeasure sets the gutter to
 * the measured width of a sample time label and computes the bar area bounds that onDraw reads.
 * onDraw draws nothing while pice is null.
 */
package com.jalvazo.liketime.view.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.TimeLinePice;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.PaintHelper;
import com.miroto.mumulibrary.extentions.ExtensionsKt;

@SuppressLint("DrawAllocation")
public class SingleTimeLine extends View {
    private Paint barPaint;
    private Paint labelPaint;
    private Paint tickPaint;
    private Paint selectionPaint;

    private Paint titlePaint;
    private Paint subtitlePaint;
    private Paint timePaint;

    private PaintHelper textHelper = new PaintHelper();

    private TimeLinePice pice;

    private int left;
    private int top;
    private int bottom;

    private int viewWidth;

    private int width;
    private int height;

    private int labelWidth;
    private int labelBaseline;

    public SingleTimeLine(Context context) {
        super(context);
        init(null, 0);
    }

    public SingleTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SingleTimeLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    public void setOnPiceSelectedListener(OnPiceSelectedListener listener) {
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TimeLine, defStyle, 0);

        a.getDimensionPixelSize(R.styleable.TimeLine_thickness, ExtensionsKt.dp2px(30f));

        a.recycle();

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(0xFFFFFFFF);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DensityUtils.sp2px(getContext(), 10));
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


        // "000:00" sizes the gutter for a time label; the text height is used as the label
        // baseline, so labels sit inside the top edge.
        labelWidth = (int) textHelper.getTextWidth(labelPaint, "000:00");
        labelBaseline = textHelper.getTextHeight(labelPaint);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        barPaint.setColor(0xFFF0F0F0);
        if (pice == null) {
            return;
        }
        int start = pice.getStartMinite();
        int end = pice.getEndMinite();

        // the 1440 minutes of a day span the bar area right of the label
        barPaint.setColor(pice.getPiceColor());
        // With a widthSize of 400 and labelWidth 40: left is 40, width is 360, and the scale span
        // is 320. Start 360 gives x = 120 and end 720 gives x = 200.
        RectF barRect = new RectF(left + (width - left) * start / 1440, top, left + (width - left) * end / 1440, bottom);
        canvas.drawRect(barRect, barPaint);

        // Centred labels flank the bar: in the same example, the start time is centred at 20 + 80
        // = 100, left of the bar, and the end time at 200 + 20 = 220, right of it.
        canvas.drawText(pice.getStartTime(), labelWidth / 2 + (width - left) * start / 1440, labelBaseline, labelPaint);
        canvas.drawText(pice.getEndTime(), left + (width - left) * end / 1440 + labelWidth / 2, labelBaseline, labelPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        viewWidth = widthSize;
        height = heightSize;

        // The gutter on the left comes from the label width measured in init.
        left = labelWidth;
        top = 0;

        // width here is the right edge of the scale, not the full view width, which is kept in
        // viewWidth.
        width = widthSize - labelWidth;
        bottom = heightSize;

        setMeasuredDimension(widthSize, heightSize);
    }

    public interface OnPiceSelectedListener {
    }
}
