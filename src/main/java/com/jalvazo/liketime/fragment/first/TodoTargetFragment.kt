/*
 * Shows the active to-do targets, each with the minutes recorded in its period, and can pin one
 * chosen countdown day above them. initData runs loadItems on an IO thread, which queries the
 * database and emits one list. The main thread then copies that list into the adapter's shared
 * Items and switches the view flipper. EventBus events reload the list once initView has finished.
 * Drag moves swap entries through onItemMove, and saveOrder writes their positions back. Starting
 * a timer writes its settings into SettingsStore before TimingActivity is opened.
 */
package com.jalvazo.liketime.fragment.first

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.customListAdapter
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.DecDay
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.TodoTarget
import com.jalvazo.liketime.footer.NoteGroupHolder
import com.jalvazo.liketime.footer.RecordTypeHolder
import com.jalvazo.liketime.footer.ScheduleHolder
import com.jalvazo.liketime.holder.timing.IntervalHolder
import com.jalvazo.liketime.prefs.CheckInManager
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.DecDayTodoTargetProvider
import com.jalvazo.liketime.provider.ListSpacingItemDecoration
import com.jalvazo.liketime.provider.RecordTypeNormalProvider
import com.jalvazo.liketime.provider.TodoTargetProvider
import com.jalvazo.liketime.ui.decday.DecDayDetailActivity
import com.jalvazo.liketime.ui.dialy.TodayCardActivity
import com.jalvazo.liketime.ui.target.AddTodoTargetActivity
import com.jalvazo.liketime.ui.target.TodoTargetDetailActivity
import com.jalvazo.liketime.ui.time.TimingActivity
import com.jalvazo.liketime.ui.time.TimingDateHelper
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.view.DecDayListView
import com.jalvazo.liketime.view.MyItemTouchHelperCallback
import com.jalvazo.liketime.view.SwipeItemLayout
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Collections
import kotlinx.android.synthetic.main.fragment_todo_target.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onItemMove and saveOrder override DecDayListView, and the fragment itself is passed to
 * MyItemTouchHelperCallback.
 */
class TodoTargetFragment : BaseFragment(), DecDayListView {


