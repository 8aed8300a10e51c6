/*
 * Draws a 24-hour dial shaped like an upside-down U and lets the user pick a minute on it by
 * touch. onMeasure sizes the ring from the view width and computes the offset that onDraw
 * translates the canvas by. onDraw paints the grey track and the hour ticks, then draws each
 * colored piece through drawPice and getSegmentType, and finally the knob and a center disc
 * describing the selected piece. onTouchEvent maps a touch on the left bar, arc or right bar to a
 * minute, moves the knob there and calls updateSelectedIndex. A press and release inside the
 * center disc reports selectedIndex to the listener. Pieces appear only after setPices, and
 * touches map correctly only after layout has run.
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

/**
 * U形24小时时间轴自定义View
 * 左侧矩形条: 0:00-7:00, 顶部弧形: 7:00-17:00, 右侧矩形条: 17:00-24:00
 */
@SuppressLint("DrawAllocation")
public class TimeLine extends View {

    // ==================== XML属性（从attrs.xml读取）====================
    private int thickness;
    /**
     * Length of each tick mark in pixels. onMeasure also subtracts it from the outer radius, and
     * labels are placed beyond it.
     */
    private int calibrationWidth;

    // ==================== 画笔 ====================
    private Paint whitePaint;      // 环形与片段画笔
    private Paint labelPaint;      // 标签画笔
    private Paint tickPaint;       // 刻度线画笔
    private Paint piecePaint;      // 选中项目画笔
    private Paint titlePaint;      // 标题画笔
    private Paint timePaint;       // 时间画笔
    private Paint durationPaint;   // 时长画笔
    private Paint knobPaint;       // 旋钮画笔

    // ==================== 尺寸计算 ====================
    private int outerRadius;       // 外径（根据屏幕设置）
    /**
     * Set in onMeasure as outerRadius minus thickness; the track is the band between the two
     * radii.
     */
    private int innerRadius;       // 内径
    /**
     * Length of each side bar, outerRadius * ringRatio, set in onMeasure. Every minute-to-y
     * mapping in drawing and touch handling divides by it.
     */
    private int ringHeight;        // 环形部分高度
    /**
     * Measured once in initPaints; onMeasure reserves 1.2 times it between the ring and the view
     * edge.
     */
    private int textHeight;        // 标签文字高度
    /**
     * Half the measured width. onDraw translates by it on both axes, so the arc center sits at
     * (w/2, w/2), and onTouchEvent subtracts it so touches use the same frame.
     */
    private float offset;          // 圆心偏移量

    // ==================== 布局参数 ====================
    private float aspectRatio = 1.5f;   // 宽高比：宽度 : 高度 = 1.5
    private float ringRatio = 2;        // 环形高度比例：ringHeight = outerRadius * 比例

    // ==================== 刻度配置 ====================
    private int tickCount = 7;          // 左侧线性刻度数量（0-7时）
    /**
     * Arc ticks are drawn only for indices 8 to 16, 18 degrees apart; hours 7 and 17 fall on the
     * bar tops instead.
     */
    private int arcTickCount = 10;      // 弧形刻度数量（7-17时）
    private int tailTickCount = 7;      // 右侧线性刻度数量（17-24时）
    /**
     * The loop bound in onDraw is inclusive, so 25 labels, 0 through 24, are drawn.
     */
    private int totalTicks = 24;        // 24小时

    // ==================== 数据 ====================
    private List<TimeLinePice> pices;   // 时间片段列表
    /**
     * Updated only by setPices; onDraw and updateSelectedIndex loop up to it, so later changes to
     * the list's length are not seen until setPices runs again.
     */
    private int piceCount = 0;          // 时间片段数量

    // ==================== 选中状态 ====================
    private float pointerX = 0;         // 旋钮X位置
    /**
     * Knob center in translated coordinates. onMeasure parks it at the bottom of the left bar
     * (minute 0), and each touch on the track moves it to the middle of the track width.
     */
    private float pointerY = 0;         // 旋钮Y位置
    /**
     * -1 means no piece covers selectedMinute, and onDraw then shows the idle center text.
     */
    private int selectedIndex = 0;      // 当前选中的时间片段索引
    private int selectedMinute = 0;     // 当前选中的分钟数（0-1440）

