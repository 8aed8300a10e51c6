/*
 * A picker wheel that draws adapter strings in rows and selects the one in the middle row.
 * scrollOffset holds the movement smaller than one item. scrollWheel adds drag or fling distance
 * to it, and each time it passes half an item, steps currentItem by one and removes one item
 * height, so the offset stays within half an item. A drag feeds scrollWheel directly; a release
 * starts a Scroller fling that computeScroll replays each frame. When the motion ends, justify
 * animates the remaining offset back to zero. Every change of currentItem goes to the changing
 * listeners.
 */
package com.jalvazo.liketime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: the item in the middle row is the current one, dragging or flinging
 * turns the wheel and it settles on a whole item. A cyclic wheel wraps from the last item to
 * the first; the label is drawn beside the current item.
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    /**
     * With no adapter the item count is 0: nothing but the two lines is drawn and touches are
     * ignored.
     */
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    /**
     * Number of rows that share the view's height; onDraw also draws one extra row beyond them on
     * each side.
     */
    private int visibleItems = 5;
    private int textSize;
    private String label;
    private boolean cyclic;
    /**
     * Listeners are called in the order they were added, on every change of currentItem, including
     * each step during a drag.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /** Offset of the wheel from its resting place, in pixels; positive moves items down. */
    private int scrollOffset;
    private int lastTouchY;
    private int lastScrollerY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // 18 sp converted to pixels through the font scale.
        textSize = (int) (18 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        // With no items, any index is ignored.
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps in both directions: with 10 items, -1 becomes 9 and 12 becomes 2.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        // Listeners hear only a real change, with the old and the new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int size) {
        textSize = size;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A content height of 500 with 5 visible items gives rows of 100 px. Before layout the
        // height is 0, so it falls back to twice the text size, the same row height onMeasure asks
        // for.
        return height > 0 ? Math.max(1, height / visibleItems) : textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize);
        // The adapter's maximum length is used as a character count and widened by two spare
        // characters, each measured as a "0". With a length of 2 and a "0" 10 px wide, that is 40
        // px; a label adds twice its own width.
        int chars = adapter == null ? 2 : Math.max(1, adapter.getMaximumLength());
        float labelWidth = label == null ? 0 : textPaint.measureText(label) * 2;
        int wantedWidth = (int) (textPaint.measureText("0") * (chars + 2) + labelWidth) + getPaddingLeft() + getPaddingRight();
        // Each visible row is asked to be twice the text size tall.
        int wantedHeight = visibleItems * textSize * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        int itemHeight = itemHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        // The two lines mark the top and bottom of the selected row around the centre.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // With 5 visible items, half is 3 and rows -3 to 3 are drawn, so rows sliding in at the
        // edges are drawn before they are fully inside; the clip then cuts them at the padding.
        int half = visibleItems / 2 + 1;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Uses the same wrap as setCurrentItem, so a cyclic wheel shows the last items
                // above the first.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // Distance runs from 0 at the centre to 1 at half + 0.5 rows away. Alpha falls from
            // 255 at the centre to 255 * 0.2 = 51 at distance 1.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            // Only the row within half an item of the centre is black; all others are grey.
            boolean centre = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(centre ? Color.BLACK : Color.GRAY);
            textPaint.setAlpha((int) (255 * (1 - distance * 0.8f)));
            canvas.drawText(adapter.getItem(index), centerX, y + baselineShift, textPaint);
        }
        canvas.restore();
        if (label != null) {
            textPaint.setColor(Color.BLACK);
            textPaint.setAlpha(255);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // The label starts one space-width after the right end of the current item's centred
            // text. The alignment is restored afterwards because the same paint draws the items.
            float textWidth = textPaint.measureText(adapter.getItem(currentItem));
            canvas.drawText(label, centerX + textWidth / 2 + textPaint.measureText(" "), centerY + baselineShift, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or empty, returning false lets the parent handle the gesture.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = y;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollWheel(y - lastTouchY);
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The fling starts at 0 and computeScroll applies only the change in getCurrY
                // between frames, so the last position must be reset here.
                lastScrollerY = 0;
                // The bounds are so large that the fling in practice stops by friction alone. The
                // fling distance is applied through scrollWheel, which keeps stepping items.
                scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                // If the fling is already finished, justify settles now; otherwise computeScroll
                // calls it when the fling ends.
                if (scroller.isFinished()) {
                    justify();
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Each frame applies only the distance moved since the previous frame.
            scrollWheel(y - lastScrollerY);
            lastScrollerY = y;
            // Runs after a fling and also after justify's own settle scroll. By then scrollOffset
            // is normally 0, so justify starts nothing and the chain ends.
            if (scroller.isFinished()) {
                justify();
            }
            invalidate();
        }
    }

    /** Settles the wheel on the nearest whole item. */
    private void justify() {
        if (scrollOffset != 0) {
            lastScrollerY = 0;
            // Scrolls the offset back to 0 over 200 ms; an offset of 30 is scrolled by -30.
            scroller.startScroll(0, 0, 0, -scrollOffset, 200);
            invalidate();
        }
    }

    private void scrollWheel(int dy) {
        int itemHeight = itemHeight();
        scrollOffset += dy;
        // With rows of 100 and an offset of 180, the first step moves to the previous item and
        // leaves 80, and a second step leaves -20. A positive offset moves items down, which
        // brings earlier items to the centre.
        while (scrollOffset > itemHeight / 2) {
            // At the first item of a non-cyclic wheel, the offset is held at half an item and any
            // fling is stopped. computeScroll then sees the scroller finished and calls justify,
            // which pulls the wheel back.
            if (!cyclic && currentItem == 0) {
                scrollOffset = Math.min(scrollOffset, itemHeight / 2);
                scroller.forceFinished(true);
                break;
            }
            scrollOffset -= itemHeight;
            setCurrentItem(currentItem - 1);
        }
        while (scrollOffset < -itemHeight / 2) {
            // Mirrors the check above for the last item when the wheel moves up.
            if (!cyclic && currentItem == itemsCount() - 1) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
                scroller.forceFinished(true);
                break;
            }
            scrollOffset += itemHeight;
            setCurrentItem(currentItem + 1);
        }
        invalidate();
    }
}
