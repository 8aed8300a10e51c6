/*
 * Draws one drawable along the bottom edge and moves it as the pager scrolls.
 * onPositionDataProvide stores the title positions from the navigator. Each onPageScrolled call
 * interpolates between the edges of the current and the next title by the scroll offset and then
 * invalidates. onDraw paints the drawable between the stored edges. Nothing is drawn until
 * position data has arrived and a scroll has produced a positive width, and the page-selected and
 * scroll-state callbacks change nothing.
 */
package com.jalvazo.liketime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator that draws a drawable at the bottom, centred under the current title, and slides
 * it to the next title while the pager scrolls (its left and right edges eased separately).
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    private Drawable indicatorDrawable;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<PositionData> positions;
    /**
     * These are the pixel edges last computed by onPageScrolled. Both start at 0, which onDraw
     * treats as nothing to draw.
     */
    private float drawLeft;
    private float drawRight;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        invalidate();
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorDrawable == null || drawRight <= drawLeft) {
            return;
        }
        // A drawable without an intrinsic height fills the view's full height.
        int height = indicatorDrawable.getIntrinsicHeight() > 0 ? indicatorDrawable.getIntrinsicHeight() : getHeight();
        indicatorDrawable.setBounds((int) drawLeft, getHeight() - height, (int) drawRight, getHeight());
        indicatorDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the list, so on the last page the next title is the current
        // one and the indicator stays where it is.
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float[] from = edges(current);
        float[] to = edges(next);
        // Each edge has its own interpolator, so one edge can lead the other and stretch the
        // drawable mid-scroll. With linear easing and an offset of 0.5, edges moving from 0..40 to
        // 100..140 give 50..90.
        drawLeft = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        drawRight = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    /** The drawable's own width centred under the title, or the title's width if it has none. */
    private float[] edges(PositionData data) {
        int width = indicatorDrawable != null && indicatorDrawable.getIntrinsicWidth() > 0
                ? indicatorDrawable.getIntrinsicWidth() : data.width();
        // For example, a 20px drawable under a title at mLeft 100 with width 80 gets left = 100 +
        // 30 = 130 and right = 150.
        float left = data.mLeft + (data.width() - width) / 2f;
        return new float[]{left, left + width};
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
