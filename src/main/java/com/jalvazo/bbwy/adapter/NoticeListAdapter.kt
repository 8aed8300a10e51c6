/*
 * Binds each CompletedTaskNotice into item_notice_list: the task name, the user's price followed
 * by a currency suffix, and an icon. The icon is picked from the platform label that
 * FastEarnFragment.getPlatformLabel returns for fromPlatform.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvazo.bbwy.fragment.second.FastEarnFragment
import com.melnerex.apiclient.apis.adcamp.models.CompletedTaskNotice

/**
 * The fragment is held only to call getPlatformLabel during binding.
 */
class NoticeListAdapter(
    private val fragment: FastEarnFragment
): BaseQuickAdapter<CompletedTaskNotice, BaseViewHolder>(R.layout.item_notice_list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CompletedTaskNotice) {
        holder.getView<TextView>(R.id.tv_title).text = item.taskName
        holder.getView<TextView>(R.id.tv_price).text =
            "${item.userGetPrice.toString()}元"
        // The label is matched as exact text against nine fixed names, so a label that differs in
        // any character falls through to the else case.
        holder.getView<ImageView>(R.id.iv_icon)
            .setImageResource(
                fragment.getPlatformLabel(item.fromPlatform).run {
                    // An unmatched label sets resource 0, which clears any image left on a
                    // recycled view.
                    when (this) {
                        "多游赚钱" -> R.mipmap.icon_duoyouzhuanqian
                        "蘑菇星球" -> R.mipmap.icon_juoruoxingqiu
                        "闪游盒子" -> R.mipmap.icon_shanyouhezi
                        "赚钱了" -> R.mipmap.icon_zhuanqianle
                        "91淘金" -> R.mipmap.icon_91taojin
                        "爱盈利" -> R.mipmap.icon_aiyingli
                        "享玩" -> R.mipmap.icon_xiangwang
                        "每日悬赏" -> R.mipmap.icon_meirixuanshang
                        "闲玩赚钱" -> R.mipmap.icon_xianwanzhuangqian
                        else -> 0
                    }
                }
            )
    }
}
