/*
 * Builds and shows the daily video sign-in dialog, fills its day cells from the server's upcoming
 * sign-in list and drives one bottom button through four states: sign-in prompt, watch again,
 * countdown and sold out. showDialog inflates the layout, loads today's sign-in info and, in that
 * callback, binds the cells, picks the button state through updateWatchVideoState and only then
 * shows the dialog. The button's click handler branches on the label text, so the strings set by
 * the show helpers double as the button's state. Two timestamps persisted through PrefDelegate and
 * the shared timerDisposable carry the countdown and sold-out state across dialog openings.
 */
package com.jalvazo.bbwy.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.TaskDailyWatchVideoRuleFragment
import com.jalvazo.bbwy.reward.RewardManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.getColor
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.models.FutureSignInInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit

object VideoSignInDialog {
    /**
     * Observer for the one-second interval started by startCountdown, which stops after
     * totalSeconds ticks. Each tick rewrites the label with the remaining time, and completion
     * re-runs the state check as if today were signed in. It stores its subscription in the shared
     * timerDisposable so that startCountdown's guard can see a countdown is already running.
     */
    class VideoCountdownObserver(private val view: View, private val fragment: BaseFragment, private val totalSeconds: Long) : Observer<Long> {
        /**
         * Interval ticks start at 0, so with totalSeconds = 100 the first tick shows 100 and the
         * last tick (t = 99) shows 1. The label is only touched while it is visible.
         */
        fun updateCountdown(seconds: Long) {
            if (view.findViewById<TextView>(R.id.tv_watch_video).isVisible) {
                view.findViewById<TextView>(R.id.tv_watch_video).text = "${RewardManager.formatChineseDuration(totalSeconds - seconds)}后可再看"
            }
        }

        override fun onComplete() {
            // The countdown has ended, so the state is recomputed before timerDisposable is
            // cleared.
            updateWatchVideoState(true, view, fragment)
            timerDisposable?.dispose()
            timerDisposable = null
        }

        /**
         * On error the label is left as it is and the shared handle is released, so a later
         * startCountdown can start a new timer.
         */
        override fun onError(e: Throwable) {
            Log.error(e)
            timerDisposable?.dispose()
            timerDisposable = null
        }

        override fun onNext(t: Long) {
            updateCountdown(t)
        }

        override fun onSubscribe(d: Disposable) {
            // Records this subscription as the single active countdown.
            timerDisposable = d
        }
    }

    /**
     * Orders the sign-in entries by ascending dayOrder, so index 0 is always the nearest upcoming
     * day.
     */
    class SignInDayOrderComparator : Comparator<FutureSignInInfo> {
        override fun compare(o1: FutureSignInInfo, o2: FutureSignInInfo) = compareValues(o1.dayOrder, o2.dayOrder)
    }

    /**
     * Single handle shared by all dialog openings. While it is non-null, startCountdown does
     * nothing, so at most one countdown runs at a time.
     */
    var timerDisposable: Disposable? = null

    // 保存时间戳的变量
    private var watchVideoAgainTimer: Long by PrefDelegate({ "WATCH_VIDEO_AGAIN_TIMER" }, Long::class.javaObjectType, 0L)
    /**
     * Time in epoch milliseconds when the server last reported no score left. 0 means this has
     * never happened, and only a value from the current calendar day turns the button to sold out.
     */
    private var watchVideoRunOutOfTimer: Long by PrefDelegate({ "WATCH_VIDEO_RUN_OUT_OF_TIMER" }, Long::class.javaObjectType, 0L)

    /**
     * Fills day cell i by looking up view ids by name, so the layout must define tv_name_i
     * together with tv_coin_i or tv_red_packet_i for i from 0 to 2. Only the view matching the
     * price unit is made visible.
     */
    private fun bindDayCell(fragment: BaseFragment, view: View, futureSignInInfo: FutureSignInInfo, i: Int, nameString: String) {
        view.findViewById<TextView>(
            fragment.resources.getIdentifier(
                "tv_name_$i", "id", fragment.context?.packageName
            )
        ).text = nameString

        view.findViewById<TextView>(
            fragment.resources.getIdentifier(
                if (futureSignInInfo.priceUnit == NoviceUserPriceUnit.Gold) "tv_coin_$i" else "tv_red_packet_$i", "id", fragment.context?.packageName
            )
        ).apply {
            visibility = View.VISIBLE
            // Gold amounts drop any fraction (12.0 shows as "12"). Other units keep the full value
            // text.
            text = if (futureSignInInfo.priceUnit == NoviceUserPriceUnit.Gold) {
                futureSignInInfo.rewardPrice.toInt().toString()
            } else {
                futureSignInInfo.rewardPrice.toString()
            }
        }
    }

