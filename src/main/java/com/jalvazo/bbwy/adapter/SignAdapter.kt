/*
 * Renders a row of daily check-in cells from a SignInfo list and a current day number. For each
 * cell, onBindViewHolder picks one of four states: double-able, already claimed, claimable today,
 * or another day. Tapping today's unclaimed cell calls requestSignIn either directly or, when
 * MaskSettings.shouldMask() is true, after a reward-ad confirmation that passes true. A successful
 * sign-in shows a toast and asks the fragment's presenter to reload check-in info; new cells
 * appear only when setData is called again.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.data.bean.SignInfo
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.first.EarnFragment
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getColor
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

/**
 * earnFragment supplies the activity for the ad dialog, the lifecycle the sign-in request is bound
 * to, and the presenter refreshed after success.
 */
class SignAdapter(val earnFragment: EarnFragment) :
    RecyclerView.Adapter<SignAdapter.SignViewHolder>() {

    /**
     * Null until setData runs; getItemCount reports 0 while it is null.
     */
    private var items: List<SignInfo>? = null
    /**
     * Compared with each item's signDay to find today's cell; starts at 1 before setData.
     */
    private var currentDay = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_check_in, parent, false)
        return SignViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        // Non-null here, because no position is bound while getItemCount returns 0 for a null
        // list.
        val item = items!![position]
        holder.iconView.text = "${item.coins}"
        // Reset the description colour and the click listener first, since a recycled holder may
        // still carry the signed-in colour or the sign-in listener set below.
        holder.descView.setTextColor(getColor(R.color.text_color_333333))
        holder.iconView.setOnClickListener(null)

        // For example, with currentDay 3, an unsigned item with signDay 3 becomes claimable, while
        // an unsigned item with signDay 5 shows "5天".
        if (item.isSign == 1) {
            // 已签到
            if (item.isDouble == 1 && currentDay == item.signDay) {
                // 可翻倍状态 - 使用特殊背景
                holder.bubbleView.visibility = View.VISIBLE
                holder.bubbleView.text = "+${item.coins}"
                holder.descView.text = "可翻倍"
                // The amount moves into the bubble, so the icon text is cleared and only the
                // double drawable shows.
                holder.iconView.text = ""
                holder.iconView.background = getDrawable(R.drawable.ic_checkin_double)

                // 添加点击事件
                holder.iconView.setSafeClickListener {
                }

            } else {
                // Hidden explicitly because a recycled holder may still have the bubble visible
                // from a today-state cell.
                holder.bubbleView.visibility = View.INVISIBLE
                // 普通已签到状态
                holder.descView.text =
                    if (currentDay == item.signDay) "当日"
                    else "已领"

                holder.descView.text = "已领"
                holder.iconView.text = "${item.coins}"
                holder.descView.setTextColor(getColor(R.color.text_color_999999))
                holder.iconView.setTextColor(getColor(R.color.text_color_999999))
                holder.iconView.background = getDrawable(R.drawable.ic_checkin_coins_unselected)
            }
        } else {
            // 未签到
            if (currentDay == item.signDay) {
                // 当日签到
                holder.bubbleView.visibility = View.VISIBLE
                holder.iconView.text = "可领"
                holder.bubbleView.text = "+${item.coins}"
                holder.descView.text = "当日"
                holder.iconView.background = getDrawable(R.drawable.ic_checkin_coins_selected)
                holder.iconView.setSafeClickListener {
                    // With masking off, the ad step is skipped and the request goes out
                    // immediately.
                    if (!MaskSettings.shouldMask()) {
                        requestSignIn()
                        return@setSafeClickListener
                    }
                    // The first callback gets whether the ad condition was met and signs in only
                    // on true; the second callback reports playback failure and sends no request.
                    RewardAdManager.showConfirmTips(earnFragment.requireActivity(), "看广告视频获得签到奖励", {
                        if (it) {
                            requestSignIn()
                        } else {
                            ToastUtils.showToast("看完视频后签到！")
                        }
                    }, {
                        ToastUtils.showToast("视频播放失败，请稍后重试！")
                    })
                }
            } else {
                // 其他天数
                holder.bubbleView.visibility = View.INVISIBLE
                // Future or past unsigned days show only their day number, with the bubble hidden.
                holder.descView.text = "${item.signDay}天"
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestSignIn() {
        // bindToLifecycle ties the request to earnFragment's lifecycle, and iOToMain delivers the
        // result to the main thread where the toast and presenter call run.
        AdCampApiClientDataManager.signIn().observeIO()
            .bindToLifecycle(earnFragment)
            .iOToMain()
            .subscribe({
                onSignInSuccess(it)
            }, {
                onSignInError(it)
            })
    }

    private fun onSignInSuccess(rsp: BaseRsp<*>?) {
        ToastUtils.showToast("签到成功")
        // The cells do not change here; they refresh only when the reloaded data is passed back
        // through setData.
        earnFragment.presenter.loadDailyCheckInfo()
    }

    private fun onSignInError(e: Throwable?) {
        // Failures are only logged, so the user sees no message and the cell stays claimable.
        Log.e(e)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun setData(list: List<SignInfo>, currentDay: Int, context: Context) {
        // Both stored values are read by onBindViewHolder on the next bind.
        items = list
        this.currentDay = currentDay
    }

    /**
     * Looks up the three TextViews once per inflated row so binds reuse them.
     */
    inner class SignViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bubbleView: TextView = view.findViewById(R.id.bubble)
        val iconView: TextView = view.findViewById(R.id.icon)
        val descView: TextView = view.findViewById(R.id.descTextView)
    }
}
