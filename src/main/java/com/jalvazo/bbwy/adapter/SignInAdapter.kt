/*
 * Binds DailyCheckDTO items into sign-in cells. Each cell gets a red-packet icon for Rmb prices
 * and a gold icon otherwise, plus a label with its 1-based day. The claimed marker tv_yl shows on
 * the first signedCount cells.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvazo.bbwy.R
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO

class SignInAdapter : BaseQuickAdapter<DailyCheckDTO, BaseViewHolder>(R.layout.item_sign_in) {
    /**
     * Number of leading days already signed; convert compares each position against it.
     */
    var signedCount = 0
    var checkedIn = false
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DailyCheckDTO) {
        if (item.priceUnit == NoviceUserPriceUnit.Rmb) {
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_red_packet_sign_in)
        } else {
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_gold_sign_in)
        }
        // The day label comes from the holder's position, so position 0 reads "1天" whatever the
        // item holds.
        holder.getView<TextView>(R.id.tv_sign_in_count).text = "${holder.adapterPosition + 1}天"
        // For example, signedCount 2 shows tv_yl at positions 0 and 1 and hides it from position 2
        // on; signedCount 0 hides it everywhere.
        if (holder.adapterPosition <= signedCount-1) {
            holder.getView<TextView>(R.id.tv_yl).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_yl).visibility = View.GONE
        }
    }
}
