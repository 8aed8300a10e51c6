/*
 * Image view that hands each touch event to the shared elastic press animation first and then lets
 * AppCompatImageView process it as usual.
 */
package com.miroto.mumulibrary.view.elastic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with the elastic press effect ({@link ElasticTouch}).
 */
public class ElasticImageView extends AppCompatImageView {

    public ElasticImageView(Context context) {
        super(context);
    }

    public ElasticImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ElasticTouch.onTouch(this, event);
        // The superclass result is passed through unchanged, so whether the event is consumed and
        // whether click listeners fire are not affected.
        return super.onTouchEvent(event);
    }
}
