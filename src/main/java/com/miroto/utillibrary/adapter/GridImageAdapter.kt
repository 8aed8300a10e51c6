/*
 * Positions map directly onto the caller's media list, and position list.size is the add cell
 * whenever the list is shorter than selectMax. Binding picks the cell kind by that position. The
 * add cell calls the listener given to the constructor. Photo cells report taps through the
 * optional item click listener and remove their entry from the shared list when their delete mark
 * is tapped.
 */
package com.miroto.utillibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.miroto.utillibrary.R

/**
 * Photo grid of a form: the picked media in the order of the list handed in, then one "add" cell
 * while fewer than selectMax are shown. A photo's delete mark takes it out of that same list.
 */
class GridImageAdapter(context: Context, private val onAddPicClickListener: OnPhotoSelectListener) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    fun interface OnPhotoSelectListener {
        fun onAddPicClick()
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * setList keeps the caller's list itself, not a copy, so deletions made here are seen by the
     * caller.
     */
    private var list: MutableList<LocalMedia> = ArrayList()
    private var selectMax = 9
    private var onItemClickListener: ((View, Int) -> Unit)? = null

    fun setList(list: MutableList<LocalMedia>) {
        this.list = list
    }

    fun getData(): List<LocalMedia> = list

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Example: with selectMax 9, three photos give four cells, the last being the add cell, while
     * nine photos give nine cells and no add cell.
     */
    override fun getItemCount(): Int = if (list.size < selectMax) list.size + 1 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.gv_filter_image, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == list.size) {
            // Cancels any Glide load left from the holder's previous photo so it cannot replace
            // the add icon.
            Glide.with(holder.itemView).clear(holder.image)
            holder.image.setImageResource(android.R.drawable.ic_input_add)
            holder.delete.visibility = View.INVISIBLE
            holder.image.setOnClickListener { onAddPicClickListener.onAddPicClick() }
            return
        }
        holder.delete.visibility = View.VISIBLE
        holder.delete.setOnClickListener {
            // Position is read at click time because the bound position goes stale after earlier
            // removals; the range check skips NO_POSITION.
            val index = holder.bindingAdapterPosition
            if (index in list.indices) {
                list.removeAt(index)
                // A full refresh, since removing one photo can also bring the add cell back.
                notifyDataSetChanged()
            }
        }
        Glide.with(holder.itemView).load(list[position].path).centerCrop().into(holder.image)
        holder.image.setOnClickListener { onItemClickListener?.invoke(it, holder.bindingAdapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.fiv)
        val delete: ImageView = view.findViewById(R.id.iv_del)
    }
}
