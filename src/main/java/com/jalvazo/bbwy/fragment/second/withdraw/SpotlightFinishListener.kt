package com.jalvazo.bbwy.fragment.second.withdraw

import com.takusemba.spotlight.a_2

class SpotlightFinishListener(
    private val fragment: WithdrawTheWallFragment
) : a_2 {
    override fun onStarted() {
    }

    override fun a() {
        // Stores the finish time as epoch milliseconds.
        fragment.mHasShowGuide3 = System.currentTimeMillis()
    }
}
