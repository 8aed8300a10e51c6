/*
 * Adds a right gap of spacing pixels after every item except the one at the last adapter position,
 * so a horizontal list gets gaps only between items; without an adapter nothing is offset.
 */
package com.jalvazo.bbwy.listspacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListSpacingItemBetweenHorizontal(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        recyclerView.adapter?.let {
            if (recyclerView.getChildAdapterPosition(view) != it.itemCount - 1) {
                rect.right = spacing
            }
        }
    }
}
