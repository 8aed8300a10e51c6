/*
 * Shows one day's time records in one of three layouts, lets the user step or pick the day, and
 * starts the add, edit and timing screens from the day's rows. The selected date lives in a
 * Calendar field, and every reload goes through updateDate, which copies that date into the
 * selected year, month and day and then calls loadTimeline. loadTimeline queries the database on
 * an IO thread, fills gaps between stored records with placeholder rows whose type id is -1,
 * builds one timeline piece per row, and publishes rows and pieces to both adapters and the
 * timeline view on the main thread. Reloads are triggered by resume, a record-change broadcast,
 * EventBus setting events and the day buttons; views are only touched while the initialized flag
 * is set, between initView and onDestroyView.
 */
package com.jalvazo.liketime.fragment.second

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.CircleTimeLineBean
import com.jalvazo.liketime.bean.EmptyItem
import com.jalvazo.liketime.data.Constants
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.domain.TimeLinePice
import com.jalvazo.liketime.footer.BadgeHolder
import com.jalvazo.liketime.footer.CounterHolder
import com.jalvazo.liketime.footer.GoalHolder
import com.jalvazo.liketime.footer.ReminderHolder
import com.jalvazo.liketime.fragment.dialog.AddTimeRecordDialogFragment
import com.jalvazo.liketime.fragment.dialog.SetTimerDialogFragment
import com.jalvazo.liketime.share.model.RecordListResult
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.CircleTimeLineBinder
import com.jalvazo.liketime.provider.EmptyProvider
import com.jalvazo.liketime.provider.ListTimeLineRecordProvider
import com.jalvazo.liketime.provider.TimeLineRecordProvider
import com.jalvazo.liketime.receiver.ChangeListener
import com.jalvazo.liketime.receiver.RecordChangeBroadcastReceiver
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.ui.AddRecordActivity
import com.jalvazo.liketime.ui.EditRecordActivity
import com.jalvazo.liketime.ui.SetTimerActivity
import com.jalvazo.liketime.ui.share.TimeLineShareActivity
import com.jalvazo.liketime.ui.time.TimingActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.widget.WidgetRefresher
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.ToastUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_time_line.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * Listens for its own button clicks and for the date picker's result; both paths end in
 * updateDate.
 */
