/*
 * Plays a two-step scale swap between two views, where one grows in from its center while the
 * other shrinks away, and after a fixed delay the roles reverse and the caller is notified. Both
 * scale animations keep their end state, so a shrunk view stays at zero size until it is animated
 * again.
 */
package com.miroto.mumulibrary.appinfo

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class AnimationHelper {

    companion object {

        private fun scaleOut(v: View) {
            val animation: Animation = ScaleAnimation(
                1f,
                0f,
                1f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animation.duration = 500
            animation.repeatCount = 0
            // Keeps the view at its final scale after the 500 ms run; without it a shrunk view
            // would snap back to full size.
            animation.fillAfter = true
            v.startAnimation(animation)
        }

        private fun scaleIn(v: View) {
            val animation: Animation = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animation.duration = 500
            animation.repeatCount = 0
            animation.fillAfter = true
            v.startAnimation(animation)
        }

        fun playSequence(scaleView: View, translateView: View, callback: (Boolean) -> Unit) {
            //先播放scaleView,再播放translateView
            scaleView.visibility = View.VISIBLE
            scaleIn(scaleView)
            scaleOut(translateView)
            // Fires 1600 ms after the first phase starts, about 1100 ms after those 500 ms
            // animations end. The callback always receives true, right as the second phase begins.
            scaleView.postDelayed({
                translateView.visibility = View.VISIBLE
                scaleIn(translateView)
                scaleOut(scaleView)
                callback.invoke(true)
            }, 1600.toLong())
        }

    }
}
