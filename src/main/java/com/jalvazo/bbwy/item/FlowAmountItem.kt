/*
 * Binds one row of an amount-flow list from either a money flow record or a gold-coin flow record.
 * bind takes the reason, time and signed amount from the record and writes them into the title,
 * time and price views of item_amount_flow. Data of any other type sets all three views to null
 * text.
 */
package com.jalvazo.bbwy.item

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp

class FlowAmountItem : Item {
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
        return R.layout.item_amount_flow
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        itemPosition: Int,
        source: List<Item>,
        payloads: List<Any>
    ){
        var title : String? = null
        var time : String? = null
        var price : String? = null
        if (data  is UserFlowAmountListRsp){
            title = data.reason
            time = data.addTime
            // The money amount is rounded to two decimals and gets the 元 suffix, so onPrice 3.5
            // becomes "3.50元". A negative value already carries its "-" from the format, and zero
            // stays "0.00元".
            price = String.format("%.2f",data.onPrice)+"元"
            // Only strictly positive amounts get an explicit "+", so 3.5 ends as "+3.50元".
            if (data.onPrice>0){
                price = "+$price"
            }
        }else if (data  is UserGoldCoinFlowAmountListRsp) {
            title = data.reason
            time = data.addTime
            // Gold coins are shown by plain toString, with no rounding and no unit, so 20 becomes
            // "+20" after the sign step below.
            price = data.onPrice.toString()
            if (data.onPrice>0){
                price = "+$price"
            }
        }
        // Each view lookup is null-safe, so a layout that lacks one of these ids just skips that
        // field.
        holder.getView<TextView>(R.id.tv_title)?.text = title
        holder.getView<TextView>(R.id.tv_time)?.text = time
        holder.getView<TextView>(R.id.tv_price)?.text = price
    }
}
