/*
 * Fills a RecyclerView of withdrawal conditions shown in a WithdrawConditionPopup, one row per
 * ActivityWithdrawalRuleRsp, with the finished and required counts and, while a row is unfinished,
 * an action chosen by its FinshTaskType. IntervalIncentiveVideo rows get a Countdown built from
 * the last-play timestamps in WithdrawTimerHelper.timerData. These are cached per position in this
 * adapter and passed to WithdrawTimerHelper.bindCounter. Each ViewHolder also observes the shared
 * ObservableRecycler and rebinds its counter when a broadcast range covers its position.
 * onCreateViewHolder drops timerData when it was not updated on the current calendar day, so
 * countdowns and click gating use only same-day timestamps.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.ads.WithdrawTimerHelper
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.popup.WithdrawConditionPopup
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.installApk
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.data.DownloadBean
import com.miroto.utillibrary.helper.ImageOptions
import com.miroto.utillibrary.recyclerview.timer.Countdown
import com.miroto.utillibrary.recyclerview.timer.ObservableRecycler
import com.miroto.utillibrary.recyclerview.timer.RecyclerEvent
import com.melnerex.apiclient.apis.adcamp.enums.FinshTaskType
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp
import java.io.File
import java.util.Date
import java.util.Observable
import java.util.Observer

/**
 * Takes the popup so click actions can dismiss it, the fragment for lifecycle binding and popping,
 * the rule list, and the shared countdown broadcaster that holders subscribe to.
 */
