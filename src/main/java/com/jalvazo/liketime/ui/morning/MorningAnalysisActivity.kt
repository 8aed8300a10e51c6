/*
 * Loads one user's records for a chosen date range, plots the minutes of each day's record on a
 * line chart, and shows the earliest time, the average time and the current streak of consecutive
 * recorded days. onCreate builds the views and a default seven-day range in statisticBean, then
 * initData computes every figure on an IO thread and applies it to the chart and text views on the
 * main thread. Picking another range in StatisticTypeDialog replaces statisticBean and runs
 * initData again. The toolbar's right button asks for storage permission, captures shareView to an
 * image and offers it through a share chooser.
 */
package com.jalvazo.liketime.ui.morning

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.bmob.v3.BmobUser

import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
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
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.util.CalendarUtils
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.GrowthLevelUtils
import com.jalvazo.liketime.util.StatisticTypeDialog
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.UiHandler
import com.jalvazo.liketime.util.DayAxisFormatter
import com.jalvazo.liketime.util.WeekAxisFormatter
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.permission.Permission
import com.miroto.utillibrary.widget.CircleImageView
import com.miroto.utillibrary.widget.TopToolBar

import java.util.Calendar
import java.util.Date

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 早起分析
 */
class MorningAnalysisActivity : BaseFragmentActivity() {

    /**
     * Created in onCreate before the first initData call, because onSubscribe adds to it with !!.
     * Disposing it in onDestroy cancels a running load so onNext never touches views after the
     * activity is gone.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Average minutes over days that have a record; 0 means no record in range, and the view then
     * shows the no-record text.
     */
    private var avgMorning = 0
    private var streakDays = 0

    /**
     * Last type picked in the dialog; it is passed back to showDialog on the next open.
     */
    private var statisticType = 0

    private var dialogItems: List<String> = ArrayList()
    private var dialogSubItems: MutableList<MutableList<String>> = ArrayList()

    private var chart: LineChart? = null
    private var lineData: LineData? = null
    private var statisticBean: HabitStatisticTypeBean? = null
    private var user: MemoUserBean? = null
    private var mostMorningView: TextView? = null
    private var avgMorningView: TextView? = null
    private var shareView: View? = null
    private var growthLevelView: TextView? = null
    private var vipView: ImageView? = null
    private var avatarView: CircleImageView? = null
    private var continuityDaysView: TextView? = null
    /**
     * Day span of the current range, rewritten by each initData run; the chart also uses it to
     * choose the value text size.
     */
    private var dayCount: Int = 7
    private var totalMinutes: Int = 0
    private var statisticTypeView: TextView? = null

    /**
     * Positions last picked for types 1 and 2, kept apart and passed back to showDialog; -1 until
     * that type is first chosen.
     */
    private var firstTypePosition = -1
    private var secondTypePosition = -1

    /**
     * Holds the earliest recorded time in minutes; initData resets it to 0 before every load, so
     * the starting value here is never displayed.
     */
    private var minMorningMinutes = 10 * 60

    fun getStatisticBean(): HabitStatisticTypeBean? {
        return statisticBean
    }

