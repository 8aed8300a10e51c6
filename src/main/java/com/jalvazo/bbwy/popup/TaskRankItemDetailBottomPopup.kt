/*
 * Bottom sheet detailing one rank-list entry. The position no, the cap source maxCount and the
 * TheWallRankItem supply every shown value, while taskRankItemDetailAdapter fills the inner list.
 * onCreate runs after super.onCreate() inflates layout_task_rank_detail_popup. It sets the medal
 * icon, the capped rank text, name, avatar and totals, and attaches the adapter last with a
 * vertical LinearLayoutManager. Unlike TaskRankBottomPopup, it takes no callback and handles no
 * taps.
 */
package com.jalvazo.bbwy.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.TaskRankItemDetailAdapter
import com.melnerex.apiclient.apis.adcamp.models.TheWallRankItem

@SuppressLint("ViewConstructor")
class TaskRankItemDetailBottomPopup(private val no: Int,
                                    private val maxCount: Int,
                                    private val item: TheWallRankItem,
                                    private val taskRankItemDetailAdapter: TaskRankItemDetailAdapter,
                                    private val ct: Context) : BottomPopupView(ct) {
    override fun getImplLayoutId(): Int = R.layout.layout_task_rank_detail_popup

    /**
     * Same 0.7 cap as the other sheets, truncated toward zero; a 1500 px window gives 1050.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getWindowHeight(context) * 0.7f).toInt()

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Rounds maxCount down to a whole hundred for non-negative counts, e.g. 1050 gives 1000
        // and 99 gives 0.
        val maxRankNo = maxCount / 100 * 100

        val ivRank = findViewById<ImageView>(R.id.iv_rank)
        // Positions 1 to 3 show a medal; every other no hides the icon but keeps its space.
        when (no) {
            1 -> {
                ivRank.visibility = View.VISIBLE
                ivRank.setImageResource(R.mipmap.icon_rank_no1)
            }
            2 -> {
                ivRank.visibility = View.VISIBLE
                ivRank.setImageResource(R.mipmap.icon_rank_no2)
            }
            3 -> {
                ivRank.visibility = View.VISIBLE
                ivRank.setImageResource(R.mipmap.icon_rank_no3)
            }
            else -> {
                ivRank.visibility = View.INVISIBLE
            }
        }

        val tvRankNo = findViewById<TextView>(R.id.tv_rank_no)
        // For example, no 5 with maxCount 1050 shows "5" and no 1200 shows "1000+". If maxCount is
        // under 100, even no 1 shows "0+" because the cap is 0.
        tvRankNo.text = if (no > 0 && no <= maxRankNo) no.toString() else "${maxRankNo}+"
        findViewById<TextView>(R.id.tv_name).text = item.nickName
        // The avatar comes from the item itself, with the same Glide options as
        // TaskRankBottomPopup; a null userHead leaves the image view as the layout defines it.
        item.userHead?.let { head ->
            Glide.with(ct)
                    .load(head)
                    .apply(RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontTransform()
                            .dontAnimate().placeholder(R.mipmap.img_default_avatar).error(R.mipmap.icon_img_default))
                    .into(findViewById<ImageView>(R.id.iv_user_head))
        }
        // These lines read item fields by plain concatenation, so a null appName or registerTime
        // would show as the word null.
        findViewById<TextView>(R.id.tv_total_task).text = "总任务：" + item.taskCount.toString()
        findViewById<TextView>(R.id.tv_total_amount).text = "总金额：" + item.userGetAmount.toString()
        findViewById<TextView>(R.id.tv_tips).text = "来自" + item.appName + "，注册于" + item.registerTime

        // When the layout has no rv_task_rank_detail, the safe call skips binding the adapter.
        val rvTaskRankDetail = findViewById<RecyclerView>(R.id.rv_task_rank_detail)
        rvTaskRankDetail?.let {
            it.adapter = taskRankItemDetailAdapter
            it.layoutManager = LinearLayoutManager(ct, RecyclerView.VERTICAL, false)
        }


    }
}
