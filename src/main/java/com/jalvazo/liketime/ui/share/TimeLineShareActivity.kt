/*
 * Shows a share preview of one day's time records and shares a screenshot of it. onCreate reads a
 * display mode from settings, picks a layout, binds views, then initData stores the current clock
 * and the target date from the intent and starts loadTimeLine. loadTimeLine runs buildRecords on
 * an IO thread, which reads that date's records, fills uncovered spans with placeholder records
 * (typeId -1) and builds matching TimeLinePice entries. The single RecordListResult is rendered on
 * the main thread, either into the TimeLine view (mode 0) or into a MultiTypeAdapter list. The
 * toolbar's right button requests storage permission, captures shareContainer as an image and
 * opens a share chooser; returning from it triggers a check-in in onResume.
 */
package com.jalvazo.liketime.ui.share

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hd.viewcapture.ViewCapture
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.CircleTimeLineBean
import com.jalvazo.liketime.data.Constants
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.TimeLinePice
import com.jalvazo.liketime.footer.TimePlanHolder
import com.jalvazo.liketime.prefs.CheckInManager
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.CircleTimeLineBinder
import com.jalvazo.liketime.provider.ListTimeLineRecordProvider
import com.jalvazo.liketime.provider.ShareBottomProvider
import com.jalvazo.liketime.provider.ShareTopTitleProvider
import com.jalvazo.liketime.provider.TimeLineRecordProvider
import com.jalvazo.liketime.share.model.RecordListResult
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.UiHandler
import com.jalvazo.liketime.view.timeline.TimeLine
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.utillibrary.widget.TopToolBar
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar

/**
 * 分享预览页面
 */
class TimeLineShareActivity : BaseFragmentActivity() {
    /**
     * Lazy, so it is built on first use once the Activity exists; onCreate reads the mode from it,
     * and buildRecords reads the hide and sort flags from it on the IO thread.
     */
    val settings by lazy { SettingsStore(this) }

    /**
     * currentHour and currentMinute are taken once in initData and mark where today's trailing
     * placeholder ends.
     */
    private var currentHour = 0
    private var currentMinute = 0
    /**
     * currentMonth is 1-based (Calendar.MONTH + 1), so today is detected only when month uses the
     * same base.
     */
    private var currentMonth = 0
    private var currentYear = 0
    private var currentDay = 0
    /**
     * Must exist before loadTimeLine subscribes, because onSubscribe dereferences it with !!.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * day, month and year hold the target date from the intent; each defaults to today's value.
     */
    private var day = 0

    private var adapter: MultiTypeAdapter? = null
    private var items: Items? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Records after gap filling and optional reversal, as delivered to onNext.
     */
    private var recordList: List<Record>? = null
    private var month = 0
    private var shareContainer: View? = null
    /**
     * Set only after a capture succeeds and the chooser opens; onResume clears it, so each share
     * triggers one check-in.
     */
    private var shouldRefreshOnResume = false
    private var timeLine: TimeLine? = null
    /**
     * Value of settings.getTimeLineType(): 0 uses the TimeLine view layout, 1 the list providers,
     * and any other value the timeline providers plus the circle chart.
     */
    private var mode = 0
    private var dateView: TextView? = null
    private var titleView: TextView? = null
    private var weekView: TextView? = null
    private var year = 0

