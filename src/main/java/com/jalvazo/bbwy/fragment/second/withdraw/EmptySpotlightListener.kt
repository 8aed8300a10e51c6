/*
 * Listener that ignores target start and end events, for targets that need no per-target callback.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.takusemba.spotlight.OnTargetListener

class EmptySpotlightListener : OnTargetListener {
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
