/*
 * A list item with a fixed layout whose click posts true on the "refresh_current" Boolean event
 * channel, so observers of that channel can refresh.
 */
package com.miroto.utillibrary.recyclerview.complex.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.utillibrary.R
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder

/**
 * 点击刷新
 */
class ReadNotifyItem() : Item {

    private fun sendRefreshEvent(view: View) {
        LiveEventBus.getInstance().getOrCreate(
            "refresh_current", Boolean::class.javaObjectType
        ).post(true)
    }

    /**
     * Every position and every data value use the same layout.
     */
    override fun getLayoutId(
        position: Int,
        data: Any?,
        source: List<Item>
    ): Int = R.layout.item_read_notify

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        position: Int,
        source: List<Item>,
        payloads: List<Any>
    ) {
        // Set again on every bind; each call replaces the holder's previous listener, so rebinding
        // never stacks click handlers.
        holder.itemView.setOnClickListener {
            sendRefreshEvent(it)
        }
    }

}
