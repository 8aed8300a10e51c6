/*
 * Fills each recycler row from one user task record with its title, price, creation time and a
 * platform logo. The logo takes two steps: platformName turns the integer fromPlatform code into a
 * display name, and convert matches that name to a drawable. A new platform needs an entry in both
 * when blocks, or its logo stays cleared.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melnerex.apiclient.apis.adcamp.models.GetUserTaskListRsp

class TheWallUserTaskAdapter : BaseQuickAdapter<GetUserTaskListRsp, BaseViewHolder>(R.layout.the_wall_usertask_recyc_item) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GetUserTaskListRsp) {
        holder.getView<TextView>(R.id.tv_title).text = item.taskName
        // The price's toString result is wrapped as "+", value, "元", built by concatenation
        // instead of a string resource.
        holder.getView<TextView>(R.id.tv_price).text = "+" + item.userGetPrice.toString() + "元"
        holder.getView<TextView>(com.jalvazo.bbwy.R.id.tv_time).text = item.createTime
        // Worked case: fromPlatform 9 maps to "闲玩赚钱", which selects R.drawable.xwz.
        val s = platformName(item.fromPlatform)
        // The empty string falls to the else branch, so iv_name is cleared for unknown platform
        // codes.
        when(s){
            "享玩" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.sw)
            "91淘金" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.tj)
            "爱盈利" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.ayl)
            "赚钱了" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.zql)
            "多游赚钱" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.dy)
            "每日悬赏" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.mr)
            "蘑菇星球" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.mgxq)
            "闪游盒子" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.syhz)
            "闲玩赚钱" -> holder.getView<ImageView>(R.id.iv_name).setImageResource(R.drawable.xwz)
            else -> holder.getView<ImageView>(R.id.iv_name).setImageDrawable(null)
        }
    }

    /**
     * Only the nine listed codes give a name, and every other code returns the empty string.
     */
    private fun platformName(i: Int): String {
        return when (i) {
            9 -> { "闲玩赚钱" }
            12 -> { "享玩" }
            13 -> { "多游赚钱" }
            16-> {"蘑菇星球"}
            21-> {"闪游盒子"}
            22-> {"爱盈利"}
            24-> {"91淘金"}
            25-> {"每日悬赏"}
            26-> {"赚钱了"}
            else -> ""
        }
    }

}
