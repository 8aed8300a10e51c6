package com.jalvazo.bbwy.fragment.second.withdraw

import com.takusemba.spotlight.b

/**
 * Both callbacks do nothing, for places that need a listener but no reaction.
 */
class EmptySpotlightListener : b {
    override fun onStarted() {
    }

    override fun a() {
    }
}
