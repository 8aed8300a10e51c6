/*
 * Adapts a list of ListViewItem rows to a ListView, inflating the given layout only when no
 * recycled view is offered and caching the child views in a ViewHolder stored as the view's tag.
 * The adapter also serves as the item click listener, running the clicked row's callback.
 */
package com.jalvazo.bbwy.tasklist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.jalvazo.bbwy.R

class TaskListAdapter(
    private val context: Context,
    private var items: List<ListViewItem>,
    private val layoutResId: Int
) : BaseAdapter(), AdapterView.OnItemClickListener {

    data class ListViewItem(
        var icon: Int,
        var name: String,
        val desc: String,
        val coin: Int,
        val callback: () -> Unit
    )

    data class ViewHolder(
        var icon : ImageView? = null,
        var name: TextView? = null,
        var desc: TextView? = null,
        var coin: TextView? = null,
        var line: View? = null
    )

    /**
     * Replaces only the list reference; getView and onItemClick read from the new list on their
     * next calls.
     */
    fun setItems(data: List<ListViewItem>) {
        this.items = data
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Uses the position as the id, so ids do not follow an item when setItems reorders the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View

        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
            holder.icon = view.findViewById(R.id.taskIcon)
            holder.name = view.findViewById(R.id.taskName)
            holder.desc = view.findViewById(R.id.taskDesc)
            holder.coin = view.findViewById(R.id.taskCoin)
            holder.line = view.findViewById(R.id.line)
            view.tag = holder
        } else {
            view = convertView
            // Relies on recycled views having been inflated here, where the tag is set to a
            // ViewHolder.
            holder = view.tag as ViewHolder
        }

        val item = items[position]

        holder.icon?.setImageResource(item.icon)
        holder.name?.text = item.name
        holder.desc?.text = item.desc
        holder.coin?.text = item.coin.toString()

        // Hides the divider only on the last row. The else branch restores it because a recycled
        // view may come from a former last row.
        if (position == count - 1) {
            holder.line?.visibility = View.INVISIBLE
        } else {
            holder.line?.visibility = View.VISIBLE
        }

        return view
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Runs the callback of the row at this position in the current items list.
        items[position].apply{ callback() }
    }
}
