/*
 * Binds one withdrawal record into item_widthdraw. bind makes the whole row open
 * WithdrawState2Fragment for the record id, then shows the creation time, an amount line prefixed
 * with the payment channel, and a state label whose text and color depend on cashState.
 * setStatusText writes that label and color into tv_state. Colors are resolved through the top
 * activity from ActivityStackManager, so one must exist whenever a listed state is bound. Data of
 * any other type leaves the row untouched.
 */
package com.jalvazo.bbwy.item

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.fragment.second.withdraw.WithdrawState2Fragment
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListItemRsp

class WithdrawItem : Item {
    override fun accept(item: Item, items: List<Item>): Boolean {
        return super.accept(item, items)
    }

    override fun getItemId(data: Any?): Long {
        return super.getItemId(data)
    }

    override val data: Any get() {
        super.data
        return this as Any
    }

    override fun getLayoutId(itemPosition: Int, data: Any?, source: List<Item>): Int {
        return R.layout.item_widthdraw
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        itemPosition: Int,
        source: List<Item>,
        payloads: List<Any>,
    ) {
        if (data is WithdrawListItemRsp) {
            // The listener is replaced on every bind and captures this bind's record, so a
            // recycled holder opens the record it now shows.
            holder.itemView.setSafeClickListener {
                // The adapter type is checked at click time. Under an adapter that is not a
                // CommonAdapter, the click does nothing.
                if (adapter is CommonAdapter) {
                    adapter.fragment.startAnotherTopFragment(WithdrawState2Fragment.newInstance(data.id))
                }
            }
            holder.getView<TextView>(R.id.tv_time)?.let {
                it.text = data.createTime
            }
            val channel = data.thirdChannel
            // Only WeChatPay and AliPay get a channel prefix; any other channel, or null, gives an
            // empty prefix.
            val channelDesc = when (channel) {
                ThirdPaymentChannel.WeChatPay -> "微信"
                ThirdPaymentChannel.AliPay -> "支付宝"
                else -> ""
            }

            holder.getView<TextView>(R.id.tv_amount)?.let {
                // The amount is rounded to two decimals. For AliPay and 12.5 the line reads
                // "支付宝提现12.50元", and for an unlisted channel it reads "提现12.50元".
                val withdrawTakes = String.format("%.2f", data.amount)
                it.text = "${channelDesc}提现${withdrawTakes}元"
            }
            // Several states share one label. The two refunded and not-refunded audit failures
            // match AuditFailure in red, and both failed-payment variants match DrawCashFailure.
            // Yellow marks unknown, cancelled, in-progress and awaiting-payment states, black
            // marks auditing, and green marks success.
            when (data.cashState) {
                WithdrawState.Unkown -> setStatusText(holder, "未知", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.yellow))
                WithdrawState.Auditing -> setStatusText(holder, "审核中", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.black))
                WithdrawState.Cancel -> setStatusText(holder, "取消", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.yellow))
                WithdrawState.AuditFailure -> setStatusText(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.red))
                WithdrawState.DrawCashing -> setStatusText(holder, "提现中", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.yellow))
                WithdrawState.DrawCashFailure -> setStatusText(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.red))
                WithdrawState.DrawCashSuccess -> setStatusText(holder, "提现成功", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.green))
                WithdrawState.DefrayingCashPay -> setStatusText(holder, "待支付", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.yellow))
                WithdrawState.AuditCashPay_Failed_Not_Refunded -> setStatusText(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.red))
                WithdrawState.AuditCashPay_Failed_Refunded -> setStatusText(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.red))
                WithdrawState.DefrayingCashPay_Failed_Balance -> setStatusText(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.red))
                WithdrawState.DefrayingCashPay_Failed_Account -> setStatusText(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!,R.color.red))
                else -> {}
            }
        }
    }

    /**
     * Text and color are written through separate null-safe lookups of tv_state. A layout without
     * that id makes both steps no-ops.
     */
    private fun setStatusText(holder: CommonViewHolder, str:String, colorInt:Int) {
        holder.getView<TextView>(R.id.tv_state)?.let {
            it.text = str
        }
        holder.getView<TextView>(R.id.tv_state)?.let {
            it.setTextColor(colorInt)
        }
    }
}
