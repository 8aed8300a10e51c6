/*
 * Shows time-tracking statistics for a chosen date range: a list of per-type totals, a horizontal
 * type picker, a daily line chart for one selected type, and a screenshot that can be shared.
 * initViews builds the views and a default range of the last seven days. initData then runs
 * loadChartData on an IO thread, which reads the database into the activity's fields and builds
 * lineData, and the main-thread observer pushes those fields into the adapters and the chart. The
 * firstLoad flag decides whether the type and totals lists are rebuilt or only the chart is
 * redrawn. Choosing a range sets firstLoad to true, while choosing a type leaves it false.
 */
package com.jalvazo.liketime.ui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.hd.viewcapture.ViewCapture
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.HabitStatisticTypeBean
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordAccumulate
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.AccumulateItemBinder
import com.jalvazo.liketime.provider.RecordTypeAdapter
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.StatisticTypeDialog
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.UiHandler
import com.jalvazo.liketime.util.DayAxisFormatter
import com.jalvazo.liketime.util.WeekAxisFormatter
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.permission.Permission
import com.miroto.utillibrary.widget.TopToolBar
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class NewAnalysisActivity : BaseFragmentActivity() {
    // field
    private var dayCount = 7
    /**
     * Type whose daily values feed the chart; it stays -1 until a first load finds at least one
     * type.
     */
    private var selectedTypeId: Long = -1
    /**
     * Per-type totals for the whole range, filled only on a first load; the toolbar share action
     * checks this list for emptiness.
     */
    private var accumulations: MutableList<RecordAccumulate> = ArrayList()
    /**
     * Types shown in the picker, kept in the same order as accumulations so that a picker position
     * maps straight to an index here.
     */
    private var typeList: MutableList<RecordType> = ArrayList()
    private var leftItems2: Items? = null
    private var typeAdapter: MultiTypeAdapter? = null
    private var typeBinder: RecordTypeAdapter? = null
    private var statisticBinder: AccumulateItemBinder? = null

    private var disposable: CompositeDisposable? = null
    private var statisticsAdapter: MultiTypeAdapter? = null
    private var statisticsItems: Items? = null
    /**
     * Sum of all per-type totals for the range, handed to the totals binder as its total value.
     */
    private var totalMinutes = 0
    /**
     * Minutes of the first accumulation, handed to the totals binder as its max value.
     */
    private var todayMinutes = 0
    private var lineChart: LineChart? = null
    private var typeRecyclerView: RecyclerView? = null
    private var statisticsRecyclerView: RecyclerView? = null
    /**
     * Picker position of the selected type; loadChartData reads typeList at this index for the
     * chart label and highlight colour.
     */
    private var selectedIndex = 0
    /**
     * Last position picked in the range dialog for range type 1, so the dialog reopens at that
     * choice.
     */
    private var selectedPosition = -1
    /**
     * Last position picked in the range dialog for range type 2.
     */
    private var selectedPosition2 = -1
    private var statisticType = 0
    var statisticTypeBean: HabitStatisticTypeBean? = null
    /**
     * Sum of the chart's daily values for the selected type, shown as the period total and used
     * for the daily average.
     */
    private var periodMinutes = 0

    private var statisticTypeView: TextView? = null
    private var totalView: TextView? = null
    private var lineData: LineData? = null
    /**
     * True when the next load must rebuild the type list and totals; onNext clears it after a
     * successful load.
     */
    private var firstLoad = true

    val dataManager by lazy { SettingsStore(this) }

    /**
     * The loading popup stays up until captureView's callback dismisses it, whether or not the
     * capture succeeds.
     */
    private fun showCapturePopup() {
        val mPopup = XPopup.Builder(this).asLoading("截图中...")
        mPopup.show()
        // The 300 ms delay lets the popup show before the layout is captured.
        UiHandler.postDelayed({
            captureView(mPopup)
        }, 300)
    }

    /**
     * Captures the whole layout and, on success, opens a share chooser for the resulting image
     * URI.
     */
    private fun captureView(mPopup: BasePopupView) {
        val capturer = ViewCapture.with(findViewById<LinearLayout>(R.id.mCoordinatorLayout)).build()
        capturer.setCallback { success: Boolean, message: String?, uri: Uri? ->
            run {
                if (success) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/jpeg"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    startActivity(Intent.createChooser(intent, "分享到..."))
                }
                mPopup.dismiss()
            }
        }
        capturer.capture()
    }

    /**
     * Sharing needs write access to storage; on success the screenshot flow starts.
     */
    private fun requestStoragePermission() {
        PermissionHelper.request(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            success = {
                showCapturePopup()
            },
            fail = { p: Permission ->
                if (p.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("分享失败，分享截图需要获取存储权限")
                } else {
                    ToastUtils.showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开")
                    postDelayed(1000) {
                        PermissionHelper.openAppSettings(this@NewAnalysisActivity)
                    }
                }
            }
        )
    }

    /**
     * Setup that does not depend on data; the x-axis formatter set here is replaced on every load
     * to match the range type.
     */
    private fun setupChart(lineChart: LineChart) {
        // disable description text
        lineChart.description.isEnabled = false
        // enable touch gestures
        lineChart.setTouchEnabled(true)
        // enable scaling and dragging
        lineChart.isDragEnabled = true
        lineChart.setScaleXEnabled(true)
        // Only horizontal zoom is allowed, so the y-axis keeps its zero floor and full height.
        lineChart.setScaleYEnabled(false)
        lineChart.setDrawGridBackground(false)

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false)

        lineChart.legend.isEnabled = false

        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Tapping a point on a day with no time shows nothing; otherwise the day's minutes
                // appear as a toast.
                if (e.y.toInt() > 0)
                    ToastUtils.showToast(DateFormatUtil.formatMinutesChinese(e.y.toInt()))
            }

            override fun onNothingSelected() {

            }
        })
        lineChart.setDrawBorders(true)
        val yAxis: YAxis = lineChart.axisLeft
        yAxis.isEnabled = true
        val rightAxis: YAxis = lineChart.axisRight
        rightAxis.isEnabled = false
        rightAxis.setDrawAxisLine(true)
        rightAxis.setDrawGridLines(true)

        val xAxis: XAxis = lineChart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(true)
        xAxis.valueFormatter = DayAxisFormatter()
        xAxis.granularity = 1f // only intervals of 1 day
        val axisLeft = lineChart.axisLeft
        // Minutes are never negative, so the y-axis starts at zero.
        axisLeft.axisMinimum = 0f
        axisLeft.granularity = 1f
        axisLeft.setDrawTopYLabelEntry(true)


    }

    /**
     * Runs on an IO thread under a lock on the activity. It writes the shared fields and lineData,
     * then emits true once. The main-thread observer reads those fields, so any field this method
     * sets is safe to read there only after onNext.
     */
    private fun loadChartData(it: ObservableEmitter<Boolean>) {

        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        startDate.time = DateFormatUtil.parseDate(statisticTypeBean!!.startDate)
        endDate.time = DateFormatUtil.parseDate(statisticTypeBean!!.endDate)
        val sdf: SimpleDateFormat = TodoDateUtil.dateFormat
        // With the default range of six days ago to today, a result of 6 gives seven chart points.
        dayCount = TodoDateUtil.daysBetween(sdf.format(endDate.time), sdf.format(startDate.time))
        val y1 = startDate.get(Calendar.YEAR)
        // Calendar months count from 0, while the database queries take months counting from 1.
        val m1 = startDate.get(Calendar.MONTH) + 1
        val d1 = startDate.get(Calendar.DAY_OF_MONTH)
        val y2 = endDate.get(Calendar.YEAR)
        val m2 = endDate.get(Calendar.MONTH) + 1
        val d2 = endDate.get(Calendar.DAY_OF_MONTH)

        // Range change or first open: rebuild the per-type totals and the picker list and reset
        // the selection to the first type.
        if (firstLoad) {
            typeList.clear()
            totalMinutes = 0
            todayMinutes = 0
            selectedIndex = 0
            accumulations = DatabaseManager.getInstance()
                .getTypeAccumulatesBetween(y1, m1, d1, y2, m2, d2)
            if (accumulations.isNotEmpty()) {
                todayMinutes = accumulations[0].totalMinites
                for (i in accumulations.indices) {
                    totalMinutes += accumulations[i].totalMinites
                }
            }
            val types: List<RecordType> = DatabaseManager.getInstance().getAllRecordTypes()
            // Types are added in the order of the accumulations, so picker position 0 matches
            // accumulations[0].
            for (accumulate in accumulations) {
                for (type in types) {
                    if (accumulate.typeId == type.typeId) {
                        typeList.add(type)
                    }
                }
            }
            // With no records in the range, every known type is still offered so the user can pick
            // one and see an empty chart.
            if (typeList.size == 0) {
                typeList.addAll(types)
            }
            if (typeList.size > 0) {
                selectedTypeId = typeList[0].typeId
            }
        }

        val dailyAccumulate =
            DatabaseManager.getInstance().getTypeDailyAccumulateBetweenDates(
                y1,
                m1,
                d1,
                y2,
                m2,
                d2,
                selectedTypeId
            )
        // When the setting is on, each daily record goes through computeTotalMinites with the
        // sleep type id before its minutes are read below.
        if (dailyAccumulate.isNotEmpty() && dataManager.isNeedDistinguish) {
            for (accumulate in dailyAccumulate) {
                DatabaseManager.getInstance().computeTotalMinites(
                    accumulate,
                    dataManager.sleepRecordTypeId
                )
            }

        }
        // Sets the x value of the first point. Range types 0 and 2 start from the weekday of the
        // start date: DAY_OF_WEEK minus 1, so Sunday becomes 0 and Monday 1, and anything other
        // than 1 is shifted down by 7. For a Wednesday start, 4 - 1 = 3 becomes -4, so the points
        // run -4, -3 and so on. Other types start at 1.
        var startIndex = 1
        if (statisticTypeBean!!.type == 0 ||
            statisticTypeBean!!.type == 2
        ) {
            startIndex = startDate.get(Calendar.DAY_OF_WEEK) - 1
            if (startIndex != 1)
                startIndex -= 7
        }

        val entryList: MutableList<Entry> = ArrayList()
        // The range is inclusive, so this loop adds dayCount + 1 points. startDate moves forward
        // one day on each pass, so it no longer holds the range start after the loop.
        for (i in 0..dayCount) {
            val year = startDate.get(Calendar.YEAR)
            val month = startDate.get(Calendar.MONTH)
            val day = startDate.get(Calendar.DAY_OF_MONTH)
            var totalMinutes = 0f
            // Days without a matching daily record stay at 0.
            for (accumulate in dailyAccumulate) {
                if (year == accumulate.year &&
                    month + 1 == accumulate.month &&
                    day == accumulate.day
                ) {
                    totalMinutes = accumulate.totalMinites.toFloat()
                    break
                }
            }
            entryList.add(Entry((startIndex + i).toFloat(), totalMinutes))
            startDate.add(Calendar.DAY_OF_YEAR, 1)

        }
        periodMinutes = 0
        for (entry in entryList) {
            // The sum is truncated to Int after every addition, but the values are whole minutes,
            // so nothing is lost.
            periodMinutes = (periodMinutes + entry.y).toInt()
        }

        // selectedIndex and selectedTypeId are set together, either by the first-load reset or by
        // the picker, so this label matches the plotted type.
        val type: RecordType = typeList[selectedIndex]
        val dataSet = LineDataSet(entryList, type.typeName)
        dataSet.lineWidth = 1f
        dataSet.circleRadius = 3f
        dataSet.circleHoleRadius = 2f
        dataSet.color = Color.BLACK
        dataSet.setCircleColor(Color.BLACK)
        dataSet.highLightColor = type.typeColor
        dataSet.valueTextColor = Color.BLACK
        // Longer ranges crowd the points, so value labels shrink from 10 to 8.
        if (dayCount <= 10) {
            dataSet.valueTextSize = 10f
        } else {
            dataSet.valueTextSize = 8f
        }


        dataSet.setDrawValues(true)
        lineData = LineData(dataSet)
        lineData!!.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val minutes = value.toInt()
                // Days with zero minutes get no label, which keeps empty days uncluttered.
                return if (minutes == 0) "" else DateFormatUtil.formatMinutesClock(minutes)
            }
        })
        it.onNext(true)
        it.onComplete()
    }


    private fun setupToolbar() {
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(v: View?) {
                // Sharing is only offered when the range has at least one per-type total.
                if (accumulations.isNotEmpty()) {
                    requestStoragePermission()
                } else {
                    ToastUtils.showToast("今日还没有记录哦~")
                }
            }

            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onCloseClick(v: View?) {
            }
        })


    }

    /**
     * Opens the range dialog with the last positions for range types 1 and 2. A choice stores its
     * position under its own type, then reloads with firstLoad set so the type list and totals are
     * rebuilt for the new range.
     */
    private fun showTypePicker(view: View) {
        StatisticTypeDialog.getInstance().showDialog(this,
            statisticType,
            selectedPosition,
            selectedPosition2,
            object : StatisticTypeDialog.OnTypeSelectedListener {
                override fun onSelected(typeBean: HabitStatisticTypeBean) {
                    statisticTypeBean = typeBean
                    statisticType = typeBean.type
                    when (statisticType) {
                        1 -> {
                            selectedPosition = typeBean.currentPosition
                        }
                        2 -> {
                            selectedPosition2 = typeBean.currentPosition
                        }
                        else -> {
                        }
                    }
                    statisticTypeView!!.text = typeBean.title
                    firstLoad = true
                    initData()
                }
            })

    }

    /**
     * Must run before the first initData, because loading reads statisticTypeBean and the observer
     * writes into the adapters and views created here.
     */
    fun initViews() {
        setTitle("统计分析")

        statisticTypeView = findViewById<View>(R.id.tv_statistictype) as TextView
        statisticTypeBean = HabitStatisticTypeBean()
        statisticTypeBean!!.type = 0
        statisticTypeBean!!.title = "最近7天"
        val today: Calendar = Calendar.getInstance()
        val sixDaysAgo: Calendar = Calendar.getInstance()
        // Going back 6 days and including today gives a seven-day range.
        sixDaysAgo.add(Calendar.DATE, -6)
        statisticTypeBean!!.startDate = DateFormatUtil.formatDate(sixDaysAgo.time)
        statisticTypeBean!!.endDate = DateFormatUtil.formatDate(today.time)

        statisticTypeView!!.text = statisticTypeBean!!.title

        StatisticTypeDialog.getInstance().reloadItems()
        statisticTypeView!!.setOnClickListener { showTypePicker(it) }

        typeAdapter = MultiTypeAdapter()
        typeRecyclerView = findViewById<View>(R.id.rv_habit_sub_project) as RecyclerView
        leftItems2 = Items()
        typeBinder = RecordTypeAdapter(this, selectedIndex)
        typeBinder!!.onItemSelectListener = object : RecordTypeAdapter.OnItemSelectListener {
            // Picking a type only redraws the chart. firstLoad stays false, so the type list and
            // totals are kept.
            override fun onItemSelected(position: Int) {
                selectedIndex = position
                selectedTypeId = typeList[position].typeId
                typeAdapter!!.notifyDataSetChanged()
                initData()
            }

        }
        typeAdapter!!.register(RecordType::class.java, typeBinder!!)
        typeAdapter!!.items = leftItems2!!
        typeRecyclerView!!.layoutManager =
            GridLayoutManager(this, 1,
                GridLayoutManager.HORIZONTAL,
                false)
        typeRecyclerView!!.adapter = typeAdapter

        lineChart = findViewById<View>(R.id.linechart) as LineChart
        setupChart(lineChart!!)
        totalView = findViewById<View>(R.id.tv_total) as TextView
        statisticsRecyclerView = findViewById<View>(R.id.rv_statistics) as RecyclerView
        statisticsAdapter = MultiTypeAdapter()
        statisticsItems = Items()
        statisticBinder = AccumulateItemBinder()
        statisticsAdapter!!.register(RecordAccumulate::class.java, statisticBinder!!)
        statisticsAdapter!!.items = statisticsItems!!
        statisticsRecyclerView!!.layoutManager = LinearLayoutManager(this)
        statisticsRecyclerView!!.adapter = statisticsAdapter

        val c: Calendar = Calendar.getInstance()
        val week: Int = c[Calendar.DAY_OF_WEEK]
        (findViewById<View>(R.id.date) as TextView).text = TodoDateUtil.formatDate(c.time)
        (findViewById<View>(R.id.week) as TextView).text = TodoDateUtil.weekDayName(week - 1)

    }

    /**
     * Starts a background load and applies its result on the main thread. It uses disposable, so
     * it must not run before onCreate has created it.
     */
    fun initData() {
        // Only the latest load may deliver its result; earlier ones are dropped.
        disposable!!.clear()
        // 创建被观察者
        Observable.create<Boolean> {
            // One load at a time, so two loads never mutate the shared lists together.
            synchronized(this) { loadChartData(it) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {

                override fun onSubscribe(d: Disposable) {
                    // Adding the subscription lets the next initData or onDestroy cancel this load
                    // before it reaches the views.
                    disposable!!.add(d)
                }

                override fun onNext(t: Boolean) {
                    if (t) {
                        // The lists are only replaced after a first load, because selecting a type
                        // does not change the per-type totals.
                        if (firstLoad) {
                            leftItems2!!.clear()
                            leftItems2!!.addAll(typeList)
                            // The binder gets the index that loadChartData reset, so the
                            // highlighted item matches the plotted type.
                            typeBinder!!.currentPosition = selectedIndex
                            typeRecyclerView!!.scrollToPosition(selectedIndex)
                            typeAdapter!!.notifyDataSetChanged()

                            statisticBinder!!.setTotalValue(totalMinutes)
                            statisticBinder!!.setMaxValue(todayMinutes)
                            statisticsItems!!.clear()
                            statisticsItems!!.addAll(accumulations)
                            statisticsAdapter!!.notifyDataSetChanged()
                        }

                        val xAxis: XAxis = lineChart!!.xAxis
                        // The x-axis formatter must match how loadChartData numbered the points:
                        // the day formatter for types 0 and 2, the week formatter for the rest.
                        if (statisticTypeBean!!.type == 0 ||
                            statisticTypeBean!!.type == 2
                        ) {
                            xAxis.valueFormatter = DayAxisFormatter()
                        } else {
                            xAxis.valueFormatter = WeekAxisFormatter()
                        }

                        val axisLeft = lineChart!!.axisLeft
                        // Left-axis labels are blanked; each point's own value label shows the
                        // minutes instead.
                        axisLeft.valueFormatter = object : ValueFormatter() {
                            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                                return ""
                            }
                        }
                        lineChart!!.data = lineData
                        lineChart!!.invalidate()

                        val minutes: String = DateFormatUtil.formatMinutesChinese(periodMinutes)
                        // Integer division over dayCount + 1 days, the same count of points as in
                        // the chart: 70 minutes over 7 days gives 10 per day.
                        val day: String = DateFormatUtil.formatMinutesChinese(periodMinutes / (dayCount + 1))
                        totalView!!.text = "共" + minutes + "  日均" + day
                        // Cleared only after the views are filled, so a load that fails or is
                        // cancelled keeps the next one a full rebuild.
                        firstLoad = false
                    } else {
                        totalView!!.text = ""
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed load is only logged, and the views keep their previous contents.
                    e.log()
                }

                override fun onComplete() {

                }
            })
    }

    fun initLifecycle() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_analysis)

        // Created before initData, which clears it on every call.
        disposable = CompositeDisposable()
        initViews()
        initLifecycle()
        initData()
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending load so its onNext cannot touch views after the activity is
        // destroyed.
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