    /**
     * 显示已抢光状态
     */
    private fun showSoldOut(view: View) {
        // 更新图标为禁用状态
        view.findViewById<ImageView>(R.id.iv_icon_video).setImageResource(R.mipmap.disable_icon_video)
        // 更新文字为已抢光
        view.findViewById<TextView>(R.id.tv_watch_video).apply {
            // Forced visible because the countdown and sign-in states may have hidden or restyled
            // the label.
            isVisible = true
            setTextColor(Color.parseColor("#7A7A7A"))
            textSize = 20f
            text = "视频已抢光，明天再来吧~"
        }
    }

    /**
     * 显示再看一次或倒计时状态
     * 距上次观看超过五分钟（提前10秒）时显示再看一次，否则开始倒计时
     * @param view 视图
     * @param fragment 碎片
     */
    private fun showWatchAgainCountdown(view: View, fragment: BaseFragment) {
        // 计算距上次观看经过的毫秒数
        val nowMillSeconds = System.currentTimeMillis() - watchVideoAgainTimer
        // With the last watch 295 s ago, 295 > 290 and the button shows "watch again". With 200 s,
        // it falls through to a countdown from 300 - 200 = 100 s.
        if (nowMillSeconds / 1000 > 60 * 5 - 10) {
            // 倒计时已结束，显示再看一次
            showWatchAgain(view)
        } else {
            // 显示倒计时状态
            view.findViewById<TextView>(R.id.tv_watch_video).apply {
                textSize = 10f
                setTextColor(getColor(R.color.bbwy_bg))
                isVisible = true
            }
            // The time is read a second time here, so this value may be a second or so lower than
            // the check above implies.
            val countdownFrom = 60 * 5 - (System.currentTimeMillis() - watchVideoAgainTimer) / 1000
            if (countdownFrom > 0) {
                // 开始倒计时
                startCountdown(countdownFrom, view, fragment)
            } else {
                // 时间快结束，重置计时器
                startCountdown(countdownFrom = 10, view, fragment) // 最多倒计时10秒钟
            }
        }
    }

    /**
     * Sets the exact label text that the click handler matches to start a repeat video.
     */
    private fun showWatchAgain(view: View) {
        // 更新图标为可用状态
        view.findViewById<ImageView>(R.id.iv_icon_video).setImageResource(R.mipmap.able_icon_video_more)
        // 显示按钮
        view.findViewById<TextView>(R.id.tv_watch_video).apply {
            isVisible = true
            // 恢复按钮样式
            setTextColor(Color.parseColor("#F7B500"))
            textSize = 20f
            text = "再看一次"
        }
    }

    /**
     * Sets the exact label text that the click handler matches to start the sign-in video.
     */
    private fun showSignInPrompt(view: View) {
        // 更新图标为可用状态
        view.findViewById<ImageView>(R.id.iv_icon_video).setImageResource(R.mipmap.able_icon_video)
        // 显示按钮
        view.findViewById<TextView>(R.id.tv_watch_video).apply {
            isVisible = true
            // 恢复按钮样式
            setTextColor(Color.parseColor("#F74747"))
            textSize = 20f
            text = "视频签到"
        }
    }

