/*
 * Builds and starts a two-step spotlight guide: first the view passed in, then the fragment's
 * credit text view. Each step gets its own overlay, inflated from the same layout, with a tip
 * placed near the top right. Tapping an overlay advances the guide, and when the guide ends
 * SpotlightFinishListener records the time on the fragment.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.setSafeClickListener

class ShowSpotlightRunnable(
    private val view: View,
    private val fragment: WithdrawTheWallFragment
) : Runnable {
    override fun run() {
        val targets = ArrayList<Target>()
        // Inflating with a non-null root attaches the layout to that new FrameLayout and returns
        // the FrameLayout. That is why the tip view's params can be cast to
        // FrameLayout.LayoutParams below.
        val overlay = LayoutInflater.from(fragment.activity).inflate(
            R.layout.jk,
            FrameLayout(fragment.requireContext())
        )
        val tipsTv1 = overlay.findViewById<TextView>(R.id.tv)
        val lp0 = tipsTv1.layoutParams as FrameLayout.LayoutParams
        lp0.gravity = Gravity.END
        // Margins are given in dp and converted to pixels.
        lp0.rightMargin = 60f.dpToPx()
        lp0.topMargin = 180f.dpToPx()
        tipsTv1.layoutParams = lp0

        tipsTv1.text = "可以直接提现的金额"
        targets.add(
            fragment.createSpotlightFor(
                view,
                overlay
            )
        )

        // Each target needs its own overlay view; this one differs only in its 10 dp right margin
        // and its text.
        val overlay2 = LayoutInflater.from(fragment.activity).inflate(
            R.layout.jk,
            FrameLayout(fragment.requireContext())
        )
        val tipsTv2 = overlay2.findViewById<TextView>(R.id.tv)
        val lp = tipsTv2.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.END
        lp.rightMargin = 10f.dpToPx()
        lp.topMargin = 180f.dpToPx()
        tipsTv2.layoutParams = lp

        tipsTv2.text = "信用超过70，秒到账"
        val tvCredit = fragment.mBinding.tvCredit
        targets.add(
            fragment.createSpotlightFor(
                tvCredit,
                overlay2
            )
        )

        // The background is black at alpha 0xBF, about 75% opaque, and the animation runs over
        // 1000 ms with a decelerating curve.
        val spotlight = Spotlight.Builder(fragment.requireActivity())
            .setTargets(targets)
            .setBackgroundColor(Color.parseColor("#BF000000"))
            .setDuration(1000)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(SpotlightFinishListener(fragment))
            .build()
        spotlight.start()
        // Click listeners are set after start, and a target whose overlay is null is skipped.
        targets.forEach {
            val v = it.overlay ?: return@forEach
            v.setSafeClickListener(
                DismissSpotlightClickListener(
                    spotlight
                )
            )
        }
    }
}