    /**
     * The title shown is the Activity title assigned in onCreate before this runs. Left click
     * finishes the Activity and right click starts the share flow.
     */
    private fun setupTopBar() {
        findViewById<TopToolBar>(R.id.top_tool_bar).apply {
            setTitle(this@TimeLineShareActivity.title.toString())
            setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(view: View?) = finish()
                override fun onCloseClick(view: View?) {}
                override fun onRightClick(view: View?) = requestShare()
            })
        }
    }

    /**
     * On grant the capture starts. On denial, if a rationale can still be shown, only a toast
     * appears; otherwise a toast appears and app settings open after 1000 ms.
     */
    private fun requestShare() {
        PermissionHelper.request(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            { captureScreenshot() },
            { deniedPermission ->
                if (deniedPermission.shouldShowRequestPermissionRationale) {
                    showToast("分享失败，分享截图需要获取存储权限")
                } else {
                    showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开")
                    this@TimeLineShareActivity.postDelayed(1000L) { PermissionHelper.openAppSettings(this) }
                }
            }
        )
    }

    private fun captureScreenshot() {
        // The loading popup is passed down the chain so the capture callback can dismiss it.
        val loading = XPopup.Builder(this).asLoading("截图中...")
        loading.show()
        // Capture runs 300 ms after the popup is shown.
        UiHandler.postDelayed({ captureView(loading) }, 300L)
    }

    private fun captureView(loading: BasePopupView) {
        // shareContainer is set in initViews, so this path needs onCreate to have finished.
        val captureView = shareContainer!!
        val delegate = ViewCapture.with(captureView).build()
        delegate.setCallback { success, _, imageUri ->
            onCaptureFinished(loading, success, imageUri)
        }
        delegate.capture()
    }

    /**
     * On failure the popup is only dismissed, with no message; on success the image URI is sent as
     * image/jpeg through a chooser.
     */
    private fun onCaptureFinished(loading: BasePopupView, success: Boolean, imageUri: Uri?) {
        if (success) {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "image/jpeg"
            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            startActivity(Intent.createChooser(sendIntent, "分享到..."))
            shouldRefreshOnResume = true
        }
        loading.dismiss()
    }

    private fun loadTimeLine() {
        // Reset to an empty list so it is non-null until onNext replaces it.
        recordList = ArrayList()
        Observable.create<RecordListResult> { emitter -> buildRecords(emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RecordListResult> {
                override fun onSubscribe(d: Disposable) {
                    disposable!!.add(d)
                }

                override fun onNext(result: RecordListResult) {
                    recordList = result.mRecordList
                    // The date and weekday header use today's calendar, while the title uses the
                    // target date.
                    if (mode == 0) {
                        val cal = Calendar.getInstance()
                        val weekday = cal.get(Calendar.DAY_OF_WEEK)
                        dateView!!.text = TodoDateUtil.formatDate(cal.time)
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so weekDayName receives 0 to 6.
                        weekView!!.text = TodoDateUtil.weekDayName(weekday - 1)
                        titleView!!.text = DateUtils.formatDate(year, month, day)
                        timeLine!!.setPices(result.mTimeLinePiceList)
                        timeLine!!.invalidate()
                    } else {
                        // Items are rebuilt in order: title string, circle bean (mode 2 only),
                        // records, then footer; each type maps to a provider registered in
                        // initViews.
                        items!!.clear()
                        items!!.add(DateUtils.formatDate(year, month, day))
                        if (mode == 2) {
                            val circleTimeLineBean = CircleTimeLineBean()
                            circleTimeLineBean.mTimeLinePiceList = result.mTimeLinePiceList
                            items!!.add(circleTimeLineBean)
                        }
                        items!!.addAll(recordList!!)
                        items!!.add(TimePlanHolder())
                        adapter!!.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors are only logged, so the view keeps its previous content.
                    logError(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Runs on the Schedulers.io() thread and emits exactly one result, so the UI is updated once
     * per load.
     */
    private fun buildRecords(emitter: ObservableEmitter<RecordListResult>) {
        val hideUnrecord = settings.isTimelineHideUnRecord
        val recordListResult = RecordListResult()
        recordListResult.mRecordList.clear()
        // Records for the target date; later steps assume they come back in start-time order.
        val list = DatabaseManager.getInstance().getRecordsOnDate(year, month, day)
        recordListResult.newLoadRecordList = list
        // An empty day gets one placeholder: 00:00 to now for today, or 00:00 to 24:00 for another
        // day. This one is added even when hideUnrecord is set. At 09:05 today intervalMinites is
        // 9 * 60 + 5 = 545.
        if (list.size == 0) {
            val mPlaceHolderRecord = Record()
            if (currentYear == year && currentMonth == month && currentDay == day) {
                mPlaceHolderRecord.startTime = "00:00"
                mPlaceHolderRecord.endTime = Constants.hourArray[currentHour] + ":" + Constants.miniArray[currentMinute]
                mPlaceHolderRecord.intervalMinites = currentHour * 60 + currentMinute
                mPlaceHolderRecord.comment = ""
                mPlaceHolderRecord.typeId = -1L
            } else {
                mPlaceHolderRecord.startTime = "00:00"
                mPlaceHolderRecord.endTime = "24:00"
                mPlaceHolderRecord.comment = ""
                mPlaceHolderRecord.typeId = -1L
            }
            recordListResult.mRecordList.add(mPlaceHolderRecord)
        } else {
            // Adds a leading gap when the first record does not start at midnight.
            if (recordListResult.newLoadRecordList[0].startTime != "00:00") {
                val startPlaceholder = Record()
                startPlaceholder.startTime = "00:00"
                startPlaceholder.endTime = recordListResult.newLoadRecordList[0].startTime
                startPlaceholder.comment = ""
                startPlaceholder.typeId = -1L
                if (!hideUnrecord) {
                    recordListResult.mRecordList.add(startPlaceholder)
                }
            }
            // endTime tracks the latest end of the records seen so far; after an overlap it does
            // not move backwards.
            var endTime = recordListResult.newLoadRecordList[0].endTime
            recordListResult.mRecordList.add(recordListResult.newLoadRecordList[0])
            // Times are compared as strings, which follows time order for same-width HH:MM values.
            // Example: 08:00–10:00, 09:30–11:00, 12:00–13:00 gives endTime 10:00; 09:30 is not
            // after it, so no gap and endTime becomes 11:00; 12:00 is after 11:00, so an
            // 11:00–12:00 gap is added.
            for (i in 1 until recordListResult.newLoadRecordList.size) {
                if (endTime < recordListResult.newLoadRecordList[i].startTime) {
                    val gapPlaceholder = Record()
                    gapPlaceholder.startTime = endTime
                    gapPlaceholder.endTime = recordListResult.newLoadRecordList[i].startTime
                    gapPlaceholder.comment = ""
                    gapPlaceholder.typeId = -1L
                    if (!hideUnrecord) {
                        recordListResult.mRecordList.add(gapPlaceholder)
                    }
                }
                recordListResult.mRecordList.add(recordListResult.newLoadRecordList[i])
                endTime = maxOf(endTime, recordListResult.newLoadRecordList[i].endTime)
            }
            // The trailing gap runs to now for today and to 24:00 for other days. If the records
            // already reach past that point, none is added.
            if (currentYear == year && currentMonth == month && currentDay == day) {
                val todayEnd = Constants.hourArray[currentHour] + ":" + Constants.miniArray[currentMinute]
                if (endTime < todayEnd) {
                    val todayPlaceholder = Record()
                    todayPlaceholder.startTime = endTime
                    todayPlaceholder.endTime = Constants.hourArray[currentHour] + ":" + Constants.miniArray[currentMinute]
                    todayPlaceholder.comment = ""
                    todayPlaceholder.typeId = -1L
                    if (!hideUnrecord) {
                        recordListResult.mRecordList.add(todayPlaceholder)
                    }
                }
            } else if (endTime < "24:00") {
                val endPlaceholder = Record()
                endPlaceholder.startTime = endTime
                endPlaceholder.endTime = "24:00"
                endPlaceholder.comment = ""
                endPlaceholder.typeId = -1L
                if (!hideUnrecord) {
                    recordListResult.mRecordList.add(endPlaceholder)
                }
            }
        }
        if (recordListResult.mRecordList.size > 0) {
            recordListResult.mTimeLinePiceList = mutableListOf<TimeLinePice>()
            // Each record, placeholder or not, becomes one piece with string times plus minute
            // offsets from parseMinutes.
            for (i in 0 until recordListResult.mRecordList.size) {
                val record = recordListResult.mRecordList[i]
                val timeLinePice = TimeLinePice()
                timeLinePice.startTime = record.startTime
                timeLinePice.endTime = record.endTime
                timeLinePice.startMinite = DateFormatUtil.parseMinutes(record.startTime)
                timeLinePice.endMinite = DateFormatUtil.parseMinutes(record.endTime)
                // typeId -1 marks placeholders; a record whose type is missing from the database
                // gets the same colour and label.
                if (record.typeId != -1L) {
                    val recordType = DatabaseManager.getInstance().getRecordType(record.typeId)
                    if (recordType != null) {
                        timeLinePice.piceColor = recordType.typeColor
                        timeLinePice.typeName = recordType.typeName
                    } else {
                        timeLinePice.piceColor = -4473925
                        timeLinePice.typeName = "未记录(点我)"
                    }
                } else {
                    timeLinePice.piceColor = -4473925
                    timeLinePice.typeName = "未记录(点我)"
                }
                recordListResult.mTimeLinePiceList.add(timeLinePice)
            }
            // Reversing happens after the pieces are built, so the timeline keeps its order even if
            // the list is reordered.
            if (settings.isTimelineSort) {
                recordListResult.mRecordList.reverse()
            }
            // isSuccess reflects whether any entries were produced.
            recordListResult.isSuccess = true
        } else {
            recordListResult.isSuccess = false
        }
        // One result followed by completion, so onNext runs once per load.
        emitter.onNext(recordListResult)
        emitter.onComplete()
    }

    /**
     * Must run after the layout for the same mode is set. In mode 0 the RecyclerView fields stay
     * null, and otherwise the TimeLine fields stay null, so onNext branches on the same mode.
     */
    fun initViews() {
        shareContainer = findViewById(R.id.ll_share_container)
        if (mode == 0) {
            titleView = findViewById<View>(R.id.tv_title) as TextView
            timeLine = findViewById<View>(R.id.timeline) as TimeLine
            dateView = findViewById<View>(R.id.date) as TextView
            weekView = findViewById<View>(R.id.week) as TextView
        } else {
            recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
            items = Items()
            adapter = MultiTypeAdapter()
            adapter!!.run {
                // Only mode 1 uses the list provider; every other non-zero mode registers the
                // timeline and circle binders.
                if (mode == 1) {
                    register(Record::class.java, ListTimeLineRecordProvider())
                } else {
                    register(Record::class.java, TimeLineRecordProvider())
                    register(CircleTimeLineBean::class.java, CircleTimeLineBinder())
                }
                register(String::class.java, ShareTopTitleProvider())
                register(TimePlanHolder::class.java, ShareBottomProvider())
            }
            adapter!!.setItems(items!!)
            recyclerView!!.layoutManager = LinearLayoutManager(this)
            recyclerView!!.adapter = adapter
        }
    }

    fun initData() {
        // Hour and minute come from separate Calendar instances than the date fields below.
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
        val currentCalendar = Calendar.getInstance()
        currentYear = currentCalendar.get(Calendar.YEAR)
        currentMonth = currentCalendar[Calendar.MONTH] + 1
        currentDay = currentCalendar[Calendar.DAY_OF_MONTH]
        // Extras default to today, so a launch without them shows the current day.
        year = intent.getIntExtra("year", currentYear)
        month = intent.getIntExtra("month", currentMonth)
        day = intent.getIntExtra("day", currentDay)
        loadTimeLine()
    }

    /**
     * The order matters: the disposable exists before initData subscribes, and views are bound
     * before results can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable = CompositeDisposable()
        mode = settings.getTimeLineType()
        if (mode == 0) {
            setContentView(R.layout.activity_timeline_share2)
        } else {
            setContentView(R.layout.activity_timeline_share)
        }
        title = "分享预览"
        initViews()
        // Empty hook called between view binding and data loading.
        onViewsReady()
        initData()
        setupTopBar()
    }

    override fun onDestroy() {
        // Disposing drops a pending IO result, so onNext does not touch views after destruction.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs once after returning from a successful share.
        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false
            CheckInManager.manualCheckIn(0)
        }
    }

    fun onViewsReady() {}

    companion object Launcher {
        /**
         * Puts year, month and day under the keys initData reads. The month is compared with the
         * 1-based currentMonth.
         */
        fun start(context: Context, year: Int, month: Int, day: Int) {
            val starter = Intent(context, TimeLineShareActivity::class.java)
            starter.putExtra("year", year)
            starter.putExtra("month", month)
            starter.putExtra("day", day)
            context.startActivity(starter)
        }
    }
}
