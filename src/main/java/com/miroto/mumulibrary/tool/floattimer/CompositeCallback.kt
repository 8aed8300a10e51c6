/*
 * Forwards each Callback2 notification to every callback in the given list, in list order, and
 * does nothing when the list is null.
 */
package com.miroto.mumulibrary.tool.floattimer

class CompositeCallback(private val callbacks: List<TimerCallbacks.Callback2>?) :
    TimerCallbacks.Callback2 {

    override fun onRemoved(id: String) {
        this.callbacks?.forEach { it.onRemoved(id) }
    }

    override fun onHidden(id: String) {
        this.callbacks?.forEach { it.onHidden(id) }
    }

    override fun onShown(id: String) {
        this.callbacks?.forEach { it.onShown(id) }
    }

    override fun onProgressStart(id: String) {
        this.callbacks?.forEach { it.onProgressStart(id) }
    }

    override fun onPositionChanged(id: String) {
        this.callbacks?.forEach { it.onPositionChanged(id) }
    }

    override fun onAttached(id: String) {
        this.callbacks?.forEach { it.onAttached(id) }
    }

    /**
     * onEvent is not forwarded to the list; only the interface's own default implementation runs.
     */
    override fun onEvent(event: Int, id: String) {
        super.onEvent(event, id)
    }
}
