/*
 * Clips its children to a rounded rectangle whose radius comes from a RoundCornerHelper built from
 * the layout's attributes. Drawing uses two offscreen layers: the rounded shape goes into the
 * first, then the children are drawn into a second layer composited with SRC_IN, so only their
 * pixels inside the shape remain. The clip area follows the view size, which onLayout copies into
 * bounds.
 */
package com.jalvazo.liketime.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 可以指定圆角半径的ConstraintLayout
 */
public class RadiusConstaintLayout extends ConstraintLayout {

    private RoundCornerHelper roundHelper;
    //宿主的边界
    private RectF bounds;
    //宿主for Xfermode
    private Paint maskPaint;

    //子元素for Xfermode
    private Paint layerPaint;

    public RadiusConstaintLayout(@NonNull Context context) {
        this(context, null);
    }

    public RadiusConstaintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusConstaintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundHelper = new RoundCornerHelper(this, context, attrs);
        initPaints();
    }

    //初始化各类
    private void initPaints() {

        // Stays empty until the first layout; dispatchDraw relies on onLayout having set it.
        bounds = new RectF();

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        layerPaint = new Paint();
        layerPaint.setAntiAlias(true);
        //只有当新画上去的图形和原有图形的交叉部分才会显示
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    @SuppressLint("WrongConstant")
    public void dispatchDraw(Canvas canvas) {
        // From API 21 the overload without save flags is used; older levels pass ALL_SAVE_FLAG,
        // which is why the WrongConstant lint check is suppressed.
        if (Build.VERSION.SDK_INT >= 21)
            canvas.saveLayer(bounds, maskPaint);
        else
            canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, roundHelper.getRadius(), roundHelper.getRadius(), maskPaint);
        if (Build.VERSION.SDK_INT >= 21)
            canvas.saveLayer(bounds, layerPaint);
        else
            canvas.saveLayer(bounds, layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // The two restores match the two saveLayer calls: the first composites the children onto
        // the rounded mask with SRC_IN, the second draws the result onto the canvas.
        canvas.restore();
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds start at 0,0 because drawing happens in the view's own coordinates.
        bounds.set(0, 0, getWidth(), getHeight());
    }
}