    /**
     * 更新视频按钮状态
     * @param todayIsSignIn 是否已签到
     * @param view 视图
     * @param fragment 碎片
     */
    private fun updateWatchVideoState(todayIsSignIn: Boolean, view: View, fragment: BaseFragment) {
        // Without a sign-in today, only the sign-in prompt is offered, whatever the timestamps
        // hold.
        if (todayIsSignIn) {
            // 今日已签到
            if (watchVideoRunOutOfTimer != 0L) { // 发生过抢光事件
                val runOutDate = Date(watchVideoRunOutOfTimer)
                val nowDate = Date()
                // Compares the local calendar day (year, month, day of month) through Date's
                // getters. A sell-out recorded yesterday therefore no longer blocks today.
                val isSame = nowDate.year == runOutDate.year && nowDate.month == runOutDate.month && nowDate.date == runOutDate.date
                if (isSame) {
                    // 同一天内
                    showSoldOut(view) // 显示已抢光状态
                } else {
                    // 已进入新的一天
                    showWatchAgainCountdown(view, fragment)
                }
            } else {
                // 没有抢过其余情况直接计时
                showWatchAgainCountdown(view, fragment)
            }
        } else {
            // 今日未签到只能签到
            showSignInPrompt(view)
        }
    }

    /**
     * 当前弹出窗口关闭事件
     */
    private fun dismissDialog(dialog: AlertDialog, view: View) {
        // Only the dialog is used; the view argument is ignored.
        dialog.cancel()
    }

    /**
     * Starts a countdown of countdownFrom seconds unless one is already running. The interval is
     * bound to the fragment's lifecycle and delivered on the main thread, and take(countdownFrom)
     * makes it complete after exactly that many ticks. Before the first tick arrives one second
     * later, it greys out the icon and writes the initial remaining time, and only while the label
     * is visible.
     */
    @SuppressLint("SetTextI18n")
    private fun startCountdown(countdownFrom: Long, view: View, fragment: BaseFragment) {
        // 开始计时之前先判断是否已经计时，如果已经计时直接返回
        if (timerDisposable != null) return

        // 按钮显示时先初始化倒计时显示
        if (view.findViewById<TextView>(R.id.tv_watch_video).isVisible) {
            // 初始化显示
            view.findViewById<ImageView>(R.id.iv_icon_video).setImageResource(R.mipmap.disable_icon_video)
            view.findViewById<TextView>(R.id.tv_watch_video).apply {
                setTextColor(Color.parseColor("#7A7A7A"))
                textSize = 20f
                text = "${RewardManager.formatChineseDuration(countdownFrom)}后可再看"
            }
        }

        // The observer fills timerDisposable in onSubscribe, so the guard above sees the running
        // timer immediately.
        Observable.interval(1, TimeUnit.SECONDS).bindToLifecycle(fragment).iOToMain().take(countdownFrom).subscribe(VideoCountdownObserver(view, fragment, countdownFrom))
    }

