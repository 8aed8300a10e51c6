/*
 * Fills the leaderboard from TheWallRankItem entries, one row each. A row shows a 1-based rank, a
 * medal for the first three places, and the user's name and avatar. It also shows total task count
 * and total amount, plus the app name and registration time. The avatar is loaded with Glide, or
 * cleared when the item has no avatar URL.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvazo.bbwy.fragment.second.FastEarnFragment
import com.melnerex.apiclient.apis.adcamp.models.TheWallRankItem

class TaskRankAdapter(fragment: FastEarnFragment) :
    BaseQuickAdapter<TheWallRankItem, BaseViewHolder>(R.layout.item_task_rank) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TheWallRankItem) {
        // Rank is the row's layout position plus one, so position 0 shows rank 1.
        val currentPosition = helper.layoutPosition + 1
        val tvMedal = helper.getView<ImageView>(R.id.tv_medal)
        // Places 1 to 3 get gold, silver and bronze images. From place 4 on, the medal is
        // INVISIBLE rather than GONE, so the rank text keeps its alignment.
        when (currentPosition) {
            1 -> {
                tvMedal.visibility = View.VISIBLE
                tvMedal.setImageResource(R.drawable.medal_first)
            }
            2 -> {
                tvMedal.visibility = View.VISIBLE
                tvMedal.setImageResource(R.drawable.medal_second)
            }
            3 -> {
                tvMedal.visibility = View.VISIBLE
                tvMedal.setImageResource(R.drawable.medal_third)
            }
            else -> {
                tvMedal.visibility = View.INVISIBLE
            }
        }
        helper.getView<TextView>(R.id.tv_num).text = currentPosition.toString()
        helper.getView<TextView>(R.id.tv_name).text = item.nickName

        if (item.userHead != null) {
            // The avatar skips the memory cache but uses the disk cache, and is shown without
            // transforms or animation. The app icon is shown while loading, and a default image if
            // the load fails.
            Glide.with(helper.itemView).load(item.userHead).apply(
                RequestOptions()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontTransform().dontAnimate().placeholder(R.drawable.ic_app)
                    .error(com.jalvazo.bbwy.R.mipmap.icon_img_default)
            ).into(helper.getView<ImageView>(R.id.iv_user_head))
        } else {
            // The clear stops any pending load for this reused view, so a late avatar from an
            // earlier row cannot land here. The drawable is then emptied.
            Glide.with(helper.itemView).clear(helper.getView<ImageView>(R.id.iv_user_head))
            helper.getView<ImageView>(R.id.iv_user_head).setImageDrawable(null)
        }
        // The labels read "total tasks" and "total amount", and the tips line reads "from <app>,
        // registered at <time>".
        helper.getView<TextView>(R.id.tv_task_count).text = "总任务：${item.taskCount}"
        helper.getView<TextView>(R.id.tv_task_amount).text = "总金额：${item.userGetAmount}"
        helper.getView<TextView>(R.id.tv_tips).text = "来自${item.appName}，注册于${item.registerTime}"
    }
}
