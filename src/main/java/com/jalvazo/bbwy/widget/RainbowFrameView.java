/*
 * A final View that registers itself as a ValueAnimator update listener; its constructors only
 * pass through, and each animation tick reaches an empty callback that draws nothing.
 */
package com.jalvazo.bbwy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class RainbowFrameView extends View implements ValueAnimator.AnimatorUpdateListener {

    public RainbowFrameView(Context context) {
        super(context);
    }

    public RainbowFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }

}