class TimeLineFragment : BaseFragment(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Rows of the last finished load, in display order and including any gap placeholders;
     * handlePiceClick indexes into it. It is first assigned in initData, before any click can
     * reach it.
     */
    private lateinit var recordList: List<Record>

    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Settings read on every load and click, so a changed setting takes effect on the next reload
     * without caching here.
     */
    val viewModel by lazy { SettingsStore(requireContext()) }

    /**
     * Adapter and items for the circle layout: a CircleTimeLineBean header, then the rows, then a
     * trailing EmptyItem.
     */
    private var circleAdapter: MultiTypeAdapter? = null
    private var circleItems: Items? = null
    /**
     * Adapter and items for the plain list layout: the rows followed by a trailing EmptyItem.
     */
    private var recordAdapter: MultiTypeAdapter? = null
    private var recordItems: Items? = null
    private var circleBinder: CircleTimeLineBinder? = null
    private var circleRecordBinder: TimeLineRecordProvider? = null

    /**
     * Holds the selected date; the day buttons, the picker and initData change it and updateDate
     * reads it back into the selected fields.
     */
    private var calendar: Calendar = Calendar.getInstance() // 初始化为今天
    /**
     * Selected and today fields use a 1-based month, unlike Calendar.MONTH, so March is 3 here and
     * 2 in the Calendar.
     */
    private var selectedYear = 0
    private var todayYear = 0
    private var selectedMonth = 0
    private var todayMonth = 0
    private var selectedDay = 0
    private var todayDay = 0
    /**
     * Hour and minute of the last updateDate, used as indexes into Constants.hourArray and
     * Constants.miniArray to end today's trailing placeholder at "now".
     */
    private var currentHour = 0
    private var currentMinute = 0
    /**
     * 0 shows the drawn timeline, 1 the plain list, any other value the circle list; see
     * updateViewVisibility.
     */
    private var timelineType:Int = 0
    /**
     * True while a load is in flight; refreshIfVisible skips a reload while it is set.
     */
    private var loading = false

    /**
     * Holds the subscription of the current load; clearing it in loadTimeline disposes an older
     * load before a new one starts.
     */
    private var disposables: CompositeDisposable? = null
    private var recordChangeReceiver: RecordChangeBroadcastReceiver? = null

    /**
     * Set at the end of initView and cleared in onDestroyView, so receivers and EventBus handlers
     * only touch views that exist.
     */
    private var initialized = false

    companion object {
        /**
         * Expects a 1-based month, matching how initData subtracts one before setting the
         * Calendar.
         */
        fun newInstance(year: Int, month: Int, day: Int): TimeLineFragment {
            val fragment = TimeLineFragment()
            val bundle = Bundle()
            bundle.putBoolean("intent_boolean_lazyLoad", false)
            bundle.putInt("year", year)
            bundle.putInt("month", month)
            bundle.putInt("day", day)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The disposables and the broadcast receiver span the whole fragment lifetime, from onCreate
     * to onDestroy, not just the view lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        registerRecordReceiver()
    }

    override fun onDestroy() {
        // Unregistered before disposing so no broadcast can start a new load after the disposables
        // are gone.
        unregisterRecordReceiver()

        if (null != disposables && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared first so a broadcast arriving while the view is torn down does not call
        // updateDate on missing views.
        initialized = false
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_time_line

    /**
     * EventBus is registered before the views are built, but the subscribers check initialized,
     * which becomes true only after the first load has been started.
     */
    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        initView()
        initData()

        initialized = true
    }

    fun initView() {
        // The layout type is read once here and again only on a ReminderHolder event.
        timelineType = viewModel.timeLineType
        tv_pre_day.setOnClickListener(this)
        tv_next_day.setOnClickListener(this)
        ll_current_day.setOnClickListener(this)
        // Tapping a piece of the drawn timeline, the list rows and the circle rows all lead to
        // openRecord or handlePiceClick, so every layout behaves the same.
        timeline.setOnPiceSelectedListener { pice -> handlePiceClick(pice) }

        recordItems = Items()
        recordAdapter = MultiTypeAdapter().apply {
            val binder = ListTimeLineRecordProvider().apply {
                setListener { record -> openRecord(record) }
            }
            register(Record::class.java, binder)
            register(EmptyItem::class.java, EmptyProvider())
            setItems(recordItems!!)
        }

        list_view.layoutManager = LinearLayoutManager(requireContext())
        list_view.adapter = recordAdapter

        circleItems = Items()

        circleAdapter = MultiTypeAdapter()
        circleRecordBinder = TimeLineRecordProvider()
        circleRecordBinder!!.setListener({ record -> openRecord(record) })
        circleBinder = CircleTimeLineBinder()
        circleBinder!!.setListener({ pice -> handlePiceClick(pice) })
        circleAdapter!!.register(Record::class.java, circleRecordBinder!!)
        circleAdapter!!.register(CircleTimeLineBean::class.java, circleBinder!!)
        circleAdapter!!.register(EmptyItem::class.java, EmptyProvider())
        circleAdapter!!.setItems(circleItems!!)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = circleAdapter

        // Both optional bars follow settings; the bottom bar can later be toggled by a
        // CounterHolder event with value 2.
        cl_bottom.visibility =
            if (!viewModel.isTimelineShowBottomEntry) View.GONE else View.VISIBLE
        ll_start_end.visibility = if (!viewModel.isShowStartEnd) View.GONE else View.VISIBLE
        iv_add.setOnClickListener(this)
        iv_clock.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)

        updateStartTimeView()
        updateViewVisibility()
    }

    fun initData() {
        // An empty list keeps handlePiceClick from failing on an uninitialized field before the
        // first load finishes.
        recordList = ArrayList()
        todayYear = calendar.get(Calendar.YEAR)
        todayMonth = calendar.get(Calendar.MONTH) + 1
        todayDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Missing argument keys fall back to today, so a fragment built without newInstance opens
        // on the current date.
        if (arguments != null) {
            selectedYear = requireArguments().getInt("year", todayYear)
            selectedMonth = requireArguments().getInt("month", todayMonth)
            selectedDay = requireArguments().getInt("day", todayDay)
        } else {
            selectedYear = calendar.get(Calendar.YEAR)
            selectedMonth = calendar.get(Calendar.MONTH) + 1
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
        
        // 确保 Calendar 设置为选择的日期
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth - 1)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
        
        updateDate()
    }

    /**
     * Builds the day's rows and pieces off the main thread and swaps them into every layout in one
     * onNext; the ViewFlipper shows child 1 while loading, 0 on success and 2 otherwise.
     */
    private fun loadTimeline() {
        vf_container.displayedChild = 1 // 显示加载中
        iv_loading.startFlipping()
        loading = true
        // Disposes any earlier load still running so its result cannot overwrite this newer date.
        disposables!!.clear()

        Observable.create(ObservableOnSubscribe<RecordListResult> { emitter ->
            val hide_un_record = viewModel.isTimelineHideUnRecord
            val result = RecordListResult()
            result.mRecordList.clear()

            // 查询记录
            var newLoadRecordList =
                DatabaseManager.getInstance().getRecordsOnDate(
                    selectedYear,
                    selectedMonth,
                    selectedDay
                )
            result.newLoadRecordList = newLoadRecordList

            // 1. 查询当前选择日期的记录
            val count = newLoadRecordList.size
            if (count == 0) {
                val record =
                    Record()
                // For today the placeholder runs from 00:00 to the current time and carries its
                // length in minutes, e.g. 14:05 gives 14 * 60 + 5 = 845; past days get the full
                // 00:00 to 24:00.
                if (todayYear == selectedYear && todayMonth == selectedMonth && todayDay == selectedDay) {
                    record.setStartTime("00:00")
                    record.setEndTime(Constants.hourArray[currentHour] + ":" + Constants.miniArray[currentMinute])
                    record.setIntervalMinites(currentHour * 60 + currentMinute)
                    record.setComment("")
                    record.setTypeId(-1)
                } else {
                    record.setStartTime("00:00")
                    record.setEndTime("24:00")
                    record.setComment("")
                    record.setTypeId(-1)
                }
                result.mRecordList.add(record)
            } else {
                // 查询的结果能对应到时间轴时间的靠一起，间隙填充未记录
                if (newLoadRecordList.get(0).getStartTime() != "00:00") {
                    // 添加记录
                    val record =
                        Record()
                    record.setStartTime("00:00")
                    record.setEndTime(newLoadRecordList.get(0).getStartTime())
                    record.setComment("")
                    record.setTypeId(-1) // 未记录的类型
                    if (!hide_un_record) {
                        result.mRecordList.add(record)
                    }
                }

                // recordEndTime tracks the latest end of the stored records so far; each gap filler
                // starts there.
                var recordEndTime = newLoadRecordList.get(0).getEndTime()
                result.mRecordList.add(newLoadRecordList.get(0))
                // 查询记录看是否有间断，有的话补充
                for (i in 1 until newLoadRecordList.size) {
                    // Gaps are only found correctly when records arrive in ascending start order;
                    // an overlapping record adds no gap.
                    if (recordEndTime.compareTo(newLoadRecordList.get(i).getStartTime()) < 0) {
                        // 添加记录
                        val record =
                            Record()
                        record.setStartTime(recordEndTime)
                        record.setEndTime(newLoadRecordList.get(i).getStartTime())
                        record.setComment("")
                        record.setTypeId(-1) // 未记录的类型
                        if (!hide_un_record) {
                            result.mRecordList.add(record)
                        }
                    }
                    result.mRecordList.add(newLoadRecordList.get(i))
                    // maxOf keeps a short record nested inside a longer one from pulling the end
                    // back, which would create a false gap.
                    recordEndTime = maxOf(recordEndTime, newLoadRecordList.get(i).getEndTime())
                }

                // 补上结尾不记录的时间
                if (todayYear == selectedYear && todayMonth == selectedMonth && todayDay == selectedDay) {
                    if (recordEndTime.compareTo(Constants.hourArray[currentHour] + ":" + Constants.miniArray[currentMinute]) < 0) {
                        val record =
                            Record()
                        record.setStartTime(recordEndTime)
                        record.setEndTime(Constants.hourArray[currentHour] + ":" + Constants.miniArray[currentMinute])
                        record.setComment("")
                        record.setTypeId(-1) // 未记录的类型
                        if (!hide_un_record) {
                            result.mRecordList.add(record)
                        }
                    }
                } else {
                    if (recordEndTime.compareTo("24:00") < 0) {
                        val record =
                            Record()
                        record.setStartTime(recordEndTime)
                        record.setEndTime("24:00")
                        record.setComment("")
                        record.setTypeId(-1) // 未记录的类型
                        if (!hide_un_record) {
                            result.mRecordList.add(record)
                        }
                    }
                }
            }

            // Pieces are built from the rows before the optional reverse below, so the timeline
            // always stays in time order even when the list is reversed.
            if (result.mRecordList.size > 0) {
                // 1. 计算时间轴的所有Pice
                result.mTimeLinePiceList = ArrayList<TimeLinePice>()
                for (i in result.mRecordList.indices) {
                    val record = result.mRecordList.get(i)

                    // 设置时间轴的片度列表
                    val timeLinePice =
                        TimeLinePice()
                    timeLinePice.setStartTime(record.getStartTime())
                    timeLinePice.setEndTime(record.getEndTime())
                    // Minute offsets for drawing come from parsing the row's "HH:mm" text through
                    // DateFormatUtil.parseMinutes.
                    timeLinePice.setStartMinite(DateFormatUtil.parseMinutes(record.getStartTime()))
                    timeLinePice.setEndMinite(DateFormatUtil.parseMinutes(record.getEndTime()))
                    if (record.getTypeId() != -1L) {
                        val recordType: RecordType? = DatabaseManager.getInstance().getRecordType(
                            record.getTypeId()
                        )
                        // A record whose type is no longer found is drawn like a placeholder, but
                        // keeps its real type id, so openRecord still sends it to the edit screen.
                        if (null != recordType) {
                            timeLinePice.setPiceColor(recordType.typeColor)
                            timeLinePice.setTypeName(recordType.typeName)
                        } else {
                            timeLinePice.setPiceColor(-0x444445)
                            timeLinePice.setTypeName("未记录(点我)")
                        }
                    } else { // 计算未记录项，设置为“未记录”
                        timeLinePice.setPiceColor(-0x444445)
                        timeLinePice.setTypeName("未记录(点我)")
                    }
                    result.mTimeLinePiceList.add(timeLinePice)
                }


                // Only the row list is reversed; handlePiceClick maps a piece position back
                // through this reversal.
                if (viewModel.isTimelineSort) {
                    result.mRecordList.reverse()
                }
                result.isSuccess = true
            } else {
                result.isSuccess = false
            }
            emitter.onNext(result)
            emitter.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<RecordListResult> {
            override fun onSubscribe(disposable: Disposable) {
                // Kept so the next loadTimeline or onDestroy can cancel this load.
                disposables!!.add(disposable)
            }

            override fun onError(throwable: Throwable) {
                // Only the flag is reset here; the views keep whatever child the ViewFlipper
                // currently shows.
                loading = false
            }

            override fun onComplete() {
                loading = false
            }

            override fun onNext(result: RecordListResult) {
                // Replacing recordList here, on the main thread, keeps it in step with what the
                // adapters show.
                recordList = result.mRecordList

                recordItems!!.clear()
                recordItems!!.addAll(recordList)
                // The trailing EmptyItem is appended after the rows in both lists.
                recordItems!!.add(EmptyItem())
                recordAdapter!!.notifyDataSetChanged()

                circleItems!!.clear()

                val bean = CircleTimeLineBean()
                bean.mTimeLinePiceList = result.mTimeLinePiceList

                circleItems!!.add(bean)
                circleItems!!.addAll(recordList)

                // Called with the header plus row count, which is the index the EmptyItem takes
                // next; with three rows that is 1 + 3 = 4.
                circleRecordBinder!!.setPosition(circleItems!!.size)
                circleItems!!.add(EmptyItem())
                circleAdapter!!.notifyDataSetChanged()

                timeline.setPices(result.mTimeLinePiceList)
                timeline.invalidate()

                if (result.isSuccess) {
                    vf_container.displayedChild = 0
                } else {
                    vf_container.displayedChild = 2
                }
                loading = false
            }
        })
    }

    /**
     * The first resume after initView does nothing extra, since initView has already started a
     * load.
     */
    override fun onResume() {
        super.onResume()
        if (initialized) {
            refreshIfVisible()
        }
    }

    private fun refreshIfVisible() {
        if (initialized && !loading) {
            // Only the day of month is compared; when it differs the fields and the selected date
            // jump to the new today, otherwise the selected date is reloaded.
            if (Calendar.getInstance().get(Calendar.DATE) != todayDay) {
                // A fresh Calendar sets both the new today and the selected date, so resetToToday
                // moves the view to today.
                calendar = Calendar.getInstance()
                resetToToday()
            } else {
                updateDate()
            }
        }
    }

    private fun resetToToday() {
        recordList = ArrayList()
        todayYear = calendar.get(Calendar.YEAR)
        todayMonth = calendar.get(Calendar.MONTH) + 1
        todayDay = calendar.get(Calendar.DAY_OF_MONTH)
        updateDate()
    }

    /**
     * The receiver is registered on the activity and checks isInitialized, so broadcasts while the
     * fragment has no view are ignored.
     */
    private fun registerRecordReceiver() {
        // 时间记录变化的广播
        recordChangeReceiver = RecordChangeBroadcastReceiver(ChangeListener {
            if (this.isInitialized) {
                updateDate()
            }
        })
        requireActivity().registerReceiver(
            recordChangeReceiver,
            IntentFilter(
                "com.example.itime.BROADCAST_ACTION_RECORD_CHANGE"
            )
        )
    }

    /**
     * The dialog is created once and re-initialized on later opens with the current selection; its
     * month is 0-based, hence the minus one.
     */
    private fun showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(
                this@TimeLineFragment,
                selectedYear,
                selectedMonth - 1,
                selectedDay
            )
        } else {
            datePickerDialog!!.initialize(
                this@TimeLineFragment,
                selectedYear,
                selectedMonth - 1,
                selectedDay
            )
        }
        datePickerDialog!!.setVersion(DatePickerDialog.Version.VERSION_2)
        datePickerDialog!!.setTitle("选择日期")
        datePickerDialog!!.setAccentColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.subject_color
            )
        )
        datePickerDialog!!.show(requireActivity().supportFragmentManager, "Datepickerdialog")
        // Capping at the current date keeps the picker from selecting a future day, matching the
        // disabled next-day button on today.
        datePickerDialog!!.setMaxDate(Calendar.getInstance())
    }

    /**
     * 用于后续TimeLine选中项目的选择
     * @param pice
     */
    private fun handlePiceClick(pice: Int) {
        // -1 starts timing instead of opening a record; any other value is a piece position,
        // mapped into recordList.
        if (pice != -1) {
            // With sorting on, rows are reversed but pieces are not, so piece p maps to row size -
            // 1 - p; with five rows, piece 1 opens row 3.
            val index = if (viewModel.isTimelineSort) recordList.size - 1 - pice else pice
            openRecord(recordList.get(index))
        } else {
            // A stored invest id other than -1 means a timing run exists, so the timing screen is
            // opened for it; otherwise a new timer is set up as a dialog in fast mode or as an
            // activity.
            val investId: Long = viewModel.timingInvestId
            val subTypeId: Long = viewModel.timingSubInvestId
            if (investId != -1L) {
                TimingActivity.start(requireContext(), investId, subTypeId, false)
            } else if (viewModel.isFastMode) {
                SetTimerDialogFragment.newInstance(0)
                    .show(childFragmentManager, "setTimerDialogFragment")
            } else {
                SetTimerActivity.start(requireContext(), 0)
            }
        }
    }

    /**
     * Placeholder rows (type -1) open the add flow prefilled with the gap's times in mode 0; real
     * records open the edit screen with the record passed as a Serializable.
     */
    private fun openRecord(record: Record) {
        if (record.getTypeId() == -1L) {
            if (viewModel.isFastMode) {
                AddTimeRecordDialogFragment.newInstance(
                    0,
                    selectedYear, selectedMonth, selectedDay, record
                )
                    .showNow(childFragmentManager, "AddTimeRecordDialogFragment")
            } else {
                AddRecordActivity.start(
                    requireContext(), 0,
                    selectedYear, selectedMonth, selectedDay, record
                )
            }
        } else {
            val bundle = Bundle()
            bundle.putSerializable("record", record)
            ActivityLauncher.startActivity(requireContext(), EditRecordActivity::class.java, bundle)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_start_time -> {
                // Stores "now" as the fast start time, then refreshes this view, the widgets and
                // any GoalHolder subscriber, which includes this fragment's onEvent.
                val hourOfDay: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val minute: Int = Calendar.getInstance().get(Calendar.MINUTE)
                viewModel.fastStartTime = Constants.hourArray[hourOfDay] + ":" + Constants.miniArray[minute]
                updateStartTimeView()
                WidgetRefresher.updateWidgets(requireContext())
                EventBus.getDefault().post(GoalHolder())
            }

            R.id.tv_end_time -> {
                // Ending needs a stored start; the record runs from that start to now and opens
                // the add dialog in mode 2.
                if (!TextUtils.isEmpty(viewModel.fastStartTime)) {
                    val hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    val minute: Int = Calendar.getInstance().get(Calendar.MINUTE)
                    val record = Record()
                    record.setStartTime(viewModel.fastStartTime)
                    record.setEndTime(Constants.hourArray[hour] + ":" + Constants.miniArray[minute])
                    AddTimeRecordDialogFragment.newInstance(
                        2,
                        selectedYear, selectedMonth, selectedDay, record
                    )
                        .showNow(childFragmentManager, "AddTimeRecordDialogFragment")
                } else {
                    ToastUtils.showToast("需要先点开始按钮设置开始时间是哦~", Toast.LENGTH_SHORT)
                }
            }

            R.id.iv_add -> {
                // Mode 1 with a null record adds a blank record for the selected day.
                if (viewModel.isFastMode) {
                    AddTimeRecordDialogFragment.newInstance(
                        1,
                        getSelectedYear(), getSelectedMonth(), getSelectedDay(), null
                    )
                        .showNow(childFragmentManager, "AddTimeRecordDialogFragment")
                } else {
                    AddRecordActivity.start(
                        requireContext(), 1,
                        getSelectedYear(), getSelectedMonth(), getSelectedDay(), null
                    )
                }
            }

            R.id.ll_current_day -> {
                showDatePicker()
            }

            R.id.tv_pre_day -> {
                // Calendar.add rolls over months and years, so stepping back from March 1 lands on
                // the last day of February.
                calendar.add(Calendar.DATE, -1)
                updateDate()
            }

            R.id.tv_next_day -> {
                // No check is needed here for going past today, because updateDate disables this
                // button when today is shown.
                calendar.add(Calendar.DATE, 1)
                updateDate()
            }

            // Same timing choice as a -1 piece in handlePiceClick.
            R.id.iv_clock -> {
                val investId: Long = viewModel.timingInvestId
                val subTypeId: Long = viewModel.timingSubInvestId
                if (investId != -1L) {
                    TimingActivity.start(requireContext(), investId, subTypeId, false)
                } else if (viewModel.isFastMode) {
                    SetTimerDialogFragment.newInstance(0)
                        .show(childFragmentManager, "setTimerDialogFragment")
                } else {
                    SetTimerActivity.start(requireContext(), 0)
                }
            }

            else -> {}
        }
    }

    /**
     * The picker's month is 0-based like Calendar.MONTH, so it is set directly; updateDate adds
     * one when copying it out.
     */
    override fun onDateSet(view: DatePickerDialog, year: Int, month: Int, day: Int) {
        // 更新日期为用户选择的日期
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        updateDate()
    }

    private fun unregisterRecordReceiver() {
        // Guarded because registration happens in onCreate and the field stays null if that never
        // ran.
        if (recordChangeReceiver != null) {
            requireActivity().unregisterReceiver(recordChangeReceiver)
        }
    }

    /**
     * 更新日期
     */
    private fun updateDate() {
        // 获取当前时间
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        currentMinute = Calendar.getInstance().get(Calendar.MINUTE)

        // 更新日期
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        selectedDay = calendar.get(Calendar.DATE)
        val day = selectedDay

        // 更新日期UI显示
        if (todayYear == selectedYear && todayMonth == selectedMonth && todayDay == day) {
            // 当前选择的是今天
            tv_current_day.text = "今天"
            tv_next_day.isEnabled = false
            tv_next_day.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_gray
                )
            )
        } else {
            tv_current_day.text = DateFormatUtil.formatMonthDay(selectedMonth, selectedDay)
            tv_next_day.isEnabled = true
            tv_next_day.setTextColor(Color.parseColor("#ff666666"))
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so the index passed is 0 to 6.
        tv_week_day.text = DateFormatUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1)

        // 加载时间轴
        loadTimeline()
    }

    /**
     * Shows the stored fast start time or the default label; both cases use the same colour.
     */
    private fun updateStartTimeView() {
        if (!TextUtils.isEmpty(viewModel.fastStartTime)) {
            tv_start_time.text = viewModel.fastStartTime
            tv_start_time.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.text_second_color_primary
                )
            )
        } else {
            tv_start_time.text = "开始"
            tv_start_time.setTextColor(resources.getColor(R.color.text_second_color_primary))
        }
    }

    /**
     * Exactly one of the three containers is visible; values other than 0 and 1 fall to the circle
     * list.
     */
    private fun updateViewVisibility() {
        when (timelineType) {
            0 -> {
                ll_timeline.setVisibility(View.VISIBLE)
                list_view.setVisibility(View.GONE)
                recyclerView.setVisibility(View.GONE)
            }

            1 -> {
                ll_timeline.setVisibility(View.GONE)
                list_view.setVisibility(View.VISIBLE)
                recyclerView.setVisibility(View.GONE)
            }

            else -> {
                ll_timeline.setVisibility(View.GONE)
                list_view.setVisibility(View.GONE)
                recyclerView.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * The selected-date getters return the 1-based values set by updateDate.
     */
    fun getSelectedDay(): Int {
        return selectedDay
    }

    fun getSelectedMonth(): Int {
        return selectedMonth
    }

    fun getSelectedYear(): Int {
        return selectedYear
    }

    /**
     * Shares the currently selected day, not necessarily today.
     */
    fun shareTimeLine() {
        TimeLineShareActivity.start(requireContext(), selectedYear, selectedMonth, selectedDay)
    }

    /**
     * Values 0 and 1 both reload the day so changed sorting or hiding settings apply; 2 only
     * re-reads the bottom bar setting; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimelineConfigChange(event: CounterHolder) {
        if (initialized) {
            when (event.value) {
                0 -> {
                    updateDate()
                }

                1 -> {
                    updateDate()
                }

                2 -> {
                    cl_bottom.visibility =
                        if (viewModel.isTimelineShowBottomEntry) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Re-reads the layout type from settings instead of the event, then swaps the visible
     * container without reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimelineTypeChange(event: ReminderHolder?) {
        if (initialized) {
            timelineType = viewModel.timeLineType
            updateViewVisibility()
        }
    }

    /**
     * 设置开始时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventStartTimeSet(event: BadgeHolder?) {
        if (initialized) {
            updateStartTimeView()
        }
    }

    /**
     * 底部栏点击开始按钮，设置开始时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoalHolder?) {
        updateStartTimeView()
    }

    /**
     * Read by the broadcast receiver's listener to skip reloads while the fragment has no view.
     */
    val isInitialized: Boolean
        get() = initialized
}
