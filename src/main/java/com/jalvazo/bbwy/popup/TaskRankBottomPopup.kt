/*
 * Bottom sheet that shows a rank entry held in info, with a list bound to taskRankAdapter, and
 * hands that same entry to callback when the container is tapped. Everything is filled in onCreate
 * after super.onCreate() inflates layout_task_rank_popup. This covers the list, the top-three
 * medal, the capped rank text, name and avatar from AdCampApiClientDataManager.userBaseInfo, and
 * the task count, amount and origin lines read from info.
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
import com.jalvazo.bbwy.adapter.TaskRankAdapter
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.melnerex.apiclient.apis.adcamp.models.UserTheWallRankInfo

@SuppressLint("ViewConstructor")
class TaskRankBottomPopup(private val info: UserTheWallRankInfo,
                          private val taskRankAdapter: TaskRankAdapter,
                          private val ct: Context,
                          private val callback: (UserTheWallRankInfo) -> Unit) : BottomPopupView(ct) {
    override fun getImplLayoutId(): Int = R.layout.layout_task_rank_popup

    /**
     * Caps the sheet at 0.7 of the window height, truncated toward zero; e.g. a 2341 px window
     * gives 1638.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getWindowHeight(context) * 0.7f).toInt()

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val rvTaskRank = findViewById<RecyclerView>(R.id.rv_task_rank)
        rvTaskRank?.let {
            it.adapter = taskRankAdapter
            it.layoutManager = LinearLayoutManager(ct, RecyclerView.VERTICAL, false)
        }

        val ivRank = findViewById<ImageView>(R.id.iv_rank)
        // Only ranks 1 to 3 get a medal image. Any other value, including 0 or a negative rank,
        // sets INVISIBLE, so the icon still keeps its space.
        when (info.rankNo) {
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

        // Integer division rounds maxCount down to a whole hundred for non-negative counts, e.g.
        // 257 becomes 200 and anything under 100 becomes 0.
        val maxRankNo = info.maxCount / 100 * 100
        val tvRankNo = findViewById<TextView>(R.id.tv_rank_no)
        // A rank from 1 to maxRankNo is shown as is; 0, negatives and ranks past the cap show the
        // cap with a plus. For example, rank 230 with maxCount 257 shows "200+". When maxRankNo is
        // 0, every rank shows "0+".
        tvRankNo.text = if (info.rankNo > 0 && info.rankNo <= maxRankNo) info.rankNo.toString() else "${maxRankNo}+"

        // Name and avatar come from the data manager's cached base info, not from info. If that is
        // null, both views keep what the layout gives them, and a null userHead leaves only the
        // avatar untouched.
        AdCampApiClientDataManager.userBaseInfo?.let { userBaseInfo ->
            findViewById<TextView>(R.id.tv_name).text = userBaseInfo.nickName
            // The avatar skips Glide's memory cache but may use the disk cache. It loads without
            // transformation or animation, showing img_default_avatar while loading and
            // icon_img_default on failure.
            userBaseInfo.userHead?.let { head ->
                Glide.with(ct)
                        .load(head)
                        .apply(RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontTransform()
                                .dontAnimate().placeholder(R.mipmap.img_default_avatar).error(R.mipmap.icon_img_default))
                        .into(findViewById<ImageView>(R.id.iv_user_head))
            }
        }
        // These lines concatenate fields of info directly, so a null appName or registerTime would
        // appear as the word null.
        findViewById<TextView>(R.id.tv_total_task).text = "总任务：" + info.taskCount.toString()
        findViewById<TextView>(R.id.tv_total_amount).text = "总金额：" + info.userGetAmount.toString()
        findViewById<TextView>(R.id.tv_tips).text = "来自" + info.appName + "，注册于" + info.registerTime

        // Dismiss is requested before callback runs, and callback receives the same info object
        // the sheet was built from.
        findViewById<View>(R.id.ll_container).setSafeClickListener {
            dismiss()
            this.callback.invoke(info)
        }
    }
}
