/*
 * Shows one day's per-type record totals in a list and lets the user step between days, pick a
 * date, add a record, start or reopen a timer, and capture quick start and end times. The Calendar
 * field holds the selected day. Day steps, date-picker choices, record-change broadcasts and a day
 * rollover seen on resume all end in loadDayRecords. That method copies the calendar into
 * selectedYear, selectedMonth and selectedDay, reads totals from DatabaseManager on an io thread,
 * and refills the shared Items list on the main thread. onCreate has to run before the first load,
 * because each load's subscription is added to the CompositeDisposable created there.
 */
package com.jalvazo.liketime.fragment.second

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.EmptyItem
import com.jalvazo.liketime.data.Constants
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordAccumulate
import com.jalvazo.liketime.footer.ActionHolder
import com.jalvazo.liketime.footer.BadgeHolder
import com.jalvazo.liketime.footer.GoalHolder
import com.jalvazo.liketime.footer.MemoItemHolder
import com.jalvazo.liketime.fragment.dialog.AddTimeRecordDialogFragment
import com.jalvazo.liketime.fragment.dialog.SetTimerDialogFragment
import com.jalvazo.liketime.share.model.RecordTotals
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.AccumulateItemBinder
import com.jalvazo.liketime.provider.EmptyProvider
import com.jalvazo.liketime.receiver.RecordChangeBroadcastReceiver
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.ui.AddRecordActivity
import com.jalvazo.liketime.ui.RecordListActivity
import com.jalvazo.liketime.ui.SetTimerActivity
import com.jalvazo.liketime.ui.share.OverviewShareActivity
import com.jalvazo.liketime.ui.time.DayReportActivity
import com.jalvazo.liketime.ui.time.TimingActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.widget.WidgetRefresher
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.showToast
import kotlinx.android.synthetic.main.fragment_overview.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class OverviewFragment : BaseFragment(), View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Created in onCreate and disposed in onDestroy; onSubscribe dereferences it with !!, so a
     * load started before onCreate would throw.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Subscription of the most recent load. Removing it from the composite disposes it, which
     * drops the result of a superseded load.
     */
    private var loadDisposable: Disposable? = null
    private var changeReceiver: RecordChangeBroadcastReceiver? = null
    /**
     * The one list instance handed to the adapter in initView; each successful load clears and
     * refills it in place, so it must never be replaced.
     */
    private var itemLinker: Items? = null
    private var adapter: MultiTypeAdapter? = null
    private var accumulateBinder: AccumulateItemBinder? = null
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Date captured by initData, with the month 1-based. It labels the selected day as today,
     * disables the next-day button, and is the reference for refreshIfDayChanged.
     */
    private var todayYear: Int = 0
    private var todayMonth: Int = 0
    private var todayDay: Int = 0
    /**
     * Set only by a successful load, and indexed by list position in openRecordList.
     */
    var recordAccumulates: List<RecordAccumulate>? = null
    /**
     * Copied from calendar at the start of each load, with a 1-based month; these values are what
     * every launched screen and dialog receives.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0
    /**
     * Set at the end of initView. The broadcast receiver, the resume check and the BadgeHolder
     * event check it so they do not touch views before they exist.
     */
    var isViewInitialized = false
        private set
    /**
     * The selected day. It is mutated by the previous/next buttons and onDateSet, then read back
     * by loadDayRecords. It is replaced with a fresh instance on a day rollover, which moves the
     * selection back to today.
     */
    private var calendar = Calendar.getInstance()

    /**
     * Lazy because requireContext needs an attached fragment. It supplies fast mode, timer ids,
     * the stored start time and which query to run.
     */
    val statsViewModel: SettingsStore by lazy {
        SettingsStore(requireContext())
    }

    fun openDayReport() {
        DayReportActivity.start(requireContext(), selectedYear, selectedMonth, selectedDay)
    }

    fun openShare() {
        OverviewShareActivity.start(requireContext(), selectedYear, selectedMonth, selectedDay)
    }

    fun getYear(): Int {
        return selectedYear
    }

    fun getMonth(): Int {
        return selectedMonth
    }

    fun getDay(): Int {
        return selectedDay
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_overview
    }

    /**
     * The view setup has to come first, because initData starts a load that writes into the
     * adapter and views built there.
     */
    override fun initView(contentView: View) {
        initView()
        initData()
    }

    /**
     * Registers one binder per item class on the adapter and attaches the shared Items list. It
     * then wires every clickable view to onClick and applies the start/end row setting.
     */
    private fun initView() {
        adapter = MultiTypeAdapter()
        itemLinker = Items()
        accumulateBinder = AccumulateItemBinder()
        // The binder reports a list position; openRecordList maps that position back to
        // recordAccumulates.
        accumulateBinder!!.setOnItemClickListener(object : AccumulateItemBinder.ItemClickListener {
            override fun onClick(position: Int) {
                openRecordList(position)
            }
        })
        adapter!!.register(RecordAccumulate::class.java, accumulateBinder!!)
        adapter!!.register(EmptyItem::class.java, EmptyProvider())
        adapter!!.setItems(itemLinker!!)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        ll_day_report.setOnClickListener(this)
        iv_add.setOnClickListener(this)
        iv_clock.setOnClickListener(this)
        tv_pre_day.setOnClickListener(this)
        tv_next_day.setOnClickListener(this)
        ll_change_day.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        // Day-report row is hidden here, so its click branch is reachable only through
        // openDayReport.
        ll_fast_bottom.visibility = View.VISIBLE
        ll_day_report.visibility = View.GONE
        ll_start_end.visibility = if (statsViewModel.isShowStartEnd) View.VISIBLE else View.GONE
        updateStartTimeText()
        isViewInitialized = true
    }

    /**
     * Passes the selected date and the tapped entry's typeId. The position indexes
     * recordAccumulates directly, which lines up with the list because the records are added first
     * and the EmptyItem last.
     */
    private fun openRecordList(position: Int) {
        val bundle = Bundle()
        bundle.putInt("year", selectedYear)
        bundle.putInt("month", selectedMonth)
        bundle.putInt("day", selectedDay)
        bundle.putLong("typeId", recordAccumulates!![position].typeId)
        ActivityLauncher.startActivity(requireContext(), RecordListActivity::class.java, bundle)
    }

    /**
     * Calendar.MONTH is 0-based, so January yields 0 + 1 = 1. On first call calendar still holds
     * the current time, so the first load shows today.
     */
    private fun initData() {
        todayYear = calendar.get(Calendar.YEAR)
        todayMonth = calendar.get(Calendar.MONTH) + 1
        todayDay = calendar.get(Calendar.DAY_OF_MONTH)
        loadDayRecords()
    }

    /**
     * Only the day of month is compared with the stored today. When it differs, the calendar is
     * reset to now and today is re-captured before reloading.
     */
    private fun refreshIfDayChanged() {
        if (!isViewInitialized) return
        val now = Calendar.getInstance()
        if (now.get(Calendar.DAY_OF_MONTH) != todayDay) {
            calendar = Calendar.getInstance()
            initData()
        }
    }

    /**
     * Registered in onCreate before any view exists, so the callback reloads the selected day only
     * once the view is initialized; onDestroy unregisters it.
     */
    private fun registerChangeReceiver() {
        changeReceiver = RecordChangeBroadcastReceiver {
            if (isViewInitialized) loadDayRecords()
        }
        val filter = IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE")
        requireActivity().registerReceiver(changeReceiver, filter)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Kind 1 with no record: fast mode opens an in-place dialog, otherwise a full
            // activity, both for the selected day.
            R.id.iv_add -> {
                if (statsViewModel.isFastMode) {
                    AddTimeRecordDialogFragment.newInstance(
                        1,
                        getYear(),
                        getMonth(),
                        getDay(),
                        null
                    ).showNow(childFragmentManager, "AddTimeRecordDialogFragment")
                } else {
                    AddRecordActivity.start(
                        requireContext(),
                        1,
                        getYear(),
                        getMonth(),
                        getDay(),
                        null
                    )
                }
            }
            R.id.iv_clock -> {
                val timingInvestId = statsViewModel.timingInvestId
                val timingSubTypeId = statsViewModel.timingSubInvestId
                // A timingInvestId of -1 means no timer is running. A running timer reopens
                // TimingActivity with its stored type and sub type instead of setting a new one.
                if (timingInvestId != -1L) {
                    TimingActivity.start(requireContext(), timingInvestId, timingSubTypeId, false)
                    return
                }
                // With no running timer, fast mode shows a dialog and otherwise opens
                // SetTimerActivity, each with argument 0.
                if (statsViewModel.isFastMode) {
                    SetTimerDialogFragment.newInstance(0)
                        .show(childFragmentManager, "setTimerDialogFragment")
                } else {
                    SetTimerActivity.start(requireContext(), 0)
                }
            }
            // Calendar.add carries across months and years, so stepping back from 1 March lands on
            // the last day of February.
            R.id.tv_pre_day -> {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                loadDayRecords()
            }
            // Can only fire on a day before today, because loadDayRecords disables this button
            // when today is selected.
            R.id.tv_next_day -> {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                loadDayRecords()
            }
            R.id.ll_change_day -> showDatePicker()
            R.id.tv_start_time -> {
                // HOUR_OF_DAY is 0 to 23 and MINUTE is 0 to 59; they index Constants.hourArray and
                // miniArray to build a time such as hour 9 and minute 5 joined with a colon.
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val mini = Calendar.getInstance().get(Calendar.MINUTE)
                statsViewModel.fastStartTime =
                    Constants.hourArray[hour] + ":" + Constants.miniArray[mini]
                updateStartTimeText()
                // After saving, widgets are refreshed and GoalHolder is posted; this fragment also
                // receives GoalHolder and refreshes the label again.
                WidgetRefresher.updateWidgets(requireContext())
                EventBus.getDefault().post(GoalHolder())
            }
            R.id.tv_end_time -> {
                // An end time needs a stored start time. Otherwise a Record is built from the
                // stored start and the current time and opened as kind 2 for the selected day,
                // which need not be today.
                if (TextUtils.isEmpty(statsViewModel.fastStartTime)) {
                    showToast("需要先点开始按钮设置开始时间哦~")
                } else {
                    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    val mini = Calendar.getInstance().get(Calendar.MINUTE)
                    val record = Record()
                    record.startTime = statsViewModel.fastStartTime
                    record.endTime = Constants.hourArray[hour] + ":" + Constants.miniArray[mini]
                    AddTimeRecordDialogFragment.newInstance(
                        2,
                        selectedYear,
                        selectedMonth,
                        selectedDay,
                        record
                    ).showNow(childFragmentManager, "AddTimeRecordDialogFragment")
                }
            }
            R.id.ll_day_report -> openDayReport()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshIfDayChanged()
    }

    /**
     * Updates the header first, shows the loading child, then runs the query off the main thread.
     * vf_container child 0 is the list, 1 the loading view and 2 the view shown for no records or
     * an error.
     */
    private fun loadDayRecords() {
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)

        if (todayYear == selectedYear && todayMonth == selectedMonth && todayDay == selectedDay) {
            tv_current_day.setText("今天")
            tv_next_day.isEnabled = false
            tv_next_day.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        } else {
            tv_current_day.text = DateFormatUtil.formatMonthDay(selectedMonth, selectedDay)
            tv_next_day.isEnabled = true
            tv_next_day.setTextColor(Color.parseColor("#ff666666"))
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives the 0 to 6 index passed
        // to getWeekdayName.
        tv_week_day.text = DateFormatUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1)
        vf_container.displayedChild = 1
        iv_loading.startFlipping()

        val observable = Observable.create<RecordTotals> { emitter ->
            val recordTotals = RecordTotals()
            // With isNeedDistinguish set, totals come from the query for sleepRecordTypeId;
            // otherwise they come from the query over all types. Both use the selected fields,
            // which were set before subscribing.
            if (statsViewModel.isNeedDistinguish) {
                recordTotals.recordAccumulates = DatabaseManager.getInstance().getDayAccumulatesForType(
                    statsViewModel.sleepRecordTypeId, selectedYear, selectedMonth, selectedDay)
            } else {
                recordTotals.recordAccumulates = DatabaseManager.getInstance()
                    .getDayAccumulates(selectedYear, selectedMonth, selectedDay)
            }

            // maxValue is the first entry's minutes and totalValue gets every entry added. For
            // entries of 90, 30 and 15 minutes, max is 90 and 135 is added. An empty day sets
            // isSuccess false and leads to child 2.
            val size = recordTotals.recordAccumulates.size
            if (size > 0) {
                val max = recordTotals.recordAccumulates[0].totalMinites
                recordTotals.maxValue = max
                for (i in 0 until size) {
                    recordTotals.totalValue += recordTotals.recordAccumulates[i].totalMinites
                }
                recordTotals.isSuccess = true
            } else {
                recordTotals.isSuccess = false
            }
            emitter.onNext(recordTotals)
            emitter.onComplete()
        }

        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RecordTotals> {
                override fun onSubscribe(d: Disposable) {
                    // disposables is created in onCreate, so this relies on onCreate having run
                    // before any load starts. A previous load still in flight is disposed so
                    // only the latest selected day updates the list.
                    loadDisposable?.let { disposables!!.remove(it) }
                    loadDisposable = d
                    disposables!!.add(d)
                }

                // The binder receives max and total before notifyDataSetChanged, so rebound rows
                // use the new day's figures. The EmptyItem goes after the records so positions
                // still match recordAccumulates.
                override fun onNext(recordTotals: RecordTotals) {
                    if (recordTotals.isSuccess) {
                        recordAccumulates = recordTotals.recordAccumulates
                        accumulateBinder!!.setMaxValue(recordTotals.maxValue)
                        accumulateBinder!!.setTotalValue(recordTotals.totalValue)
                        itemLinker!!.clear()
                        itemLinker!!.addAll(recordTotals.recordAccumulates)
                        itemLinker!!.add(EmptyItem())
                        adapter!!.notifyDataSetChanged()
                        vf_container.displayedChild = 0
                    } else {
                        vf_container.displayedChild = 2
                    }
                }

                // Query failures show the same child as an empty day and are only logged.
                override fun onError(throwable: Throwable) {
                    vf_container.displayedChild = 2
                    Log.e(throwable)
                }

                override fun onComplete() {}
            })
    }

    /**
     * The picker takes a 0-based month, hence minus 1. The maximum date is set to now, so a future
     * day cannot be chosen.
     */
    private fun showDatePicker() {
        datePickerDialog = DatePickerDialog.newInstance(
            this,
            selectedYear,
            selectedMonth - 1,
            selectedDay
        )
        datePickerDialog!!.setVersion(DatePickerDialog.Version.VERSION_2)
        datePickerDialog!!.setAccentColor(ContextCompat.getColor(requireContext(), R.color.subject_color))
        datePickerDialog!!.setTitle("选择日期")
        datePickerDialog!!.show(requireActivity().supportFragmentManager, "Datepickerdialog")
        datePickerDialog!!.setMaxDate(Calendar.getInstance())
    }

    /**
     * The picker's monthOfYear is already 0-based, so it goes straight into Calendar.MONTH.
     */
    override fun onDateSet(dialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        loadDayRecords()
    }

    /**
     * Receiver, EventBus and the disposable container are set up before the view, so later loads
     * and events find them in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerChangeReceiver()
        EventBus.getDefault().register(this)
        disposables = CompositeDisposable()
    }

    /**
     * Disposing the composite also cancels a load still in flight, so its result never reaches
     * destroyed views.
     */
    override fun onDestroy() {
        if (changeReceiver != null) {
            requireActivity().unregisterReceiver(changeReceiver)
        }
        EventBus.getDefault().unregister(this)
        if (disposables != null && !disposables!!.isDisposed) disposables!!.dispose()
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(memoItemHolder: MemoItemHolder?) {
    }

    /**
     * Re-reads the setting so the start/end row follows changes made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: ActionHolder?) {
        ll_start_end.visibility = if (statsViewModel.isShowStartEnd) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(goalHolder: GoalHolder?) {
        updateStartTimeText()
    }

    /**
     * Guarded because the event may arrive before initView has bound tv_start_time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventStartTimeSet(util: BadgeHolder?) {
        if (isViewInitialized) updateStartTimeText()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
    }

    /**
     * Shows the stored start time, or the placeholder text when none is stored; the colour is the
     * same in both cases.
     */
    private fun updateStartTimeText() {
        if (!TextUtils.isEmpty(statsViewModel.fastStartTime)) {
            tv_start_time.text = statsViewModel.fastStartTime
            tv_start_time.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.text_second_color_primary)
            )
        } else {
            tv_start_time.text = "开始"
            tv_start_time.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.text_second_color_primary)
            )
        }
    }

    companion object {

        /**
         * Stores false under the intent_boolean_lazyLoad key in the arguments before returning the
         * new fragment.
         */
        fun newInstance(): OverviewFragment {
            val args = Bundle()
            args.putBoolean("intent_boolean_lazyLoad", false)
            val fragment = OverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
