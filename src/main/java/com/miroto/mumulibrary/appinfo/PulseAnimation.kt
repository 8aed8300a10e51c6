package com.miroto.mumulibrary.appinfo

import android.animation.ValueAnimator
import android.view.View

/**
 * Makes view swell to scale and back once every duration ms, over and over, until the returned
 * animator is cancelled; cancelling puts the view back to its own size.
 */
fun startPulse(view: View, scale: Float, duration: Long): ValueAnimator =
    ValueAnimator.ofFloat(1f, scale, 1f).apply {
        this.duration = duration
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val s = it.animatedValue as Float
            view.scaleX = s
            view.scaleY = s
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: android.animation.Animator) {
                view.scaleX = 1f
                view.scaleY = 1f
            }
        })
        start()
    }
