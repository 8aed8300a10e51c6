/*
 * Puts spacing pixels below every item and also above the item at adapter position 0, so the list
 * gets the same gap at its top, between items and after its end.
 */
package com.jalvazo.bbwy.listspacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListSpacingItemFull(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        recyclerView.adapter?.let {
            if (recyclerView.getChildAdapterPosition(view) == 0) {
                rect.bottom = spacing
                rect.top = spacing
            } else {
                rect.bottom = spacing
            }
        }
    }
}