class WithdrawConditionAdapter(
    private val popupWindow: WithdrawConditionPopup,
    val fragment: BaseFragment,
    data: List<ActivityWithdrawalRuleRsp>,
    private val countDownCenter: ObservableRecycler
) : RecyclerView.Adapter<WithdrawConditionAdapter.ViewHolder>() {

    private var context: Context? = null

    /**
     * Rows are read by index from this list, and getItemCount returns its size; click listeners
     * also read it, using the position captured when the row was bound.
     */
    private var withdrawRules: List<ActivityWithdrawalRuleRsp> = data

    /**
     * Countdowns keyed by adapter position. An entry is created at most once per position, on the
     * first bind that meets every condition in onBindViewHolder, and is reused unchanged on later
     * binds. Positions that fail those conditions get no entry and are checked again on their next
     * bind.
     */
    private val countDownTimers = mutableMapOf<Int, Countdown?>()

    /**
     * Restores default visibilities, resolves the row's Countdown, then styles the row and sets
     * its click behaviour by FinshTaskType. The work splits on whether finshedTaskCount is still
     * below finshTaskCount.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = withdrawRules[position].finshTaskName
        // Plain task layout by default; the CPC cases below flip these, so a recycled holder needs
        // them restored on every bind.
        holder.titleView.visibility = View.VISIBLE
        holder.appIconView.visibility = View.GONE
        holder.appTitleView.visibility = View.GONE
        // Kept for ViewHolder.update, which compares it with broadcast ranges.
        holder.boundPosition = position

        val finshTaskType = withdrawRules[position].finshTaskType
        val finshedTaskCount = withdrawRules[position].finshedTaskCount
        val finshTaskCount = withdrawRules[position].finshTaskCount

        // Only IntervalIncentiveVideo rows with no cached entry are considered, and only while
        // WithdrawTimerHelper holds timer data.
        if (!countDownTimers.containsKey(position) && finshTaskType == FinshTaskType.IntervalIncentiveVideo &&
            WithdrawTimerHelper.timerData != null
        ) {

            if (WithdrawTimerHelper.timerData!!.maps[withdrawRules[position].id] != null) {
                // A countdown is built only after at least one play and while the task is
                // unfinished; a row with 0 plays or with every play done gets no entry.
                if (finshedTaskCount > 0 && finshedTaskCount < finshTaskCount) {
                    val time = AdCampApiClientDataManager.globalInitSetting.intervalIncentiveVideoTime.toLong()
                    val crrTime = System.currentTimeMillis()
                    val lastTime =
                        WithdrawTimerHelper.timerData!!.maps[withdrawRules[position].id]!!
                    // Remaining seconds are the interval setting minus the whole seconds since the
                    // last recorded play for this rule id. With a setting of 60 and a last play
                    // 20,999 ms ago, integer division gives 20 elapsed and 40 remaining. No lower
                    // bound is applied, so a play older than the interval gives zero or less.
                    val remainSecond = time - (crrTime - lastTime) / 1000
                    countDownTimers[position] = Countdown(remainSecond)
                }
            }
        }

        // Null when no countdown is cached for this position; bindCounter receives it either way.
        holder.countDown = countDownTimers[position]

        //绑定倒计时
        WithdrawTimerHelper.bindCounter(holder.taskIconView, holder.buttonText, holder.countDown)

        //订阅ObservableRecycler广播
        if (!countDownCenter.registerObserver(holder)) countDownCenter.unregisterObserver(holder)


        // Shown for every type except CPC, whose cases hide it again.
        holder.taskCounterLayout.visibility = View.VISIBLE
        holder.finishedCountView.text = finshedTaskCount.toString()
        holder.totalCountView.text = "/${finshTaskCount})"

        // Unfinished rows get a grey action label and a click listener. Finished rows are those
        // with the count at or above the total, for example 3 of 3 or 4 of 3; they get a green
        // completed label and no listener.
        if (finshedTaskCount < finshTaskCount) {
            when (finshTaskType) {
                FinshTaskType.InviteFriendNumber -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去邀请"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.IsWatchVideoSignIn -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_video_uncompleted)
                    holder.buttonText.text = "点击播放"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                // These two types only make the button container visible; their icon and label are
                // not set here.
                FinshTaskType.ContinuousLoginDays, FinshTaskType.ContinuousSignInDays -> {
                    holder.buttonContainer.visibility = View.VISIBLE
                }
                FinshTaskType.ReadArticle -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去阅读"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.Invite -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去邀请"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.IsBandingPhone -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去绑定"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.IsImprovingPersonal -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去完善"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.NewbieTask -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去完成"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.IncentiveVideo -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_video_uncompleted)
                    holder.buttonText.text = "点击播放"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.IntervalIncentiveVideo -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_video_uncompleted)
                    holder.buttonText.text = "点击播放"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.DailyReadDuration -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去阅读"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.DailyWatchDuration -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去看看"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.IsOpenSystemNotice -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去开启"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                // App download rows swap the title and counter for the app icon and name; the icon
                // is loaded through Glide only when downloadAppIconLink is non-null.
                FinshTaskType.CPC -> {
                    holder.titleView.visibility = View.GONE
                    holder.taskCounterLayout.visibility = View.GONE
                    holder.appIconView.visibility = View.VISIBLE
                    withdrawRules[position].downloadAppIconLink?.let {
                        Glide.with(holder.appIconView)
                            .load(it)
                            .apply(ImageOptions.createOptions())
                            .into(holder.appIconView)
                    }
                    holder.appTitleView.visibility = View.VISIBLE
                    holder.appTitleView.text = withdrawRules[position].finshTaskName
                    holder.taskIconView.setImageResource(R.mipmap.icon_download_uncompleted)
                    holder.buttonText.text = "点击下载"

                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                FinshTaskType.WithdrawCardNum -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_uncompleted)
                    holder.buttonText.text = "去抽奖"
                    holder.buttonText.setTextColor(Color.parseColor("#494949"))
                }
                else -> {
                }
            }

            // The listener captures finshTaskType, finshedTaskCount and position from this bind,
            // so a click acts on the values as they were at bind time. Types not listed below do
            // nothing on click.
            holder.itemView.setOnClickListener { view: View ->
                when (finshTaskType) {
                    FinshTaskType.IsWatchVideoSignIn -> {
                        popupWindow.dismiss()
                        // The popup is dismissed first; if no activity is on the stack, the click
                        // ends there without showing the prompt.
                        val activity = ActivityStackManager.getTopActivity() ?: return@setOnClickListener
                        // Passes the top activity, a prompt text, a callback taking isFinish, and
                        // a second callback that shows a playback-failure toast.
                        RewardAdManager.showConfirmTips(activity,
                            "看广告视频获得签到奖励",
                            { isFinish->
                                if (isFinish) {
                                    // The sign-in request is sent only when isFinish is true. The
                                    // chain goes through observeIO, bindToLifecycle(fragment) and
                                    // iOToMain, so the subscription is tied to the fragment's
                                    // lifecycle.
                                    AdCampApiClientDataManager.watchVideoSignIn()
                                        .observeIO()
                                        .bindToLifecycle(fragment)
                                        .iOToMain()
                                        .subscribe({
                                            // There are three outcomes. Success with a busParam
                                            // shows a toast and posts true on
                                            // refresh_withdraw_list. A failed response shows its
                                            // own msg. Success without a busParam shows a generic
                                            // retry toast.
                                            if (it.isSuccess && it.busParam != null) {
                                                ToastUtils.showToast("签到成功，奖励已入账")
                                                LiveEventBus.get()
                                                    .with("refresh_withdraw_list", Boolean::class.javaObjectType)
                                                    .post(true)
                                            }else if(!it.isSuccess){
                                                ToastUtils.showToast(it.msg)
                                            }else{
                                                ToastUtils.showToast("请求异常，请稍后重试！")
                                            }
                                        },{
                                            // Errors are logged and reported with the same generic
                                            // retry toast.
                                            Log.e(it)
                                            ToastUtils.showToast("请求异常，请稍后重试！")
                                        })
                                }else{
                                    ToastUtils.showToast("看完视频后获得奖励！")
                                }
                            },{
                                ToastUtils.showToast("播放视频失败，请稍后重试！")
                            })
                    }
                    // Only dismisses the popup.
                    FinshTaskType.WithdrawCardNum -> {
                        popupWindow.dismiss()
                    }
                    // Both reading task types route through showNewsTab.
                    FinshTaskType.DailyReadDuration ->{
                        showNewsTab()
                    }
                    FinshTaskType.ReadArticle -> {
                        showNewsTab()
                    }
                    // Plays are gated by the interval only after the first play. With
                    // finshedTaskCount at 0, no timer data, or no timestamp for this rule id, the
                    // click dismisses the popup and stores a fresh timestamp through recordTimer.
                    FinshTaskType.IntervalIncentiveVideo -> {
                        if (finshedTaskCount > 0 && WithdrawTimerHelper.timerData != null) {
                            val crrTime = System.currentTimeMillis()
                            val lastTime =
                                WithdrawTimerHelper.timerData!!.maps[withdrawRules[position].id]
                            // Uses the same whole-second arithmetic as at bind time. With a 60 s
                            // interval and a play 59,999 ms ago, 59 is below 60, so the user is
                            // told to wait. At 60,000 ms, 60 is not below 60 and the play goes
                            // ahead.
                            if (lastTime != null &&
                                (crrTime - lastTime) / 1000 <
                                AdCampApiClientDataManager.globalInitSetting
                                    .intervalIncentiveVideoTime
                            ) {
                                ToastUtils.showToast("倒计时结束，即可播放")
                            } else {
                                popupWindow.dismiss()
                                WithdrawTimerHelper.recordTimer(withdrawRules[position].id)
                            }
                        } else {
                            popupWindow.dismiss()
                            WithdrawTimerHelper.recordTimer(withdrawRules[position].id)
                        }
                    }
                    // Only links ending in .apk are downloaded; any other link, or a null one,
                    // makes the click do nothing.
                    FinshTaskType.CPC -> {
                        val downloadUrl = withdrawRules[position].downloadAppLink
                        if (downloadUrl != null && downloadUrl.endsWith(".apk")) {
                            // The DownloadBean gets two empty strings and the URL; its context is
                            // the top activity, which can be null here.
                            val downloadBean = DownloadBean("", "", downloadUrl)
                            downloadBean.setContext(ActivityStackManager.getTopActivity())
                            downloadBean.setQuickProgress(true)
                            downloadBean.setForceDownload(true)
                            downloadBean.setDownloadListenerAdapter(
                                object : DownloadListenerAdapter() {
                                    override fun onResult(
                                        throwable: Throwable?,
                                        uri: Uri,
                                        url: String,
                                        extra: Extra?
                                    ): Boolean {
                                        // The APK is installed only when the download reported no
                                        // error and the uri has a path. installApk gets the top
                                        // activity, or the application context when no activity is
                                        // on the stack.
                                        if (throwable == null && uri.path != null) {
                                            installApk(ActivityStackManager.getTopActivity() ?: ActivityStackManager.getApplicationContext(), File(uri.path!!))
                                        }
                                        // Returns the superclass result unchanged, so installing
                                        // does not alter what the download library does next.
                                        return super.onResult(throwable, uri, url, extra)
                                    }
                                })
                            // The download is queued and the toast is shown at once, before the
                            // download starts or finishes.
                            DownloadImpl.getInstance().enqueue(downloadBean)
                            ToastUtils.showToast("正在下载，请耐心等待")
                        }
                    }
                    else -> {
                    }
                }
            }
        } else {
            // Cleared so a recycled holder does not keep a listener set while it showed an
            // unfinished row.
            holder.itemView.setOnClickListener(null)
            when (finshTaskType) {
                FinshTaskType.InviteFriendNumber -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.ContinuousLoginDays, FinshTaskType.ContinuousSignInDays -> {
                    holder.buttonContainer.visibility = View.VISIBLE
                }
                FinshTaskType.ReadArticle -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.Invite -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.IsBandingPhone -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.IsImprovingPersonal -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.NewbieTask -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                // All three video types share the completed video icon.
                FinshTaskType.IncentiveVideo, FinshTaskType.IntervalIncentiveVideo, FinshTaskType.IsWatchVideoSignIn -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_video_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.DailyReadDuration -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.DailyWatchDuration -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.IsOpenSystemNotice -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                // Same icon and title swap as the unfinished CPC case, with the completed download
                // icon.
                FinshTaskType.CPC -> {
                    holder.titleView.visibility = View.GONE
                    holder.taskCounterLayout.visibility = View.GONE
                    holder.appIconView.visibility = View.VISIBLE
                    withdrawRules[position].downloadAppIconLink?.let {
                        Glide.with(holder.appIconView)
                            .load(it)
                            .apply(ImageOptions.createOptions())
                            .into(holder.appIconView)
                    }
                    holder.appTitleView.visibility = View.VISIBLE
                    holder.appTitleView.text = withdrawRules[position].finshTaskName
                    holder.taskIconView.setImageResource(R.mipmap.icon_download_completed)
                    holder.buttonText.text = "已完成"

                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                FinshTaskType.WithdrawCardNum -> {
                    holder.taskIconView.setImageResource(R.mipmap.icon_go_to_completed)
                    holder.buttonText.text = "已完成"
                    holder.buttonText.setTextColor(Color.parseColor("#4CC475"))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Dismisses the popup and pops the fragment before posting "news" on the change_radio
     * LiveEventBus channel, so the post comes after both are closed.
     */
    private fun showNewsTab() {
        popupWindow.dismiss()
        fragment.pop()
        LiveEventBus.get().with("change_radio", String::class.java).post("news")
    }

    /**
     * Before each holder is created, compares timerData's updateTime with the current year, month
     * and day of month, read through java.util.Date's accessors on both sides. A different day, or
     * any exception while comparing, sets timerData to null; data updated on one day is therefore
     * cleared when a holder is created on the next calendar day.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if (WithdrawTimerHelper.timerData != null) {
            val time = Date()
            try {
                if (!(time.getYear() == WithdrawTimerHelper.timerData!!.updateTime.getYear() &&
                            time.getMonth() == WithdrawTimerHelper.timerData!!.updateTime.getMonth() &&
                            time.getDate() == WithdrawTimerHelper.timerData!!.updateTime.getDate())
                ) {
                    WithdrawTimerHelper.timerData = null
                }
            } catch (e: Exception) {
                Log.e(e)
                WithdrawTimerHelper.timerData = null
            }
        }
        context = parent.context
        // Inflated against parent without attaching, as RecyclerView expects from
        // onCreateViewHolder.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_withdraw_condition2, parent, false)
        val viewHolder = ViewHolder(view)
        // The new holder is unregistered from countDownCenter before the broadcaster is resumed;
        // registration happens later, in onBindViewHolder.
        countDownCenter.unregisterObserver(viewHolder)
        countDownCenter.resume()
        return viewHolder
    }

    override fun getItemCount(): Int = withdrawRules.size

    /**
     * Holds the row's views and also acts as a java.util.Observer of countDownCenter, so
     * broadcasts can reach bound rows.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        Observer {
        val taskCounterLayout: LinearLayout = itemView.findViewById(R.id.ll_task_counter)
        val finishedCountView: TextView = itemView.findViewById(R.id.tv_finished_count)
        val totalCountView: TextView = itemView.findViewById(R.id.tv_total_count)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val buttonContainer: LinearLayout = itemView.findViewById(R.id.ll_btn_container)
        val taskIconView: ImageView = itemView.findViewById(R.id.iv_icon_task)
        val buttonText: TextView = itemView.findViewById(R.id.tv_btn_name)
        val appIconView: ImageView = itemView.findViewById(R.id.iv_app_icon)
        val appTitleView: TextView = itemView.findViewById(R.id.tv_app_title)
        /**
         * Set on each bind from countDownTimers; null for rows without a countdown.
         */
        var countDown: Countdown? = null
        /**
         * Stays -1 until the first bind.
         */
        var boundPosition = -1

        /**
         * Reacts only to RecyclerEvent.Range arguments; null and other arguments are ignored. The
         * range includes both ends: with start 2 and end 5, holders bound at positions 2 through 5
         * rebind their counter, and one bound at 6 does not.
         */
        override fun update(o: Observable?, arg: Any?) {
            if (arg != null) {
                if (arg is RecyclerEvent.Range) {
                    if (boundPosition >= arg.start && boundPosition <= arg.end) {
                        WithdrawTimerHelper.bindCounter(taskIconView, buttonText, countDown)
                    }
                }
            }
        }
    }

}
