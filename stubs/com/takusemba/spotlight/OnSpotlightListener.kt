// Stand-in for com.takusemba.spotlight.OnSpotlightListener of the Spotlight library (not on Maven Central).
package com.takusemba.spotlight

/**
 * Listener of the whole [Spotlight]: started when it is shown, ended when it is finished.
 */
interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
