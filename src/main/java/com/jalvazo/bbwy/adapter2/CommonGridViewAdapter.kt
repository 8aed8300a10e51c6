/*
 * Binds a list of name-and-icon entries into grid cells and runs an entry's callback when its cell
 * is tapped. getView inflates the layout only for a new cell, caches its icon and name views in a
 * ViewHolder kept in the view's tag, and reuses them when the grid hands back a recycled view.
 * Callbacks run only if the adapter is also set as the grid's item-click listener.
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

class CommonGridViewAdapter(private val context: Context, private var items: List<GridViewItem>, private val layout: Int): BaseAdapter(),
    AdapterView.OnItemClickListener {

    /**
     * Both views are nullable, so a layout lacking either id just skips that view through the safe
     * calls below.
     */
    data class ViewHolder(var icon: ImageView? = null, var name: TextView? = null)

    data class GridViewItem(
        val name: String,
        val source: Int,
        val callback: () -> Unit
    )

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(layout, parent, false)
            holder.icon = view.findViewById(R.id.iv_icon)
            holder.name = view.findViewById(com.jalvazo.bbwy.R.id.tv_name)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val item = items[position]
        holder.icon?.setImageResource(item.source)
        holder.name?.text = item.name
        return view
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        val currentItem = items[position]

        currentItem.callback()
    }
}
