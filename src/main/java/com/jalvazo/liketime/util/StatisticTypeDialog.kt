/*
 * Offers one shared dialog for choosing a statistics range: the last seven days, one month or one
 * week. reloadItems fills matching label and bean lists for every week and month from a fixed
 * start date up to today, and should run before showDialog, which shows those labels in two wheel
 * pickers and later reads the beans at the chosen index. The pickers and the switch button write
 * the choice into shared fields, and the positive button turns those fields into a
 * HabitStatisticTypeBean for the listener. Because the instance is shared, the lists and the last
 * choices persist from one dialog to the next.
 */
package com.jalvazo.liketime.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.aigestudio.wheelpicker.WheelPicker
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.HabitStatisticTypeBean
import com.jalvazo.liketime.view.SwitchMultiButton
import com.miroto.mumulibrary.appinfo.FontUtils
import java.util.Calendar
import java.util.Date

class StatisticTypeDialog private constructor() {

    /**
     * A Kotlin object is initialised on first access, so the single dialog instance is created the
     * first time getInstance is called.
     */
    private object SingletonHolder {
        val instance = StatisticTypeDialog()
    }

    companion object {
        fun getInstance(): StatisticTypeDialog {
            return StatisticTypeDialog.SingletonHolder.instance
        }
    }

    /**
     * Called only from the 完成 button; cancelling reports nothing.
     */
    interface OnTypeSelectedListener {
        fun onSelected(bean: HabitStatisticTypeBean)
    }

    /**
     * 上次选择的月下标
     */
    private var selectedMonth = 0

    /**
     * 上次的选择的周下标
     */
    private var selectedWeek = 0

    /**
     * 上次选择的统计类型
     */
    private var statisticType = 0

    /**
     * 月统计的标题列表
     */
    private val monthLabels = ArrayList<String>()

    /**
     * 月统计bean列表
     */
    private val monthBeans = ArrayList<HabitStatisticTypeBean>()

    /**
     * 周统计的标题列表
     */
    private val weekLabels = ArrayList<String>()

    /**
     * 周统计bean列表
     */
    private val weekBeans = ArrayList<HabitStatisticTypeBean>()

    /**
     * 添加对应年某月到另一对应年某月的月统计列表项
     * @param year 年
     * @param month1 月1
     * @param month2 月2
     */
    private fun addMonthItems(year: Int, month1: Int, month2: Int) {
        //当前的年和月
        val currentYear = CalendarUtils.getYear(Date())
        // Months run 0 to 11 here, with item labelled as item + 1, and currentMonth is compared
        // against item directly.
        val currentMonth = CalendarUtils.getMonth(Date())

        // When month1 is greater than month2 nothing is added, so both lists stay the same length.
        if (month1 <= month2) {
            // Each pass appends one label and one bean, keeping index i of monthLabels paired with
            // monthBeans[i]; showDialog depends on that pairing.
            for (item in month1..month2) {
                //标题列表
                if (year != currentYear) {
                    monthLabels.add(year.toString() + "年" + (item + 1).toString() + "月")
                } else {
                    // Relative labels are used only within the current year: with currentMonth 4,
                    // item 4 reads 本月, item 3 reads 上月, item 2 reads 3月. In January, currentMonth
                    // - 1 is -1 and matches nothing, so the previous December keeps its
                    // year-prefixed label.
                    if (currentMonth == item) {
                        monthLabels.add("本月")
                    } else if (currentMonth - 1 == item) {
                        monthLabels.add("上月")
                    } else {
                        monthLabels.add((item + 1).toString() + "月")
                    }
                }
                //bean的起始日期
                val start = CalendarUtils.dateToString(
                    CalendarUtils.getFirstDayOfMonth(
                        year,
                        item
                    )
                )
                // The bean holds only the formatted first and last day; type, title and position
                // are filled in when the dialog is confirmed.
                val end = CalendarUtils.dateToString(
                    CalendarUtils.getLastDayOfMonth(
                        year,
                        item
                    )
                )
                //添加bean
                val bean = HabitStatisticTypeBean()
                bean.startDate = start
                bean.endDate = end
                monthBeans.add(bean)
            }
        }

    }

