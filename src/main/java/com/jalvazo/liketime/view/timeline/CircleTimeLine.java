/*
 * Draws a 24-hour day as two concentric rings, the inner ring covering minutes 0–720 and the outer
 * 720–1440, each running clockwise from the top, and paints TimeLinePice spans onto them as ring
 * sectors. setPieces stores the spans and selects the last one, onMeasure derives every radius
 * from the view size and places the knob, and onDraw renders the rings, hour ticks, spans, knob
 * and a central disc. The disc shows either the selected span or a prompt. Touches inside a ring
 * move the knob and set selectedMinute, after which updateSelectedIndex picks the span containing
 * that minute. A press and release on the central disc reports the selected index to the listener.
 */
package com.jalvazo.liketime.view.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.TimeLinePice;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.PaintHelper;
import com.miroto.mumulibrary.extentions.ExtensionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The suppressed lint check covers the Path and RectF objects created on each draw pass.
 */
@SuppressLint("DrawAllocation")
public class CircleTimeLine extends View {
    /**
     * Length of each hour tick; it is also part of the outer margin reserved in onMeasure.
     */
    private int calibrationWidth;
    /**
     * Radial width of each ring and the gap between the inner ring and the central disc.
     */
    private int thickness;
    private Paint fillPaint;
    /**
     * Measured from the label "24"; labelWidth spaces labels away from the ticks, and labelHeight
     * reserves margin in onMeasure.
     */
    private int labelWidth;
    private int labelHeight;
    private Paint hourLabelPaint;
    private Paint tickPaint;
    /**
     * Radii nest as outer > middle > inner > knob, one thickness apart; the outer ring spans
     * middle–outer (minutes 720–1440), the inner ring inner–middle (0–720), and knobRadius is the
     * central disc.
     */
    private int middleRadius;
    private int outerRadius;
    private int innerRadius;
    /**
     * One tick and label per hour in each ring; 360*i/tickCount is integer division, exact only
     * while tickCount divides 360.
     */
    private int tickCount = 12;
    private Paint knobPaint;
    private int knobRadius;
    private Paint pointerPaint;
    private Paint titleTextPaint;
    private Paint timeTextPaint;
    private Paint durationTextPaint;



    /**
     * Held by reference, not copied; pieceCount caches its size when setPieces runs, so drawing
     * and lookup see only that many entries.
     */
    private List<TimeLinePice> pieces;
    private PaintHelper textMetrics = new PaintHelper();
    /**
     * Whether the latest touch fell strictly inside one of the two rings.
     */
    private boolean inRing = false;

    private boolean dragging = false;

    /**
     * Half the measured size; onDraw translates the canvas by it and onTouchEvent subtracts it
     * from touch coordinates, so all geometry is centred on the origin.
     */
    private float centerOffset;
    private OnPiceSelectedListener selectedListener;

    private int pieceCount = 0;
    /**
     * Selected time in minutes of the day, 0–720 on the inner ring and above 720 on the outer;
     * selectedIndex −1 means no piece contains it.
     */
    private int selectedMinute = 0;
    private int selectedIndex = -1;

    /**
     * Fraction of outerRadius used as each ring's width in onMeasure.
     */
    private float thicknessRatioDefault = 0.15f;

    /**
     * Set when ACTION_DOWN lands in the central disc; it fades the pointer colour and gates the
     * click report on ACTION_UP.
     */
    private boolean knobPressed = false;
    /**
     * Field initializers run after the View constructor, so getContext() is already available
     * here.
     */
    private int dotRadius = DensityUtils.dp2px(getContext(), 8f);
    /**
     * Knob centre relative to the view centre, kept at the mid-radius of the ring it sits on.
     */
    private float knobX = 0;
    private float knobY = 0;

    public CircleTimeLine(Context context) {
        super(context);
        init(null, 0);
    }

