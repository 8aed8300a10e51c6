/*
 * Shows accumulated time per record type for a year, month, week or single day as a pie chart with
 * a checkable list, and lets the user step between periods. A shared Calendar field holds the
 * displayed period. Every navigation, broadcast or event path changes it and calls updateHeader,
 * which relabels the header and starts loadData. loadData queries the database on an IO thread
 * through queryAccumulateData, which appends a synthetic unrecorded entry and calls
 * buildResultData; the main thread then draws the chart and fills the list. Toggling list checks
 * calls reloadAccumulateData, which rebuilds from the cached accumulateList without a new query,
 * and checked types are left out of the chart and its total.
 */
package com.jalvazo.liketime.fragment.second

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.TimeEntry
import com.jalvazo.liketime.bean.TimePieEntry
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordAccumulate
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.footer.NutMedalHolder
import com.jalvazo.liketime.share.model.PieChartResult
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.ListSpacingItemDecoration
import com.jalvazo.liketime.provider.TimeEntryCheckProvider
import com.jalvazo.liketime.receiver.AccumulateTypeChangeBroadcastReceiver
import com.jalvazo.liketime.receiver.AnalysisBroadcastReceiver
import com.jalvazo.liketime.receiver.RecordChangeBroadcastReceiver
import com.jalvazo.liketime.ui.MonthDayRecordListActivity
import com.jalvazo.liketime.ui.NewAnalysisActivity
import com.jalvazo.liketime.ui.RecordListActivity
import com.jalvazo.liketime.ui.WeekDayRecordListActivity
import com.jalvazo.liketime.ui.YearMonthRecordListActivity
import com.jalvazo.liketime.ui.share.AccumlateShareActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.MinuteValueFormatter
import com.jalvazo.liketime.view.AutofitTextView
import com.jalvazo.liketime.view.viewflipper.FlippingImageView
import com.jalvazo.liketime.view.viewflipper.MyViewFlipper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.loge
import com.miroto.mumulibrary.view.FontTextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.Calendar
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 累计统计
 */
class AccumulateFragment : BaseFragment(), View.OnClickListener, OnChartValueSelectedListener {
    //加载布局id
    override fun getLayoutId(): Int {
        return R.layout.fragment_accumulate
    }

    //加载数据
    fun initData() {
        // Captures today's date so updateHeader can hide the next button when the shown period
        // contains today; refreshIfDayChanged later compares against todayDay.
        todayYear = calendar.get(Calendar.YEAR)
        todayMonth = calendar.get(Calendar.MONTH) + 1
        todayDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Weeks start on Monday, so this WEEK_OF_YEAR matches the week number updateHeader
        // computes after setting the same rule.
        calendar.firstDayOfWeek = Calendar.MONDAY
        todayWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        // Relabels the header and triggers the first load for the current period.
        updateHeader()
    }

    //初始化界面
    override fun initView(root: View) {
        // The guard stops a second call from registering this subscriber twice;
        // onAccumulateTypeChange receives the events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // View setup must come first: initData ends in loadData, which uses adapter,
        // timeEntryProvider and pieEntryList, and those lateinit fields are only assigned in
        // initView.
        initView()
        initData()
    }

