/*
 * Gives every item, the last one included, a bottom offset of spacing pixels, but only while the
 * RecyclerView has an adapter set.
 */
package com.jalvazo.bbwy.listspacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListSpacingItemBottom(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        recyclerView.adapter?.let {
            rect.bottom = spacing
        }
    }
}
