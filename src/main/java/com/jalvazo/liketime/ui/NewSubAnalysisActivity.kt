/*
 * Shows usage statistics for one record type: a period selector, a horizontal list of sub-types, a
 * line chart of daily minutes for the selected sub-type, and a list of per-sub-type totals for the
 * period. Every refresh goes through initData, which runs loadChartData on an IO thread and
 * applies its results to the views on the main thread. The two threads share the activity's
 * fields: loadChartData writes the sub-type list, totals and lineData, and onNext reads them. The
 * needsReload flag picks between a full reload (first load or a new period) and a chart-only
 * reload (a new sub-type); onNext clears it only after a successful pass.
 */
package com.jalvazo.liketime.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.hd.viewcapture.CaptureManager
import com.hd.viewcapture.ViewCapture
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.HabitStatisticTypeBean
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordAccumulate
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.AccumulateItemBinder2
import com.jalvazo.liketime.provider.SingleCheckProvider
import com.jalvazo.liketime.util.CalendarUtils
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.UiHandler
import com.jalvazo.liketime.util.WeekAxisFormatter
import com.jalvazo.liketime.util.DayAxisFormatter
import com.jalvazo.liketime.util.StatisticTypeDialog
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.permission.Permission
import com.miroto.mumulibrary.helper.PermissionHelper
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

class NewSubAnalysisActivity : BaseFragmentActivity() {
    companion object {

        @JvmStatic
        fun start(context: Context, recordType: RecordType?) {
            val intent = Intent(context, NewSubAnalysisActivity::class.java)
            intent.putExtra("recordType", recordType)
            context.startActivity(intent)
        }
    }
    /**
     * Built on the IO thread in loadChartData and attached to the chart only in onNext.
     */
    private var lineData: LineData? = null //line data
    private var lineChart: LineChart? = null//chart
    private var statisticsRecycler: RecyclerView? = null
    private var statisticsAdapter: MultiTypeAdapter? = null
    private var statisticsItems: Items? = null
    /**
     * True makes loadChartData query the sub-types and period totals again, and makes onNext
     * refill both lists; false rebuilds only the chart for selectedSubId.
     */
    private var needsReload = true
    /**
     * Sum of the y values plotted for the selected sub-type, used for the total and daily-average
     * text.
     */
    private var chartTotalMinutes: Int = 0
    private var statisticTypeView: TextView? = null
    private var statisticTypeBean: HabitStatisticTypeBean? = null
    /**
     * Index into subRecordTypes for the chosen sub-type; reset to 0 on every full reload, and used
     * for the data set's label and highlight colour.
     */
    private var selectedIndex: Int = 0
    /**
     * The totalMinites of the first record returned by the range query, handed to the totals
     * binder in onNext.
     */
    private var firstDayMinutes: Int = 0
    private var totalView: TextView? = null
    /**
     * current statistic type
     */
    private var statisticType = 0
    /**
     * current selected month position in statistic dialog
     */
    private var selectedMonthPosition: Int = -1
    /**
     * current selected week position in statistic dialog
     */
    private var selectedWeekPosition: Int = -1
    private var subRecycler: RecyclerView? = null
    private var subItems: Items? = null
    private var subAdapter: MultiTypeAdapter? = null
    private var subTypeBinder: SingleCheckProvider? = null
    /**
     * Query key for the chart's day-level records; -1 until a full reload finds at least one
     * sub-type.
     */
    private var selectedSubId = -1L
    /**
     * Filled only during a full reload, in the order of the matching accumulation records; cleared
     * at the start of each full reload.
     */
    private val subRecordTypes = ArrayList<RecordSubType>()
    private var accumulateBinder: AccumulateItemBinder2? = null
    private var settingsStore: SettingsStore? = null
    private var disposables: CompositeDisposable? = null
    /**
     * Sum of totalMinites over all records from the last full reload.
     */
    private var totalMinutes: Int = 0
    private var recordType: RecordType? = null
    /**
     * Period totals from the last full reload; the share button also checks this list before
     * taking a screenshot.
     */
    private var accumulations = emptyList<RecordAccumulate>()
    /**
     * Gap in days between the period's start and end, recomputed on each load; the chart plots
     * dayCount + 1 points and the daily average divides by the same count.
     */
    private var dayCount = 7

