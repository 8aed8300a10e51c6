// Stand-in for com.takusemba.spotlight.OnTargetListener of the Spotlight library (not on Maven Central).
package com.takusemba.spotlight

/**
 * Listener of one [Target]: started when it is shown, ended when the spotlight moves on or finishes.
 */
interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}
