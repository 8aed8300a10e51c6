/*
 * A bare View subclass with code and XML-inflation constructors; it adds no measuring, drawing or
 * state of its own.
 */
package com.jalvazo.bbwy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SportLineChart extends View{


    public SportLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SportLineChart(Context context) {
        super(context);
    }
}
