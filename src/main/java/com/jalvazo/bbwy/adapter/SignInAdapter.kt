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

/**
 * Day labels and the signed marker come from list position, not from the item.
 */
class SignInAdapter : BaseQuickAdapter<DailyCheckDTO, BaseViewHolder>(2131558711) {
    var signedCount = 0
    var checkedIn = false
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DailyCheckDTO) {
        // Rmb prices get one icon, every other unit the other.
        if (item.priceUnit == NoviceUserPriceUnit.Rmb) {
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(2131689638)
        } else {
            holder.getView<ImageView>(R.id.iv_icon).setImageResource(2131689599)
        }
        // Position 0 shows "1天", position 6 shows "7天".
        holder.getView<TextView>(2131364255).text = "${holder.adapterPosition + 1}天"
        // Marks the first signedCount rows, e.g. 3 marks positions 0 to 2; 0 marks none.
        if (holder.adapterPosition <= signedCount-1) {
            holder.getView<TextView>(2131364370).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(2131364370).visibility = View.GONE
        }
    }
}