    /**
     * The order matters: settingsStore is read inside loadChartData, and initViews must set
     * recordType, statisticTypeBean and the adapters before initData starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsStore = SettingsStore(this)
        setContentView(R.layout.activity_new_sub_analysis)
        disposables = CompositeDisposable()
        initViews()
        initExtras()
        initData()
        initTopBar()
    }

    /**
     * Disposing the subscriptions stops a load that is still running from calling onNext on views
     * of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    fun initTopBar() {
        val topToolBar = findViewById<TopToolBar>(R.id.top_tool_bar)
        topToolBar.setTitle(title.toString())
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onCloseClick(v: View) {

            }

            // Sharing is offered only when the last full reload found records; otherwise a toast
            // is shown.
            override fun onRightClick(v: View) {
                if (accumulations.isNotEmpty()) {
                    requestStoragePermissionAndShare()
                } else {
                    ToastUtils.toast("今日还没有记录哦~", Toast.LENGTH_SHORT)
                }

            }
        })

    }

    fun initViews() {
        recordType = (intent.getSerializableExtra("recordType") as RecordType?)!!
        title = "${recordType!!.typeName}-统计分析"
        statisticTypeView = findViewById<TextView>(R.id.tv_statistictype)
        statisticTypeBean = HabitStatisticTypeBean()
        statisticTypeBean!!.type = 0
        statisticTypeBean!!.title = "最近7天"
        // Default period of seven days ending today: start is today minus 6, so an end on the 10th
        // gives a start on the 4th.
        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.DAY_OF_MONTH, -6)
        statisticTypeBean!!.startDate = CalendarUtils.dateToString(startDate.time)
        statisticTypeBean!!.endDate = CalendarUtils.dateToString(endDate.time)
        statisticTypeView!!.text = statisticTypeBean!!.title
        StatisticTypeDialog.getInstance().reloadItems()

        statisticTypeView!!.setOnClickListener { view -> showStatisticTypeDialog(view) }

        //init sub type recyclerview and data
        subAdapter = MultiTypeAdapter()
        subRecycler = findViewById(R.id.rv_habit_sub_project)
        subItems = Items()
        subTypeBinder = SingleCheckProvider(this, selectedIndex)
        subTypeBinder!!.setOnItemSelectListener { position -> onSubTypeSelected(this@NewSubAnalysisActivity, position) }
        subAdapter!!.register(RecordSubType::class.java, subTypeBinder!!)
        subAdapter!!.items = subItems!!
        // A one-span horizontal grid lays the sub-types out as a single scrolling row.
        subRecycler!!.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        subRecycler!!.adapter = subAdapter

        lineChart = findViewById<LineChart>(R.id.linechart)!!
        configureChart(lineChart!!)
        totalView = findViewById<TextView>(R.id.tv_total)

        //init statistics recyclerview
        statisticsRecycler = findViewById(R.id.rv_statistics)
        statisticsAdapter = MultiTypeAdapter()
        statisticsItems = Items()
        accumulateBinder = AccumulateItemBinder2()
        statisticsAdapter!!.register(RecordAccumulate::class.java, accumulateBinder!!)
        statisticsAdapter!!.items = statisticsItems!!
        statisticsRecycler!!.layoutManager = LinearLayoutManager(this)
        statisticsRecycler!!.adapter = statisticsAdapter

        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so week - 1 below passes 0 to 6 to weekDayName.
        val week = calendar.get(Calendar.DAY_OF_WEEK)

        val view = findViewById<TextView>(R.id.date)
        view.text = TodoDateUtil.formatDate(calendar.time)
        val weeView = findViewById<TextView>(R.id.week)
        weeView.text = TodoDateUtil.weekDayName(week - 1)

    }

    fun initExtras() {
    }

    /**
     * Passes the current type and the remembered month and week positions, so the dialog can
     * reopen on the last choice. A new choice replaces the period bean and stores its position
     * under type 1 or type 2 (type 0 keeps none), then forces a full reload.
     */
    private fun showStatisticTypeDialog(view: View) {
        StatisticTypeDialog.getInstance()
                .showDialog(this, statisticType, selectedMonthPosition, selectedWeekPosition, object : StatisticTypeDialog.OnTypeSelectedListener {
                    override fun onSelected(typeBean: HabitStatisticTypeBean) {
                        setStatisticTypeBean(typeBean)
                        statisticType = typeBean.type
                        when (statisticType) {
                            1 -> selectedMonthPosition = typeBean.currentPosition
                            2 -> selectedWeekPosition = typeBean.currentPosition
                        }
                        statisticTypeView!!.text = typeBean.title
                        needsReload = true
                        initData()
                    }
                })

    }

