/*
 * Adapter showing one Glide-loaded, centre-cropped image per list entry and reporting taps with
 * the holder's current position and the tapped view.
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
 * One row of the images attached to a feedback entry or its reply; a tap reports the image's
 * index in the list.
 */
class SugImageAdapter(private val context: Context?) : RecyclerView.Adapter<SugImageAdapter.ViewHolder>() {

    /**
     * setList swaps the reference without notifying, so the caller refreshes the adapter after
     * setting a new list.
     */
    private var list: List<LocalMedia> = ArrayList()
    private var onItemClickListener: ((Int, View) -> Unit)? = null

    fun setList(list: List<LocalMedia>) {
        this.list = list
    }

    fun setOnItemClickListener(listener: (Int, View) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.sug_image, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView).load(list[position].path).centerCrop().into(holder.image)
        // Position is read when tapped, so it stays correct after the list shifts; it may be
        // NO_POSITION while the row is being removed.
        holder.image.setOnClickListener { onItemClickListener?.invoke(holder.bindingAdapterPosition, it) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_image)
    }
}