    @NotNull
    private RectF circleBounds(int radius) {
        return new RectF(-radius, -radius, radius, radius);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLine, defStyle, 0);
        // Read from XML, but onMeasure overwrites it with a value derived from the view size.
        thickness = a.getDimensionPixelSize(
                R.styleable.TimeLine_thickness,
                ExtensionsKt.dp2px(30F));
        calibrationWidth = a.getDimensionPixelSize(
                R.styleable.TimeLine_calibrationWidth,
                ExtensionsKt.dp2px(4F));
        // The TypedArray must be recycled once its values are read.
        a.recycle();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);

        hourLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourLabelPaint.setTextSize(DensityUtils.sp2px(getContext(), 9f));
        hourLabelPaint.setTextAlign(Paint.Align.CENTER);
        hourLabelPaint.setColor(0xAA333333);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(0xAA333333);
        tickPaint.setStrokeWidth(2);

        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobPaint.setColor(0x66202020);

        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setStrokeWidth(2);

        titleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titleTextPaint.setColor(Color.WHITE);
        titleTextPaint.setTextAlign(Paint.Align.CENTER);
        titleTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 15));

        timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint.setColor(Color.WHITE);
        timeTextPaint.setTextAlign(Paint.Align.CENTER);
        timeTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));

        durationTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        durationTextPaint.setColor(Color.WHITE);
        durationTextPaint.setTextAlign(Paint.Align.CENTER);
        durationTextPaint.setTextSize(DensityUtils.sp2px(getContext(), 14));


        // "24" is taken as the widest label, and half its width keeps labels clear of the tick
        // ends.
        labelWidth = (int) textMetrics.getTextWidth(hourLabelPaint, "24");
        labelHeight = textMetrics.getTextHeight(hourLabelPaint);


    }

    /**
     * Maps selectedMinute to radians with 0 minutes at the top and time running clockwise:
     * outer-ring values first drop 720 to share the 0–720 scale, then either branch yields
     * value*π/360 − π/2, kept in (−π, π]. Example: 180 → 0 (3 o'clock), 540 → −π (9 o'clock).
     */
    private void updateKnobPosition() {
        int value = selectedMinute;
        if (value> 720) {
            value -= 720;
        }
        float angle ;
        if (value< 540) {
            angle = (float) ((value-180) * (Math.PI / 2) / 180);
        } else {
            angle = (float) ((value-540) * (Math.PI / 2) / 180 - Math.PI);
        }
        // Exactly 720 stays on the inner ring, where it lands at the top.
        if (selectedMinute >720) {
            knobX = (float) ((middleRadius + outerRadius) * Math.cos(angle) / 2);
            knobY = (float) ((middleRadius + outerRadius) * Math.sin(angle) / 2);
        } else {
            knobX = (float) ((middleRadius + innerRadius) * Math.cos(angle) / 2);
            knobY = (float) ((middleRadius + innerRadius) * Math.sin(angle) / 2);
        }
    }

    /**
     * Linear scan that picks the first piece whose inclusive start–end range holds selectedMinute.
     * When adjacent pieces share a boundary minute, the lower index wins; with no match the result
     * is −1.
     */
    public void updateSelectedIndex() {
        for (int i = 0; i < pieceCount; i++)
        {
            TimeLinePice pice= pieces.get(i);
            if (selectedMinute>=pice.getStartMinite()&&selectedMinute<=pice.getEndMinite())
            {
                selectedIndex=i;
                return;
            }
        }
        selectedIndex=-1;
    }

    public int getSegmentKind(int startValue, int endValue)
    {
        // 0: inner ring only, 1: outer ring only, 2: crosses from inner to outer ring
        if(endValue<=720)return 0;
        if(startValue>=720)return 1;
        return 2;
    }

    /**
     * Builds a ring sector between middleRadius and outerRadius: the outer arc runs forward, the
     * inner arc runs back, arcTo joins them with a straight edge, and close finishes the shape.
     */
    public void drawOuterSegment(float startAngle, float sweepAngle, Canvas canvas) {
        // arcTo takes the sweep modulo 360, so exactly 360 would draw nothing; a full ring is
        // trimmed just below it.
        if (sweepAngle == 360) {
            sweepAngle = 359.99f;
        }
        Path path = new Path();
        path.arcTo(circleBounds(outerRadius), startAngle, sweepAngle);
        path.arcTo(circleBounds(middleRadius), startAngle + sweepAngle, -sweepAngle);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Same sector shape as drawOuterSegment, between innerRadius and middleRadius.
     */
    public void drawInnerSegment(float startAngle, float sweepAngle, Canvas canvas) {
        if (sweepAngle == 360) {
            sweepAngle = 359.99f;
        }
        Path path = new Path();
        path.arcTo(circleBounds(middleRadius), startAngle, sweepAngle);
        path.arcTo(circleBounds(innerRadius), startAngle + sweepAngle, -sweepAngle);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Minutes become degrees as m*360/720 − 90, half a degree per minute from the top. Example:
     * 600–780 crosses 720, so the outer ring gets −90° sweeping 30° for 720–780, and the inner
     * ring gets 210° sweeping 60° for 600–720.
     */
    public void drawPiece(TimeLinePice pice, Canvas canvas) {
        int startValue = pice.getStartMinite();
        int endValue = pice.getEndMinite();

        // The shared fillPaint keeps this colour until onDraw resets it at the start of the next
        // pass.
        fillPaint.setColor(pice.getPiceColor());
        switch (getSegmentKind(startValue, endValue)) {
            case 0:
                drawInnerSegment((float) (startValue* 360f / 720f-90), (float) ((endValue-startValue) * 360f / 720f), canvas);
                return;
            case 1:
                // Angles beyond 270° are accepted by arcTo; a start of 780 gives 300°, one hour
                // past the top.
                drawOuterSegment((float) (startValue * 360f / 720f-90), (float) ((endValue-startValue) * 360f / 720f), canvas);
                return;
            case 2:
                int v1 = endValue-720;
                drawOuterSegment(-90f, (float) (v1 * 360f / 720f), canvas);
                drawInnerSegment((float) (startValue * 360f / 720f-90), (float) ((720-startValue) * 360f / 720f), canvas);
        }
    }

    /**
     * Selects the last piece and puts the knob at its midpoint minute using integer division, so
     * 600–781 gives 690. A null list throws on size(), and nothing here invalidates the view. If
     * this runs before onMeasure, the zero radii put the knob at the origin until onMeasure places
     * it again.
     */
    public void setPieces(List<TimeLinePice> pieces) {
        this.pieces = pieces;
        pieceCount = pieces.size();
        if (pieces.size() >0) {
            selectedIndex = pieces.size() - 1;
            TimeLinePice pice= pieces.get(selectedIndex);
            selectedMinute = (pice.getStartMinite()+pice.getEndMinite()) / 2;
            updateKnobPosition();
        } else {
            selectedIndex = -1;
            selectedMinute = 0;
            knobX=0;
            knobY=0;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        fillPaint.setColor(0xFFF0F0F0);
        // Everything below is drawn relative to the view centre.
        canvas.translate(centerOffset, centerOffset);

        // The background rings use 359.9° so arcTo still draws a near-full circle; the return arc
        // starts at 269.9°, where the first arc ended.
        Path path = new Path();
        path.arcTo(circleBounds(middleRadius), -90, 359.9f);
        path.arcTo(circleBounds(innerRadius), 269.9f, -359.9f);
        path.close();
        canvas.drawPath(path, fillPaint);


        fillPaint.setColor(0xFFE8E8E8);
        path = new Path();
        path.arcTo(circleBounds(outerRadius), -90, 359.9f);
        path.arcTo(circleBounds(middleRadius), 269.9f, -359.9f);
        path.close();
        canvas.drawPath(path, fillPaint);

        // Inner ticks point inward from innerRadius, and their labels, 12 then 1–11, sit a further
        // half label width inside. Hour i sits at 30i − 90 degrees, so 12 is at the top.
        for (int i = 0; i < tickCount; i++) {
            float angle = (float) ((((360 * i / tickCount) - 90) / 360f) * 2 * Math.PI);

            int x1 = (int) ((innerRadius) * Math.cos(angle));
            int y1 = (int) ((innerRadius) * Math.sin(angle));

            int x2 = (int) ((innerRadius - calibrationWidth) * Math.cos(angle));
            int y2 = (int) ((innerRadius - calibrationWidth) * Math.sin(angle));

            int x = (int) ((innerRadius - calibrationWidth - labelWidth / 2) * Math.cos(angle));
            int y = (int) ((innerRadius - calibrationWidth - labelWidth / 2) * Math.sin(angle));

            canvas.drawLine(x1, y1, x2, y2, tickPaint);
            if (i == 0) {
                canvas.drawText("12", x, y, hourLabelPaint);
            } else {
                canvas.drawText(i + "", x, y, hourLabelPaint);
            }
        }

        // Outer ticks point outward from outerRadius, labelled 24 then 13–23.
        for (int i = 0; i < tickCount; i++) {
            float angle = (float) ((((360 * i / tickCount) - 90) / 360f) * 2 * Math.PI);

            int x1 = (int) ((outerRadius) * Math.cos(angle));
            int y1 = (int) ((outerRadius) * Math.sin(angle));

            int x2 = (int) ((outerRadius + calibrationWidth) * Math.cos(angle));
            int y2 = (int) ((outerRadius + calibrationWidth) * Math.sin(angle));

            int x = (int) ((outerRadius + calibrationWidth + labelWidth / 2) * Math.cos(angle));
            int y = (int) ((outerRadius + calibrationWidth + labelWidth / 2) * Math.sin(angle));

            canvas.drawLine(x1, y1, x2, y2, tickPaint);
            if (i == 0) {
                canvas.drawText("24", x, y, hourLabelPaint);
            } else {
                canvas.drawText(i + 12 + "", x, y, hourLabelPaint);
            }
        }

        // Pieces are drawn in list order, so later ones cover earlier ones where they overlap.
        for (int i = 0; i < pieceCount; i++) {
            TimeLinePice pice = pieces.get(i);
            drawPiece(pice, canvas);
        }
        // The knob dot is drawn after the pieces so it stays on top of them.
        canvas.drawCircle(knobX, knobY, dotRadius, knobPaint);
        // With a selection, the pointer line and central disc take the piece's colour, passed
        // through getColorWithAlpha with 200 while pressed. The disc then shows the name, the
        // duration formatted by DateFormatUtil and the start–end times at −knobRadius/3, 0 and
        // +knobRadius/3.
        if (selectedIndex != -1) {
            TimeLinePice pice = pieces.get(selectedIndex);
            pointerPaint.setColor(pice.getPiceColor());
            if (knobPressed) {
                pointerPaint.setColor(textMetrics.getColorWithAlpha(pointerPaint ,200));
            }

            canvas.drawLine(knobX, knobY, 0, 0, pointerPaint);
            canvas.drawCircle(0, 0, knobRadius, pointerPaint);

            // The text colours are reset on each pass because the no-selection branch changes
            // them.
            titleTextPaint.setColor(Color.WHITE);
            timeTextPaint.setColor(Color.WHITE);
            durationTextPaint.setColor(Color.WHITE);
            canvas.drawText(pice.getTypeName(), 0, -knobRadius / 3, titleTextPaint);
            canvas.drawText(DateFormatUtil.formatMinutesChinese(pice.getEndMinite()-pice.getStartMinite()), 0, 0, durationTextPaint);
            canvas.drawText(pice.getStartTime() + "至" + pice.getEndTime(), 0, knobRadius / 3, timeTextPaint);
        } else {
            // Without a selection, the disc shows two prompt lines in the tick label colour.
            pointerPaint.setColor(0xFFF0F0F0);
            if (knobPressed) {
                pointerPaint.setColor(textMetrics.getColorWithAlpha(pointerPaint ,200));
            }

            canvas.drawLine(knobX, knobY, 0, 0, pointerPaint);
            canvas.drawCircle(0, 0, knobRadius, pointerPaint);

            titleTextPaint.setColor(0xAA333333);
            timeTextPaint.setColor(0xAA333333);
            canvas.drawText("开始计时", 0, -knobRadius / 4, titleTextPaint);
            canvas.drawText("点击开始计时", 0, knobRadius / 4, timeTextPaint);
        }

    }

    /**
     * Takes the smaller of the two spec sizes for a square view, ignoring spec modes. Example:
     * size 1000, labelHeight 30, calibrationWidth 10 → outerRadius 452, thickness 67, middle 385,
     * inner 318, knob 251.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
        centerOffset=size*0.5f;
        // Leaves 1.2 times label height plus tick length as margin for the outer ticks and labels.
        outerRadius = (int) (size / 2 - (labelHeight + calibrationWidth) * 1.2);
        thickness = (int) (outerRadius * thicknessRatioDefault);
        middleRadius = outerRadius - thickness;
        innerRadius = middleRadius - thickness;
        knobRadius = innerRadius - thickness;
        // The radii changed, so the knob is placed again for the current selectedMinute.
        updateKnobPosition();
    }

    /**
     * Receives selectedIndex, which is −1 when no piece contains the knob's minute.
     */
    public interface OnPiceSelectedListener {
        void onPiceSelected(int index);
    }


    /**
     * Compares squared distance from the centre against squared radii, which avoids a square root.
     * The ring bounds are strict, so a touch exactly on a radius counts as outside both rings.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - centerOffset;
        float dy = event.getY() - centerOffset;
        float distanceSquarer = dx * dx + dy * dy;
        if (distanceSquarer> innerRadius * innerRadius && distanceSquarer < middleRadius * middleRadius) {
            // atan2 returns (−π, π] with 0 at 3 o'clock; with screen y pointing down, positive
            // angles run clockwise.
            float angle = (float) Math.atan2(dy, dx);
            knobX = (float) ((middleRadius + innerRadius) * Math.cos(angle) / 2);
            knobY = (float) ((middleRadius + innerRadius) * Math.sin(angle) / 2);
            selectedMinute = (int) ((Math.PI * 270 / 180F + angle) * 180F / (Math.PI / 2F));
            // Inverse of updateKnobPosition: angles above −π/2 and below π give angle*360/π + 180,
            // covering 0–540, and the rest give (angle+π)*360/π + 540. Example: right gives 180,
            // down 360, up 720.
            if (angle > -Math.PI / 2F && angle < Math.PI) {
                selectedMinute = (int)(angle * 180F / (Math.PI / 2F)) + 180;
            } else {
                selectedMinute = (int) ((angle + Math.PI) * 180F / (Math.PI / 2F)) + 540;
            }

            inRing = true;
        } else if (distanceSquarer> middleRadius * middleRadius && distanceSquarer < outerRadius * outerRadius) {
            float angle = (float) Math.atan2(dy, dx);
            knobX = (float) ((middleRadius + outerRadius) * Math.cos(angle) / 2);
            knobY = (float) ((middleRadius + outerRadius) * Math.sin(angle) / 2);
            if (angle > -Math.PI / 2F && angle < Math.PI) {
                selectedMinute = (int) (angle * 180F / (Math.PI / 2F)) + 180;
            } else {
                selectedMinute = (int) ((angle + Math.PI) * 180F / (Math.PI / 2F)) + 540;
            }
            // The outer ring shifts the same result into the second half of the day; straight down
            // gives 1080.
            selectedMinute += 720;
            inRing = true;
        } else {
            inRing = false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // knobPressed is only set here, so a press that starts outside the disc never
                // becomes a click.
                if (distanceSquarer < knobRadius * knobRadius) {
                    knobPressed = true;
                }

                // Touches in a ring or on the disc stop the parent from intercepting, so a
                // scrolling container doesn't take over the drag; other touches leave the parent
                // free.
                if (!inRing && !knobPressed) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // A click is reported only when both the press and the release fall inside the
                // central disc.
                if (knobPressed) {
                    if (distanceSquarer < knobRadius * knobRadius) {
                        if (selectedListener != null) selectedListener.onPiceSelected(selectedIndex);
                    }
                    knobPressed = false;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move after the gesture has ended is refused and returns before the selection
                // is updated.
                if (!dragging) {
                    return false;
                }

                invalidate();
                break;
            default:
                break;

        }
        // Runs for each handled event, so the selection follows the knob while it is dragged.
        updateSelectedIndex();
        return true;
    }

    public void setOnPiceSelectedListener(OnPiceSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public CircleTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircleTimeLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }
}
