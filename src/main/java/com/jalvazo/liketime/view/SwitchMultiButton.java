/*
 * Draws a bar of tabs and turns a lifted finger into a tab choice. The constructor reads the tab
 * texts and derives the stroke, corner radius and text size from display density. onMeasure gives
 * every tab the width of the widest text. onDraw splits the outline into equal tabs and fills the
 * selected one. onTouchEvent maps the touch x to a tab and calls setSelectedTab, which repaints
 * and notifies the listener.
 */
package com.jalvazo.liketime.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jalvazo.liketime.R;

/**
 * A row of tabs in one rounded outline; the selected tab is filled with the selected colour.
 * The tab texts come from the app:switchTabs string array.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    /**
     * Empty until app:switchTabs supplies texts, so measuring, drawing and touch handling all work
     * with no tabs.
     */
    private String[] tabs = new String[0];
    /**
     * Not range-checked: an index outside the tabs makes onDraw fill no tab.
     */
    private int selectedTab;
    /**
     * One colour serves the outline, the dividers, the selected fill and the unselected text.
     */
    private int selectedColor = 0xFF263237;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float strokeWidth;
    private final float radius;
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The stroke is 1 dp and the radius 4 dp; at density 3 that is a 3 px stroke and a 12 px
        // radius.
        strokeWidth = density;
        radius = 4 * density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        CharSequence[] texts = a.getTextArray(R.styleable.SwitchMultiButton_switchTabs);
        if (texts != null) {
            tabs = new String[texts.length];
            for (int i = 0; i < texts.length; i++) {
                tabs[i] = texts[i].toString();
            }
        }
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Selects the tab and reports it to the listener, as a touch on that tab does.
     */
    public void setSelectedTab(int position) {
        selectedTab = position;
        invalidate();
        // The listener hears only valid indexes, so setSelectedTab(-1) clears the fill without
        // telling anyone.
        if (onSwitchListener != null && position >= 0 && position < tabs.length) {
            onSwitchListener.onSwitch(position, tabs[position]);
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is one line of text plus a radius and a stroke above and below it, plus padding.
        int wantedHeight = (int) (fm.descent - fm.ascent + 2 * radius + 2 * strokeWidth) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (String tab : tabs) {
            widest = Math.max(widest, textPaint.measureText(tab));
        }
        // Each tab is the widest text plus two radii on each side. For example, a widest text of
        // 60 px, a radius of 12 and 3 tabs give (60 + 48) * 3 = 324 px plus padding; with no tabs
        // it still asks for one tab's width.
        int wantedWidth = (int) ((widest + 4 * radius) * Math.max(1, tabs.length)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is inset by half the stroke because a stroke is centred on its path; without
        // this, half of it would be cut off at the view's edges.
        float half = strokeWidth / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        strokePaint.setColor(selectedColor);
        fillPaint.setColor(selectedColor);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        if (tabs.length == 0) {
            return;
        }
        float tabWidth = (right - left) / tabs.length;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline down by half the ascent-plus-descent so the text is vertically
        // centred in the outline.
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < tabs.length; i++) {
            float tabLeft = left + i * tabWidth;
            if (i == selectedTab) {
                canvas.save();
                // Filling the whole rounded rectangle, clipped to the selected tab, keeps the
                // rounded corners on the outer tabs and straight edges between tabs.
                canvas.clipRect(tabLeft, top, tabLeft + tabWidth, bottom);
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
                canvas.restore();
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(selectedColor);
            }
            // Dividers go only between tabs, at each tab's left edge except the first.
            if (i > 0) {
                canvas.drawLine(tabLeft, top, tabLeft, bottom, strokePaint);
            }
            canvas.drawText(tabs[i], tabLeft + tabWidth / 2, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or empty lets the touch go to the parent.
        if (!isEnabled() || tabs.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float inner = getWidth() - getPaddingLeft() - getPaddingRight();
            // With an inner width of 300 and 3 tabs, each tab is 100 wide, so a touch 250 px past
            // the left padding gives (int) 2.5 = tab 2.
            int position = (int) ((event.getX() - getPaddingLeft()) / (inner / tabs.length));
            // Tapping the tab that is already selected neither reselects it nor notifies the
            // listener.
            if (position >= 0 && position < tabs.length && position != selectedTab) {
                setSelectedTab(position);
            }
            // Runs on every lift, even one that changes nothing, so click listeners and
            // accessibility still see the click.
            performClick();
        }
        // Consuming the down is what makes the view receive the later up.
        return true;
    }
}
