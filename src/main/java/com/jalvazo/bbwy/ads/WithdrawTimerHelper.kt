/*
 * Keeps per-id timestamps of when a withdraw timer was started, gated behind a rewarded video, and
 * renders countdown state on an icon and a label. timerData is cached in memory and backed by a
 * JSON string in preferences: reads load it lazily, and writes serialize it back. recordTimer
 * shows the reward prompt and, once the server record is inserted, stores the current time under
 * the given id.
 */
package com.jalvazo.bbwy.ads

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.TodayWithdrawTimerData
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.reward.RewardManager
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.arrayMapOf
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.recyclerview.timer.Countdown
import java.util.Date

object WithdrawTimerHelper {

    /**
     * An empty string means no saved data; parseJson maps it to null and toJson2 maps null back to
     * it.
     */
    private var todayWithdrawTimerDataCache by PrefDelegate(
        { "today_withdraw_timer_data" },
        String::class.java,
        ""
    )

    private fun parseJson(data: String, classType: Class<*>): Any? {

        return if (data.isNotEmpty()) {
            Gson().fromJson(data, classType)
        } else null
    }

    private fun toJson2(data: Any?): String {

        return if (data == null) "" else {
            Gson().toJson(data)
        }
    }

    var timerData: TodayWithdrawTimerData? = null
        get() {

            // Only a null field triggers a read from preferences, so while nothing is saved, each
            // access parses again.
            if (field == null) {

                parseJson(
                    todayWithdrawTimerDataCache,
                    TodayWithdrawTimerData::class.java
                )?.let {

                    field = it as TodayWithdrawTimerData
                }
            }

            return field
        }
        set(value) {
            field = value

            todayWithdrawTimerDataCache = toJson2(value)
        }

    private fun showRewardAd(callback: () -> Unit) {

        // Without a top activity nothing is shown and the callback never runs.
        ActivityStackManager.getTopActivity()?.let { activity ->

            RewardAdManager.showConfirmTips(
                activity,
                "看广告视频获得提现机会",
                {
                    // On a true result the interval record is inserted first, and the timer is
                    // stored only in that call's completion callback; a false result only shows a
                    // toast.
                    if (it) {

                        AdCampApiClientDataManager.insertIntervalIncentiveVideoRecord {

                            mock("withdraw_interval_incentive")

                            callback()
                        }

                    } else {

                        showToast("看完视频后获得奖励！")
                    }
                },
                {

                    showToast("播放视频失败，请稍后重试！")
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindCounter(icon: ImageView, counterView: TextView, data: Countdown?) {

        data?.let {

            // A countdown at or below zero shows the play icon and prompt; otherwise the remaining
            // seconds are shown as a clock. A null countdown leaves both views unchanged.
            if (it.remainingSeconds <= 0) {

                icon.setImageResource(R.drawable.start_icon)

                counterView.setTextColor(Color.parseColor("#494949"))

                counterView.text = "点击播放"

            } else {

                icon.setImageResource(R.drawable.left_withdraw_time_icon)

                counterView.setTextColor(Color.parseColor("#A4A4A4"))

                counterView.text = RewardManager.formatClockDuration(it.remainingSeconds)

            }
        }
    }

    fun recordTimer(id: Long) {

        showRewardAd {

            timerData.let {

                if (it == null) {

                    timerData = TodayWithdrawTimerData(
                        maps = arrayMapOf(id to System.currentTimeMillis()),
                        updateTime = Date()
                    )

                } else {

                    // Changing the map alone would not persist it; reassigning timerData runs the
                    // setter, which rewrites the JSON. updateTime keeps the value set when the
                    // data was first created.
                    it.maps[id] = System.currentTimeMillis()

                    timerData = it
                }
            }
        }
    }
}