    /**
     * Keeps needsReload as it is, which is normally false after the first load, so only the chart
     * is rebuilt for the new sub-type id.
     */
    private fun onSubTypeSelected(activity: NewSubAnalysisActivity, position: Int) {
        activity.selectedIndex = position
        activity.selectedSubId = subRecordTypes[position].id
        subAdapter!!.notifyDataSetChanged()
        activity.initData()
    }

    /**
     * build the chart data ,plus the statistic info if needed
     */
    private fun loadChartData(emitter: ObservableEmitter<Boolean>) {
        var startDay = 0
        var startMonth: Int
        var startYear: Int
        var endDay: Int
        var endMonth: Int
        var endYear: Int

        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        // start and end date of the current statistic type
        startCalendar.time = CalendarUtils.stringToDate(statisticTypeBean!!.startDate)
        endCalendar.time = CalendarUtils.stringToDate(statisticTypeBean!!.endDate)
        //set day count
        val endDateText = TodoDateUtil.dateFormat.format(endCalendar.time)
        val startDateText = TodoDateUtil.dateFormat.format(startCalendar.time)
        // Both dates are formatted with the same pattern before daysBetween, so the time of day
        // from stringToDate plays no part in the count.
        dayCount = TodoDateUtil.daysBetween(endDateText, startDateText)

        startYear = startCalendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based; adding 1 gives the 1–12 month used by the queries, and the
        // day loop below compares month + 1 in the same way.
        startMonth = startCalendar.get(Calendar.MONTH) + 1
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH)

