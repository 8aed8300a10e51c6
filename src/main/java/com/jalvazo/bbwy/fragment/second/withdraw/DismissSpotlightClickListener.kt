package com.jalvazo.bbwy.fragment.second.withdraw

import android.view.View
import com.takusemba.spotlight.c

internal class DismissSpotlightClickListener(
    private val spotlight: c
) : (View) -> Unit {
    /**
     * The clicked view is ignored, so any target acts on the same spotlight.
     */
    override fun invoke(view: View) {
        spotlight.j()
    }

}
