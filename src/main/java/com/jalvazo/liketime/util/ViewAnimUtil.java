/*
 * Starts one-shot ValueAnimators that change a view's width or alpha on every animation frame.
 */
package com.jalvazo.liketime.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

/*
* 通用的view动画
* */
public class ViewAnimUtil {

    //动画-宽度展开
    public static void animateWidth(Context context, int width, View view) {
        // With a single value given, the animation runs from 0 to width over one second.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(width);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int now = (int) valueAnimator.getAnimatedValue();
                // Each frame installs fresh LinearLayout params with a fixed 65dp height, so
                // margins or weight set earlier on the view are not kept.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(now, DensityUtils.dp2px(context, 65.0F));
                view.setLayoutParams(lp);
            }
        });
        // A tension of 1.5 lets the width pass the target briefly before settling back.
        valueAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        valueAnimator.start();
    }

    //动画-淡入
    public static void fadeIn(Context context, View view) {
        // Alpha climbs from 0 to 1 at a steady rate over 1.8 seconds.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(1);
        fadeIn.setDuration(1800);
        fadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float now = (float) valueAnimator.getAnimatedValue();
                view.setAlpha(now);
            }
        });
        fadeIn.setInterpolator(new LinearInterpolator());
        fadeIn.start();
    }
}
