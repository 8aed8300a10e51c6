package com.jalvazo.liketime.ui.time

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.TimingStartDate
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.holder.timing.LapHolder
import com.jalvazo.liketime.holder.timing.Timestamp
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.service.TimingService
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.RecordConflicts
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * The running record timer: shows the timed type and the elapsed (count-up) or remaining
 * (countdown, tomato) time that TimingService posts, pauses/resumes it and, on stop, saves the
 * timed span as a record of the day(s) it covers.
 */
class TimingActivity : BaseFragmentActivity() {

    private val store: SettingsStore by lazy { SettingsStore(this) }
    private lateinit var timeView: TextView
    private lateinit var pauseButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timing)
        timeView = findViewById(R.id.tv_timing)
        pauseButton = findViewById(R.id.btn_pause)
        val typeId = intent.getLongExtra(EXTRA_TYPE_ID, store.timingInvestId)
        val subTypeId = intent.getLongExtra(EXTRA_SUB_TYPE_ID, store.timingSubInvestId)
        val recordType = DatabaseManager.getInstance().getRecordType(typeId)
        val recordSubType = DatabaseManager.getInstance().getRecordSubType(subTypeId)
        findViewById<TextView>(R.id.tv_timing_name).text = when {
            recordType == null -> ""
            recordSubType == null -> recordType.typeName
            else -> recordType.typeName + "·" + recordSubType.title
        }
        findViewById<TextView>(R.id.tv_comment).text = store.timerRecordComment
        // Opened by the service when a countdown reached zero: a tomato moves to its next phase.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_FROM_SERVICE, false) && store.timingType == 2) {
            nextTomatoPhase()
        }
        pauseButton.setOnClickListener { togglePause() }
        findViewById<Button>(R.id.btn_stop).setOnClickListener { stopTiming() }
        updatePauseText()
        showTime(elapsedSeconds())
        EventBus.getDefault().register(this)
        if (store.getTimingStatus(0) == 0) {
            TimingService.start(this)
        }
    }

    /** Already open (singleTask) when the service reports the end of a countdown. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.getBooleanExtra(EXTRA_FROM_SERVICE, false) && store.timingType == 2) {
            nextTomatoPhase()
        }
        showTime(elapsedSeconds())
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimestamp(event: Timestamp) {
        showTime(event.timeMillis)
    }

    /** Elapsed seconds of the run: the stored seconds plus those since the last (re)start. */
    private fun elapsedSeconds(): Long {
        if (store.timingTime == 0L) return 0
        if (store.getTimingStatus(0) != 0) return store.timedTime
        return store.timedTime + (System.currentTimeMillis() - store.timingTime) / 1000
    }

    private fun showTime(elapsed: Long) {
        val type = store.timingType
        val shown = if (type == 1 || type == 2) {
            Math.max(0, TimingDateHelper.getTimingDuration(this) - elapsed)
        } else elapsed
        timeView.text = DateUtils.formatDuration(shown)
    }

    private fun updatePauseText() {
        pauseButton.text = if (store.getTimingStatus(0) == 2) "继续" else "暂停"
    }

    /** Status 2 pauses (the seconds so far are kept in timedTime), 0 runs again from now. */
    private fun togglePause() {
        if (store.getTimingStatus(0) == 2) {
            store.timingTime = System.currentTimeMillis()
            store.setTimingStatus(0)
            TimingDateHelper.addStartDateNow(store)
            TimingService.start(this)
        } else {
            store.timedTime = elapsedSeconds()
            store.setTimingStatus(2)
            TimingDateHelper.addTimingEndDate(store)
        }
        EventBus.getDefault().post(LapHolder())
        updatePauseText()
    }

    /**
     * Tomato phases: a work session that ended is saved as a record and a break follows; after
     * a break the next work session starts, the count going back to 1 after the big break.
     */
    private fun nextTomatoPhase() {
        if (store.tomatoCurrentStatus == 0) {
            saveRecord()
            store.tomatoCurrentStatus = 1
        } else {
            val session = store.tomatoCurrentSession
            store.tomatoCurrentSession = if (session >= store.tomatoWorkSessionsUntilBigBreak) 1 else session + 1
            store.tomatoCurrentStatus = 0
        }
        store.timingStartDate = ""
        store.timingEndDate = ""
        store.timedTime = 0
        store.timingTime = System.currentTimeMillis()
        TimingDateHelper.addStartDateNow(store)
    }

    private fun stopTiming() {
        // A tomato break is not a record of the type; every other run is saved.
        if (!(store.timingType == 2 && store.tomatoCurrentStatus == 1)) {
            saveRecord()
        }
        store.setTimingStatus(1)
        store.timingInvestId = -1L
        store.timingSubInvestId = -1L
        store.timingTime = 0L
        store.timedTime = 0L
        store.timingStartDate = ""
        store.timingEndDate = ""
        store.tomatoCurrentStatus = 0
        store.tomatoCurrentSession = 1
        EventBus.getDefault().post(LapHolder())
        stopService(Intent(this, TimingService::class.java))
        finish()
    }

    /**
     * Saves the run from its first start to now (a countdown ends when its time is up), split at
     * midnight, with the type, subtype and comment chosen when it started. Records it overlaps are
     * trimmed so that the timed span owns its time.
     */
    private fun saveRecord() {
        val typeId = store.timingInvestId
        if (typeId == -1L || store.timingTime == 0L) return
        val end = Calendar.getInstance()
        val type = store.timingType
        if (type == 1 || type == 2) {
            val left = TimingDateHelper.getTimingDuration(this) - elapsedSeconds()
            if (left < 0) end.timeInMillis += left * 1000
        }
        val start = Calendar.getInstance()
        val startDates = store.timingStartDate
        start.timeInMillis = if (TextUtils.isEmpty(startDates)) store.timingTime
        else DateConverter.toDate(JSON.parseObject(startDates, TimingStartDate::class.java).startDate).time
        if (!start.before(end)) return
        var saved = 0
        while (true) {
            val record = Record()
            record.year = start.get(Calendar.YEAR)
            record.month = start.get(Calendar.MONTH) + 1
            record.day = start.get(Calendar.DAY_OF_MONTH)
            record.typeId = typeId
            val subTypeId = store.timingSubInvestId
            record.subTypeId = if (subTypeId == -1L) "" else subTypeId.toString()
            record.comment = store.timerRecordComment
            record.startTime = DateConverter.formatTime(start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE))
            val sameDay = start.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                    && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR)
            record.endTime = if (sameDay) DateConverter.formatTime(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE)) else "24:00"
            if (record.startTime < record.endTime) {
                RecordConflicts.trimConflicts(record, true, 0)
                DatabaseManager.getInstance().insertRecord(record)
                saved++
            }
            if (sameDay) break
            start.add(Calendar.DAY_OF_MONTH, 1)
            start.set(Calendar.HOUR_OF_DAY, 0)
            start.set(Calendar.MINUTE, 0)
        }
        if (saved > 0) {
            sendBroadcast(Intent(ACTION_RECORD_CHANGE))
        } else {
            ToastUtils.showToast("计时不足一分钟，未保存记录", Toast.LENGTH_SHORT)
        }
    }

    companion object {
        const val EXTRA_TYPE_ID = "typeId"
        const val EXTRA_SUB_TYPE_ID = "subTypeId"
        const val EXTRA_FROM_SERVICE = "fromService"
        const val ACTION_RECORD_CHANGE = "com.example.itime.BROADCAST_ACTION_RECORD_CHANGE"

        @JvmStatic
        fun start(context: Context, typeId: Long, subTypeId: Long, fromService: Boolean) {
            val intent = Intent(context, TimingActivity::class.java)
            intent.putExtra(EXTRA_TYPE_ID, typeId)
            intent.putExtra(EXTRA_SUB_TYPE_ID, subTypeId)
            intent.putExtra(EXTRA_FROM_SERVICE, fromService)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
