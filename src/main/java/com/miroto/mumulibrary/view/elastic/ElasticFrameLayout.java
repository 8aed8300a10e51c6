/*
 * Frame layout that starts the shared elastic press animation on each touch event it receives and
 * then handles the event exactly as a FrameLayout does.
 */
package com.miroto.mumulibrary.view.elastic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.widget.FrameLayout;

/**
 * A frame layout with the elastic press effect ({@link ElasticTouch}).
 */
public class ElasticFrameLayout extends FrameLayout {

    public ElasticFrameLayout(Context context) {
        super(context);
    }

    public ElasticFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ElasticTouch.onTouch(this, event);
        // Returns the superclass result, so the press effect never changes whether the event
        // counts as consumed or whether clicks fire.
        return super.onTouchEvent(event);
    }
}
