// Stand-in for CarouselLayoutManager (com.mig35:carousellayoutmanager, not served by Maven Central): a plain
// linear layout manager in the given orientation, optionally circular by name only; the post-layout listener
// and the visible-item count are kept but do not change the layout; item-selection listeners hear the first
// visible position after each layout.
package com.mig35.carousellayoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutManager @JvmOverloads constructor(orientation: Int, val circleLayout: Boolean = false) :
    LinearLayoutManager(null, orientation, false) {

    var postLayoutListener: CarouselZoomPostLayoutListener? = null
        private set
    var maxVisibleItems = 1
        private set

    fun setPostLayoutListener(listener: CarouselZoomPostLayoutListener?) {
        postLayoutListener = listener
    }

    fun setMaxVisibleItems(count: Int) {
        maxVisibleItems = count
    }

    fun interface OnCenterItemSelectionListener {
        fun onCenterItemChanged(adapterPosition: Int)
    }

    private val selectionListeners = ArrayList<OnCenterItemSelectionListener>()

    /** The listener hears the position of the first visible item after each layout pass. */
    fun addOnItemSelectionListener(listener: OnCenterItemSelectionListener) {
        selectionListeners.add(listener)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val position = findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION) selectionListeners.forEach { it.onCenterItemChanged(position) }
    }

    companion object {
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL
    }
}
