// Stand-in for CircleProgressBar (com.dinuscxj.progressbar, not served by Maven Central): the ProgressBar's
// progress of max drawn as an arc over a faint full circle.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The colours and stroke width are fixed and no percentage text is drawn in the centre, unlike
     * the library's CircleProgressBar, which reads these from its XML attributes and by default
     * draws the progress as text.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIndeterminate(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        paint.setColor(Color.argb(0x33, 0x99, 0x99, 0x99));
        canvas.drawArc(bounds, 0, 360, false, paint);
        float sweep = getMax() > 0 ? 360f * getProgress() / getMax() : 0f;
        paint.setColor(Color.rgb(0x4b, 0xbf, 0x73));
        canvas.drawArc(bounds, -90, sweep, false, paint);
    }
}