        endYear = endCalendar.get(Calendar.YEAR)
        endMonth = endCalendar.get(Calendar.MONTH) + 1
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH)

        //清空查询到的子分类
        if (needsReload) {
            // Every full reload starts from empty lists and zero sums, so nothing from the
            // previous period carries over.
            subRecordTypes.clear()
            totalMinutes = 0
            firstDayMinutes = 0
            selectedIndex = 0
            //通过主分类查询出子分类
            accumulations =
                    DatabaseManager.getInstance().getSubTypeAccumulatesByRange(startYear, startMonth, startDay, endYear, endMonth, endDay, recordType!!.typeId)

            if (accumulations.isNotEmpty()) {
                // Records the first record's minutes, then adds up the whole list into
                // totalMinutes.
                firstDayMinutes = accumulations[0].totalMinites
                for (element in accumulations.indices) {
                    totalMinutes += accumulations[element].totalMinites
                }
            }

            // Keeps only the cached sub-types whose typeId matches a record in the period, in the
            // order of the records.
            val typeCache = DatabaseManager.getInstance().getRecordSubTypesByType(recordType!!.typeId)
            //过滤出有记录的子分类
            for (key in accumulations) {
                for (value in typeCache) {
                    if (key.typeId == value.typeId) {
                        subRecordTypes.add(value)
                    }
                }
            }
            //目前的处理逻辑，如果记录下面的子分类全部没了，那么则显示全部子分类
            if (subRecordTypes.size == 0) {
                // When no sub-type matches a record, all sub-types of the main type are listed, so
                // the selector still has entries.
                subRecordTypes.addAll(typeCache)
            }
            //子分类数大于0时，默认选中第一个
            if (subRecordTypes.size > 0) {
                // A full reload always selects the first sub-type, which matches selectedIndex
                // being reset to 0 above.
                selectedSubId = subRecordTypes[0].id
            }
        }

        //fetch data
        val accumulations = DatabaseManager.getInstance()
                .getSubTypeAccumulatesBetween(startYear, startMonth, startDay, endYear, endMonth, endDay,
                        selectedSubId)
        //recompute total mins if enabled
        if (accumulations.isNotEmpty()) {
            // With the distinguish setting on, each record goes through computeTotalMinites with
            // the sleep record type id before its minutes are read below.
            if (settingsStoreOrNull()!!.isNeedDistinguish()) {
                for (accumulate in accumulations) {
                    DatabaseManager.getInstance().computeTotalMinites(accumulate,
                            settingsStoreOrNull()!!.getSleepRecordTypeId())
                }
            }
        }
        var xAxisMin: Int
        // Types 0 and 2 start the x axis from the weekday of the first day: DAY_OF_WEEK - 1 gives
        // 0 for Sunday through 6 for Saturday. Monday stays 1, and any other day is shifted down
        // by 7. A Wednesday start gives 3 - 7 = -4, and a Sunday start gives -7. The same types
        // pick DayAxisFormatter in onNext.
        if (statisticTypeBean!!.type == 0 || statisticTypeBean!!.type == 2) {
            //横轴起点取决于起始日是星期几
            xAxisMin = startCalendar.get(Calendar.DAY_OF_WEEK) - 1
            if (xAxisMin != 1) {
                xAxisMin -= 7
            }
        } else {
            xAxisMin = 1
        }
        // Walks startCalendar forward one day per step, so after the loop it no longer holds the
        // start date. Each day takes the minutes of the first record with the same year, month and
        // day, or 0 when none matches. With a Wednesday start for type 0 and dayCount 6, the x
        // values run from -4 to 2.
        val entries = ArrayList<Entry>()
        for (i in 0..dayCount) {
            val year = startCalendar.get(Calendar.YEAR)
            val month = startCalendar.get(Calendar.MONTH)
            val day = startCalendar.get(Calendar.DAY_OF_MONTH)

            var cal = 0f
            for (accumulate in accumulations) {
                val todayEntry = year == accumulate.year && month + 1 == accumulate.month && day == accumulate.day
                if (todayEntry) {
                    cal = accumulate.totalMinites.toFloat()
                    break
                }
            }
            entries.add(Entry((xAxisMin+ i).toFloat(), cal))
            startCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        chartTotalMinutes = 0
        for (entry in entries) {
            // The y values hold whole minutes, so truncating after each addition loses nothing.
            chartTotalMinutes = (chartTotalMinutes + entry.y).toInt()
        }
        // The label and highlight colour come from the selected sub-type; Color.parseColor throws
        // on a colour string it cannot parse.
        val subType = subRecordTypes[selectedIndex]
        val dataSet = LineDataSet(entries, subType.title)
        dataSet.lineWidth = 1f
        dataSet.circleRadius = 3f
        dataSet.circleHoleRadius = 2f
        dataSet.color = Color.BLACK
        dataSet.setCircleColor(Color.BLACK)
        dataSet.highLightColor = Color.parseColor(subType.color)
        dataSet.valueTextColor = Color.BLACK
        // Ranges longer than ten days get smaller value labels so the points crowd less.
        if (dayCount <=10 ) {
            dataSet.valueTextSize = 10f
        }else{
            dataSet.valueTextSize = 8f
        }
        dataSet.setDrawValues(true)
        lineData = LineData(dataSet)
        // Zero days get an empty label, so only days with records show a clock-style value.
        lineData!!.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) {
                    ""
                } else {
                    DateFormatUtil.formatMinutesClock(value.toInt())
                }
            }
        })
        emitter.onNext(true)
        emitter.onComplete()
    }

    /**
     * The loading popup cannot be closed with Back. The 300 ms delay runs before the layout is
     * captured. On success the JPEG Uri is sent through a share chooser, and the popup is
     * dismissed whether or not the capture succeeds.
     */
    private fun captureScreenshot() {
        val loadingPopup: BasePopupView = XPopup.Builder(this)
                .dismissOnBackPressed(false).asLoading("截图中")
        loadingPopup.show()
        val layout = findViewById<LinearLayout>(R.id.mCoordinatorLayout)
        UiHandler.postDelayed({
            val capturer: CaptureManager = ViewCapture.with(layout).build()
            capturer.setCallback { dataSuccess, captureFilePath, imageUri ->
                if (dataSuccess) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/jpeg"
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    startActivity(Intent.createChooser(intent, "分享到..."))
                }
                loadingPopup.dismiss()
            }
            capturer.capture()
        }, 300)
    }


    fun setStatisticTypeBean(statisticTypeBean: HabitStatisticTypeBean?) {
        this.statisticTypeBean = statisticTypeBean
    }

    fun getStatisticTypeBean(): HabitStatisticTypeBean? {
        return statisticTypeBean
    }

    /**
     * Returns the store created in onCreate; loadChartData asserts it is non-null.
     */
    fun settingsStoreOrNull(): SettingsStore? {
        return settingsStore
    }

    /**
     * Each call subscribes a new pipeline, and its disposable joins the activity's composite so
     * onDestroy cancels it.
     */
    fun initData() {
        Observable.create<Boolean> { emitter -> loadChartData(emitter) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
                disposables!!.add(d)
            }

            override fun onNext(success: Boolean) {
                if (success) {
                    // On a full reload the sub-type row and the totals list are both refilled, and
                    // the row scrolls to the selected index; on a chart-only reload they stay as
                    // they are.
                    if (needsReload) {
                        subItems!!.clear()
                        subItems!!.addAll(subRecordTypes)
                        subTypeBinder!!.setSelectedPosition(selectedIndex)
                        //子分类recyclerview显示选择位置
                        subRecycler!!.scrollToPosition(selectedIndex)
                        subAdapter!!.notifyDataSetChanged()

                        accumulateBinder!!.setTotalMinutes(totalMinutes)
                        accumulateBinder!!.setFirstMinutes(firstDayMinutes)
                        statisticsItems!!.clear()
                        statisticsItems!!.addAll(accumulations)
                        statisticsAdapter!!.notifyDataSetChanged()
                    }
                    // The x formatter follows the period type chosen in loadChartData, because the
                    // x values start at xAxisMin, which depends on that type.
                    lineChart!!.xAxis.valueFormatter = if (statisticTypeBean!!.type == 0 ||
                            statisticTypeBean!!.type == 2) {
                        DayAxisFormatter()
                    } else {
                        WeekAxisFormatter()
                    }

                    //去除Y轴标签，但是保留网格
                    lineChart!!.axisLeft.valueFormatter = object : ValueFormatter() {
                        override fun getAxisLabel(value: Float, axis: AxisBase): String {
                            return ""
                        }
                    }
                    lineChart!!.data = lineData
                    lineChart!!.invalidate()
                    // The average uses integer division over dayCount + 1 days: 130 minutes with
                    // dayCount 6 gives 130 / 7 = 18.
                    totalView!!.text = "共${DateFormatUtil.formatMinutesChinese(chartTotalMinutes)}  日均${DateFormatUtil.formatMinutesChinese(chartTotalMinutes / (dayCount + 1))}"
                    // Cleared only here, so a load that fails through onError leaves a pending
                    // full reload for the next initData.
                    needsReload = false
                } else {
                    totalView!!.text = ""
                }
            }

            // Errors are only logged; the views keep whatever the last successful load showed.
            override fun onError(e: Throwable) {
                Log.e(e)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * If the storage permission is granted, the screenshot is taken. If it is denied while the
     * rationale flag is set, a toast explains why it is needed. If it is denied without the flag,
     * a toast is shown and, one second later, the app settings page opens.
     */
    private fun requestStoragePermissionAndShare() {
        PermissionHelper.request(this,
                "android.permission.WRITE_EXTERNAL_STORAGE",
                { t -> captureScreenshot() },
                { t: Permission ->
                    run {
                        if (t.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("分享失败，分享截图需要获取存储权限")
                        } else {
                            ToastUtils.showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开")
                            postDelayed(1000) { PermissionHelper.openAppSettings(this) }
                        }
                    }
                })
    }

    /**
     * A tap on a point with positive minutes shows them as a toast, and taps on zero days show
     * nothing. The left axis starts at 0 with a step of 1. Only horizontal scaling is allowed, and
     * the legend is hidden.
     */
    private fun configureChart(chart: LineChart) {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                if (entry.y.toInt() > 0) {
                    ToastUtils.toast(DateFormatUtil.formatMinutesChinese(entry.y.toInt()), Toast.LENGTH_SHORT)
                }
            }

            override fun onNothingSelected() {

            }
        })

        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(true)

        chart.axisLeft.isEnabled = true
        chart.axisRight.isEnabled = false
        chart.axisRight.setDrawAxisLine(true)
        chart.axisRight.setDrawGridLines(true)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setDrawGridLines(true)

        chart.xAxis.valueFormatter = DayAxisFormatter()
        chart.xAxis.granularity = 1f;

        val leftAxis = chart.axisLeft
        leftAxis.axisMinimum = 0f
        leftAxis.granularity=1f
        leftAxis.setDrawTopYLabelEntry(true)

        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.setScaleXEnabled(true)
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(false)
        chart.legend.isEnabled = false
    }

}
