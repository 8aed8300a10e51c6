package com.jalvazo.liketime.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.liketime.R;

/**
 * Reads the corner radius (app:cornerRadiusSize) of a view that clips its content to rounded
 * corners; 0 when not set.
 */
public class RoundCornerHelper {

    private final float radius;

    public RoundCornerHelper(View host, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerHelper);
        radius = a.getDimension(R.styleable.RoundCornerHelper_cornerRadiusSize, 0f);
        a.recycle();
    }

    public float getRadius() {
        return radius;
    }
}
