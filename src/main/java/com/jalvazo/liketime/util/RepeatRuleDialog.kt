/*
 * Builds and shows a dialog for editing a repeat rule, plus two nested dialogs for its start date
 * and its end condition. showRepeatRuleDialog clones the incoming rule into editRule, and every
 * wheel, grid, tab and date pick writes into that clone and calls refreshRuleText to redraw the
 * summary. originRule is handed back through RuleChooseListener with a code for the button
 * pressed. The date dialogs keep their picks in the class fields startDate, endDate, endDateType
 * and repeatTimes, and their confirm callbacks copy those fields into editRule. refreshRuleText
 * needs showRepeatRuleDialog to run first, because only that method binds the views it writes to.
 */
package com.jalvazo.liketime.util

import android.annotation.SuppressLint
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.domain.RepeatRule
import com.jalvazo.liketime.provider.TextSelectProvider
import com.jalvazo.liketime.view.SwitchMultiButton
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.view.FontTextView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class RepeatRuleDialog(private val activity: Activity,private val listener:RuleChooseListener?) {
    /**
     * Working copy that all widget edits change; it is only copied back to originRule when the
     * positive button is pressed.
     */
    private var editRule:RepeatRule?=null
    /**
     * The rule passed to showRepeatRuleDialog; the cancel and neutral buttons return this object
     * rather than the edited copy.
     */
    private var originRule:RepeatRule?=null
    private var tipView:TextView?=null
    var dialog:MaterialDialog?=null
        private set
    private var startDateView:TextView?=null
    /**
     * Holds the start date picked in the start-date dialog, in the same pattern that
     * showStartDateDialog parses.
     */
    var startDate:String?=null
    private var endDateView:TextView?=null
    private var endDate:String?=null
    /**
     * Shares the code set used by refreshRuleText and onEndDateTypeSelected: 0, 1 and 2, where 2
     * relies on repeatTimes.
     */
    private var endDateType:Int=0
    /**
     * Wheel index, not a count: 0 stands for one repetition, so the label shown is repeatTimes +
     * 1.
     */
    private var repeatTimes:Int=0
    @SuppressLint("SetTextI18n")
    fun refreshRuleText(rule: RepeatRule?){
        val ruleText = TodoDateUtil.describeRepeatRule(rule, activity)
        tipView?.text=ruleText
        startDateView?.text=rule!!.startDate
        endDateView?.apply {
            // An endDateType other than 0, 1 or 2 matches no branch and leaves the end label
            // unchanged.
            when(rule!!.endDateType){
                0->{
                    text="从不"
                }
                2->{
                    // Adds one to turn the wheel index into a count, so repeatTimes 4 shows as 5
                    // repetitions.
                    text = "重复${rule.repeatTimes+1}次"
                }
                1->{
                    text=rule.endDate
                }
            }
        }
    }

    /**
     * Everything that can throw is inside one try block: if any step fails, the trace is printed
     * and no dialog is shown. showDates false hides the start and end rows but keeps the rest of
     * the editor.
     */
    fun showRepeatRuleDialog(rule: RepeatRule?, showDates: Boolean){
        originRule=rule
        try {
            // Cloning lets the editor change fields freely, and cancelling still returns the
            // caller's rule without those edits.
            editRule=rule!!.clone() as RepeatRule
            val repeatRuleView = activity.layoutInflater.inflate(R.layout.layout_repeat_rule, null)
            val numsWheelView=repeatRuleView.findViewById<WheelPicker>(R.id.wp_number)
            numsWheelView.typeface = FontUtils.getTypeface(activity)
            val dwmWheelView=repeatRuleView.findViewById<WheelPicker>(R.id.wp_d_w_m)
            dwmWheelView.typeface= FontUtils.getTypeface(activity)
            tipView=repeatRuleView.findViewById(R.id.tv_rule_tip)
            val tvDayTip = repeatRuleView.findViewById<FontTextView>(R.id.tv_day_tip)
            val rvWeek=repeatRuleView.findViewById<RecyclerView>(R.id.rv_week)
            val rvMonth = repeatRuleView.findViewById<RecyclerView>(R.id.rv_month)
            val monthRuleTypeSm=repeatRuleView.findViewById<SwitchMultiButton>(R.id.smb_month_rule_type)
            val ll_start_date=repeatRuleView.findViewById<View>(R.id.ll_start_date)
            val ll_end_date=repeatRuleView.findViewById<View>(R.id.ll_end_date)
            startDateView=repeatRuleView.findViewById(R.id.tv_start_date)
            endDateView=repeatRuleView.findViewById(R.id.tv_end_date)

            if(!showDates){
                ll_start_date.visibility = View.GONE
                ll_end_date.visibility=View.GONE
            }

            val nums=ArrayList<String>()
            // Wheel position i is labelled i + 1, so num stores the index and position 0 means
            // every 1 unit.
            for(i in 0 until 100){
                nums.add("${i+1}")
            }
            numsWheelView.setData(nums)
            // Index order here is the type code: 0, 1 and 2 match the branches of
            // updateVisibility.
            dwmWheelView.setData(arrayOf("天","周","月").asList())

            val margin = activity.resources.getDimensionPixelOffset(R.dimen.common_padding)
           
            val weekList = GridSpacingItemDecoration(7, margin, true)
            val weekLayoutManager=GridLayoutManager(activity,7)
            val week7 = arrayOf("一","二","三","四","五","六","日")
            val weekAdapter=MultiTypeAdapter()
            val weekProvider=TextSelectProvider(activity)
            weekProvider.setListener(object : TextSelectProvider.OnTextSelectListener {
                override fun onSelected() {
                    // Copies the provider's whole current selection on each toggle instead of
                    // adding or removing one value, so selects and deselects go through the same
                    // path.
                    editRule!!.weekCheckList = weekProvider.selectedValues
                    refreshRuleText(editRule)
                }

                override fun onDeselected() {
                    editRule!!.weekCheckList = weekProvider.selectedValues
                    refreshRuleText(editRule)
                }

            })
            weekAdapter.register(String::class.java,weekProvider)
            
            val weekList2= Items()
            weekList2.addAll(week7.copyOf(7).asList())
            weekAdapter.items = weekList2
            rvWeek.layoutManager=weekLayoutManager
            rvWeek.addItemDecoration(weekList)
            rvWeek.adapter=weekAdapter

            val monthDayList = GridSpacingItemDecoration(7, margin, true)
            val monthLayoutManager=GridLayoutManager(activity,7)
            // Thirty-two cells: indices 0 to 30 label days 1 to 31, and index 31 is a separate
            // last-day cell.
            val month32 = arrayOf("1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","最后")
            val monthAdapter=MultiTypeAdapter()
            val monthProvider=TextSelectProvider(activity)
            monthProvider.setListener(object : TextSelectProvider.OnTextSelectListener {
                override fun onSelected() {
                    editRule!!.monthCheckList = monthProvider.selectedValues
                    refreshRuleText(editRule)
                }

                override fun onDeselected() {
                    editRule!!.monthCheckList = monthProvider.selectedValues
                    refreshRuleText(editRule)
                }

            })
            monthAdapter.register(String::class.java,monthProvider)
           
            val monthList2= Items()
            monthList2.addAll(month32.copyOf(32).asList())
            monthAdapter.items = monthList2
            rvMonth.layoutManager=monthLayoutManager
            rvMonth.addItemDecoration(monthDayList)
            rvMonth.adapter=monthAdapter
            
            // The listeners are attached before the initial positions are set below. The initial
            // view state comes from the explicit updateVisibility and refreshRuleText calls, not
            // from these callbacks.
            numsWheelView.setOnItemSelectedListener { _, _, position ->
                onNumberSelected(position)
            }
            dwmWheelView.setOnItemSelectedListener { _, _, position ->
                onTypeSelected(tvDayTip,rvWeek,rvMonth,monthRuleTypeSm,position)
            }
            monthRuleTypeSm.setOnSwitchListener { pos, _ ->  onMonthTypeSelected(pos, rvMonth) }
            ll_start_date.setOnClickListener {
                onStartDateClick(editRule)
            }
            ll_end_date.setOnClickListener {
                onEndDateClick(editRule)
            }

            
            // The wheels, tab and grids are seeded from editRule, so the dialog opens showing the
            // rule as passed in.
            numsWheelView.setSelectedItemPosition(editRule!!.num)
            dwmWheelView.setSelectedItemPosition(editRule!!.type)
            monthRuleTypeSm.setSelectedTab(editRule!!.monthType)
            updateVisibility(editRule,tvDayTip,rvWeek,rvMonth,monthRuleTypeSm)
            
            // The providers are seeded with a label-to-index map. Each stored index is used
            // directly into week7 or month32, so stored values must lie within 0 to 6 and 0 to 31.
            val weekMap=HashMap<String?,Int?>()
            for (i in editRule!!.weekCheckList) {
                weekMap[week7[i]] = i
            }
            weekProvider.setSelected(weekMap)

            val monthMap=HashMap<String?,Int?>()
            for (i in editRule!!.monthCheckList) {
                monthMap[month32[i]] = i
            }
            monthProvider.setSelected(monthMap)
            refreshRuleText(editRule)

            val typeface = FontUtils.getTypeface(activity)
            dialog = MaterialDialog(activity).apply {
                DialogFonts.apply(this, typeface, typeface, typeface)
                customView(view = repeatRuleView, scrollable = true)
                title(text = "重复")
                // Marks the edited rule as repeating and returns a fresh clone. The caller
                // therefore gets an object separate from editRule, which the still-bound views and
                // listeners could change later. If cloning fails, the original rule is returned.
                positiveButton(text = "完成") {
                    //更新rule
                    editRule!!.ruleType=1
                    try {
                        originRule=editRule!!.clone() as RepeatRule
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    listener?.onRuleChosen(0,originRule)
                }
                negativeButton(text = "取消") {
                    listener?.onRuleChosen(1,originRule)
                }
                // Unlike the positive button, this changes ruleType on the caller's own object in
                // place before returning it.
                neutralButton(text = "不重复") {
                    originRule!!.ruleType=0
                    listener?.onRuleChosen(2,originRule)
                }
                // Back press and outside taps cannot close the dialog, so it is closed through one
                // of the three buttons.
                cancelable(false)
                cancelOnTouchOutside(false)
            }
            dialog!!.show()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun onMonthTypeSelected(pos: Int, rvMonth: RecyclerView) {
        editRule!!.monthType = pos
        refreshRuleText(editRule)
        // Tab 0 hides the day grid, and any other tab shows it; updateVisibility applies the same
        // rule using tab 1.
        if (pos == 0) {
            rvMonth.visibility=View.GONE
        } else {
            rvMonth.visibility=View.VISIBLE
        }
    }

    /**
     * Maps the rule type to which controls show: 0 shows none of the four, 1 shows the week grid
     * and its tip, 2 shows the month tab switch and shows the day grid only when tab 1 is
     * selected.
     */
    private fun updateVisibility(
        rule: RepeatRule?,
        tvDayTip: TextView,
        rvWeek: RecyclerView,
        rvMonth: RecyclerView,
        monthRuleTypeSm: SwitchMultiButton
    ) {
        when(rule!!.type){
            0->{
                rvWeek.visibility=View.GONE
                tvDayTip.visibility=View.GONE
                rvMonth.visibility=View.GONE
                monthRuleTypeSm.visibility=View.GONE
            }
            1->{
                rvWeek.visibility=View.VISIBLE
                tvDayTip.visibility=View.VISIBLE
                rvMonth.visibility=View.GONE
                monthRuleTypeSm.visibility=View.GONE
            }
            2->{
                rvWeek.visibility=View.GONE
                tvDayTip.visibility=View.GONE
                monthRuleTypeSm.visibility=View.VISIBLE
                // Reads the tab widget, not rule.monthType; the two agree when the dialog opens
                // because setSelectedTab is called with monthType just before.
                if(monthRuleTypeSm.selectedTab==1){
                    rvMonth.visibility=View.VISIBLE
                }else{
                    rvMonth.visibility=View.GONE
                }
            }
        }
    }
    
    private fun onTypeSelected(
        tvDayTip:FontTextView,
        rvWeek: RecyclerView,
        rvMonth:RecyclerView,
        monthRuleTypeSm: SwitchMultiButton,
        position: Int
    ) {
        // The wheel position is stored as the type code directly, which works because the wheel
        // data is in code order.
        editRule!!.type = position
        refreshRuleText(editRule)
        updateVisibility(editRule,tvDayTip,rvWeek,rvMonth,monthRuleTypeSm)
    }

    private fun onNumberSelected(position: Int) {
        editRule!!.num=position
        refreshRuleText(editRule)
    }


    /**
     * The callback ignores its argument and reads the startDate field. That is the same value the
     * start dialog's confirm button passes in.
     */
    private fun onStartDateClick(rule: RepeatRule?) {
        showStartDateDialog(rule!!.startDate, object : StartDateChooseListener {
            override fun onStartDateChosen(startDate: String?) {
                editRule!!.startDate = this@RepeatRuleDialog.startDate
                refreshRuleText(editRule)
            }

        })
    }
    private fun onEndDateClick(rule: RepeatRule?) {
        // As with the start date, all three values are read from the class fields that the end
        // dialog's pickers update.
        showEndDateDialog(rule!!.endDate, rule.endDateType, rule.repeatTimes,object : EndDateChooseListener {
            override fun onEndDateChosen(endDate: String?, endDateType: Int, repeatTimes: Int) {
                editRule!!.endDateType = this@RepeatRuleDialog.endDateType
                editRule!!.endDate=this@RepeatRuleDialog.endDate
                editRule!!.repeatTimes=this@RepeatRuleDialog.repeatTimes
                refreshRuleText(editRule)
            }

        })
    }

    interface RuleChooseListener{
        /**
         * @param type 0：完成，1：取消，2：不重复
         * @param rule 当前的重复规则
         */
        fun onRuleChosen(type:Int,rule:RepeatRule?)
    }

    /**
     * Sets the field to the incoming date before showing the picker, so confirming without
     * scrolling returns the original value.
     */
    @SuppressLint("SimpleDateFormat")
    fun showStartDateDialog(startDate: String?,listener: StartDateChooseListener?){
        val startDateLayout = activity.layoutInflater.inflate(R.layout.layout_repeat_rule_start_date, null)
        val wpStartDate = startDateLayout.findViewById<WheelDatePicker>(R.id.wp_start_date)
        wpStartDate.typeface= FontUtils.getTypeface(activity)
        wpStartDate.isCurved=true
        wpStartDate.isCyclic=true
        wpStartDate.itemTextColor=activity.resources.getColor(R.color.dark_grey)
        wpStartDate.itemTextSize= DensityUtils.dp2px(activity,20f)
        wpStartDate.visibleItemCount=3
        val typedValue = TypedValue()
        activity.theme.resolveAttribute(R.attr.colorPrimary,typedValue,true)
        // Resolves colorPrimary from the activity theme; with resolveRefs true, data holds the
        // final color value.
        wpStartDate.selectedItemTextColor=typedValue.data

        this.startDate=startDate
        try {
            // This pattern must match the one used in onStartDatePicked, or a date saved here will
            // not parse the next time the dialog opens.
            val dateFormat = SimpleDateFormat("yyyy年MM月dd日")
            // A null or differently formatted string throws; the catch leaves the picker at its
            // default date and the field keeps the unparsed string.
            val date = dateFormat.parse(startDate)
            val calendar = Calendar.getInstance()
            calendar.time=date
            val day = calendar[Calendar.DAY_OF_MONTH]
            wpStartDate.setYearAndMonth(calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1)
            wpStartDate.selectedDay = day
        }catch (e: Exception){
            e.printStackTrace()
        }
        wpStartDate.setOnDateSelectedListener { _, date ->
            onStartDatePicked(date)
        }

        val typeface = FontUtils.getTypeface(activity)
        MaterialDialog(activity).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            customView(view = startDateLayout, scrollable = true)
            title(text = "开始时间")
            positiveButton(text = "完成") {
                listener?.onStartDateChosen(this@RepeatRuleDialog.startDate)
            }
            // Cancel calls no listener and editRule is not changed.
            negativeButton(text = "取消")
            cancelable(false)
            cancelOnTouchOutside(false)
            show()
        }
    }

    private fun onStartDatePicked(date: Date) {
        // Each scroll of the picker overwrites the field; only the confirm button reports it.
        startDate=DateConverter.format(date,"yyyy年MM月dd日")
    }

    interface StartDateChooseListener{
        fun onStartDateChosen(startDate: String?)
    }

    @SuppressLint("SimpleDateFormat")
    fun showEndDateDialog(endDate:String?,endDateType:Int,repeatTimes:Int,listener:EndDateChooseListener?){
        val endDateLayout = activity.layoutInflater.inflate(R.layout.layout_repeat_rule_end_date, null)
        val tabEndDateType=endDateLayout.findViewById<View>(R.id.smb_end_date_type) as SwitchMultiButton
        val wpEndDate = endDateLayout.findViewById<View>(R.id.wp_end_date) as WheelDatePicker
        wpEndDate.typeface=FontUtils.getTypeface(activity)
        wpEndDate.isCurved=true
        wpEndDate.isCyclic=true
        wpEndDate.itemTextColor=activity.resources.getColor(R.color.dark_grey)
        wpEndDate.itemTextSize= DensityUtils.dp2px(activity,20f)
        wpEndDate.visibleItemCount=3
        val typedValue = TypedValue()
        activity.theme.resolveAttribute(R.attr.colorPrimary,typedValue,true)
        wpEndDate.selectedItemTextColor=typedValue.data

        val wpRepeatTimes = endDateLayout.findViewById<View>(R.id.wp_repeat_times) as WheelPicker
        wpRepeatTimes.typeface= FontUtils.getTypeface(activity)
        val timesData=ArrayList<String?>()
        // Labels 1 to 100 repetitions, matching the repeatTimes + 1 label shown by
        // refreshRuleText.
        for(i in 0 until 100){
            timesData.add("重复${i+1}次")
        }
        wpRepeatTimes.setData(timesData)

        wpEndDate.setOnDateSelectedListener { _, date ->
            onEndDatePicked(date)
        }
        wpRepeatTimes.setOnItemSelectedListener { _, _, position ->
            onRepeatTimesSelected(position)
        }
        tabEndDateType.setOnSwitchListener { pos, name ->
            onEndDateTypeSelected(wpRepeatTimes, wpEndDate, pos, name)
        }

        this.endDate=endDate
        this.endDateType=endDateType
        this.repeatTimes=repeatTimes
        // Selecting the tab and wheel position restores the saved end type and count; the date
        // picker is set below only if endDate parses.
        tabEndDateType.setSelectedTab(endDateType)
        wpRepeatTimes.setSelectedItemPosition(repeatTimes)
        try {
            val dateFormat = SimpleDateFormat("yyyy年MM月dd日")
            // Fails for a null or unparseable endDate, for example when the type is 0 or 2 and no
            // date was saved. The picker then keeps its default.
            val date = dateFormat.parse(endDate)
            val calendar = Calendar.getInstance()
            calendar.time=date
            val day = calendar[Calendar.DAY_OF_MONTH]
            wpEndDate.setYearAndMonth(calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1)
            wpEndDate.selectedDay = day
        }catch (e: Exception){
            e.printStackTrace()
        }

        val typeface = FontUtils.getTypeface(activity)
        MaterialDialog(activity).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            customView(view = endDateLayout, scrollable = true)
            title(text = "结束时间")
            positiveButton(text = "完成") {
                // Passes the three fields, not the arguments, so any picker changes made during
                // this dialog are included.
                listener?.onEndDateChosen(this@RepeatRuleDialog.endDate,this@RepeatRuleDialog.endDateType,this@RepeatRuleDialog.repeatTimes)
            }
            negativeButton(text = "取消")
            cancelable(false)
            cancelOnTouchOutside(false)
            show()
        }
    }

    private fun onEndDateTypeSelected(
        wpRepeatTimes: WheelPicker,
        wpEndDate: WheelDatePicker,
        pos: Int,
        name: String?
    ) {
        // The tab index becomes the end type directly: 0 hides both pickers, 1 shows the date
        // picker, 2 shows the count wheel.
        endDateType=pos
        when(pos){
            0->{
                wpRepeatTimes.visibility=View.GONE
                wpEndDate.visibility=View.GONE
            }
            1->{
                wpRepeatTimes.visibility=View.GONE
                wpEndDate.visibility=View.VISIBLE
            }
            2->{
                wpRepeatTimes.visibility=View.VISIBLE
                wpEndDate.visibility=View.GONE
            }
        }
    }

    private fun onEndDatePicked(date: Date) {
        // Uses the same pattern as showEndDateDialog parses, so the saved string can be read back
        // when the dialog reopens.
        endDate=DateConverter.format(date,"yyyy年MM月dd日")
    }

    private fun onRepeatTimesSelected(position: Int) {
        // Stores the wheel index, so position 0 means one repetition.
        repeatTimes=position
    }

    interface EndDateChooseListener{
        fun onEndDateChosen(endDate:String?,endDateType:Int,repeatTimes:Int)
    }
}
