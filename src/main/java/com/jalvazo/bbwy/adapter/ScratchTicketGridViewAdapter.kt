/*
 * Shows one ImageView per GridViewItem, filling the cell width with a height that follows the
 * image's aspect ratio.
 */
package com.jalvazo.bbwy.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView

/**
 * The nine icons under a scratch ticket's cover: one ImageView per item showing its source.
 */
class ScratchTicketGridViewAdapter(
    private val context: Context,
    private val items: List<GridViewItem>
) : BaseAdapter() {

    /**
     * A null source leaves the cell empty. This adapter never reads data.
     */
    data class GridViewItem(val source: Int?, val data: Any?)

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses a recycled cell when it is an ImageView. Only a newly made view gets the layout
        // params and the bounds setting.
        val imageView = convertView as? ImageView ?: ImageView(context).apply {
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
        }
        val source = items[position].source
        // Clearing matters because a recycled cell would otherwise keep the previous item's icon.
        if (source != null) imageView.setImageResource(source) else imageView.setImageDrawable(null)
        return imageView
    }
}
