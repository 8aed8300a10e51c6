/*
 * Fills each item_scratch_ticket row from a ScratchTicketItemRsp: its title, its remaining times
 * as text, and a background image that Glide loads from imgSrc.
 */
package com.jalvazo.bbwy.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp

class ScratchTicketAdapter : BaseQuickAdapter<ScratchTicketItemRsp, BaseViewHolder>(R.layout.item_scratch_ticket) {

    override fun convert(holder: BaseViewHolder, item: ScratchTicketItemRsp) {
        holder.getView<TextView>(R.id.tv_ticket_title).text = item.title
        holder.getView<TextView>(R.id.tv_ticket_times).text = item.remainingTimes.toString()
        // Glide ties the load to the row view and replaces any earlier request on the same
        // ImageView when the holder is reused.
        Glide.with(holder.itemView).load(item.imgSrc).into(holder.getView<ImageView>(R.id.iv_bg))
    }
}