    /**
     * The store is built on first access, which can happen inside loadItems on the IO thread.
     * requireContext throws if the fragment is not attached at that moment.
     */
    val timingController by lazy { SettingsStore(requireContext()) }
    /**
     * This is the one list the adapter holds. initData clears and refills it in place and never
     * replaces it, so the adapter's reference stays current.
     */
    private var items: Items? = null
    /**
     * True only when position 0 holds a DecDay. loadItems resets it on each load, and onItemMove
     * reads it to keep that row fixed.
     */
    private var hasDecDay = false
    private var adapter: MultiTypeAdapter? = null
    /**
     * Set at the end of initView. The event handlers reload only after this, so an early event
     * cannot reach views or the lateinit disposable before they exist.
     */
    private var initialized = false
    /**
     * The layout animation plays only for the first list delivered. Later reloads just redraw.
     */
    private var needAnimate = true
    /**
     * Must be assigned in initView before initData subscribes, because onSubscribe adds to it.
     * onDestroy disposes it.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    override fun getLayoutId(): Int {
        return R.layout.fragment_todo_target
    }

    fun onViewHidden() {
    }

    /**
     * Sets recordTime from targetType. Types 0 and 1 use today, 2 the current Monday-to-Sunday
     * week, 3 the current month, and 4 the target's own start and end dates. Any other type keeps
     * its stored recordTime. Every branch uses the sub-type query when subTimeId is not -1 and the
     * whole-type query otherwise.
     */
    private fun loadItems(emitter: ObservableEmitter<Items>) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so the +1 gives 1 to 12 for the database calls.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val items = Items()
        val tasks = DatabaseManager.getInstance().activeTodoTargets
        for (target in tasks) {
            if (target.targetType == 0 || target.targetType == 1) {
                target.recordTime = if (target.subTimeId != -1L) {
                    val data = DatabaseManager.getInstance()
                        .getSubTypeDayAccumulate(year, month, day, target.timeId, target.subTimeId)
                    data.totalMinites.toLong()
                } else {
                    val data = DatabaseManager.getInstance().getDayAccumulateByType(target.timeId, year, month, day)
                    data.totalMinites.toLong()
                }
            }
            if (target.targetType == 2) {
                // 当天所在的周
                val calendar2 = Calendar.getInstance()
                // Finds Monday, since Calendar.SUNDAY is 1 and MONDAY is 2. On a Wednesday (4) the
                // shift is 2-4=-2, back to Monday. On a Sunday, 2-1=+1 would reach the next
                // Monday, so it goes back 6 days instead.
                if (calendar2[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
                    calendar2.add(Calendar.DAY_OF_MONTH, -6)
                } else {
                    calendar2.add(Calendar.DAY_OF_MONTH, 2 - calendar2[Calendar.DAY_OF_WEEK])
                }
                val year2 = calendar2[Calendar.YEAR]
                val month2 = calendar2[Calendar.MONTH] + 1
                val day2 = calendar2[Calendar.DAY_OF_MONTH]
                // Monday plus 6 days is that week's Sunday. This becomes the end bound after the
                // Monday start bound.
                calendar2.add(Calendar.DAY_OF_MONTH, 6)
                val year3 = calendar2[Calendar.YEAR]
                val month3 = calendar2[Calendar.MONTH] + 1
                val day3 = calendar2[Calendar.DAY_OF_MONTH]
                target.recordTime = if (target.subTimeId != -1L) {
                    val data = DatabaseManager.getInstance().getSubTypeAccumulateBetween(
                        year2, month2, day2,
                        year3, month3, day3, target.timeId, target.subTimeId
                    )
                    data.totalMinites.toLong()
                } else {
                    val data = DatabaseManager.getInstance().getTypeAccumulateBetweenDates(
                        year2, month2, day2,
                        year3, month3, day3, target.timeId
                    )
                    data.totalMinites.toLong()
                }
            }
            if (target.targetType == 3) {
                target.recordTime = if (target.subTimeId != -1L) {
                    val data =
                        DatabaseManager.getInstance().getMonthSubTypeAccumulate(year, month, target.timeId, target.subTimeId)
                    data.totalMinites.toLong()
                } else {
                    val data = DatabaseManager.getInstance().getMonthTypeAccumulate(year, month, target.timeId)
                    data.totalMinites.toLong()
                }
            }
            if (target.targetType == 4) {
                val calendar1 = Calendar.getInstance()
                val start = Calendar.getInstance()
                // calendar1 holds the end date and start holds the start date, both parsed from
                // the target's stored strings.
                calendar1.time = DateUtils.parseDate(target.targetEndDate)
                start.time = DateUtils.parseDate(target.targetStartDate)
                val startYear = start[Calendar.YEAR]
                val startMonth = start[Calendar.MONTH] + 1
                val startDay = start[Calendar.DAY_OF_MONTH]
                val endYear = calendar1[Calendar.YEAR]
                val endMonth = calendar1[Calendar.MONTH] + 1
                val endDay = calendar1[Calendar.DAY_OF_MONTH]
                target.recordTime = if (target.subTimeId != -1L) {
                    val data = DatabaseManager.getInstance().getSubTypeAccumulateBetween(
                        startYear, startMonth, startDay,
                        endYear, endMonth, endDay, target.timeId, target.subTimeId
                    )
                    data.totalMinites.toLong()
                } else {
                    val data = DatabaseManager.getInstance().getTypeAccumulateBetweenDates(
                        startYear, startMonth, startDay,
                        endYear, endMonth, endDay, target.timeId
                    )
                    data.totalMinites.toLong()
                }
            }
            // Each active target is listed, whatever its type.
            items.add(target)
        }
        // the chosen countdown day is shown on top of the list
        hasDecDay = false
        // -1 means no countdown day has been chosen.
        if (timingController.todoTargetDecdayId != -1L) {
            val decDay = DatabaseManager.getInstance().getDecDay(timingController.todoTargetDecdayId)
            if (decDay != null) {
                hasDecDay = true
                // It is inserted at index 0 after the targets are added, so it always comes first.
                // onItemMove relies on this.
                items.add(0, decDay)
            } else {
                hasDecDay = false
                // The stored id no longer finds a DecDay, so the setting is cleared and later
                // loads skip the lookup.
                timingController.todoTargetDecdayId = -1L
            }
        }
        // Emits one list and completes. An exception thrown earlier in this method reaches the
        // observer's onError instead.
        emitter.onNext(items)
        emitter.onComplete()
    }

