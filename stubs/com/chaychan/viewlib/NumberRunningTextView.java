// Stand-in for NumberRunningTextView (com.chaychan.viewlib, not served by Maven Central): setContent counts the text up
// from 0 to the given number (keeping its decimals) over a second; text that is no number is shown as it is.
package com.chaychan.viewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.util.Locale;

public class NumberRunningTextView extends AppCompatTextView {
    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(final String content) {
        if (animator != null) animator.cancel();
        final BigDecimal target;
        try {
            target = new BigDecimal(content.trim());
        } catch (RuntimeException e) {
            setText(content);
            return;
        }
        final int decimals = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            if (fraction >= 1f) {
                setText(content);
            } else {
                double value = target.doubleValue() * fraction;
                setText(decimals == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%." + decimals + "f", value));
            }
        });
        animator.start();
    }
}
