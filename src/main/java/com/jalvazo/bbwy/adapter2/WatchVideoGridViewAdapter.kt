/*
 * Fills grid cells for reward entries, where each entry's type picks which of a cell's views show,
 * and runs the entry's callback when its cell is tapped. Cells are inflated once and their five
 * views cached in a ViewHolder kept in the view's tag, and recycled views reuse that holder.
 * setItems only replaces the list reference, so the grid shows new entries once
 * notifyDataSetChanged is called, and getView and onItemClick both index that same list by
 * position.
 */
package com.jalvazo.bbwy.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.jalvazo.bbwy.R

class WatchVideoGridViewAdapter(private val context: Context, private var items: List<GridViewItem>, private val layout: Int): BaseAdapter(),
    AdapterView.OnItemClickListener {

    data class ViewHolder(var name: TextView? = null, var coin: TextView? = null, var redPacket: TextView? = null, var checkDetail: ImageView? = null, var done: ImageView? = null)

    data class GridViewItem(
        val type: Int,
        val name: String,
        val num: Double,
        val callback: () -> Unit
    )

    fun setItems(data: List<GridViewItem>) {
        items = data
    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Ids are just positions, so they change meaning when the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(layout, parent, false)
            holder.name = view.findViewById(R.id.tv_name)
            holder.coin = view.findViewById(R.id.tv_coin)
            holder.redPacket = view.findViewById(R.id.tv_money)
            holder.checkDetail = view.findViewById(R.id.iv_detail)
            holder.done = view.findViewById(R.id.iv_done)
            view.tag = holder
        } else {
            // The cast holds because every cell handed back was made in the branch above with a
            // ViewHolder tag.
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        val item = items[position]
        holder.let {
            // Coin, red-packet, done and detail views are hidden and the name is shown first, so a
            // recycled cell shows only what its new type turns on.
            it.coin?.visibility = View.GONE
            it.redPacket?.visibility = View.GONE
            it.done?.visibility = View.GONE
            it.checkDetail?.visibility = View.GONE
            it.name?.visibility = View.VISIBLE

            // The item type decides which of the cell's views are shown
            when (item.type) {
                0 -> {
                    it.coin?.visibility = View.VISIBLE
                    // The amount is truncated, not rounded, before display: 12.9 shows as "12".
                    it.coin?.text = item.num.toInt().toString()
                    it.name?.text = item.name
                }
                1 -> {
                    it.redPacket?.visibility = View.VISIBLE
                    // Double.toString keeps the decimal part, so 0.3 shows as "0.3" and 1.0 as
                    // "1.0".
                    it.redPacket?.text = item.num.toString()
                    it.name?.text = item.name
                }
                2 -> {
                    it.done?.visibility = View.VISIBLE
                    // Type 2 shows the done mark beside the name with no amount.
                    it.name?.text = item.name
                }
                3 -> {
                    // Type 3 shows the detail icon in place of the name. Unlisted types keep
                    // only the name view visible.
                    it.name?.visibility = View.GONE
                    it.checkDetail?.visibility = View.VISIBLE
                }
            }
        }
        return view
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // This is the position getView bound, so the tapped cell runs the callback of the entry it
        // displayed.
        val currentItem = items[position]

        currentItem.callback()
    }
}
