/*
 * Fills the hot-task list from BattlefieldReport items, one row each. A row shows a 1-based rank,
 * the task name, its temperature and a platform icon. The icon is picked from the label that
 * FastEarnFragment.getPlatformLabel returns for the item's platform.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvazo.bbwy.fragment.second.FastEarnFragment
import com.melnerex.apiclient.apis.adcamp.models.BattlefieldReport

class TaskHotAdapter(private val earnFragment: FastEarnFragment) :
    BaseQuickAdapter<BattlefieldReport, BaseViewHolder>(R.layout.item_task_hot) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BattlefieldReport) {
        // The rank comes from the row's layout position: the first row, at position 0, shows "1".
        helper.getView<TextView>(R.id.tv_num).text = (helper.layoutPosition + 1).toString()
        helper.getView<TextView>(R.id.tv_title).text = item.taskName
        helper.getView<TextView>(R.id.tv_star).text = item.temperature.toString()
        // The label text alone decides the icon. A platform whose label is missing from the table
        // below gets no icon.
        val label = earnFragment.getPlatformLabel(item.fromPlatform)
        // The icon is chosen by the exact text getPlatformLabel returns. For an unmatched label,
        // the icon view is cleared.
        val icon = when (label) {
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
        // Because views are reused, the icon must be set or cleared on every bind. Otherwise a row
        // could keep the icon of whatever it showed before.
        if (icon != null) {
            helper.getView<ImageView>(R.id.iv_icon).setImageResource(icon)
        } else {
            helper.getView<ImageView>(R.id.iv_icon).setImageDrawable(null)
        }
    }
}
