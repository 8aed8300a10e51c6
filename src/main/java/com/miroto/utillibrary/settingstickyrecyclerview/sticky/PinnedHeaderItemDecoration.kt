package com.miroto.utillibrary.settingstickyrecyclerview.sticky

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a thin divider under each row that is not a sticky (header) row and, when sticky, keeps
 * the header of the topmost visible section drawn at the top of the list. The adapter tells the
 * header rows by implementing [StickyPositionChecker].
 */
class PinnedHeaderItemDecoration private constructor(
    private val sticky: Boolean,
    private val dividerEnabled: Boolean
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply { color = 0x1F000000 }
    private val dividerHeight = 1

    private fun isSticky(parent: RecyclerView, position: Int): Boolean {
        val checker = parent.adapter as? StickyPositionChecker ?: return false
        return position != RecyclerView.NO_POSITION && checker.isStickyPosition(position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerEnabled && !isSticky(parent, parent.getChildAdapterPosition(view))) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!dividerEnabled) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!isSticky(parent, parent.getChildAdapterPosition(child))) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(),
                    (child.bottom + dividerHeight).toFloat(), dividerPaint)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!sticky || parent.childCount == 0) return
        val adapter = parent.adapter ?: return
        var headerPosition = parent.getChildAdapterPosition(parent.getChildAt(0))
        while (headerPosition >= 0 && !isSticky(parent, headerPosition)) headerPosition--
        if (headerPosition < 0) return
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = typed.createViewHolder(parent, typed.getItemViewType(headerPosition))
        typed.bindViewHolder(holder, headerPosition)
        val header = holder.itemView
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        // The next section's header pushes this one up as it arrives.
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isSticky(parent, parent.getChildAdapterPosition(child)) && child.top < header.height) {
                offset = child.top - header.height
                break
            }
        }
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }

    class Builder {
        private var sticky = true
        private var dividerEnabled = false

        fun setSticky(sticky: Boolean): Builder = apply { this.sticky = sticky }

        fun setDividerEnabled(enabled: Boolean): Builder = apply { dividerEnabled = enabled }

        fun build(): PinnedHeaderItemDecoration = PinnedHeaderItemDecoration(sticky, dividerEnabled)
    }
}
