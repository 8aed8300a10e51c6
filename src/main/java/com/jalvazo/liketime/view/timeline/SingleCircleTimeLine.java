/*
 * Draws a 24-hour day as two concentric rings around a filled disk. The inner ring covers minutes
 * 0–720 and the outer ring covers 720–1440, with 720 minutes spanning 360° starting from the top.
 * onMeasure makes the view square and derives the radii of the outer ring, middle line, inner ring
 * and disk, which every draw call uses. onDraw moves the origin to the centre and paints the base
 * rings, the disk and twelve ticks inside and outside the rings. It then hands each piece to
 * drawPice, which uses classifyRange to pick a ring or to split a piece that spans minute 720.
 * addPice holds exactly one piece and also sets the disk color.
 */
package com.jalvazo.liketime.view.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.TimeLinePice;
import com.jalvazo.liketime.util.DensityUtils;
import com.miroto.mumulibrary.extentions.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint("DrawAllocation")
public class SingleCircleTimeLine extends View {
    private Paint arcPaint;
    private Paint centerPaint;
    private Paint labelPaint;
    private Paint tickPaint;

    private List<TimeLinePice> pices;


    private int innerRadius;
    private int middleRadius;
    private int outerRadius;
    private int radius;

    /**
     * Each ring is 20% of the outer radius thick; onDraw declares a local variable with the same
     * name that hides this field.
     */
    private float ratio = 0.2f;
    private int thickness;
    private int calibrationWidth;

    private int tickCount = 12;

    private int piceCount = 0;

    private float center;

    public SingleCircleTimeLine(Context context) {
        super(context);
        init(null, 0);
    }