    //初始化标题
    private fun updateHeader() {
        // The period type is re-read from settings on each refresh, so a change made elsewhere
        // takes effect; 0 is year, 1 month, 2 week and 3 day, matching queryAccumulateData and
        // openRecordList.
        accumulateType = dataHelper.getAccumulateType()
        // year, month (1-based) and day mirror the navigation Calendar; the IO-thread query reads
        // these fields after this method sets them.
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
        val ll_pre_month = requireView().findViewById<TextView>(R.id.tv_pre_month)
        val tv_current_month = requireView().findViewById<TextView>(R.id.tv_current_month)
        val tv_next_month = requireView().findViewById<TextView>(R.id.tv_next_month)
        val tvTimeScope = requireView().findViewById<TextView>(R.id.tv_time_scope)
        // Only the week case shows the date-range line, so it is hidden first and turned back on
        // there.
        tvTimeScope.visibility = View.GONE
        when (accumulateType) {
            0 -> {
                //年度
                tv_current_month.text = year.toString() + ""
                ll_pre_month.text = (year - 1).toString() + ""
                tv_next_month.text = (year + 1).toString() + ""

                // Hiding the next button when the shown year is the current one stops navigation
                // into the future; the same check is made per month, week and day below.
                if (todayYear == year) {
                    tv_next_month.visibility = View.GONE
                } else {
                    tv_next_month.visibility = View.VISIBLE
                }
            }
            1 -> {
                //月度
                tv_current_month.text = DateFormatUtil.formatYearMonthLabel(year, month, 0)
                ll_pre_month.text = DateFormatUtil.formatMonthLabel(year, month, -1)
                tv_next_month.text = DateFormatUtil.formatMonthLabel(year, month, 1)

                if (todayYear == year && todayMonth == month) {
                    tv_next_month.visibility = View.GONE
                } else {
                    tv_next_month.visibility = View.VISIBLE
                }

            }
            2 -> {
                //周度
                calendar.firstDayOfWeek = Calendar.MONDAY
                // Week number of the shown date under the Monday-first rule set just above.
                weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)
                val weekCalendar = calendar.clone() as Calendar
                // Moves a copy back to Monday. DAY_OF_WEEK is 1 for Sunday and 2 for Monday, so
                // Wednesday (4) adds 2 - 4 = -2 days, and Sunday, the last day of a Monday-first
                // week, goes back 6 days. The navigation Calendar itself is left unchanged.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    weekCalendar.add(Calendar.DAY_OF_MONTH, -6)
                } else {
                    weekCalendar.add(Calendar.DAY_OF_MONTH, 2 - calendar.get(Calendar.DAY_OF_WEEK))
                }
                weekStartYear = weekCalendar.get(Calendar.YEAR)
                startMonth = weekCalendar[Calendar.MONTH] + 1
                startDay = weekCalendar[Calendar.DAY_OF_MONTH]
                // Six days after Monday is Sunday. add rolls across month and year ends, so a week
                // starting Monday 29 December ends on 4 January, and endYear is one higher than
                // weekStartYear.
                weekCalendar.add(Calendar.DAY_OF_MONTH, 6)
                endYear = weekCalendar.get(Calendar.YEAR)
                endMonth = weekCalendar[Calendar.MONTH] + 1
                endDay = weekCalendar[Calendar.DAY_OF_MONTH]
                ll_pre_month.text = (weekOfYear - 1).toString() + "周"
                tv_next_month.text = (weekOfYear + 1).toString() + "周"

                // The current-week check pairs the shown calendar year with the week number.
                if (todayYear == year && todayWeek == weekOfYear) {
                    tv_current_month.text = "本周"
                    tv_next_month.visibility = View.GONE
                } else {
                    tv_current_month.text = weekOfYear.toString() + "周"
                    tv_next_month.visibility = View.VISIBLE
                }

                // These start and end fields are also the bounds passed to
                // getTypeAccumulatesBetween and to the week record list and analysis screens.
                val startString = DateFormatUtil.formatDateString(weekStartYear, startMonth, startDay)
                val endString = DateFormatUtil.formatDateString(endYear, endMonth, endDay)
                tvTimeScope.text = "${startString}至$endString"
                tvTimeScope.visibility = View.VISIBLE
            }
            3 -> {
                //日度
                ll_pre_month.text = "前一天"
                tv_next_month.text = "后一天"

                val tv_current_month = requireView().findViewById<TextView>(R.id.tv_current_month)
                // Today shows a fixed label and no next button; any other day shows its month and
                // day.
                if (todayYear == year && todayMonth == month && todayDay == day) {
                    requireView().findViewById<TextView>(R.id.tv_current_month).text = "今天"
                    requireView().findViewById<TextView>(R.id.tv_next_month).visibility = View.GONE
                } else {
                    tv_current_month.text = DateFormatUtil.formatMonthDay(month, day)
                    requireView().findViewById<TextView>(R.id.tv_next_month).visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }

        // Every header change ends in a fresh database load for the new period.
        loadData()
    }

    /**
     * True until a load succeeds. It decides whether the loading page is shown and, in
     * buildResultData, whether the unrecorded entry starts checked. A failed or empty load sets it
     * back to true.
     */
    private var showLoading = true