    fun initData() {
        // Child 1 is the loading state. onNext later picks child 2 for an empty list and child 0
        // otherwise. The safe calls mean nothing happens when the synthetic views are null.
        vf_container?.displayedChild = 1
        iv_loading?.start()
        Observable.create<Items> { emitter: ObservableEmitter<Items> ->
            loadItems(
                emitter
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<Items> {
                    override fun onSubscribe(d: Disposable) {
                        // Tracking the subscription lets onDestroy cancel a load that is still
                        // running.
                        compositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        // Errors are only logged. Nothing else switches the flipper, so it stays
                        // on the loading child.
                        Log.e(e)
                    }

                    override fun onComplete() {}
                    override fun onNext(t: Items) {
                        if (t.size == 0) {
                            vf_container?.displayedChild = 2
                        } else {
                            vf_container?.displayedChild = 0
                        }
                        // Refilling the shared list, rather than assigning a new one, keeps the
                        // adapter pointing at the data it shows. The full notify then redraws
                        // every row.
                        items?.clear()
                        items?.addAll(t)
                        adapter?.notifyDataSetChanged()
                        if (needAnimate) {
                            needAnimate = false
                            recyclerView?.scheduleLayoutAnimation()
                        }
                    }
                })
    }

    private fun openAddTarget(view: View) {
        val activity = requireActivity()
        activity?.run {
            AddTodoTargetActivity.start(this, null, false)
        }
    }

    private fun openDecDayDetail(position: Int, decDay: DecDay) {
        DecDayDetailActivity.launch(requireContext(), decDay.id)
    }

    private fun openTodayCard(view: View) {
        TodayCardActivity.start(requireContext())
    }

    override fun initView(view: View) {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // This must come before initData at the end of this method, because that subscription adds
        // itself here.
        compositeDisposable = CompositeDisposable();
        iv_add.setOnClickListener { openAddTarget(it) }
        // The animation is only attached here. initData triggers it on the first load.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom)

        val provider = TodoTargetProvider()
        provider.setOnTargetActionListener(object : TodoTargetProvider.OnTargetActionListener {
            // If a timer is already running (timingInvestId is not -1), the running timer is
            // reopened and the tapped target is ignored. Otherwise a type that has sub-types, when
            // no sub-type is set, asks for one in a dialog. In every other case timing starts with
            // the target's own subTimeId.
            override fun onStart(position: Int, data: TodoTarget) {
                val timingTypeId = timingController.timingInvestId
                val subTypeId = timingController.timingSubInvestId
                // 是否在计时中
                if (timingTypeId != -1L) {
                    TimingActivity.start(requireContext(), timingTypeId, subTypeId, false)
                } else {
                    // checks if has sub-types
                    if (data.subTimeId == -1L) {
                        // no selected sub-type
                        val results =
                            DatabaseManager.getInstance().getRecordSubTypesOfType(data.timeId)
                        // Only a type with at least one sub-type gets the picker. A type with none
                        // starts at once, on the else branch below.
                        if (results.size > 0) {
                            val subAdapter = MultiTypeAdapter()
                            val itemClickHelper = RecordTypeNormalProvider(requireActivity())
                            subAdapter.register(
                                RecordSubType::class.java,
                                itemClickHelper
                            )
                            val items = Items()
                            items.addAll(results)
                            subAdapter.items = items
                            val tf = FontUtils.getTypeface(requireContext())
                            val dialog = MaterialDialog(requireContext()).apply {
                                DialogFonts.apply(this, tf, tf, tf)
                                title(text = "选择")
                                customListAdapter(
                                    subAdapter,
                                    LinearLayoutManager(requireContext())
                                )
                            }
                            dialog.show()
                            // Picking a row starts timing with that sub-type's id and then closes
                            // the dialog.
                            itemClickHelper.setOnItemClickListener { position, type ->
                                startTiming(data, type.id)
                                dialog.dismiss()
                            }
                        } else {
                            // This branch only runs when subTimeId is -1, so timing starts without
                            // a sub-type.
                            startTiming(data, data.subTimeId)
                        }
                    } else {
                        // has selected sub-type
                        startTiming(data, data.subTimeId)
                    }
                }
            }

            override fun onItemClick(position: Int, data: TodoTarget) {
                TodoTargetDetailActivity.start(requireContext(), data)
            }
        })
        val decDayTodoTargetProvider = DecDayTodoTargetProvider(requireActivity())
        decDayTodoTargetProvider.setListener { position, decDay ->
            openDecDayDetail(position, decDay)
        }
        adapter = MultiTypeAdapter().apply {
            register(TodoTarget::class.java, provider)
            register(DecDay::class.java, decDayTodoTargetProvider)
        }
        items = Items()
        // The adapter gets the same Items instance that initData refills later.
        adapter?.items = items!!
        recyclerView.addItemDecoration(
            ListSpacingItemDecoration(
                DensityUtils.dp2px(requireContext(), 8f)
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Drag gestures go through the callback, which is given this fragment, and onItemMove
        // keeps the list in step.
        val mItemTouchHelper = ItemTouchHelper(MyItemTouchHelperCallback(this))
        mItemTouchHelper.attachToRecyclerView(recyclerView)
        val onItemTouchListener = SwipeItemLayout.OnSwipeItemTouchListener(requireContext())
        recyclerView.addOnItemTouchListener(onItemTouchListener)
        iv_today_card.setOnClickListener { openTodayCard(it) }
        initData()
        // This is set after the first initData call, so events that arrive earlier do not start a
        // second load.
        initialized = true
    }

    /**
     * Writes the timer configuration to SettingsStore and then opens TimingActivity. For
     * timingType 1 the countdown is countDownTime*60, so 25 becomes 1500. Type 2 copies the four
     * tomato values. Any other type writes only the common fields below.
     */
    private fun startTiming(data: TodoTarget, subTimeId: Long) {
        when (data.timingType) {
            1 -> { // 倒计时
                timingController!!.countDownTime = data.countDownTime * 60L
            }
            2 -> { // 番茄闹钟
                // 小休时长
                timingController!!.tomatoSmallBreakDuration = data.tomatoSmallBreak
                // 大休时长
                timingController!!.tomatoBigBreakDuration = data.tomatoBigBreak
                // 工作时长
                timingController!!.tomatoWorkSessionDuration = data.tomatoSession
                // 多少次后大休
                timingController!!.tomatoWorkSessionsUntilBigBreak = data.tomatoWorkSession
            }
        }
        timingController.timingType = data.timingType
        // Once this is set, later onStart taps take the reopen path instead of starting a new
        // timer.
        timingController.timingInvestId = data.timeId
        timingController.timingSubInvestId = subTimeId
        timingController.setTimingStatus(0)
        // The start moment is stored in epoch milliseconds. The comment is reset so no text
        // carries over from an earlier run.
        timingController.timingTime = Calendar.getInstance().timeInMillis
        timingController.timerRecordComment = ""
        // date record
        TimingDateHelper.addStartDateAt(timingController, Calendar.getInstance())
        TimingActivity.start(requireContext(), data.timeId, subTimeId, false)
        CheckInManager.manualCheckIn(3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the four onEvent handlers from firing after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
        // Disposing cancels any load still in progress, so its result never reaches the views.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: IntervalHolder?) {
        if (initialized) {
            initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: NoteGroupHolder?) {
        if (initialized) {
            initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: ScheduleHolder?) {
        if (initialized) {
            initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: RecordTypeHolder?) {
        if (initialized) {
            initData()
        }
    }

    /**
     * 保存当前排序
     */
    override fun saveOrder() {
        if (items != null) {
            for (i in items!!.indices) {
                val item = items!![i]
                if (item is TodoTarget) {
                    item.orderNum = i
                    DatabaseManager.getInstance().updateTodoTarget(item)
                }
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // 若有倒计时，置顶item不允许拖动
        if (hasDecDay && (toPosition == 0 || fromPosition == 0)) {
            return
        }
        if (items != null) {
            // Exchanges the two entries. For example, dragging from 2 to 1 swaps items 1 and 2,
            // which matches what notifyItemMoved reports.
            Collections.swap(items!!, fromPosition, toPosition)
        }
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }
}
