/*
 * When the spotlight guide ends, stores the current epoch time in milliseconds in the fragment's
 * mHasShowGuide3; the start event is ignored.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.takusemba.spotlight.OnSpotlightListener

class SpotlightFinishListener(
    private val fragment: WithdrawTheWallFragment
) : OnSpotlightListener {
    override fun onStarted() {
    }

    override fun onEnded() {
        fragment.mHasShowGuide3 = System.currentTimeMillis()
    }
}
