/*
 * Shows each CommonTask as a row with an icon, titles, coins, progress and an action button, and
 * lets the user start the task or claim its reward. A task with a nonzero seconds value gets a
 * CountDownTimer, which is kept in its button's tag and listed in runningButtons so
 * cancelCountDowns can stop every timer at once. Starting a task or claiming a reward goes through
 * AdCampApiClientDataManager, with the call bound to the fragment's lifecycle. On success it posts
 * "refresh_task" on LiveEventBus, and a claim also posts "refresh_main_user_account". setData must
 * run before any bind, because binding dereferences tasks and context with !!.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.data.bean.CommonTask
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.first.EarnFragment
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setSafeClickListener
import io.reactivex.functions.Consumer

class TaskAdapter(val fragment: EarnFragment) :
    RecyclerView.Adapter<TaskAdapter.CommonTaskViewHolder>() {
    /**
     * Stays null until setData runs, and getItemCount reports 0 until then.
     */
    private var tasks: List<CommonTask>? = null
    private var context: Context? = null
    /**
     * Buttons whose tag currently holds a started timer. Being a set, a button is held at most
     * once, however often it is rebound.
     */
    private var runningButtons: MutableSet<Button> = LinkedHashSet()

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: CommonTaskViewHolder, position: Int) {
        // Throws if setData has not been called, since tasks is read with !!.
        val task = tasks!![position]
        Glide.with(context!!).load(task.iconUrl).into(holder.iconView)
        holder.titleText.text = task.bigTitle
        holder.descText.text = task.smallTitle
        holder.coinsText.text = task.coins.toString()
        holder.progressDesc.text = "${task.doneCount}/${task.upCount}"
        // Progress is an integer percentage: doneCount 3 of upCount 4 gives 300 / 4 = 75. The
        // upCount check avoids dividing by zero and shows an empty bar instead.
        if (task.upCount != 0) {
            holder.progressBar.progress = task.doneCount * 100 / task.upCount
        } else {
            holder.progressBar.progress = 0
        }

        // Status 1 means the reward can be claimed, which the click handler below also uses. Every
        // other status gets the "go complete" label and the primary background.
        if (task.status == 1) {
            holder.actionButton.text = "立即领取"
            holder.actionButton.background = getDrawable(R.drawable.common_button_stroke_large)
        } else {
            holder.actionButton.text = "去完成"
            holder.actionButton.background = getDrawable(R.drawable.common_button_primary)
        }

        (holder.actionButton.tag as? CountDownTimer)?.cancel()
        // Holders are recycled, so the timer left from an earlier bind is cancelled just above,
        // and here its tag and tracking entry are dropped. Otherwise the old countdown would keep
        // writing to a row that now shows another task.
        holder.actionButton.tag = null
        runningButtons.remove(holder.actionButton)
        if (task.seconds != 0) {
            // Any timer from an earlier bind is cancelled above, so each bind starts a fresh
            // countdown for the task now shown.
            if (holder.actionButton.tag == null) {
                holder.actionButton.tag = object :
                    CountDownTimer(task.seconds.toLong() * 1000, 1000) {
                    override fun onFinish() {
                        // When the countdown ends, the task list is asked to reload rather than
                        // being changed in place.
                        LiveEventBus.getInstance().getOrCreate("refresh_task", Boolean::class.java).post(true)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // The time left is split into minutes and seconds. For example, 125000 ms
                        // is 125 s, giving 2 minutes and 5 seconds, which shows as "2:05". Only
                        // the seconds are padded, and minutes are not capped, so 3700 s shows
                        // "61:40".
                        val seconds = millisUntilFinished / 1000 % 60
                        val miniutes = millisUntilFinished / 1000 / 60
                        holder.actionButton.text = StringBuilder().apply {
                            append(miniutes.toString())
                            append(":")
                            if (seconds < 10) {
                                append(0)
                            }
                            append(seconds)
                        }.toString()
                    }
                }
                (holder.actionButton.tag as CountDownTimer).start()
                // Tracked so that cancelCountDowns can stop this timer.
                runningButtons.add(holder.actionButton)
            }
        }

        // The lambda captures this bind's task, so it is replaced on every rebind.
        holder.itemView.setSafeClickListener {
            if (task.status == 0 && task.seconds == 0) {
                // Only one countdown may run at a time. If any task in the whole list has seconds
                // > 0, a toast is shown and nothing is started.
                if (tasks?.firstOrNull { it.seconds > 0 } != null) {
                    ToastUtils.showToast("同时只能做一件事哦")
                    return@setSafeClickListener
                }
                // A failed result (isSuccess false) does nothing. A thrown error is logged and its
                // message is toasted.
                AdCampApiClientDataManager.startSportTask(task.taskId).observeIO()
                    .bindToLifecycle(fragment).iOToMain()
                    .subscribe(Consumer {
                        if (it.isSuccess) {
                            LiveEventBus.getInstance().getOrCreate("refresh_task", Boolean::class.java).post(true)
                        }
                    }, Consumer {
                        Log.e(it)
                        ToastUtils.showToast(it.message)
                    })
            } else if (task.status == 1) {
                // When masking applies, the reward is claimed only if the confirm prompt reports
                // true. A false result asks the user to finish the video, and the second callback
                // reports a playback failure.
                if (MaskSettings.shouldMask()) {
                    RewardAdManager.showConfirmTips(fragment.requireActivity(), "看广告视频获得运动任务奖励", {
                        if (it) {
                            receiveTaskReward(task.taskId)
                        } else {
                            ToastUtils.showToast("看完视频后获得奖励！")
                        }
                    }, {
                        ToastUtils.showToast("视频播放失败，请稍后重试！")
                    })
                } else {
                    receiveTaskReward(task.taskId)
                }
            }
        }

        // Hides the divider on the last row. INVISIBLE keeps the row's height unchanged.
        if (position == tasks!!.size - 1) {
            holder.bottomLine.visibility = View.INVISIBLE
        } else {
            holder.bottomLine.visibility = View.VISIBLE
        }
    }

    @SuppressLint("CheckResult")
    private fun receiveTaskReward(taskId: Int) {
        AdCampApiClientDataManager.receiveSportTaskReward(taskId).observeIO()
            .bindToLifecycle(fragment).iOToMain()
            .subscribe(Consumer {
                if (it.isSuccess) {
                    ToastUtils.showToast("领取奖励成功")
                    LiveEventBus.getInstance().getOrCreate("refresh_task", Boolean::class.java).post(true)
                    LiveEventBus.getInstance()
                        .getOrCreate("refresh_main_user_account", Boolean::class.java)
                        .post(true)
                }
            }, Consumer {
                Log.e(it)
                ToastUtils.showToast(it.message)
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonTaskViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_common_task, parent, false)
        return CommonTaskViewHolder(view)
    }

    /**
     * Only stores the list reference and the context. No notify method is called here.
     */
    fun setData(data: List<CommonTask>, context_: Context) {
        tasks = data
        context = context_
    }

    override fun getItemCount(): Int {
        return tasks?.count() ?: 0
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse the references.
     */
    inner class CommonTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val actionButton: Button = itemView.findViewById(R.id.button)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val progressDesc: TextView = itemView.findViewById(R.id.progressDesc)
        val coinsText: TextView = itemView.findViewById(R.id.taskCoins)
        val descText: TextView = itemView.findViewById(R.id.taskDesc)
        val iconView: ImageView = itemView.findViewById(R.id.taskIcon)
        val titleText: TextView = itemView.findViewById(R.id.taskTitle)
        val bottomLine: View = itemView.findViewById(R.id.bottomLine)
    }

    /**
     * Cancels every tracked timer, then empties the set. The tags stay on the buttons, but the
     * next bind cancels and clears them anyway.
     */
    fun cancelCountDowns() {
        val iterator = runningButtons.iterator()
        while (iterator.hasNext()) {
            val button = iterator.next()
            (button.tag as? CountDownTimer)?.cancel()
        }
        runningButtons.clear()
    }
}