    //加载数据
    private fun loadData() {
        // Resets the chart-tapped position, since recordTypes is about to be replaced and an old
        // index could point at a different type.
        selectedIndex = 0
        //显示加载动画
        if (showLoading) {
            // Flipper children: 0 is content, 1 the loading animation and 2 the empty page, as set
            // in onNext below.
            requireView().findViewById<MyViewFlipper>(R.id.vf_container).displayedChild = 1
            requireView().findViewById<FlippingImageView>(R.id.iv_loading).startFlipping()
        }

        //初始化回调
        Observable.create<PieChartResult> { e ->
            val data = PieChartResult()
            // Starts as failure; buildResultData sets it to true only when the query returned at
            // least one accumulate.
            data.isSuccess = false
            // Runs on the IO scheduler. The query reads the period fields and writes maxMinutes,
            // while views are touched only in onNext on the main thread.
            queryAccumulateData(data)
            e.onNext(data)
            e.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PieChartResult> {
                //订阅回调
                override fun onSubscribe(d: Disposable) {
                    // Keeping the subscription lets onDestroy cancel it so onNext never touches a
                    // destroyed view. A previous load still in flight is disposed so only the
                    // latest selected period updates the chart.
                    loadDisposable?.let { disposable.remove(it) }
                    loadDisposable = d
                    disposable.add(d)
                }

                //下一步回调
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(resultData: PieChartResult) {
                    // On success the cached lists are replaced so reloadAccumulateData and
                    // openRecordList work from this result. recordTypes and the list items share
                    // indices because buildResultData appends to both in the same step.
                    if (resultData.isSuccess) {
                        totalMinutes = resultData.totalMinites
                        accumulateList = resultData.recordAccumlateList
                        recordTypes = resultData.recordTypeList
                        drawPieChart(resultData)
                        // The center labels belong to a slice selection, which drawPieChart
                        // clears, so they stay hidden until the user taps a slice again.
                        requireView().findViewById<AutofitTextView>(R.id.tv_center).visibility = View.GONE
                        requireView().findViewById<FontTextView>(R.id.tv_percent).visibility = View.GONE
                        pieEntryList.clear()
                        pieEntryList.addAll(resultData.timePieEntries)
                        //最后一项是未记录项，自动被选中
                        if (resultData.timePieEntries.size > 0) {
                            // The unrecorded entry is the last one because queryAccumulateData
                            // appends it after the real types and buildResultData never skips id
                            // -1. Keying it by -1 keeps it out of the chart on later rebuilds.
                            checkedEntries[-1L] = resultData.timePieEntries[resultData.timePieEntries.size - 1]
                            timeEntryProvider.setSelected(checkedEntries)
                        }
                        // Gives the list the minute total of the unchecked entries, which is the
                        // same total the chart uses.
                        timeEntryProvider.setTotal(resultData.totalMinites)
                        adapter.notifyDataSetChanged()
                        //显示内容页面
                        requireView().findViewById<MyViewFlipper>(R.id.vf_container).displayedChild = 0
                        //只有第一次显示未记录，以后都不显示了
                        showLoading = false
                    } else {
                        //显示空白页面
                        requireView().findViewById<MyViewFlipper>(R.id.vf_container).displayedChild = 2
                        //刷新时需要加载动画
                        showLoading = true
                    }
                }

                //失败回调
                override fun onError(e: Throwable) {
                    loge(e)
                }

                //完成回调
                override fun onComplete() {

                }
            })
    }