    public SingleCircleTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SingleCircleTimeLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TimeLine, defStyle, 0);

        thickness = a.getDimensionPixelSize(R.styleable.TimeLine_thickness, ExtensionsKt.dp2px(30f));
        calibrationWidth = a.getDimensionPixelSize(R.styleable.TimeLine_calibrationWidth, ExtensionsKt.dp2px(4f));

        a.recycle();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(0xFFFFFFFF);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DensityUtils.sp2px(getContext(), 9));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(0xaa333333);


        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(0xaa333333);
        tickPaint.setStrokeWidth(2);
    }


    /**
     * A square centred on the origin, so it lines up with the rings only after onDraw has
     * translated the canvas to the view centre.
     */
    @NotNull
    private RectF boundsOf(int r) {
        return new RectF(-r, -r, r, r);
    }

    /**
     * Builds a ring segment between outerRadius and middleRadius: forward along the outer arc, a
     * joining line, back along the middle arc with a negative sweep, then close. Angles are in
     * degrees, measured clockwise from 3 o'clock on screen.
     */
    public void drawLeftArc(float start, float length, Canvas canvas) {
        Path path = new Path();
        path.arcTo(boundsOf(outerRadius), start, length);
        path.arcTo(boundsOf(middleRadius), start + length, -length);
        path.close();
        canvas.drawPath(path, arcPaint);
    }

    /**
     * The same segment shape as drawLeftArc, but between middleRadius and innerRadius, which is
     * the ring for minutes 0–720.
     */
    public void drawRightArc(float start, float length, Canvas canvas)  {
        Path path = new Path();
        path.arcTo(boundsOf(middleRadius), start, length);
        path.arcTo(boundsOf(innerRadius), start + length, -length);
        path.close();
        canvas.drawPath(path, arcPaint);
    }

    // 0: within the first 12 hours, 1: within the last 12 hours, 2: crosses noon
    public int classifyRange(int start, int end) {
        // Bounds are inclusive toward the single-ring cases: end = 720 gives 0 and start = 720
        // gives 1. Start 600 with end 780 gives 2.
        if (end <= 720) {
            return 0;
        } else if (start >= 720) {
            return 1;
        }
        return 2;
    }

    public void drawPice(TimeLinePice pice, Canvas canvas) {
        int start = pice.getStartMinite();
        int end = pice.getEndMinite();
        arcPaint.setColor(pice.getPiceColor());
        int type = classifyRange(start, end);
        switch (type) {
            case 0:
                // A minute m maps to m / 2 - 90 degrees, so minute 180 lands at 0° (3 o'clock).
                // The sweep is half the duration in minutes.
                drawRightArc(start * 360.0f / 720.0f - 90.0f, (end - start) * 360.0f / 720.0f, canvas);
                break;
            case 1:
                drawLeftArc(start * 360.0f / 720.0f - 90.0f, (end - start) * 360.0f / 720.0f, canvas);
                break;
            case 2:
                // For start 660 and end 780, the outer ring gets -90° with a 30° sweep, and the
                // inner ring gets 240° with a 30° sweep up to the top.
                drawLeftArc(-90, (end - 720) * 360.0f / 720.0f, canvas);
                drawRightArc(start * 360.0f / 720.0f - 90.0f, (720 - start) * 360.0f / 720.0f, canvas);
                break;
            default:
                break;
        }
    }

    /**
     * Discards any earlier list, so at most one piece is ever drawn; no redraw is requested.
     */
    public void addPice(TimeLinePice pice) {
        pices = new ArrayList<>();
        pices.add(pice);
        centerPaint.setColor(pice.getPiceColor());
        piceCount = 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        arcPaint.setColor(0xFFF3F3F3);
        // Every following coordinate is relative to the view centre.
        canvas.translate(center, center);

        Path leftBase = new Path();
        // A 359.9° sweep from -90 ends at 269.9, which is where the reverse arc starts so the two
        // arcs meet.
        leftBase.arcTo(boundsOf(middleRadius), -90, 359.9f);
        leftBase.arcTo(boundsOf(innerRadius), 269.9f, -359.9f);
        leftBase.close();
        canvas.drawPath(leftBase, arcPaint);

        arcPaint.setColor(0xFFEBEBEB);
        Path rightBase = new Path();
        rightBase.arcTo(boundsOf(outerRadius), -90, 359.9f);
        rightBase.arcTo(boundsOf(middleRadius), 269.9f, -359.9f);
        rightBase.close();
        canvas.drawPath(rightBase, arcPaint);

        // Until addPice runs, centerPaint keeps the default Paint color.
        canvas.drawCircle(0, 0, radius, centerPaint);

        float angle;
        float ratio;
        for (int i = 0; i < tickCount; i++) {
            // Integer division happens first: with 12 ticks, i = 3 gives 90 - 90 = 0. The value is
            // then converted to radians, so there is one tick every 30°, or one per hour of a
            // ring.
            angle = 360 * i / tickCount - 90;
            ratio = angle / 360.0f;
            angle = (float) (2 * Math.PI * ratio);
            // Inner ticks point inward from innerRadius into the gap between the ring and the
            // disk; the loop below draws outer ticks pointing outward.
            canvas.drawLine((int)(innerRadius * Math.cos(angle)),
                    (int)(innerRadius * Math.sin(angle)),
                    (int)((innerRadius - calibrationWidth) * Math.cos(angle)),
                    (int)((innerRadius - calibrationWidth) * Math.sin(angle)),
                    tickPaint);
        }

        for (int i = 0; i < tickCount; i++) {
            angle = 360 * i / tickCount - 90;
            ratio = angle / 360.0f;
            angle = (float) (2 * Math.PI * ratio);
            canvas.drawLine((int)(outerRadius * Math.cos(angle)),
                    (int)(outerRadius * Math.sin(angle)),
                    (int)((outerRadius + calibrationWidth) * Math.cos(angle)),
                    (int)((outerRadius + calibrationWidth) * Math.sin(angle)),
                    tickPaint);
        }


        for (int i = 0; i < piceCount; i++) {
            drawPice(pices.get(i), canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The view is square, using the smaller offered side.
        int minSize = Math.min(widthSize, heightSize);
        setMeasuredDimension(minSize, minSize);
        center = minSize * 0.5f;

        // Leaves a margin of 1.2 × calibrationWidth for the outer ticks. With a size of 600 and
        // calibrationWidth 10: outer is 288, thickness 57, middle 231, inner 174, and the disk
        // radius 117.
        outerRadius = (int) (minSize / 2 - calibrationWidth * 1.2);
        thickness = (int) (outerRadius * ratio);
        middleRadius = outerRadius - thickness;
        innerRadius = middleRadius - thickness;
        radius = innerRadius - thickness;

    }
}
