/*
 * Binds a task to a list row. It shows the title cut to twelve characters, the reward in 元, the
 * remaining count capped at 99+, and the task type and task title as two five-character tags. It
 * also picks a bundled icon by matching the full task type string. No remote image is loaded, and
 * the else branch gives every row one of the mipmap icons.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvazo.bbwy.data.XswTask

class HallTask2Adapter : BaseQuickAdapter<XswTask, BaseViewHolder>(R.layout.item_task2) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: XswTask) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)

        // A thirteen-character name becomes its first twelve characters plus "...".
        if (item.projectName.length > 12) {
            tvTitle.text = item.projectName.substring(0, 12) + "..."
        } else {
            tvTitle.text = item.projectName
        }
        helper.getView<TextView>(R.id.tv_price).text = "+${item.rewardPrice}元"
        val tvMargin = helper.getView<TextView>(R.id.tv_margin)
        // remainNum is compared as a number, so 150 shows "剩余99+" and 7 shows "剩余7".
        tvMargin.text = "剩余" + (if (item.remainNum > 99) "99+" else item.remainNum)
        val tvCharge = helper.getView<TextView>(R.id.tv_alllimit_tag)
        // The cut is at five characters, so "作品发布" (four characters) shows whole, while a
        // six-character type shows five plus "...".
        tvCharge.text = when{
            item.taskTypeStr.length > 5 -> item.taskTypeStr.substring(0, 5) + "..."
            else -> item.taskTypeStr
        }
        val tvChargeDesc =  helper.getView<TextView>(R.id.tv_qq_tag)
        tvChargeDesc.text = when{
            item.taskTitle.length > 5 -> item.taskTitle.substring(0, 5) + "..."
            else -> item.taskTitle
        }
        val imfTask = helper.getView<ImageView>(R.id.iv_target)
        // This matches the untruncated taskTypeStr, not the shortened tag text. Any unlisted type
        // gets the same icon as "砍价助力".
        when(item.taskTypeStr){
            "实名" -> imfTask.setImageResource(R.mipmap.icon_xsw_15)
            "特单" -> imfTask.setImageResource(R.mipmap.icon_xsw_9)
            "长单" -> imfTask.setImageResource(R.mipmap.icon_xsw_14)
            "小程序" -> imfTask.setImageResource(R.mipmap.icon_xsw_8)
            "作品发布" -> imfTask.setImageResource(R.mipmap.icon_xsw_11)
            "下载注册" -> imfTask.setImageResource(R.mipmap.icon_xsw_1)
            "客服类型" -> imfTask.setImageResource(R.mipmap.icon_xsw_13)
            "游戏试玩" -> imfTask.setImageResource(R.mipmap.icon_xsw_12)
            "浏览转发" -> imfTask.setImageResource(R.mipmap.icon_xsw_5)
            "电商相关" -> imfTask.setImageResource(R.mipmap.icon_xsw_4)
            "砍价助力" -> imfTask.setImageResource(R.mipmap.icon_xsw_10)
            "简单注册" -> imfTask.setImageResource(R.mipmap.icon_xsw_2)
            "粉丝关注" -> imfTask.setImageResource(R.mipmap.icon_xsw_6)
            "认证绑卡" -> imfTask.setImageResource(R.mipmap.icon_xsw_3)
            "评论投票" -> imfTask.setImageResource(R.mipmap.icon_xsw_7)
            else -> imfTask.setImageResource(R.mipmap.icon_xsw_10)
        }
    }
}
