// Stand-in for CarouselLayoutManager's scroll listener (com.mig35:carousellayoutmanager, not served by Maven
// Central): when a scroll settles, the item nearest the middle is scrolled to the middle.
package com.mig35.carousellayoutmanager

import androidx.recyclerview.widget.RecyclerView

class CenterScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val middle = recyclerView.width / 2
        val child = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
            .minByOrNull { kotlin.math.abs((it.left + it.right) / 2 - middle) } ?: return
        val dx = (child.left + child.right) / 2 - middle
        if (dx != 0) recyclerView.smoothScrollBy(dx, 0)
    }
}