    /**
     * 添加对应年某周到另一对应年某周的周统计列表项
     * @param year 年
     * @param week1 周1
     * @param week2 周2
     */
    private fun addWeekItems(year: Int, week1: Int, week2: Int) {
        //当前的年和周
        val currentYear = CalendarUtils.getYear(Date())
        // Week numbers are used as labels without adding one, since reloadItems passes 1 as the
        // first week of a year.
        val currentWeek = CalendarUtils.getWeekOfYear(Date())

        if (week1 <= week2) {
            for (item in week1..week2) {
                //标题列表
                if (year != currentYear) {
                    weekLabels.add(year.toString() + "年 第" + item.toString() + "周")
                } else {
                    // With currentWeek 10, week 10 reads 本周, week 9 reads 上周 and week 8 reads 8周.
                    // The last week of the previous year never gets 上周, because it falls under the
                    // other-year branch.
                    if (currentWeek == item) {
                        weekLabels.add("本周")
                    } else if (currentWeek - 1 == item) {
                        weekLabels.add("上周")
                    } else {
                        weekLabels.add(item.toString() + "周")
                    }
                }
                //bean的起始日期
                val start = CalendarUtils.dateToString(
                    CalendarUtils.getFirstDayOfWeek(
                        CalendarUtils.getDateOfWeek(
                            year,
                            item
                        )
                    )
                )
                // Both ends come from the date that getDateOfWeek returns for the same year and
                // week, so the range follows CalendarUtils' definition of a week.
                val end = CalendarUtils.dateToString(
                    CalendarUtils.getLastDayOfWeek(
                        CalendarUtils.getDateOfWeek(
                            year,
                            item
                        )
                    )
                )
                //添加bean
                val bean = HabitStatisticTypeBean()
                bean.startDate = start
                bean.endDate = end
                weekBeans.add(bean)
            }
        }
    }

    /**
     * Only the wheel position is stored; it later indexes both monthLabels and monthBeans.
     */
    private fun onMonthSelected(picker: WheelPicker, data: Any?, position: Int) {
        selectedMonth = position
    }

    private fun onWeekSelected(picker: WheelPicker, data: Any?, position: Int) {
        selectedWeek = position
    }

    /**
     * index is the switch tab position: 0 hides both pickers because the seven-day range needs no
     * choice, 1 shows the month picker and 2 shows the week picker. Any other index only updates
     * statisticType.
     */
    private fun onTypeSelected(
        weekPicker: WheelPicker,
        monthPicker: WheelPicker,
        index: Int,
        text: String?
    ) {
        statisticType = index
        when (index) {
            0 -> {
                weekPicker.visibility = View.GONE
                monthPicker.visibility = View.GONE
            }
            1 -> {
                weekPicker.visibility = View.GONE
                monthPicker.visibility = View.VISIBLE
            }
            2 -> {
                weekPicker.visibility = View.VISIBLE
                monthPicker.visibility = View.GONE
            }
        }
    }

    /**
     * 生成标题列表
     */
    fun reloadItems() {
        val currentTime = Calendar.getInstance().time
        // The lists begin at the week and month that contain this fixed start date.
        val recordStartDate = CalendarUtils.stringToDate("2018-01-01", "yyyy-MM-dd")
        //清空列表
        weekLabels.clear()
        monthLabels.clear()
        weekBeans.clear()
        monthBeans.clear()

        //计算周
        val recordStartYear = CalendarUtils.getYear(recordStartDate)
        val currentYear = CalendarUtils.getYear(currentTime)
        val recordStartWeek = CalendarUtils.getWeekOfYear(recordStartDate)
        val currentWeek = CalendarUtils.getWeekOfYear(currentTime)
        //统计周之间存在多个年的情况
        if (recordStartYear != currentYear) {
            // For three calendar years with currentWeek 10, the first year runs from the start
            // week to its last week, the middle year runs from 1 to its last week and the current
            // year runs from 1 to 10, so the last entry is always the current week.
            for (year in recordStartYear..currentYear) {
                if (year == recordStartYear) {
                    addWeekItems(year, recordStartWeek, CalendarUtils.getWeeksOfYear(year))
                } else if (year == currentYear) {
                    addWeekItems(year, 1, currentWeek)
                } else {
                    addWeekItems(year, 1, CalendarUtils.getWeeksOfYear(year))
                }
            }
        } else {
            //统计周在一个年之间
            addWeekItems(recordStartYear, recordStartWeek, currentWeek)
        }

        //计算月
        val recordStartMonth = CalendarUtils.getMonth(recordStartDate)
        val currentMonth = CalendarUtils.getMonth(currentTime)
        if (recordStartYear != currentYear) {
            // Months follow the same pattern: the start month to 11, then 0 to 11, then 0 to
            // currentMonth, which leaves the current month as the last entry.
            for (year in recordStartYear..currentYear) {
                if (year == recordStartYear) {
                    addMonthItems(year, recordStartMonth, 11)
                } else if (year == currentYear) {
                    addMonthItems(year, 0, currentMonth)
                } else {
                    addMonthItems(year, 0, 11)
                }
            }
        } else {
            //统计月在一个年之间
            addMonthItems(recordStartYear, recordStartMonth, currentMonth)
        }
    }

