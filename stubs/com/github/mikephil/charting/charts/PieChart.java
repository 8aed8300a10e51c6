// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/**
 * Draws the entries as slices clockwise from the top, sized by value, with an optional hole and
 * a translucent ring around it; the selected slice is pushed outwards.
 */
public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isDrawHoleEnabled() { return drawHole; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }

    /** Percent of the pie's radius. */
    public float getHoleRadius() { return holeRadius; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public float getTransparentCircleRadius() { return transparentCircleRadius; }

    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    /**
     * The flag is stored but never read, so a drag never turns this pie. In MPAndroidChart,
     * turning the pie by touch is on by default.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public void setEntryLabelColor(int color) { entryLabelPaint.setColor(color); }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelPaint.setTextSize(sizeDp * getResources().getDisplayMetrics().density);
    }

    private float total(IPieDataSet set) {
        float sum = 0f;
        for (PieEntry e : set.getEntries()) sum += e.getValue();
        return sum;
    }

    private float radius() {
        float w = getWidth() - offsetLeft - offsetRight;
        float h = getHeight() - offsetTop - offsetBottom;
        return Math.max(0f, Math.min(w, h) / 2f);
    }

    private float centerX() { return offsetLeft + (getWidth() - offsetLeft - offsetRight) / 2f; }

    private float centerY() { return offsetTop + (getHeight() - offsetTop - offsetBottom) / 2f; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        IPieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float sum = total(set);
        if (entries.isEmpty() || sum <= 0f) return;
        PieDataSet pieSet = (PieDataSet) set;
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        float density = getResources().getDisplayMetrics().density;
        float angle = -90f;
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize() * density);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = 360f * e.getValue() / sum * phaseY;
            float shift = highlighted != null && (int) highlighted.getX() == i ? pieSet.getSelectionShift() * density : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            circle.set(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
            slicePaint.setColor(set.getColor(i));
            // The slice space is used as degrees of arc, so the gap widens towards the rim.
            // MPAndroidChart reads slice space in dp and keeps the gap the same width along its
            // length.
            float gap = entries.size() > 1 ? Math.min(pieSet.getSliceSpace(), sweep / 2f) : 0f;
            canvas.drawArc(circle, angle + gap / 2f, sweep - gap, true, slicePaint);
            float labelR = drawHole ? r * (1f + holeRadius / 100f) / 2f : r * 0.65f;
            float lx = cx + dx + (float) Math.cos(mid) * labelR;
            float ly = cy + dy + (float) Math.sin(mid) * labelR;
            if (set.isDrawValuesEnabled()) {
                float shown = usePercentValues ? e.getValue() / sum * 100f : e.getValue();
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                canvas.drawText(text, lx, ly, valuePaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                entryLabelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), lx, ly + valuePaint.getTextSize(), entryLabelPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, slicePaint);
        }
    }

    /** The slice under (x, y): its index as x and its value as y. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        IPieDataSet set = data.getDataSet();
        float sum = total(set);
        float dx = x - centerX();
        float dy = y - centerY();
        float distance = (float) Math.hypot(dx, dy);
        if (sum <= 0f || distance > radius() || (drawHole && distance < radius() * holeRadius / 100f)) return null;
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        if (touchAngle < 0f) touchAngle += 360f;
        float start = 0f;
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / sum;
            if (touchAngle >= start && touchAngle < start + sweep) {
                return new Highlight(i, entries.get(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        List<PieEntry> entries = data.getDataSet().getEntries();
        int index = (int) h.getX();
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }
}