    //创建结果
    private fun buildResultData(resultData: PieChartResult) {
        // Rebuilds every output list from recordAccumlateList alone, so a result can be rebuilt
        // after check changes without repeating the query.
        resultData.recordTypeList.clear()
        resultData.timePieEntries.clear()
        resultData.totalMinites = 0
        // An empty query means no data for the period. queryAccumulateData adds the unrecorded
        // entry only when real entries exist, so an empty list stays empty here and the empty page
        // is shown.
        if (resultData.recordAccumlateList.size <= 0) {
            resultData.isSuccess = false
            return
        }
        resultData.entries.clear()
        resultData.entryColors.clear()
        for (i in resultData.recordAccumlateList.indices) {
            val accumulate = resultData.recordAccumlateList[i]
            // Type id -1 is the synthetic unrecorded entry and gets a local RecordType. Real ids
            // are looked up in the database, and a null lookup drops that accumulate from both
            // lists.
            val recordType: RecordType? =
                if (accumulate.typeId != -1L) {
                    DatabaseManager.getInstance().getRecordType(accumulate.typeId)
                } else {
                    RecordType(-1L, "未记录", -4276546, 1, "", "0")
                }
            recordType?.let {
                resultData.recordTypeList.add(it)
                val timeEntry = TimeEntry(it, accumulate.totalMinites)
                // A checked entry stays in the list but is left out of the slices, colors and
                // total. For example, with work 300, sleep 480 and unrecorded 660 minutes and only
                // unrecorded checked, the chart shows two slices and the total is 780.
                if (checkedEntries.containsKey(accumulate.typeId)) {
                    timeEntry.isCheck = true
                } else if (showLoading && accumulate.typeId == -1L) {
                    //第一次进页面，显示未记录的例子
                    timeEntry.isCheck = true
                } else {
                    timeEntry.isCheck = false
                    resultData.totalMinites += accumulate.totalMinites
                    // Slices and colors are appended together, so each color index matches its
                    // slice in drawPieChart.
                    resultData.entries.add(TimePieEntry(it, accumulate.totalMinites.toFloat(), it.typeName))
                    resultData.entryColors.add(it.typeColor)
                }
                resultData.timePieEntries.add(timeEntry)
            }
        }
        resultData.isSuccess = true
    }

    //查询累计信息
    private fun queryAccumulateData(resultData: PieChartResult) {
        // The day case has two queries: when settings ask to distinguish, getDayAccumulatesForType
        // is passed the sleep type id; otherwise the plain day query is used.
        when (accumulateType) {
            0 -> //年度
                resultData.recordAccumlateList = DatabaseManager.getInstance().getYearAccumulates(year)
            1 -> //月度
                resultData.recordAccumlateList = DatabaseManager.getInstance().getMonthlyAccumulates(year, month)
            2 -> //周度
                resultData.recordAccumlateList = DatabaseManager.getInstance().getTypeAccumulatesBetween(
                    weekStartYear, startMonth, startDay, endYear, endMonth, endDay
                )
            3 -> {
                if (dataHelper.isNeedDistinguish()) {
                    resultData.recordAccumlateList = DatabaseManager.getInstance()
                        .getDayAccumulatesForType(dataHelper.getSleepRecordTypeId(), year, month, day)
                } else {
                    resultData.recordAccumlateList = DatabaseManager.getInstance().getDayAccumulates(year, month, day)
                }
            }
        }
        //累计时间
        var finishMinutes = 0
        // In the distinguishing day case, recorded time is summed from the day's individual
        // records instead of the accumulates. In every other case it is the sum of the returned
        // totals.
        if (accumulateType == 3 && dataHelper.isNeedDistinguish()) {
            val recordList = DatabaseManager.getInstance().getRecordsOnDate(year, month, day)
            for (recordItem in recordList) {
                finishMinutes += recordItem.intervalMinites
            }
        } else {
            for (accumulate in resultData.recordAccumlateList) {
                finishMinutes += accumulate.totalMinites
            }
        }
        //计算总共可用时间
        maxMinutes = when (accumulateType) {
            0 -> 365 * 24 * 60
            1 -> 24 * 60 * calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            2 -> 24 * 60 * 7
            3 -> 24 * 60
            else -> totalMinutes
        }

        //未记录
        if (resultData.recordAccumlateList.size > 0) {
            val recordAccumulate = RecordAccumulate()
            recordAccumulate.typeId = -1L
            recordAccumulate.totalMinites = if (maxMinutes > finishMinutes) maxMinutes - finishMinutes else 0
            resultData.recordAccumlateList.add(recordAccumulate)
        }

        // Mutates resultData in place; the caller emits the same object.
        this.buildResultData(resultData)
    }

