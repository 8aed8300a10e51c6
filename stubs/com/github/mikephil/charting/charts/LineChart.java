// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each data set as a line through its entries (x to the right, y up), with circles, value
 * labels, axis labels at each granularity step, grid lines, limit lines and an optional fill.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float xMin, xMax, yMin, yMax;
    private float left, top, right, bottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void calcBounds() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        for (LimitLine l : axisLeft.getLimitLines()) {
            yMin = Math.min(yMin, l.getLimit());
            yMax = Math.max(yMax, l.getLimit());
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
        }
        if (axisLeft.isAxisMinCustom()) yMin = axisLeft.getAxisMinimum();
        if (xMax == xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;
        float textHeight = axisPaint.getTextSize() * 1.5f;
        left = offsetLeft + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? axisPaint.measureText(axisLeft.getFormattedLabel(yMax)) + 8f : 0f);
        right = getWidth() - offsetRight;
        top = offsetTop + textHeight;
        bottom = getHeight() - offsetBottom - textHeight;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) * phaseY / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        axisPaint.setTextSize(10f * density);
        axisPaint.setColor(Color.DKGRAY);
        calcBounds();
        if (drawGridBackground) {
            axisPaint.setStyle(Paint.Style.FILL);
            axisPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, axisPaint);
            axisPaint.setColor(Color.DKGRAY);
        }
        drawAxes(canvas);
        for (LimitLine l : axisLeft.getLimitLines()) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setPathEffect(null);
            linePaint.setColor(l.getLineColor());
            linePaint.setStrokeWidth(l.getLineWidth() * density);
            canvas.drawLine(left, py(l.getLimit()), right, py(l.getLimit()), linePaint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, (LineDataSet) set, density);
        }
        if (drawBorders) {
            axisPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, axisPaint);
        }
    }

    private void drawAxes(Canvas canvas) {
        axisPaint.setStyle(Paint.Style.FILL);
        float step = Math.max(xAxis.getGranularity(), (xMax - xMin) / 10f);
        step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
        if (xAxis.isEnabled()) {
            axisPaint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + axisPaint.getTextSize() * 1.2f : top - axisPaint.getTextSize() * 0.4f;
            for (float x = xMin; x <= xMax + 0.001f; x += step) {
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px(x), top, px(x), bottom, gridPaint());
                if (xAxis.isDrawLabelsEnabled()) canvas.drawText(xAxis.getFormattedLabel(x), px(x), labelY, axisPaint);
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, axisPaint);
        }
        // Only the left axis is drawn and scales the data. The right axis is never drawn, unlike
        // MPAndroidChart, which shows it by default.
        YAxis axis = axisLeft;
        if (axis.isEnabled()) {
            float yStep = Math.max(axis.getGranularity(), (yMax - yMin) / 6f);
            yStep = (float) Math.ceil(yStep / axis.getGranularity()) * axis.getGranularity();
            axisPaint.setTextAlign(Paint.Align.RIGHT);
            for (float y = yMin; y <= yMax + 0.001f; y += yStep) {
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(left, py(y), right, py(y), gridPaint());
                boolean topEntry = y + yStep > yMax + 0.001f;
                if (axis.isDrawLabelsEnabled() && (!topEntry || axis.isDrawTopYLabelEntryEnabled())) {
                    canvas.drawText(axis.getFormattedLabel(y), left - 4f, py(y) + axisPaint.getTextSize() / 3f, axisPaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) canvas.drawLine(left, top, left, bottom, axisPaint);
            if (axis.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) canvas.drawLine(left, py(0f), right, py(0f), axisPaint);
        }
    }

    private Paint gridPaint() {
        Paint grid = new Paint();
        grid.setColor(Color.LTGRAY);
        return grid;
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float density) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                path.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, py(entries.get(i - 1).getY()));
                path.lineTo(x, y);
            } else {
                // Any mode other than linear or stepped is drawn as this curve, with both control
                // points at the horizontal midpoint. MPAndroidChart draws its cubic mode with a
                // separate, intensity-based curve.
                float prevX = px(entries.get(i - 1).getX());
                float prevY = py(entries.get(i - 1).getY());
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), bottom);
            fill.lineTo(px(entries.get(0).getX()), bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
            } else {
                // Without a drawable, the fill takes the line's color at alpha 85. MPAndroidChart
                // fills with its own fill color, which is set apart from the line color.
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getColor());
                linePaint.setAlpha(85);
                canvas.drawPath(fill, linePaint);
            }
            canvas.restore();
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAlpha(255);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        linePaint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, linePaint);
        linePaint.setPathEffect(null);
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize() * density);
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, set.getCircleRadius() * density, linePaint);
            linePaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, set.getCircleHoleRadius() * density, linePaint);
            if (set.isDrawValuesEnabled()) {
                String label = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                canvas.drawText(label, x, y - set.getCircleRadius() * density - 4f, valuePaint);
            }
        }
        // Only a vertical line marks the selection. MPAndroidChart also draws a horizontal
        // highlight line by default.
        if (highlighted != null) {
            Entry h = getEntryForHighlight(highlighted);
            if (h != null) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(density);
                linePaint.setColor(set.getHighLightColor());
                canvas.drawLine(px(h.getX()), top, px(h.getX()), bottom, linePaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || data.getDataSets().isEmpty()) return null;
        calcBounds();
        Entry closest = null;
        int closestSet = 0;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            for (Entry e : data.getDataSets().get(s).getEntries()) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < best) {
                    best = d;
                    closest = e;
                    closestSet = s;
                }
            }
        }
        return closest == null ? null : new Highlight(closest.getX(), closest.getY(), closestSet);
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (data == null || h.getDataSetIndex() >= data.getDataSets().size()) return null;
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }
}
