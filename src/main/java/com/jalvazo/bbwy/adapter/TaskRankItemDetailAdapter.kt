/*
 * Shows per-platform detail rows for a ranked user, each from a TheWallRankItemDetail. A row shows
 * a title naming the source platform, the task count, the amount and a platform icon. The icon
 * table matches TaskHotAdapter's and is keyed on the text that FastEarnFragment.getPlatformLabel
 * returns.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvazo.bbwy.fragment.second.FastEarnFragment
import com.melnerex.apiclient.apis.adcamp.models.TheWallRankItemDetail

class TaskRankItemDetailAdapter(private val earnFragment: FastEarnFragment) :
    BaseQuickAdapter<TheWallRankItemDetail, BaseViewHolder>(R.layout.item_task_rank_detail) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TheWallRankItemDetail) {
        val platformLabel = earnFragment.getPlatformLabel(item.fromPlatform)
        // An empty label shows "其他平台" (other platforms) in the title. The icon lookup below still
        // uses the raw label, so that row gets no icon.
        helper.getView<TextView>(R.id.tv_title).text =
            "来自“${platformLabel.ifEmpty { "其他平台" }}”的数据"
        helper.getView<TextView>(R.id.tv_task_count).text = "任务：${item.taskCount}"
        helper.getView<TextView>(R.id.tv_task_amount).text = "金额：${item.amount}"
        // Same label-to-icon table as TaskHotAdapter. Labels must match getPlatformLabel's text
        // exactly, and an unmatched label clears the icon view.
        val icon = when (platformLabel) {
            "每日悬赏" -> R.drawable.task_platform_qq
            "爱盈利" -> R.drawable.task_platform_aiyingli
            "91淘金" -> R.drawable.task_platform_taojin
            "蘑菇星球" -> R.drawable.task_platform_mogu
            "多游赚钱" -> R.drawable.task_platform_duoyou
            "闲玩赚钱" -> R.drawable.task_platform_xianwang
            "赚钱了" -> R.drawable.task_platform_zhuanqian
            "闪游盒子" -> R.drawable.task_platform_shanyou
            "享玩" -> R.drawable.task_platform_xiangwan
            else -> null
        }
        // Rows are reused, so the icon is set or cleared on each bind to avoid showing a previous
        // row's platform.
        if (icon != null) {
            helper.getView<ImageView>(R.id.iv_icon).setImageResource(icon)
        } else {
            helper.getView<ImageView>(R.id.iv_icon).setImageDrawable(null)
        }
    }
}
