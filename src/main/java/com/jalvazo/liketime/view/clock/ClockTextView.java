/*
 * Text view that paints a thin horizontal bar through its vertical middle, on top of its text.
 */
package com.jalvazo.liketime.view.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ClockTextView extends AppCompatTextView {
    /**
     * Shared fill paint for the bar, set up by every constructor.
     */
    Paint paint;

    public ClockTextView(Context context) {
        this(context,null);
        initPaint();
    }

    private void initPaint()
    {
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF323232);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar spans the full measured width and 6 px of height, from height/2−3 to height/2+3;
        // drawing it after super places it over the text.
        canvas.drawRect(0,(getMeasuredHeight()/2-3),getMeasuredWidth(),(getMeasuredHeight()/2+3),paint);
    }

    public ClockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
