/*
 * Click listener that advances the given spotlight past its current target; ShowSpotlightRunnable
 * sets it on each target overlay.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.view.View
import com.takusemba.spotlight.Spotlight

internal class DismissSpotlightClickListener(
    private val spotlight: Spotlight
) : (View) -> Unit {
    override fun invoke(view: View) {
        spotlight.next()
    }

}
