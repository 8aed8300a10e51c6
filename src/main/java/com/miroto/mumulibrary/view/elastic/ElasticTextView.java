/*
 * Text view that feeds each touch event to the shared elastic press animation before
 * AppCompatTextView handles it in the normal way.
 */
package com.miroto.mumulibrary.view.elastic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with the elastic press effect ({@link ElasticTouch}).
 */
public class ElasticTextView extends AppCompatTextView {

    public ElasticTextView(Context context) {
        super(context);
    }

    public ElasticTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ElasticTouch.onTouch(this, event);
        // Passing the superclass result through keeps consumption and click handling the same as
        // in a plain text view.
        return super.onTouchEvent(event);
    }
}