    /**
     * Returns false only if building the dialog throws. The network request and dialog.show()
     * happen later in the callback, so true means the request was started, not that the dialog
     * appeared.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    fun showDialog(fragment: BaseFragment): Boolean {
        return try {
            val dialog = androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity(), com.jalvazo.bbwy.R.style.transparent_dialog).create()
            val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.dialog_watch_video_sign_in, null) // 获取布局
            // Closing is only possible through the close icon or the action buttons.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)

            view.findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener {
                dismissDialog(dialog, it)
            }

            // Loads today's sign-in info off the main thread, tied to the fragment's lifecycle.
            val todayWatchVideoSignInInfo = AdCampApiClientDataManager.getTodayWatchVideoSignInInfo().observeIO().bindToLifecycle(fragment)

            todayWatchVideoSignInInfo.doOnCallbackIgnoreError { data ->
                (data.futureSignInInfos as MutableList).sortWith(SignInDayOrderComparator())
                data.futureSignInInfos.take(3).let { futureSignInInfos ->
                    when (futureSignInInfos.size) {
                        // No upcoming days left: all three cells are marked done and get fixed
                        // names for the last three days.
                        0 -> {
                            view.findViewById<ImageView>(R.id.iv_done_0).isVisible = true
                            view.findViewById<TextView>(R.id.tv_name_0).text = "第28天"

                            view.findViewById<ImageView>(R.id.iv_done_1).isVisible = true
                            view.findViewById<TextView>(R.id.tv_name_1).text = "第29天"

                            view.findViewById<ImageView>(R.id.iv_done_2).isVisible = true
                            view.findViewById<TextView>(R.id.tv_name_2).text = "第30天"
                        }

                        1 -> {
                            view.findViewById<ImageView>(R.id.iv_done_0).isVisible = true
                            // With one entry, for example dayOrder 30, cells 0 and 1 show the two
                            // days before it (28 and 29) as done, and cell 2 shows the entry
                            // itself.
                            view.findViewById<TextView>(R.id.tv_name_0).text = "第${futureSignInInfos[0].dayOrder - 2}天"

                            view.findViewById<ImageView>(R.id.iv_done_1).isVisible = true
                            view.findViewById<TextView>(R.id.tv_name_1).text = "第${futureSignInInfos[0].dayOrder - 1}天"

                            // If today is already signed in, the next entry is tomorrow; otherwise
                            // it is today.
                            bindDayCell(fragment, view, futureSignInInfos[0], 2, if (data.todayIsSignIn) "明天" else "今天")
                        }

                        // With two entries, one past day is shown as done and the two entries fill
                        // cells 1 and 2.
                        2 -> {
                            view.findViewById<ImageView>(R.id.iv_done_0).isVisible = true
                            view.findViewById<TextView>(R.id.tv_name_0).text = "第${futureSignInInfos[0].dayOrder - 1}天"

                            bindDayCell(fragment, view, futureSignInInfos[0], 1, if (data.todayIsSignIn) "明天" else "今天")
                            bindDayCell(fragment, view, futureSignInInfos[1], 2, if (data.todayIsSignIn) "后天" else "明天")
                        }

                        // With three entries and today signed in, cell 0 shows the day before the
                        // first entry as done and cells 1 and 2 take the first two entries, so the
                        // third entry is not shown. If today is not signed in, each entry fills
                        // the cell with its own index.
                        3 -> {
                            futureSignInInfos.forEachIndexed { index, futureSignInInfo ->
                                if (data.todayIsSignIn) {
                                    view.findViewById<ImageView>(R.id.iv_done_0).isVisible = true
                                    view.findViewById<TextView>(R.id.tv_name_0).text = "第${futureSignInInfos[0].dayOrder - 1}天"

                                    bindDayCell(fragment, view, futureSignInInfos[0], 1, "明天")
                                    bindDayCell(fragment, view, futureSignInInfos[1], 2, "后天")
                                } else {
                                    bindDayCell(
                                        fragment, view, futureSignInInfo, index, when (index) {
                                            0 -> "今天"
                                            1 -> "明天"
                                            else -> "后天"
                                        }
                                    )
                                }
                            }
                        }
                    }

                    // 处理已领取的奖励显示已完成
                    if (futureSignInInfos.isEmpty() || futureSignInInfos[0].dayOrder > 7) {
                        view.findViewById<ImageView>(R.id.iv_done_3).isVisible = true
                        view.findViewById<TextView>(R.id.tv_red_packet_3).isVisible = false
                    }
                    if (futureSignInInfos.isEmpty() || futureSignInInfos[0].dayOrder > 14) {
                        view.findViewById<ImageView>(R.id.iv_done_4).isVisible = true
                        view.findViewById<TextView>(R.id.tv_red_packet_4).isVisible = false
                    }
                    if (futureSignInInfos.isEmpty() || futureSignInInfos[0].dayOrder > 18) {
                        view.findViewById<ImageView>(R.id.iv_done_5).isVisible = true
                        view.findViewById<TextView>(R.id.tv_red_packet_5).isVisible = false
                    }
                    if (futureSignInInfos.isEmpty() || futureSignInInfos[0].dayOrder > 30) {
                        view.findViewById<ImageView>(R.id.iv_done_6).isVisible = true
                        view.findViewById<TextView>(R.id.tv_red_packet_6).isVisible = false
                    }
                }

                // Padded with spaces so the count stands apart from the surrounding text.
                view.findViewById<TextView>(R.id.tv_sign_in_day_count).text = " ${data.signInDayCount} "

                // Opens the rule page with the current sign-in count after closing the dialog.
                view.findViewById<ImageView>(R.id.iv_check_all).setSafeClickListener {
                    // 点击打开详情页面
                    dialog.cancel()

                    fragment.startAnotherTopFragment(TaskDailyWatchVideoRuleFragment.newInstance(data.signInDayCount))
                }

                // 根据签到状态更新按钮
                updateWatchVideoState(data.todayIsSignIn, view, fragment)

                // The dialog is closed before any ad plays. Labels other than the two matched
                // texts, such as the countdown or sold-out text, do nothing.
                view.findViewById<LinearLayout>(R.id.ll_watch_video).setSafeClickListener {
                    dialog.cancel()

                    when (view.findViewById<TextView>(R.id.tv_watch_video).text) {
                        "视频签到" -> {
                            RewardAdManager.showConfirmTips(fragment.requireActivity(), "看广告视频获得签到奖励", { isTrueCompleted ->
                                if (isTrueCompleted) {
                                    // Only a fully watched ad leads to the sign-in request.
                                    AdCampApiClientDataManager.watchVideoSignIn().observeIO().bindToLifecycle(fragment).iOToMain().subscribe({
                                        when {
                                            // A success without busParam is treated like a failed
                                            // request.
                                            it.isSuccess && it.busParam != null -> {
                                                // Asks the page listening on "refresh_current" to
                                                // reload after a successful sign-in.
                                                LiveEventBus.get().getOrCreate("refresh_current", Boolean::class.java).post(true)
                                                ToastUtils.showToast("签到成功，奖励已入账")
                                            }

                                            !it.isSuccess -> {
                                                ToastUtils.showToast(it.msg)
                                            }

                                            else -> {
                                                ToastUtils.showToast("请求异常，请稍后重试！")
                                            }
                                        }
                                    }, {
                                        Log.error(it)
                                        ToastUtils.showToast("请求异常，请稍后重试！")
                                    })
                                } else {
                                    ToastUtils.showToast("请耐心看完视频！")
                                }
                            }, {
                                ToastUtils.showToast("播放视频失败，请稍后重试！")
                            })
                        }

                        "再看一次" -> {
                            // A report with score 0 first asks for the next score. A next score of
                            // 0 means no repeat videos are left, and no ad is shown.
                            AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, 0) { rsp ->
                                if (rsp.nextScore == 0) {
                                    // 激励视频已抢光
                                    ToastUtils.showToast("激励视频已抢光，请明天再来~")

                                    showSoldOut(view)
                                } else {
                                    RewardAdManager.showConfirmTips(fragment.requireActivity(), "看广告视频获得金币奖励", { isTrueCompleted ->
                                        if (isTrueCompleted) {
                                            // Restarts the five-minute wait from the moment the
                                            // video finished, then shows the countdown.
                                            watchVideoAgainTimer = System.currentTimeMillis()

                                            showWatchAgainCountdown(view, fragment)

                                            // 看完视频后进入倒计时并刷新当前页面
                                            LiveEventBus.get().getOrCreate("refresh_current", Boolean::class.java).post(true)
                                        }

                                        if (isTrueCompleted) {
                                            // 观看完成增加奖励
                                            AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, rsp.nextScore) {
                                                if (it.nextScore == 0) {
                                                    // 激励视频已抢光，记录抢光时间
                                                    watchVideoRunOutOfTimer = System.currentTimeMillis()
                                                    // 显示已抢光状态
                                                    showSoldOut(view)
                                                } else {
                                                    // The toast shows the amount from the first reply,
                                                    // which is the score just reported.
                                                    ToastUtils.showToast("恭喜获取${rsp.nextScore}金币奖励")
                                                }
                                            }
                                        } else {
                                            // 未看完视频，提示领取奖励失败
                                            ToastUtils.showToast("获得奖励失败，点击下载才能获得奖励哦~")
                                        }
                                    }, {
                                        ToastUtils.showToast("播放视频失败，请稍后重试！")
                                    })
                                }
                            }
                        }
                    }
                }

                // 展示签到弹窗
                dialog.show()
            }
            // Runs as soon as the request is set up, before its callback. It stops any countdown
            // left from an earlier opening so the new dialog can start its own.
            timerDisposable?.dispose()
            timerDisposable = null
            true
        } catch (e: Exception) {
            Log.error(e)
            // On a failure while building, the shared timer is released as well, so no countdown
            // stays tied to a dialog that never appeared.
            timerDisposable?.dispose()
            timerDisposable = null
            false
        }
    }
}
