package com.miroto.mumulibrary.tool.floattimer

import android.view.View
import androidx.lifecycle.Lifecycle

/**
 * What a float timer manager offers its timers: showing a timer's view in a float window, releasing
 * the oldest timer, and re-checking whether a timer's window should show.
 */
interface TimerCallbacks {

    fun attach(id: String, lifecycleOwner: Lifecycle, view: View)

    fun releaseFirst()

    fun onVisibilityChange(id: String)

    /**
     * Events of a timer's float window, by timer id.
     */
    interface Callback2 {
        fun onAttached(id: String)
        fun onShown(id: String)
        fun onHidden(id: String)
        fun onRemoved(id: String)
        fun onPositionChanged(id: String)

        /** The first tick of a run was counted. */
        fun onProgressStart(id: String)

        /** The reward limit was reached, so the timer earns nothing more. */
        fun onLimitReached(id: String) {}

        /** A reward of amount coins was granted for the timer's run. */
        fun onRewardGranted(amount: Int, id: String) {}

        fun onEvent(event: Int, id: String) {}
    }
}