    /**
     * Called from the picker callback before initData rereads the range.
     */
    fun setStatisticBean(statisticBean: HabitStatisticTypeBean?) {
        this.statisticBean = statisticBean
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MorningAnalysisActivity::class.java))
        }
    }

    private fun initViews() {
        title = ""

        avatarView = findViewById(R.id.iv_head)
        vipView = findViewById(R.id.iv_head_vip)
        growthLevelView = findViewById(R.id.tv_growth_level)

        statisticTypeView = findViewById(R.id.tv_statistictype)
        continuityDaysView = findViewById(R.id.tv_continuity_days)
        mostMorningView = findViewById(R.id.tv_most_morning)
        avgMorningView = findViewById(R.id.tv_avg_morning)

        shareView = findViewById(R.id.shareView)
        chart = findViewById(R.id.linechart)
        setupChart(chart!!)
        // Default range is type 0 covering today and the six days before it, i.e. seven calendar
        // dates counted inclusively.
        statisticBean = HabitStatisticTypeBean()
        statisticBean!!.type = 0
        statisticBean!!.title = "最近7天"
        val endCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        startCalendar.add(Calendar.DAY_OF_MONTH, -6)
        statisticBean!!.startDate = CalendarUtils.dateToString(startCalendar.time)
        statisticBean!!.endDate = CalendarUtils.dateToString(endCalendar.time)
        statisticTypeView!!.text = statisticBean!!.title
        StatisticTypeDialog.getInstance().reloadItems()
        statisticTypeView!!.setOnClickListener { view: View? ->
            this.showStatisticTypePicker(
                this,
                view
            )
        }
        // When no user is signed in, the header keeps its layout defaults and user stays null for
        // initData.
        user = BmobUser.getCurrentUser(MemoUserBean::class.java)
        if (user != null) {
            val avatarImage: String? = user!!.avatarUrl
            if (!TextUtils.isEmpty(avatarImage)) {
                Glide.with(this).load(avatarImage)
                    .into(avatarView!!)
            } else {
                avatarView!!.setImageResource(R.drawable.ic_head_cute)
            }

            val vipType = user!!.vipType
            // The badge is hidden for a null type and for the two listed values; any other value
            // shows it.
            if (vipType == null || vipType == 0 || vipType == 6) {
                vipView!!.visibility = View.GONE
            } else {
                vipView!!.visibility = View.VISIBLE
            }
            val growthValue = user!!.growthValue
            // A null growth value is treated as 0 when looking up the level name.
            growthLevelView!!.text = GrowthLevelUtils.getInstance().getLevel(growthValue?.toInt() ?: 0).levelName
        }

        // The page background and the chart fill get separate drawables built the same way.
        findViewById<View>(R.id.mCoordinatorLayout).background = createFillDrawable()
        findViewById<TopToolBar>(R.id.top_tool_bar).setBackgroundColor(-0xa9487c)
    }

    /**
     * Recomputes all figures for the current statisticBean; call it only after initViews has set
     * statisticBean and user. The work runs on an IO scheduler, and results reach the views only
     * through onNext on the main thread.
     */
    fun initData() {
        // Reset first so figures from a previous range cannot leak into this one.
        minMorningMinutes = 0
        avgMorning = 0
        streakDays = 0
        Observable.create { emitter: ObservableEmitter<Boolean> ->
            val startCalendar = Calendar.getInstance()
            val endCalendar = Calendar.getInstance()
            startCalendar.time = CalendarUtils.stringToDate(statisticBean!!.startDate)
            endCalendar.time = CalendarUtils.stringToDate(statisticBean!!.endDate)
            val sdf = TodoDateUtil.dateFormat
            // Stored in the field; the plotting loop below runs from 0 through dayCount inclusive.
            dayCount = TodoDateUtil.daysBetween(
                sdf.format(endCalendar.time),
                sdf.format(startCalendar.time)
            )

            // Throws inside the Observable when user is null; RxJava passes that to onError, which
            // shows the failure toast.
            val list = DatabaseManager.getInstance().getActionRecordsInRange(
                user!!.objectId, 1, statisticBean!!.startDate, statisticBean!!.endDate
            )
            // 数据的最小X轴值
            val minxAxisValue =
                if (statisticBean!!.type == 0 || statisticBean!!.type == 2) {
                // For type 0 and 2 the first x value comes from the start date's weekday, with
                // Sunday giving 0. A Monday start keeps 1, and any other day has 7 subtracted: a
                // Wednesday start gives 4 - 1 - 7 = -4, so points sit at -4, -3 and so on. Other
                // types start x at 1.
                var xStart = startCalendar[Calendar.DAY_OF_WEEK] - 1
                if (xStart == 1) {
                } else {
                    xStart -= 7
                }
                xStart
            } else {
                1
            }
            val values = ArrayList<Entry>()
            var count = 0
            // Each pass plots one date and then advances startCalendar by a day. A date without a
            // record still gets a point with y 0, so the x positions stay contiguous.
            for (i in 0..dayCount) {
                val dayStr = DateFormatUtil.formatDate(startCalendar.time)
                var habitMinutes = 0f
                for (actionRecord in list) {
                    // Only the first record whose date matches is used for that day.
                    if (actionRecord.actionDate == dayStr) {
                        habitMinutes = DateFormatUtil.parseMinutes(actionRecord.actionTime)
                            .toFloat()
                        break
                    }
                }
                // A zero value counts as no record, so it affects neither the count nor the
                // minimum.
                if (habitMinutes != 0f) {
                    count++
                    if (minMorningMinutes == 0 || habitMinutes < minMorningMinutes) {
                        // The minimum starts at 0 and the first recorded day sets it. Later days
                        // replace it only when earlier.
                        minMorningMinutes = habitMinutes.toInt()
                    }
                }
                values.add(Entry((minxAxisValue + i).toFloat(), habitMinutes))
                startCalendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            // Zero-valued days add nothing, so the sum covers recorded days only. Records of 420
            // and 480 minutes in a seven-day range give 900 / 2 = 450, and the division truncates.
            totalMinutes = 0
            for (entry in values) {
                totalMinutes = (totalMinutes + entry.y).toInt()
            }
            if (count != 0) {
                avgMorning = totalMinutes / count
            }
            // The streak uses all of the user's records, not just the chosen range, and starts
            // comparing from today's date.
            val actionRecords = DatabaseManager.getInstance()
                .getActionRecords(user!!.objectId, 1)
            var compareDateStr = DateUtils.formatDate(Date())
            var todayRecorded = false
            // A record one day before the compare date extends the streak and becomes the new
            // compare date. A record on the compare date itself is passed over, and any other gap
            // ends the walk.
            for (i in actionRecords.indices) {
                val date = actionRecords[i].actionDate
                // This local shadows the field dayCount only inside the loop.
                val dayCount = DateUtils.toDayCount(
                    DateUtils.diffDates(
                        DateUtils.parseDate(compareDateStr),
                        DateUtils.parseDate(date)
                    )
                )
                // 昨天是零点最早时间，当前遍历到的是20号，中间只隔了一天，表示连续21号到20号的连续天数，并将20号作为新的比较日期，如果当前遍历到18号，连续天数就中断了，
                // 退出for循环
                if (dayCount == 0 && streakDays == 0) {
                    todayRecorded = true
                }
                if (dayCount == 1) {
                    compareDateStr = date
                    streakDays++
                } else if (dayCount != 0) {
                    // 连续天数早已中断
                    break
                }
            }
            // The loop counts days before today, so one is added when today has a record.
            // For example, records on 21, 20 and 19 read on the 21st give 2 links and a streak of
            // 3. A lone record yesterday gives 1.
            if (todayRecorded) {
                // 时间才取昨天开始算
                streakDays++
            }
            val entries =
                LineDataSet(values, "早起打卡")
            // Dashed line with 10-pixel dashes and 5-pixel gaps, and the legend form uses the same
            // dash pattern.
            entries.enableDashedLine(10f, 5f, 0f)
            entries.setFormLineDashEffect(
                DashPathEffect(
                    floatArrayOf(
                        10f,
                        5f
                    ), 0f
                )
            )
            entries.setDrawFilled(true)
            entries.fillDrawable = createFillDrawable()
            entries.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            entries.lineWidth = 1.0f
            entries.circleRadius = 3.0f
            entries.circleHoleRadius = 2.0f
            entries.color = Color.BLACK
            entries.setCircleColor(Color.BLACK)
            entries.highLightColor = -0xa9487c
            entries.valueTextColor = Color.BLACK
            // Here dayCount is the field again, so ranges longer than 10 days get smaller value
            // labels.
            if (dayCount <= 10) {
                entries.valueTextSize = 10f
            } else {
                entries.valueTextSize = 8f
            }
            entries.setDrawValues(true)
            lineData = LineData(entries)
            // Days without a record have value 0, and an empty label keeps them unlabeled on the
            // chart.
            lineData!!.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value == 0f) {
                        ""
                    } else DateFormatUtil.formatMinutesPadded(value.toInt())
                }
            })
            emitter.onNext(true)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    disposables!!.add(d)
                }

                // Runs on the main thread; it reads the fields that the background block wrote
                // before it emitted.
                override fun onNext(success: Boolean) {
                    if (success) {
                        val xAxisSetting = chart!!.xAxis
                        // Types 0 and 2 use the day formatter, matching the weekday-based x start
                        // above; other types use the week formatter.
                        if (statisticBean!!.type == 0 || statisticBean!!.type == 2) {
                            xAxisSetting.valueFormatter = DayAxisFormatter()
                        } else {
                            xAxisSetting.valueFormatter = WeekAxisFormatter()
                        }
                        // 左侧Y轴不显示刻度文字
                        chart!!.axisLeft.setValueFormatter(object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                return ""
                            }
                        })
                        // Assigning data and invalidating redraws the chart with the new range.
                        chart!!.data = lineData
                        chart!!.invalidate()
                        val days = streakDays
                        continuityDaysView!!.text = "${days}天"
                        // minMorningMinutes stays 0 when the range has no records.
                        if (minMorningMinutes != 0) {
                            mostMorningView!!.text = DateFormatUtil.formatMinutesPadded(
                                minMorningMinutes
                            )
                        } else {
                            mostMorningView!!.text = "无记录"
                        }
                        if (avgMorning != 0) {
                            avgMorningView!!.text = DateFormatUtil.formatMinutesPadded(avgMorning)
                        } else {
                            avgMorningView!!.text = "无记录"
                        }
                    }
                }

                // A failed load leaves the previous chart and figures on screen and shows a
                // toast.
                override fun onError(e: Throwable) {
                    ToastUtils.showToast("数据加载失败")
                }
                override fun onComplete() {}
            })
    }

    /**
     * initViews must run before initData because the load reads statisticBean, user and the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_morning_analysis)
        disposables = CompositeDisposable()
        initViews()
        initData()
        setupToolBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != disposables) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
    }

    /**
     * Sets up the chart once; initData swaps only its data and the axis formatters.
     */
    private fun setupChart(chart: LineChart) {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Tapping a point shows its time as a toast; empty days with value 0 show nothing.
                if (e.y.toInt() > 0) {
                    ToastUtils.showToast(DateFormatUtil.formatMinutesChinese(e.y.toInt()))
                }
            }

            override fun onNothingSelected() {
            }
        })
        chart.setDrawGridBackground(false)

        // no description text
        chart.description.isEnabled = false

        chart.setDrawBorders(false)
        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = true
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        val xAxis = chart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        // Starting formatter; onNext replaces it for each load based on the range type.
        xAxis.valueFormatter = DayAxisFormatter()

        // 点与点之间的间距
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The y axis starts at 0, so empty days sit on the baseline; labels are hidden, and 1-unit
        // granularity is one minute.
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawZeroLine(false)

        leftAxis.setDrawLabels(false)
        // Limit line at 8 * 60 = 480 on the minute scale, drawn as a reference level.
        val limitLine8 = LimitLine(8f * 60f)
        limitLine8.lineColor =  resources.getColor(R.color.green)
        limitLine8.lineWidth = 0.8f
        leftAxis.addLimitLine(limitLine8)
        val l = chart.legend
        l.isEnabled = false

        // enable touch gestures
        chart.setTouchEnabled(true)

        // enable scaling and dragging
        chart.setDragEnabled(true)
        // Only horizontal drag and zoom are allowed, so the minute scale stays fixed.
        chart.isScaleXEnabled = true
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(false)
    }

    /**
     * Linear gradient from the given color to fully transparent 0x00000000, using
     * GradientDrawable's default top-to-bottom direction.
     */
    private fun createFillDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        val startColor = -0xa9487c
        val endColor = 0x00000000
        drawable.colors = intArrayOf(startColor, endColor)
        return drawable
    }

    private fun showStatisticTypePicker(activity: MorningAnalysisActivity, view: View?) {
        StatisticTypeDialog.getInstance().showDialog(
            activity, statisticType, firstTypePosition,
            secondTypePosition, object : StatisticTypeDialog.OnTypeSelectedListener {
                // The selected bean becomes the range, and its position is saved under its type so
                // showDialog gets it on the next open. Type 0 saves no position.
                override fun onSelected(typeBean: HabitStatisticTypeBean) {
                    activity.setStatisticBean(typeBean)
                    statisticType = typeBean.type
                    when (statisticType) {
                        1 -> {
                            firstTypePosition = typeBean.currentPosition
                        }
                        2 -> {
                            secondTypePosition = typeBean.currentPosition
                        }
                    }
                    statisticTypeView!!.text = typeBean.title
                    // Reloads everything for the new range; the previous subscription is not
                    // cancelled and stays in disposables.
                    initData()
                }
            })
    }

    private fun setupToolBar() {
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title.toString())
        // Left button closes the screen; right button starts the screenshot share flow.
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
                requestStoragePermission()
            }

            override fun onCloseClick(view: View?) {}
        })
    }

    private fun requestStoragePermission() {
        // When granted, sharing proceeds. When denied and the system would still show a rationale,
        // only a toast appears. Otherwise a toast appears and the app settings screen opens 1000
        // ms later.
        PermissionHelper.request(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            { shareScreenshot() }) { result: Permission ->
            if (result.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("分享失败，分享截图需要获取存储权限")
            } else {
                ToastUtils.showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开")
                this@MorningAnalysisActivity.postDelayed(1000L) {
                    PermissionHelper.openAppSettings(this@MorningAnalysisActivity)
                }
            }
        }
    }

    private fun shareScreenshot() {
        // A loading popup is shown, and capture starts 300 ms later; the popup is dismissed in
        // onShareResult.
        val basePopupView: BasePopupView =
            XPopup.Builder(this).asLoading("截图中...")
        basePopupView.show()
        UiHandler.postDelayed({
            captureAndShare(this, basePopupView)
        }, 300)
    }

    private fun captureAndShare(activity: MorningAnalysisActivity, basePopupView: BasePopupView?) {
        // Captures shareView, the area holding the header, figures and chart, and reports the
        // outcome through the callback.
        val capture = ViewCapture.with(activity.shareView!!).build()
        capture.setCallback { success: Boolean, file: String?, contentUri: Uri? ->
            onShareResult(
                activity,
                basePopupView,
                success,
                file,
                contentUri
            )
        }
        capture.capture()
    }

    private fun onShareResult(
        activity: MorningAnalysisActivity,
        basePopupView: BasePopupView?,
        success: Boolean,
        file: String?,
        contentUri: Uri?
    ) {
        // On success the content URI is sent as a JPEG through a share chooser; on failure nothing
        // is shared. The loading popup is closed in both cases.
        if (success) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            activity.startActivity(Intent.createChooser(intent, "分享到..."))
        }
        basePopupView!!.dismiss()
    }
}
