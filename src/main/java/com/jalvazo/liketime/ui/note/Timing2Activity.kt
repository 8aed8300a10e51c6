package com.jalvazo.liketime.ui.note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodoRecord2
import com.jalvazo.liketime.holder.timing.LapHolder
import com.jalvazo.liketime.holder.timing.Timestamp
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.service.Timing2Service
import com.jalvazo.liketime.ui.time.TimingDateHelper
import com.jalvazo.liketime.util.DateUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Times a todo (Timing2Service ticks it): opening it for a todo that is not timed yet starts a
 * count-up run; stop saves the timed minutes as a record of the todo.
 */
class Timing2Activity : BaseFragmentActivity() {

    private val store: SettingsStore by lazy { SettingsStore(this) }
    private lateinit var timeView: TextView
    private lateinit var pauseButton: Button
    private var todoId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timing2)
        todoId = intent.getLongExtra(EXTRA_TODO_ID, -1L)
        timeView = findViewById(R.id.tv_timing)
        pauseButton = findViewById(R.id.btn_pause)
        if (store.timingInvestId != todoId) {
            store.timingInvestId = todoId
            store.timingSubInvestId = -1L
            store.timingType = 0
            store.setTimingStatus(0)
            store.timedTime = 0L
            store.timingTime = System.currentTimeMillis()
            store.timingStartDate = ""
            store.timingEndDate = ""
            TimingDateHelper.addStartDateNow(store)
        }
        findViewById<TextView>(R.id.tv_timing_name).text = DatabaseManager.getInstance().getMemoTodo2(todoId)?.content ?: ""
        pauseButton.setOnClickListener { togglePause() }
        findViewById<Button>(R.id.btn_stop).setOnClickListener { stopTiming() }
        pauseButton.text = if (store.getTimingStatus(0) == 2) "继续" else "暂停"
        // Drawn once from the store so a time shows before the first Timestamp arrives.
        showTime(elapsedSeconds())
        EventBus.getDefault().register(this)
        // The service is started only for a running run; a paused one waits for togglePause.
        if (store.getTimingStatus(0) == 0) Timing2Service.startService(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimestamp(event: Timestamp) {
        showTime(event.timeMillis)
    }

    private fun elapsedSeconds(): Long {
        // Paused (2) or stopped (1): the banked seconds are the whole time. Running: the banked
        // seconds plus the whole seconds since timingTime, e.g. 30 banked and 90.5 s since the
        // last start gives 120.
        if (store.getTimingStatus(0) != 0) return store.timedTime
        return store.timedTime + (System.currentTimeMillis() - store.timingTime) / 1000
    }

    private fun showTime(elapsed: Long) {
        val type = store.timingType
        // Types 1 and 2 count down: the remaining time is the duration minus elapsed, floored at
        // 0, e.g. 1500 − 1600 shows 00:00:00. Other types show the elapsed time.
        val shown = if (type == 1 || type == 2) Math.max(0, TimingDateHelper.getTimingDuration(this) - elapsed) else elapsed
        timeView.text = DateUtils.formatDuration(shown)
    }

    private fun togglePause() {
        if (store.getTimingStatus(0) == 2) {
            // Resuming restarts the live span from now; the seconds before the pause stay in
            // timedTime.
            store.timingTime = System.currentTimeMillis()
            store.setTimingStatus(0)
            TimingDateHelper.addStartDateNow(store)
            Timing2Service.startService(this)
        } else {
            // Computed before the status changes, because elapsedSeconds adds the live span only
            // while the status is still 0.
            store.timedTime = elapsedSeconds()
            store.setTimingStatus(2)
            TimingDateHelper.addTimingEndDate(store)
        }
        pauseButton.text = if (store.getTimingStatus(0) == 2) "继续" else "暂停"
        EventBus.getDefault().post(LapHolder())
    }

    private fun stopTiming() {
        // Integer division drops partial minutes: 119 s saves 1 minute, and under 60 s saves
        // nothing.
        val minutes = (elapsedSeconds() / 60).toInt()
        val todo = DatabaseManager.getInstance().getMemoTodo2(todoId)
        if (minutes > 0 && todo != null) {
            val record = MemoTodoRecord2()
            record.todoId = todoId
            record.content = todo.content
            record.createDate = DateConverter.toDateString(Date())
            record.excuteDate = DateConverter.format(Date(), "yyyy-MM-dd")
            record.minites = minutes
            DatabaseManager.getInstance().insertMemoTodoRecord2(record)
        }
        // Cleared only after saving, since the minutes above were read from this state.
        store.setTimingStatus(1)
        store.timingInvestId = -1L
        store.timingTime = 0L
        store.timedTime = 0L
        store.timingStartDate = ""
        store.timingEndDate = ""
        EventBus.getDefault().post(LapHolder())
        stopService(Intent(this, Timing2Service::class.java))
        finish()
    }

    companion object {
        const val EXTRA_TODO_ID = "todoId"
        const val EXTRA_FROM_SERVICE = "fromService"

        @JvmStatic
        fun start(context: Context, todoId: Long, fromService: Boolean) {
            val intent = Intent(context, Timing2Activity::class.java)
            intent.putExtra(EXTRA_TODO_ID, todoId)
            intent.putExtra(EXTRA_FROM_SERVICE, fromService)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
