/*
 * Draws a flat 24-hour strip: a grey bar between two label margins, with each piece painted as a
 * colored block whose edges are proportional to its start and end minute. onMeasure fixes the
 * margins from the label width measured in initPaints. onDraw reads those margins along with the
 * name, checked flag and piece list stored by the setters. The setters only store values and none
 * requests a redraw, so changes show on the next draw.
 */
package com.jalvazo.liketime.view.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.TimeLinePice;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.PaintHelper;
import com.miroto.mumulibrary.extentions.ExtensionsKt;

import java.util.List;

@SuppressLint("DrawAllocation")
public class TopTimeLine extends View {

    private Paint backgroundPaint;      // 背景与片段画笔
    private Paint shadowPaint;      // 半透明画笔
    private Paint labelPaint;      // 标签画笔
    private Paint tickPaint;       // 刻度线画笔
    private Paint titlePaint;      // 标题画笔
    private Paint timePaint;       // 时间画笔
    private Paint durationPaint;   // 时长画笔

    private int width;
    private int height;

    /**
     * Bar bounds in view pixels, set in onMeasure: the bar fills the full height and leaves
     * labelWidth free at each side for the end labels.
     */
    private int barLeft;
    private int barTop;
    private int barRight;
    private int barBottom;

    // ==================== 工具 ====================
    private PaintHelper textMeasure = new PaintHelper();

    // ==================== 数据 ====================
    private List<TimeLinePice> pices;   // 时间片段列表
    /**
     * Updated only by setPices; onDraw loops up to it, so nothing is drawn for pieces before a
     * list is set.
     */
    private int piceCount = 0;          // 时间片段数量

    /**
     * Read only when name is non-empty, where it adds the right-hand "?" mark.
     */
    private boolean checked = false;
    /**
     * Empty by default, which makes onDraw show the 00:00 and 24:00 end labels instead.
     */
    private String name = "";

    // ==================== 构造函数 ====================

    public TopTimeLine(Context context) {
        super(context);
        initPaints(null, 0);
    }

    public TopTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs, 0);
    }

    public TopTimeLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs, defStyleAttr);
    }

    // ==================== 初始化 ====================

    /**
     * 初始化画笔
     */
    private void initPaints(AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TimeLine, defStyleAttr, 0);

        // 读取XML属性（结果未使用）
        a.getDimensionPixelSize(R.styleable.TimeLine_thickness, ExtensionsKt.dpToPx(30f));

        a.recycle();

        // 背景画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);

        // 标签画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DensityUtils.sp2px(getContext(), 10f));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(0xaa333333);

        // 刻度线画笔
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(0xaa333333);
        tickPaint.setStrokeWidth(2);

        // 半透明画笔
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(0x66202020);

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
        labelWidth = (int) textMeasure.getTextWidth(labelPaint, "00:000");
        // The margin is measured on the six-character string "00:000", wider than the
        // five-character labels drawn. The text height doubles as the label baseline, so labels
        // sit at the top of the view.
        labelBaseline = textMeasure.getTextHeight(labelPaint);
    }

    /**
     * 绘制时间条、两端文字及所有时间片段
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {

        backgroundPaint.setColor(0xfff0f0f0);

        canvas.drawRect(new RectF(barLeft, barTop, barRight, barBottom), backgroundPaint);

        // TextUtils.isEmpty also treats a null name as empty.
        if (TextUtils.isEmpty(name)){
            canvas.drawText("00:00", labelWidth / 2, labelBaseline, labelPaint);
            // Left and right labels are centered in their margins, at x labelWidth/2 and barRight
            // + labelWidth/2.
            canvas.drawText("24:00", barRight + labelWidth / 2, labelBaseline, labelPaint);
        }else {
            canvas.drawText(name, labelWidth / 2, labelBaseline, labelPaint);
            if (checked){
                canvas.drawText("?", barRight + labelWidth / 2, labelBaseline, labelPaint);
            }
        }

        // 绘制所有时间片段
        for (int i = 0; i < piceCount; i++) {

            TimeLinePice p = pices.get(i);

            final int startMinite = p.getStartMinite();
            final int endMinite = p.getEndMinite();

            // Pieces share backgroundPaint with the bar, which is why its grey is restored at the
            // top of each frame.
            backgroundPaint.setColor(p.getPiceColor());

            // Integer math multiplies before dividing. For example, a 900-pixel bar with barLeft
            // 100 places a piece from 480 to 720 between x 400 and 550.
            canvas.drawRect(new RectF(barLeft + (barRight - barLeft) * startMinite / TWENTY_FOUR_OCLOCK, barTop, barLeft + (barRight - barLeft) * endMinite / TWENTY_FOUR_OCLOCK, barBottom), backgroundPaint);

        }

    }

    private int labelWidth;
    private int labelBaseline;

    /**
     * Minutes in a day, mapped onto the full bar width.
     */
    private static final int TWENTY_FOUR_OCLOCK = 1440;

    /**
     * 测量方法
     * @param widthMeasureSpec 宽度
     * @param heightMeasureSpec 高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken as is, whatever the mode.
        int widthValue = MeasureSpec.getSize(widthMeasureSpec);

        int heightValue = MeasureSpec.getSize(heightMeasureSpec);

        this.width = widthValue;
        this.height = heightValue;

        // Relies on labelWidth having been set by initPaints, which every constructor calls.
        barLeft = labelWidth;
        barTop = 0;
        barRight = widthValue - labelWidth;
        barBottom = heightValue;

        setMeasuredDimension(widthValue, heightValue);
    }

    public void setCheck(boolean check){
        this.checked = check;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setPices(List<TimeLinePice> pices){
        // size() is called on the list directly, so null is not accepted.
        this.pices = pices;
        this.piceCount = pices.size();
    }

    /**
     * 时间片段选中回调接口
     */
    public interface OnPiceSelectedListener {
    }

    /**
     * 选中回调，此处不做处理
     * @param listener 回调监听器
     */
    public void setOnPiceSelectedListener(OnPiceSelectedListener listener) {

    }

}
