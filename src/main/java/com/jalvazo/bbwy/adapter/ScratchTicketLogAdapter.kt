/*
 * Renders each ScratchTicketRewardLog row as a time, a result line and a reward tip. Both text
 * views are decided first by isScratchTicketAgain, and only otherwise by the log's type or
 * ticketTypeId. Every branch sets the text, and the result line also sets its colour, so recycled
 * rows don't keep old values.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miroto.mumulibrary.extentions.getColor
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog

class ScratchTicketLogAdapter : BaseQuickAdapter<ScratchTicketRewardLog, BaseViewHolder>(R.layout.item_scratch_ticket_log){
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ScratchTicketRewardLog) {
        holder.getView<TextView>(R.id.tv_time).text = item.createdAt
        holder.getView<TextView>(com.jalvazo.bbwy.R.id.tv_desc).run {
            // A repeat scratch is checked before type, so a log with both isScratchTicketAgain and
            // type -1 still reads as a coin win. amount.toInt() drops any fraction before display.
            if (item.isScratchTicketAgain) {
                text = "恭喜获得${item.amount.toInt()}金币"
                setTextColor(getColor(R.color.color_232399))
            }
            else if (item.type == -1) {
                text = "很遗憾没有抽中"
                // The losing line uses a literal grey, while the other two outcomes use colour
                // resources.
                setTextColor(Color.parseColor("#2D2D2D"))
            }
            else {
                text = "恭喜抽中"
                setTextColor(getColor(R.color.colorAccent))
            }
        }
        holder.getView<TextView>(R.id.tv_tip).run {
            if (item.isScratchTicketAgain) {
                text = "再刮一次"
            }
            else {
                // Only ids 1 to 6 have labels. Any other id clears the label.
                when(item.ticketTypeId) {
                    1L -> text = "200金币"
                    2L -> text = "500金币"
                    3L -> text = "800金币"
                    4L -> text = "5元现金"
                    5L -> text = "10元现金"
                    6L -> text = "提现券"
                    else -> text = ""
                }
            }
        }
    }
}