    /**
     * 展示统计类型Dialog
     * @param context 上下文
     * @param type 最后一次选择的统计类型
     * @param month 最后一次选择的月，若为-1则选中最后一项
     * @param week 最后一次选择的周，若为-1则选中最后一项
     * @param listener 类型选择的回调
     */
    fun showDialog(
        context: Context,
        type: Int,
        month: Int,
        week: Int,
        listener: OnTypeSelectedListener?
    ) {
        var lastSelectedMonth = month
        var lastSelectedWeek = week
        //若month==-1，将月选择默认跳到当前月份
        if (lastSelectedMonth == -1) {
            // Because the lists end at the current period, -1 falls on the current month, or on
            // the current week below.
            lastSelectedMonth = monthLabels.size - 1
        }
        if (lastSelectedWeek == -1) {
            lastSelectedWeek = weekLabels.size - 1
        }

        // A fresh view is inflated for each call, while the data lists are shared by the
        // singleton.
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.layout_habit_statistic_type, null)
        val switchButton =
            dialogView.findViewById<SwitchMultiButton>(R.id.smb_end_date_type)
        val monthPicker = dialogView.findViewById<WheelPicker>(R.id.wp_month)
        val weekPicker = dialogView.findViewById<WheelPicker>(R.id.wp_week)
        //设置日期列表的数据源
        monthPicker.data = monthLabels
        weekPicker.data = weekLabels
        //选项变化时触发
        monthPicker.setOnItemSelectedListener(
            WheelPicker.OnItemSelectedListener { picker, data, position ->
                onMonthSelected(picker,data,position)
            })
        weekPicker.setOnItemSelectedListener(
            WheelPicker.OnItemSelectedListener { picker, data, position ->
                onWeekSelected(picker,data,position)
            })
        //滚到到指定位置
        monthPicker.selectedItemPosition = lastSelectedMonth
        // The pickers start at the requested positions, and the listeners change the stored index
        // only when a wheel moves.
        weekPicker.selectedItemPosition = lastSelectedWeek
        //切换统计类型结束后触发
        switchButton.setOnSwitchListener { position, tabText ->
            onTypeSelected(weekPicker,monthPicker,position,tabText)
        }

        //记录上次的统计类型
        statisticType = type
        //记录上次的月份和周
        selectedMonth = lastSelectedMonth
        // Resetting these fields here means a choice left over from an earlier dialog is never
        // reported; if the user never scrolls, the initial position is returned.
        selectedWeek = lastSelectedWeek
        //选中指定的统计类型
        switchButton.setSelectedTab(statisticType)

        val normal =
            FontUtils.getTypeface(context)
        val dialog = MaterialDialog(context)
        DialogFonts.apply(dialog, normal, normal, normal)
        dialog.customView(
            view = dialogView,
            scrollable = true
        )
        dialog.title(text = "统计类型")
        dialog.negativeButton(text = "取消")
        // The output is built from the shared fields at the moment 完成 is pressed, not from the
        // arguments passed to showDialog.
        dialog.positiveButton(text = "完成", click = {
            if (listener != null) {
                //准备输出
                val output = HabitStatisticTypeBean()
                output.type = statisticType
                if (statisticType == 0) {
                    //返回最近的7天
                    output.currentPosition = -1
                    output.title = "最近7天"
                    val start = Calendar.getInstance()
                    val end = Calendar.getInstance()
                    // The calendar named end is moved back six days and becomes startDate, while
                    // start (today) becomes endDate; for example, the 15th gives the 9th to the
                    // 15th, seven days inclusive.
                    end.add(Calendar.DAY_OF_MONTH, -6)
                    output.startDate = CalendarUtils.dateToString(end.time)
                    output.endDate = CalendarUtils.dateToString(start.time)
                } else if (statisticType == 1) {
                    //返回对应的月
                    output.currentPosition = selectedMonth
                    // The label and the bean are read at the same index, which relies on
                    // addMonthItems appending them in pairs.
                    output.title = monthLabels[selectedMonth]
                    output.startDate =
                        monthBeans[selectedMonth].startDate
                    output.endDate =
                        monthBeans[selectedMonth].endDate
                } else if (statisticType == 2) {
                    //返回对应的周
                    output.currentPosition = selectedWeek
                    output.title = weekLabels[selectedWeek]
                    output.startDate =
                        weekBeans[selectedWeek].startDate
                    output.endDate =
                        weekBeans[selectedWeek].endDate
                }
                //回调
                listener.onSelected(output)
            }
        })
        // Neither a touch outside nor cancel dismisses the dialog, so it closes only through 取消 or
        // 完成.
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        dialog.show()
    }
}
