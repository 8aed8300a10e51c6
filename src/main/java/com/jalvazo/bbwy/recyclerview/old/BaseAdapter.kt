/*
 * Base RecyclerView adapter that shows no rows by itself. It takes the context and inflater from
 * the first parent it builds a holder for, and passes row taps to clickListener with the bound
 * position.
 */
package com.jalvazo.bbwy.recyclerview.old

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var inflater: LayoutInflater? = null
        private set
    var context: Context? = null
        private set
    var clickListener: OnItemClickListener? = null
        private set


    /**
     * This must run before the adapter is attached, because stable ids cannot be switched once
     * observers exist. The ids are just the positions.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return 0
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is captured at bind time, so a tap reports where the row sat when it was
        // last bound.
        holder.itemView.setOnClickListener(View.OnClickListener { view ->
            if (clickListener != null) {
                clickListener!!.onItemClick(holder.itemView, position)
            }
        })
    }

    /**
     * 创建ViewHolder。可重写创属于自己的ViewHolder
     */
    @SuppressLint("CheckResult")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (context == null) {
            context = parent.context
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context)
        }
        return CommonViewHolder(parent)
    }

}