    //绘制饼图
    private fun drawPieChart(resultData: PieChartResult) {
        // Builds the chart only from the unchecked slices collected by buildResultData; the label
        // is empty since the legend is disabled.
        val dataSet = PieDataSet(resultData.entries, "")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 1f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 2f
        dataSet.colors = resultData.entryColors
        val pieData = PieData(dataSet as IPieDataSet)
        // The formatter is given the total of the visible slices only.
        pieData.setValueFormatter(MinuteValueFormatter(resultData.totalMinites))
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart1).data = pieData
        // Clearing the highlight keeps a stale selection from pointing at a slice that may no
        // longer exist after a rebuild.
        requireView().findViewById<PieChart>(R.id.chart1).highlightValues(null)
        requireView().findViewById<PieChart>(R.id.chart1).invalidate()
    }

    //展示中心信息
    private fun showCenterInfo(entry: TimePieEntry) {
        // Shows the tapped slice's type name, time and share of totalMinutes in the type's color.
        // Because totalMinutes excludes checked entries, the share is relative to visible slices,
        // e.g. 300 of 780 minutes.
        requireView().findViewById<AutofitTextView>(R.id.tv_center).visibility = View.VISIBLE
        requireView().findViewById<FontTextView>(R.id.tv_percent).visibility = View.VISIBLE
        requireView().findViewById<AutofitTextView>(R.id.tv_center).text = entry.recordType.typeName
        requireView().findViewById<AutofitTextView>(R.id.tv_center).setTextColor(entry.recordType.typeColor)
        requireView().findViewById<FontTextView>(R.id.tv_percent).text =
            (DateFormatUtil.formatMinutesChinese(entry.value.toInt()) + "\n" +
                    DateFormatUtil.formatPercent(totalMinutes, entry.value.toInt()))
        requireView().findViewById<FontTextView>(R.id.tv_percent).setTextColor(entry.recordType.typeColor)
    }

    //注册广播
    private fun registerReceivers() {
        // Record changes reload the current period without moving the Calendar. The isInitialized
        // check skips updates until initView has set up the views, since receivers are registered
        // in onCreate before the view exists.
        mRrecordChangeReceiver = RecordChangeBroadcastReceiver {
            if (isInitialized()) {
                updateHeader()
            }
        }

        requireActivity().registerReceiver(
            mRrecordChangeReceiver, IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE")
        )

        // A type change resets the Calendar to now, so the new period type opens on the current
        // year, month, week or day.
        accumulateTypeChangeReceiver = AccumulateTypeChangeBroadcastReceiver {
            if (isInitialized()) {
                calendar = Calendar.getInstance()
                updateHeader()
            }
        }

        requireActivity().registerReceiver(
            accumulateTypeChangeReceiver, IntentFilter("com.example.itime.BROADCAST_ACTION_ACCUMULATE_TYPE_CHANGE")
        )

        // This receiver has no initialization check. It forwards the cached lists and period
        // bounds of the last successful load to the analysis screen; the keys depend on the period
        // type, and the day case adds none.
        analysisReceiver = AnalysisBroadcastReceiver {
            val bundle = Bundle()
            bundle.putSerializable("recordAccumlateList", accumulateList as Serializable?)
            bundle.putSerializable("recordTypeList", recordTypes as Serializable)
            bundle.putInt("accumulateType", accumulateType)
            when (accumulateType) {
                0 -> //年度
                    bundle.putInt("year", year)
                1 -> {
                    //月度
                    bundle.putInt("year", year)
                    bundle.putInt("month", month)
                }
                2 -> {
                    //周度
                    bundle.putInt("year", year)
                    bundle.putInt("sYear", weekStartYear)
                    bundle.putInt("sMonth", startMonth)
                    bundle.putInt("sDay", startDay)
                    bundle.putInt("eYear", endYear)
                    bundle.putInt("eMonth", endMonth)
                    bundle.putInt("eDay", endDay)
                    bundle.putInt("weekOfYear", weekOfYear)
                }
                3 -> {
                }
            }

            ActivityLauncher.startActivity(requireActivity(), NewAnalysisActivity::class.java, bundle)
        }

        requireActivity().registerReceiver(
            analysisReceiver, IntentFilter("com.example.itime.BROADCAST_ACTION_ANALYSIS")
        )
    }

    /**
     * Called from initView(root), and it sets initialized only at its end; the receivers, onResume
     * and the event handler check that flag before touching views.
     */
    fun initView() {
        requireView().findViewById<FontTextView>(R.id.tv_pre_month).setOnClickListener(this)
        requireView().findViewById<FontTextView>(R.id.tv_next_month).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_center).setOnClickListener(this)

        // Chart settings: no description or legend, a white hole with a translucent ring, fixed
        // rotation, and raw minute values instead of percentages.
        requireView().findViewById<PieChart>(R.id.chart1).description.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart1).setExtraOffsets(5f, 10f, 5f, 5f)

        requireView().findViewById<PieChart>(R.id.chart1).dragDecelerationFrictionCoef = 0.95f

        requireView().findViewById<PieChart>(R.id.chart1).isDrawHoleEnabled = true
        requireView().findViewById<PieChart>(R.id.chart1).setHoleColor(Color.WHITE)

        requireView().findViewById<PieChart>(R.id.chart1).setTransparentCircleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart1).setTransparentCircleAlpha(110)

        requireView().findViewById<PieChart>(R.id.chart1).holeRadius = 58f
        requireView().findViewById<PieChart>(R.id.chart1).transparentCircleRadius = 61f

        requireView().findViewById<PieChart>(R.id.chart1).setDrawCenterText(true)

        requireView().findViewById<PieChart>(R.id.chart1).setUsePercentValues(false)
        requireView().findViewById<PieChart>(R.id.chart1).setRotationEnabled(false)

        // Animates the first drawing over one second.
        requireView()
            .findViewById<PieChart>(R.id.chart1)
            .animateY(1000, Easing.EaseInOutQuad)

        // entry label styling
        requireView().findViewById<PieChart>(R.id.chart1).setOnChartValueSelectedListener(this)
        requireView().findViewById<PieChart>(R.id.chart1).setEntryLabelColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart1).setEntryLabelTextSize(12f) //텍스트 크기
        requireView().findViewById<PieChart>(R.id.chart1).legend.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart1).setDrawEntryLabels(false)

        // The list provider reports row taps and check changes. Each check change copies its
        // selection into checkedEntries and rebuilds the chart without a new query.
        timeEntryProvider = TimeEntryCheckProvider(requireActivity())
        timeEntryProvider.setListener(object : TimeEntryCheckProvider.OnTimeEntryListener {
            override fun onItemClick(position: Int) {
                openRecordList(position)
            }

            override fun onSelected() {
                checkedEntries = timeEntryProvider.getSelected()
                //重新检测列表数据
                reloadAccumulateData()
            }

            override fun onDeselected() {
                checkedEntries = timeEntryProvider.getSelected()
                //重新检测列表数据
                reloadAccumulateData()
            }
        })
        adapter = MultiTypeAdapter()

        adapter.run {
            register(TimeEntry::class.java, timeEntryProvider)
        }

        // The adapter shares this Items list, so onNext refills it in place and calls
        // notifyDataSetChanged instead of assigning a new list.
        pieEntryList = Items()
        adapter.items = pieEntryList
        requireView().findViewById<RecyclerView>(R.id.rv_time_entry).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_time_entry).addItemDecoration(
            ListSpacingItemDecoration(DensityUtils.dp2px(requireActivity(), 6f))
        )
        requireView().findViewById<RecyclerView>(R.id.rv_time_entry).adapter = adapter
        // Set last so nothing sees initialized as true before every lateinit UI field is assigned.
        initialized = true
    }

    //重新加载累计数据
    private fun reloadAccumulateData() {
        // Reuses accumulateList, which already holds the appended unrecorded entry, so
        // buildResultData produces the same rows with only the check state changed. This load is
        // not tracked by loadDisposable and does not switch flipper pages.
        Observable.create<PieChartResult> { e ->
            val data = PieChartResult()
            data.recordAccumlateList = accumulateList
            buildResultData(data)
            e.onNext(data)
            e.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PieChartResult> {
                //订阅回调
                override fun onSubscribe(d: Disposable) {
                    // Added to the shared CompositeDisposable so onDestroy cancels it.
                    disposable.add(d)
                }

                //下一步回调
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(resultData: PieChartResult) {
                    // Unlike loadData, a failed rebuild leaves the current chart and list
                    // unchanged and does not reset the unrecorded selection.
                    if (resultData.isSuccess) {
                        totalMinutes = resultData.totalMinites
                        accumulateList = resultData.recordAccumlateList
                        recordTypes = resultData.recordTypeList
                        drawPieChart(resultData)
                        requireView().findViewById<AutofitTextView>(R.id.tv_center).visibility = View.GONE
                        requireView().findViewById<FontTextView>(R.id.tv_percent).visibility = View.GONE
                        pieEntryList.clear()
                        pieEntryList.addAll(resultData.timePieEntries)
                        timeEntryProvider.setTotal(resultData.totalMinites)
                        adapter.notifyDataSetChanged()
                    }
                }

                //失败回调
                override fun onError(e: Throwable) {
                    loge(e)
                }

                //完成回调
                override fun onComplete() {

                }
            })
    }

    //点击监听事件
    override fun onClick(v: View) {
        when (v.id) {
            // The center area opens the list for the last tapped slice, or position 0 after a
            // load.
            R.id.ll_center -> openRecordList(selectedIndex)
            R.id.tv_pre_month -> {
                showPreviousPeriod()
            }
            R.id.tv_next_month -> {
                showNextPeriod()
            }
            else -> {
            }
        }
    }

    //打开记录列表
    fun openRecordList(position: Int) {
        // recordTypes and the list rows share indices, so position picks the type the row shows.
        // The unrecorded type (-1) opens nothing, and each period type passes its own bounds to
        // its own list screen.
        if (recordTypes[position].typeId != -1L) {
            when (accumulateType) {
                0 -> {
                    //年度
                    val args = Bundle()
                    args.putInt("year", year)
                    args.putLong("typeId", recordTypes[position].typeId)
                    ActivityLauncher.startActivity(requireContext(), YearMonthRecordListActivity::class.java, args)
                }
                1 -> {
                    //月度
                    val args = Bundle()
                    args.putInt("year", year)
                    args.putInt("month", month)
                    args.putLong("typeId", recordTypes[position].typeId)
                    ActivityLauncher.startActivity(requireContext(), MonthDayRecordListActivity::class.java, args)
                }
                2 -> {
                    //周度
                    val args = Bundle()
                    args.putInt("year", year)
                    args.putInt("sYear", weekStartYear)
                    args.putInt("sMonth", startMonth)
                    args.putInt("sDay", startDay)
                    args.putInt("eYear", endYear)
                    args.putInt("eMonth", endMonth)
                    args.putInt("eDay", endDay)
                    args.putInt("weekOfYear", weekOfYear)
                    args.putLong("typeId", recordTypes[position].typeId)
                    ActivityLauncher.startActivity(requireContext(), WeekDayRecordListActivity::class.java, args)
                }
                3 -> {
                    //日度
                    val args2 = Bundle()
                    args2.putInt("year", year)
                    args2.putInt("month", month)
                    args2.putInt("day", day)
                    args2.putLong("typeId", recordTypes[position].typeId)
                    ActivityLauncher.startActivity(requireContext(), RecordListActivity::class.java, args2)
                }
            }
        }
    }

    // 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        // Receivers and the CompositeDisposable are created here, before initView, so a load
        // started from initView can add its subscription.
        super.onCreate(savedInstanceState)
        // 注册广播接收
        registerReceivers()
        // Reads the type early so accumulateType has a value before the first header update, which
        // reads it again.
        accumulateType = dataHelper.getAccumulateType()
        disposable = CompositeDisposable()
    }

    override fun onResume() {
        super.onResume()
        // Runs only after the view is set up; refreshIfDayChanged resets the view to today's
        // period when the date moved on while paused.
        if (initialized) {
            refreshIfDayChanged()
        }
    }

    //注解，事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccumulateTypeChange(event: NutMedalHolder?) {
        // Same as the type-change broadcast: back to the current date, then relabel and reload.
        if (initialized) {
            calendar = Calendar.getInstance()
            updateHeader()
        }
    }

    //刷新日期
    private fun refreshIfDayChanged() {
        // Only the day of month is compared. Opening on the 5th and resuming on the 6th resets the
        // Calendar and the today fields and reloads, which leaves any period the user had
        // navigated to.
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (initialized && currentDay != todayDay) {
            calendar = Calendar.getInstance()
            initData()
        }
    }

    //下一阶段
    private fun showNextPeriod() {
        // Calendar.add carries overflow, so moving a month from 31 January lands on the last day
        // of February, and seven days from 28 December lands in the next year.
        when (accumulateType) {
            0 -> calendar.add(Calendar.YEAR, 1)
            1 -> calendar.add(Calendar.MONTH, 1)
            2 -> calendar.add(Calendar.DAY_OF_MONTH, 7)
            3 -> calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        updateHeader()
    }

    //上一阶段
    private fun showPreviousPeriod() {
        // The reverse steps. Going back has no lower bound; updateHeader hides only the next
        // button.
        when (accumulateType) {
            0 -> calendar.add(Calendar.YEAR, -1)
            1 -> calendar.add(Calendar.MONTH, -1)
            2 -> calendar.add(Calendar.DAY_OF_MONTH, -7)
            3 -> calendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        updateHeader()
    }

    //分享累计信息
    fun shareAccumulate() {
        // Passes only the shown date; the period type is not passed.
        AccumlateShareActivity.start(requireActivity(), year, month, day)
    }

    override fun onDestroy() {
        // Unregisters the EventBus subscriber and each broadcast receiver that registerReceivers
        // assigned.
        EventBus.getDefault().unregister(this)
        mRrecordChangeReceiver?.let { requireActivity().unregisterReceiver(it) }
        accumulateTypeChangeReceiver?.let { requireActivity().unregisterReceiver(it) }
        analysisReceiver?.let { requireActivity().unregisterReceiver(it) }
        // Rx
        if (!disposable.isDisposed()) {
            disposable.dispose()
        }
        super.onDestroy()
    }

    override fun onValueSelected(
        e: Entry,
        h: Highlight
    ) {
        // Only TimePieEntry slices carry a type. The loop matches by type id and records the index
        // for the center tap, keeping the last match.
        if (e is TimePieEntry) {
            val entry = e
            val recordType = entry.recordType
            for (i in recordTypes.indices) {
                if (recordType.typeId == recordTypes[i].typeId) {
                    selectedIndex = i
                }
            }
            showCenterInfo(entry)
        }
    }

    override fun onNothingSelected() {}

    /**
     * Lazy because requireContext works only once the fragment is attached; it supplies the period
     * type and day-query settings.
     */
    val dataHelper: SettingsStore by lazy { SettingsStore(requireContext()) }

    /**
     * The single source of the displayed period. Navigation mutates it in place, and resets
     * replace it with a new instance set to now.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private var initialized = false
    private var year = 0
    private var month = 0
    private var day = 0

    private var todayYear = 0
    private var todayMonth = 0
    private var todayDay = 0

    // 选中相关
    private var selectedIndex = 0

    /**
     * Types of the current list rows, in the same order; openRecordList indexes into it.
     */
    private var recordTypes: List<RecordType> = ArrayList()

    /**
     * Sum of the unchecked entries' minutes from the last build, and the base for center
     * percentages.
     */
    private var totalMinutes = 0
    /**
     * Written on the IO thread by queryAccumulateData; the fallback branch there reuses
     * totalMinutes.
     */
    private var maxMinutes = 0
    private var accumulateType = 0
    private var todayWeek = 0
    private var weekStartYear = 0
    private var startMonth = 0
    private var startDay = 0
    private var endYear = 0
    private var endMonth = 0
    private var endDay = 0
    private var weekOfYear = 0
    /**
     * Checked entries keyed by type id, with -1 for unrecorded. A key here keeps that type out of
     * the chart on every rebuild.
     */
    private var checkedEntries = HashMap<Long, TimeEntry>()

    // UI
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var timeEntryProvider: TimeEntryCheckProvider
    private lateinit var pieEntryList: Items

    // 广播接收接口
    private var mRrecordChangeReceiver: RecordChangeBroadcastReceiver? = null
    private var accumulateTypeChangeReceiver: AccumulateTypeChangeBroadcastReceiver? = null
    private var analysisReceiver: AnalysisBroadcastReceiver? = null

    /**
     * Accumulates of the last successful load, including the unrecorded entry;
     * reloadAccumulateData rebuilds from it and the analysis broadcast sends it.
     */
    private var accumulateList: List<RecordAccumulate>? = null

    // RxJava 生命周期
    private lateinit var disposable: CompositeDisposable
    /**
     * Subscription of the latest loadData call, kept so a newer load can cancel the older one.
     */
    private var loadDisposable: Disposable? = null

    companion object {
        /**
         * Creates the fragment with the lazy-load argument set to false.
         */
        fun newInstance(): AccumulateFragment {
            val args = Bundle()
            args.putBoolean("intent_boolean_lazyLoad", false)
            val fragment = AccumulateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lets the receiver lambdas check whether the views are ready.
     */
    fun isInitialized(): Boolean {
        return initialized
    }
}