    // ==================== 工具 ====================
    private PaintHelper textMeasure = new PaintHelper();
    /**
     * Recomputed on every touch event; on ACTION_DOWN it decides whether the parent may still
     * intercept the gesture.
     */
    private boolean onRing = false;     // 是否在环形区域内
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; any MOVE arriving while it is false returns
     * false.
     */
    private boolean pressed = false;    // 触摸按下状态
    private int pointerRadius;          // 旋钮半径

    // ==================== 构造函数 ====================

    public TimeLine(Context context) {
        super(context);
        initPaints(null, 0);
        // The knob is 8 dp, converted to pixels for the screen density.
        pointerRadius = DensityUtils.dp2px(getContext(), 8f);
    }

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs, 0);
        pointerRadius = DensityUtils.dp2px(getContext(), 8f);
    }

    public TimeLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs, defStyleAttr);
        pointerRadius = DensityUtils.dp2px(getContext(), 8f);
    }

    // ==================== 初始化 ====================

    /**
     * 初始化画笔
     */
    private void initPaints(AttributeSet attrs, int defStyleAttr) {
        // Reads thickness and calibrationWidth from the TimeLine styleable, falling back to 30 dp
        // and 4 dp; attrs is null when the one-argument constructor is used.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TimeLine, defStyleAttr, 0);

        // 读取XML属性
        thickness = a.getDimensionPixelSize(R.styleable.TimeLine_thickness, ExtensionsKt.dpToPx(30f));
        calibrationWidth = a.getDimensionPixelSize(R.styleable.TimeLine_calibrationWidth, ExtensionsKt.dpToPx(4f));

        // Both values are copied into fields before the TypedArray is recycled, as recycling
        // requires.
        a.recycle();

        // 环形与片段画笔
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This white is overwritten before any drawing: onDraw sets the track grey, and drawPice
        // sets each piece's color.
        whitePaint.setColor(Color.WHITE);

        // 标签画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DensityUtils.sp2px(getContext(), 13f));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(0xaa333333);

        // 刻度线画笔
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(0xaa333333);
        tickPaint.setStrokeWidth(2);

        // 旋钮画笔
        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobPaint.setColor(0x66202020);

        // 选中项目画笔
        piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        piecePaint.setStrokeWidth(2);

        // 标题画笔
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(DensityUtils.sp2px(getContext(), 16f));

        // 时间画笔
        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setColor(Color.WHITE);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setTextSize(DensityUtils.sp2px(getContext(), 13f));

        // 时长画笔
        durationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        durationPaint.setColor(Color.WHITE);
        durationPaint.setTextAlign(Paint.Align.CENTER);
        durationPaint.setTextSize(DensityUtils.sp2px(getContext(), 15f));

        // 预计算文字尺寸
        textWidth = (int) textMeasure.getTextWidth(labelPaint, "24");
        // The width of "24", the widest hour label, places labels beyond the tick ends; the height
        // feeds the outer margin in onMeasure.
        textHeight = textMeasure.getTextHeight(labelPaint);
    }

    // ==================== 选中状态更新 ====================

    /**
     * 根据当前选中的分钟数更新选中索引
     * 遍历所有时间片段，找到包含当前分钟数的片段
     */
    public void updateSelectedIndex() {
        // Scans in list order and keeps the first piece whose inclusive range holds
        // selectedMinute. A minute shared by one piece's end and the next one's start selects the
        // earlier piece; for example, pieces 0–60 and 60–120 with minute 60 give index 0.
        for (int i = 0; i < piceCount; i++) {
            TimeLinePice p = pices.get(i);
            if (selectedMinute >= p.getStartMinite() && selectedMinute <= p.getEndMinite()) {
                selectedIndex = i;
                return;
            }
        }
        // Reached when no piece matched or the list is empty; -1 makes onDraw show the idle
        // center.
        selectedIndex = -1;
    }

    /**
     * 绘制矩形条（左侧或右侧线性部分）
     * @param isLeft 是否是左侧（false为右侧）
     * @param top 顶部位置
     * @param bottom 底部位置
     * @param canvas 画布
     */
    public void drawBar(boolean isLeft, float top, float bottom, Canvas canvas){

        // Bars use the translated frame: the left one spans x from -outerRadius to -innerRadius
        // and the right one mirrors it. y 0 is the arc's horizontal diameter.
        if (isLeft){
            RectF oval = new RectF(-outerRadius, top, -innerRadius, bottom);
            canvas.drawRect(oval, whitePaint);
        }else {
            RectF oval = new RectF(innerRadius, top, outerRadius, bottom);
            canvas.drawRect(oval, whitePaint);
        }

    }

    /**
     * 绘制弧形（顶部弧形部分）
     * @param sweepAngle 起始角度
     * @param arcAngle 弧度跨度（正数为顺时针）
     * @param canvas 画布
     */
    public void drawArc(float sweepAngle, float arcAngle, Canvas canvas){

        // 创建空心圆弧路径
        Path path = new Path();
        // 外弧
        RectF outerOval = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
        // Angles are in degrees clockwise from the positive x axis, so 180 is the left end of the
        // arc and 270 its top. For example, sweepAngle 270 with arcAngle 45 covers 12:00 to 14:30.
        path.arcTo(outerOval, sweepAngle, arcAngle);
        // 内弧（反向闭合）
        RectF innerOval = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);
        // Walks the inner arc back from the outer arc's end to its start, so close() joins the two
        // into one band of track thickness.
        path.arcTo(innerOval, sweepAngle + arcAngle, -arcAngle);
        path.close();
        canvas.drawPath(path, whitePaint);

    }

    /**
     * 绘制单个时间片段
     * @param p 时间片段
     * @param canvas 画布
     */
    public void drawPice(TimeLinePice p, Canvas canvas){

        final int startMinite = p.getStartMinite();
        final int endMinite = p.getEndMinite();

        // Changes the shared whitePaint; onDraw resets it to grey at the start of every frame.
        whitePaint.setColor(p.getPiceColor());

        // Minutes map onto the U as follows: 0–420 runs up the left bar from bottom to top,
        // 420–1020 runs over the arc at 0.3 degrees per minute (180/600), and 1020–1440 runs down
        // the right bar.
        switch (getSegmentType(startMinite, endMinite)){
            case 0://完全在左侧区域

                // Left-bar y shrinks as time grows: with ringHeight 600, a piece from 0 to 210
                // spans y 300 to 600. The int product is divided by the float BAR_MINUTES, so the
                // result is fractional.
                drawBar(true, ringHeight * (SEVEN_OCLOCK - endMinite) / BAR_MINUTES, ringHeight * (SEVEN_OCLOCK - startMinite) / BAR_MINUTES, canvas);

                break;

            case 1://首尾都在弧形区域内

                // For example, 12:00 to 13:00 (720–780) starts at 180 + 300*0.3 = 270 degrees and
                // sweeps 18 degrees.
                drawArc(180 + (startMinite - SEVEN_OCLOCK) * HALF_SWEEP_ANGLE / ARC_MINUTES, (endMinite - startMinite) * HALF_SWEEP_ANGLE / ARC_MINUTES, canvas);

                break;

            case 2://完全在右侧区域

                // Right-bar y grows with time from 0 at 17:00; a piece from 1020 to 1230 with
                // ringHeight 600 spans y 0 to 300.
                drawBar(false, ringHeight * (startMinite - SEVENTEEN_OCLOCK) / BAR_MINUTES, ringHeight * (endMinite - SEVENTEEN_OCLOCK) / BAR_MINUTES, canvas);

                break;

            case 3://左侧区域至弧形区域

                // A top of -1 makes the bar overlap the arc edge at y 0 by one pixel. The arc part
                // then starts at 180 degrees.
                drawBar(true, -1, ringHeight * (SEVEN_OCLOCK - startMinite) / BAR_MINUTES, canvas);
                drawArc(180, (endMinite - SEVEN_OCLOCK) * HALF_SWEEP_ANGLE / ARC_MINUTES, canvas);

                break;

            case 4://弧形区域至右侧区域

                // The sweep covers only the minutes left before 17:00, so the arc ends exactly at
                // 360 degrees, and the bar continues from y -1.
                drawArc(180 + (startMinite - SEVEN_OCLOCK) * HALF_SWEEP_ANGLE / ARC_MINUTES, (SEVENTEEN_OCLOCK - startMinite) * HALF_SWEEP_ANGLE / ARC_MINUTES, canvas);
                drawBar(false, -1, ringHeight * (endMinite - SEVENTEEN_OCLOCK) / BAR_MINUTES, canvas);

                break;

            case 5: //左侧区域跨整个弧形至右侧区域

                // Draws the whole 180-degree arc. For example, 6:00 to 18:00 draws the top 1/7 of
                // the left bar, the full arc, and the top 1/7 of the right bar.
                drawBar(true, -1, ringHeight * (SEVEN_OCLOCK - startMinite) / BAR_MINUTES, canvas);
                drawArc(180, HALF_SWEEP_ANGLE, canvas);
                drawBar(false, -1, ringHeight * (endMinite - SEVENTEEN_OCLOCK) / BAR_MINUTES, canvas);

                break;

        }
    }

    /**
     * Tests run in order, so each branch assumes the earlier ones failed. A piece ending exactly
     * at 420 is left-only, and one from 420 to at most 1020 is arc-only. A piece from 420 to past
     * 1020, or from before 420 to exactly 1020, falls to 5, where the zero-length bar end draws
     * only a one-pixel strip.
     */
    public int getSegmentType(int startMinite, int endMinite){

        if (endMinite <= SEVEN_OCLOCK){
            return 0; //完全在左侧区域
        }else if (startMinite >= SEVEN_OCLOCK && endMinite <= SEVENTEEN_OCLOCK){
            return 1; //首尾都在弧形区域内
        }else if (startMinite >= SEVENTEEN_OCLOCK) {
            return 2; //完全在右侧区域
        }else if (startMinite < SEVEN_OCLOCK && endMinite > SEVEN_OCLOCK && endMinite < SEVENTEEN_OCLOCK){
            return 3; //左侧区域至弧形区域
        }else if (startMinite > SEVEN_OCLOCK && endMinite > SEVENTEEN_OCLOCK){
            return 4; //弧形区域至右侧区域
        }else {
            return 5; //左侧区域跨整个弧形至右侧区域
        }
    }

    // ==================== 数据设置 ====================

    /**
     * 设置时间片段数据
     * @param pices 时间片段列表
     */
    public void setPices(List<TimeLinePice> pices) {
        // The list is kept by reference and size() is called on it, so null is not accepted.
        // Selection resets to the first piece (or -1 when the list is empty), and the knob moves
        // to the arc center until the next touch or measure. No redraw is requested here.
        this.pices = pices;
        this.piceCount = pices.size();
        this.selectedIndex = piceCount > 0 ? 0 : -1;
        this.selectedMinute = 0;
        pointerX = 0;
        pointerY = 0;
    }

    // ==================== 绘制 ====================

    @Override
    protected void onDraw(Canvas canvas) {

        // Reset every frame because drawPice leaves whitePaint in the last piece's color.
        whitePaint.setColor(0xfff0f0f0);

        // From here on, (0,0) is the arc center, offset pixels in from the view's left and top.
        canvas.translate(offset, offset);

        // 绘制顶部空心圆弧（7:00-17:00区域）
        Path path = new Path();
        RectF outerOval = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
        // Upper half ring from 180 to 360 degrees; the inner arc is traced backwards so close()
        // seals the band.
        path.arcTo(outerOval, 180, 180);
        RectF innerOval = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);
        path.arcTo(innerOval, 360, -180);
        path.close();
        canvas.drawPath(path, whitePaint);

        // 绘制左右矩形条（0:00-7:00和17:00-24:00区域）
        canvas.drawRect(new RectF(-outerRadius, 0, -innerRadius, ringHeight), whitePaint);
        // Both bars run from y 0, the arc's diameter line, down to ringHeight, so they meet the
        // arc ends.
        canvas.drawRect(new RectF(innerRadius, 0, outerRadius, ringHeight), whitePaint);

        // 绘制刻度
        int drawTickIndex = 0;
        // drawTickIndex always equals i, so the branches split hours 0–7 left, 8–16 arc and 17–24
        // right.
        for (int i = 0; i <= totalTicks; i++) {
            int x1, y1, x2, y2;
            int textX, textY;
            // 左侧线性刻度（0:00-7:00）
            if (drawTickIndex <= tickCount) {
                // Left ticks climb from the bar bottom: hour i sits i/7 of ringHeight above it, so
                // ringHeight 700 puts hour 2 at y 500.
                int y = ringHeight - ringHeight * i / tickCount;
                x1 = -outerRadius - calibrationWidth;
                y1 = y;
                x2 = x1 + calibrationWidth;
                y2 = y;
                // The label center sits half a label width outside the tick. textY is the
                // baseline, so the digits sit just above the tick line.
                textX = -outerRadius - calibrationWidth - textWidth / 2;
                textY = y;
            }

            else if (drawTickIndex < tickCount + arcTickCount) { // 顶部弧形刻度（7:00-17:00）

                // Integer step of 180/10 = 18 degrees, then converted to radians. Hour 8 lands at
                // 198 degrees, hour 12 at 270 (the top) and hour 16 at 342.
                float angle = (float) ((180 + (drawTickIndex - tickCount) * 180 / arcTickCount) / 360f * 2 * Math.PI);
                x1 = (int) (outerRadius * Math.cos(angle)); y1 = (int) (outerRadius * Math.sin(angle));
                x2 = (int) ((outerRadius + calibrationWidth) * Math.cos(angle));
                y2 = (int) ((outerRadius + calibrationWidth) * Math.sin(angle));
                // The label is pushed out radially by half the width of "24" beyond the tick's
                // outer end.
                textX = (int) ((outerRadius + calibrationWidth + textWidth / 2) * Math.cos(angle));
                textY = (int) ((outerRadius + calibrationWidth + textWidth / 2) * Math.sin(angle));

            } else { // 右侧线性刻度（17:00-24:00）

                // Right ticks descend from the bar top: hour 17 is at y 0 and hour 24 at
                // ringHeight.
                int y = (drawTickIndex - tickCount - arcTickCount) * ringHeight / tailTickCount;
                x1 = outerRadius;
                y1 = y;
                x2 = x1 + calibrationWidth;
                y2 = y;
                textX = outerRadius + calibrationWidth + textWidth / 2;
                textY = y;

            }

            drawTickIndex++;

            // 绘制刻度线与文字
            canvas.drawLine(x1, y1, x2, y2, tickPaint);
            // The hour number is drawn centered on textX.
            canvas.drawText(i + "", textX, textY, labelPaint);
        }

        // 绘制所有时间片段
        for (int i = 0; i < piceCount; i++) {
            // Pieces are painted after the grey track and ticks, so they cover them; where pieces
            // overlap, later list entries cover earlier ones.
            TimeLinePice p = pices.get(i);
            drawPice(p, canvas);
        }

        // 绘制旋钮
        canvas.drawCircle(pointerX, pointerY, pointerRadius, knobPaint);

        // 绘制圆心显示
        if (selectedIndex != -1 && pices != null) {
            // The center disc shows the selected piece's name, its length formatted from end minus
            // start minutes, and its start and end times, spaced a third of knobRadius apart.
            TimeLinePice p = pices.get(selectedIndex);
            piecePaint.setColor(p.getPiceColor());
            // While a press that began on the center disc is held, the color is passed to
            // PaintHelper.getColorWithAlpha with alpha 200.
            if (dragging) {
                piecePaint.setColor(textMeasure.getColorWithAlpha(piecePaint, 200));
            }
            canvas.drawLine(pointerX, pointerY, 0, 0, piecePaint);
            canvas.drawCircle(0, 0, knobRadius, piecePaint);
            // Text colors are reset each frame because the idle branch below switches them to
            // grey.
            titlePaint.setColor(Color.WHITE);
            timePaint.setColor(Color.WHITE);
            durationPaint.setColor(Color.WHITE);
            canvas.drawText(p.getTypeName(), 0, -knobRadius / 3, titlePaint);
            canvas.drawText(DateFormatUtil.formatMinutesChinese(p.getEndMinite() - p.getStartMinite()), 0, 0, durationPaint);
            canvas.drawText(p.getStartTime() + "至" + p.getEndTime(), 0, knobRadius / 3, timePaint);
        } else {
            // Idle state: a grey disc with the start prompts. durationPaint is left untouched
            // here.
            piecePaint.setColor(0xfff0f0f0);
            if (dragging) {
                piecePaint.setColor(textMeasure.getColorWithAlpha(piecePaint, 200));
            }

            canvas.drawLine(pointerX, pointerY, 0, 0, piecePaint);
            canvas.drawCircle(0, 0, knobRadius, piecePaint);
            titlePaint.setColor(0xaa333333);
            timePaint.setColor(0xaa333333);
            canvas.drawText("开始计时", 0, -knobRadius / 4, titlePaint);
            canvas.drawText("点击开始计时", 0, knobRadius / 4, timePaint);

        }
    }

    // ==================== 测量 ====================

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of each spec is used, whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Width is capped so that the 1.5 aspect fits. For example, 1080 by 2000 gives w 1080 and
        // h 1620, while 1080 by 1200 gives w 800 and h 1200.
        int w = Math.min(width, (int) (height / aspectRatio));
        int h = (int) (w * aspectRatio);

        setMeasuredDimension(w, h);

        // Worked through for w 1080, textHeight 40, calibrationWidth 12 and thickness 90: offset
        // is 540, outerRadius 540 - 48 - 12 = 480, innerRadius 390, ringHeight 960 and knobRadius
        // 300. The bars end at y 1500, inside h 1620.
        offset = w * 0.5f;

        // 计算外半径（留出文字和校准线空间）
        this.outerRadius = (int) (w / 2 - this.textHeight * 1.2 - this.calibrationWidth);
        // 内半径 = 外半径 - 圆环厚度
        innerRadius = outerRadius - thickness;
        // 环形高度 = 外半径 * 比例
        ringHeight = (int) (outerRadius * ringRatio);
        // 中心圆半径
        knobRadius = innerRadius - thickness;
        // 旋钮X位置（两侧矩形中心）
        pointerX = (-outerRadius - innerRadius) / 2f;
        // 旋钮Y位置（环形底部）
        pointerY = ringHeight;

    }

    // ==================== 触摸事件 ====================

    private boolean dragging = false;  // 是否正在拖动

    /**
     * Position is mapped before the action is handled, so every event, ACTION_DOWN included, moves
     * the knob when it lands on the track. Touches elsewhere leave the knob and the minute
     * unchanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - offset;
        float y = event.getY() - offset;

        // The left bar counts only strictly between its edges and strictly between y 0 and
        // ringHeight.
        if (y < ringHeight && y > 0 && x > -outerRadius && x < -innerRadius) {
            // 左侧线性区域（0:00-7:00）
            pointerX = (-outerRadius - innerRadius) / 2f;
            pointerY = y;
            // Inverse of the left-bar drawing: ringHeight 960 and y 480 give 480 * 420 / 960 =
            // 210, which is 3:30.
            selectedMinute = (int) ((ringHeight - y) * BAR_MINUTES / ringHeight);
            onRing = true;
        } else if (y < ringHeight && y > 0 && x > innerRadius && x < outerRadius) {
            // 右侧线性区域（17:00-24:00）
            pointerX = (outerRadius + innerRadius) / 2f;
            pointerY = y;
            // y 0 maps to 1020 (17:00) and y ringHeight to 1440; y 480 with ringHeight 960 gives
            // 1230.
            selectedMinute = (int) (BAR_MINUTES * y / ringHeight) + SEVENTEEN_OCLOCK;
            onRing = true;
        } else if (y <= 0 && y * y + x * x > innerRadius * innerRadius && y * y + x * x < outerRadius * outerRadius) {
            // 顶部弧形区域（7:00-17:00）
            float touchAngle = (float) Math.atan2(y, x);
            // The knob snaps to the middle of the track along the touch direction.
            pointerX = (float) ((outerRadius + innerRadius) * Math.cos(touchAngle) / 2);
            pointerY = (float) ((outerRadius + innerRadius) * Math.sin(touchAngle) / 2);
            // For points above the diameter, atan2 runs from -PI at the left end to 0 at the
            // right. Adding PI and scaling by 600/PI therefore spans 420 to 1020; straight up,
            // -PI/2, gives 720.
            selectedMinute = (int) ((touchAngle + Math.PI) * ARC_MINUTES / Math.PI + SEVEN_OCLOCK);
            onRing = true;
        } else {
            // A touch off the track still reaches the switch below; only onRing is cleared.
            onRing = false;
        }

        // 处理触摸事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                // 检查是否点击了旋钮
                float knobDistance = x * x + y * y;
                // A press within knobRadius of the arc center starts a center-disc press.
                if (knobDistance < knobRadius * knobRadius) {
                    dragging = true;
                }
                // 如果在环形区域或拖动旋钮，禁止父视图拦截触摸
                getParent().requestDisallowInterceptTouchEvent(onRing || dragging);
                // Disallowing interception keeps a scrolling parent from taking the gesture while
                // the user moves along the track or holds the center disc.
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    invalidate();
                } else {
                    // Returning false here also skips updateSelectedIndex for this event.
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
                pressed = false;
                // Hands interception back to the parent at the end of every gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragging) {
                    float knobDist = x * x + y * y;
                    // The listener fires only when the press both began and ended inside the
                    // center disc, and it receives the current selectedIndex, which may be -1.
                    if (knobDist < knobRadius * knobRadius) {
                        if (listener != null) {
                            listener.onPiceSelected(selectedIndex);
                        }
                    }
                    dragging = false;
                }
                invalidate();
                break;
        }

        // invalidate() above only schedules a redraw, so the next frame already uses the index
        // computed here.
        updateSelectedIndex();
        return true;
    }

    // ==================== 回调 ====================

    /**
     * 时间片段选中回调接口
     */
    public interface OnPiceSelectedListener {
        /**
         * Receives the selected piece index, which is -1 when no piece covers the selected minute.
         */
        void onPiceSelected(int index);
    }

    private OnPiceSelectedListener listener;

    /**
     * 设置时间片段选中回调
     * @param listener 回调监听器
     */
    public void setOnPiceSelectedListener(OnPiceSelectedListener listener) {
        this.listener = listener;
    }

    private int textWidth;

    /**
     * Degrees in the top arc; divided by ARC_MINUTES it gives 0.3 degrees per minute.
     */
    private static final float HALF_SWEEP_ANGLE = 180f;

    // 左右矩形条各自覆盖的分钟数
    private static final float BAR_MINUTES = 420f;

    /**
     * Minute of the day where the left bar meets the arc, 7 * 60.
     */
    private static final int SEVEN_OCLOCK = 420;

    /**
     * Minute of the day where the arc meets the right bar, 17 * 60.
     */
    private static final int SEVENTEEN_OCLOCK = 1020;

    // 顶部弧形覆盖的分钟数
    private static final int ARC_MINUTES = SEVENTEEN_OCLOCK - SEVEN_OCLOCK;

    /**
     * Radius of the center disc, innerRadius - thickness, set in onMeasure. It sizes the disc
     * drawing and bounds the center-press test in onTouchEvent.
     */
    private int knobRadius;
}
