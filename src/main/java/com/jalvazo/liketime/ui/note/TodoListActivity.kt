package com.jalvazo.liketime.ui.note

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.NinePatchDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar as SchemeCalendar
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.adapter.MemoTodoAdapter
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodo2
import com.jalvazo.liketime.domain.MemoTodoGroup
import com.jalvazo.liketime.domain.MemoTodoRecord2
import com.jalvazo.liketime.event.TodoChangeEvent
import com.jalvazo.liketime.event.TodoListExitEvent
import com.jalvazo.liketime.event.TodoRefreshEvent
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.view.AddTodoView
import com.jalvazo.liketime.view.AdjustSizeLinearLayout
import com.jalvazo.liketime.view.MyHeaderFooterAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.arrayMapOf
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.permission.Permission
import com.miroto.mumulibrary.view.FontTextView
import com.miroto.utillibrary.widget.TopToolBar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class TodoListActivity : BaseFragmentActivity() {
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Day picked in the open date dialog; it is copied into currentCalendar only when the dialog's
     * positive button is pressed.
     */
    private var selectedCalendar: Calendar? = null
    private var currentGroup: MemoTodoGroup? = null
    private var transView: View? = null
    private var emptyTipView: TextView? = null
    private var addTodoView: AddTodoView? = null
    private var contentLayout: AdjustSizeLinearLayout? = null
    /**
     * Holds the subscriptions of loadTodos so onDestroy can dispose of loads still running; it
     * must exist before initView calls loadTodos.
     */
    private var disposables: CompositeDisposable? = null
    private var currentCalendar = Calendar.getInstance()

    companion object {
        // Puts the group under the "group" key that onCreate reads back; onCreate and initView
        // then dereference it with !!, so callers must pass a non-null group.
        fun start(context: Context, memoTodoGroup: MemoTodoGroup?) {
            val starter = Intent(context, TodoListActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("group", memoTodoGroup)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }

    /**
     * selectedTodo and position keep a swipe-removed row and its index so the cancel button of
     * deleteTodoAt can put it back.
     */
    private var selectedTodo: MemoTodo2? = null
    private var position = 0
    /**
     * editPosition is the list index of the row opened by onItemClicked; saveTodo uses it to
     * refresh or drop that row after an update.
     */
    private var editingTodo: MemoTodo2? = null
    private var group: MemoTodoGroup? = null
    private var editPosition = 0
    private var schemeSubscription: Disposable? = null
    private var fabAdd: FloatingActionButton? = null
    private var hideDone = false
    private var isAdding = false
    private var adapter: MemoTodoAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var dragDropManager: RecyclerViewDragDropManager? = null
    private var swipeManager: com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager? = null
    private var animatorManager: com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager? = null
    /**
     * Per-day colour entries for the picker, keyed by SchemeCalendar.toString(); replaced with an
     * empty map by clearSchemeMap whenever the list changes.
     */
    private var schemeMap: MutableMap<String, SchemeCalendar>? = null
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Active groups loaded at the end of initView; copyTodoList appends each new copy to it.
     */
    private var groups: ArrayList<MemoTodoGroup>? = null
    private var todos: ArrayList<MemoTodo2>? = null
    private var headerFooterAdapter: MyHeaderFooterAdapter? = null
    private val presenter: SettingsStore by lazy { SettingsStore(this) }

    /**
     * Copies the date first because buildSchemeMap moves the day of its calendar through the whole
     * month; without the copy currentCalendar would end on the month's last day.
     */
    private fun refreshSchemeDates(calendar: Calendar, calendarView: CalendarView) {
        val mCalendar = Calendar.getInstance()
        mCalendar.time = calendar.time
        // Builds run one at a time on a single thread, and the calendar view gets a copy, so the
        // map is never written by two threads or while the main thread reads it.
        schemeSubscription = Observable.just(mCalendar)
                .map { cal -> HashMap(buildSchemeMap(cal)!!) }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { map -> applySchemeMap(calendarView, map) }
    }

    // Colours each day of the month by whether it has open or only finished todos
    private fun buildSchemeMap(cal: Calendar): MutableMap<String, SchemeCalendar>? {
        val allMemoTodo2s: ArrayList<MemoTodo2> = DatabaseManager.getInstance().getMemoTodo2sForGroup(this, currentGroup!!.id, false)
            val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Month is 0-based in java.util.Calendar and 1-based in SchemeCalendar, hence the +1
            // below: a date in March gives MONTH 2 and month 3.
            for (i in 1..maxDay) {
                cal[Calendar.DATE] = i
                val schemeDate = SchemeCalendar()
                schemeDate.year = cal[Calendar.YEAR]
                schemeDate.month = cal[Calendar.MONTH] + 1
                schemeDate.day = cal[Calendar.DATE]
                schemeDate.schemeColor = ContextCompat.getColor(this, R.color.subject_color)
                // If an entry is already present under the key produced after any of the three
                // colour settings, the loop ends and the remaining days keep their old entries;
                // clearSchemeMap empties the map so a later build starts from day 1 again.
                if (schemeMap!![schemeDate.toString()] != null) {
                    break
                }
                schemeDate.schemeColor = -0x99999a
                if (schemeMap!![schemeDate.toString()] != null) {
                    break
                }
                schemeDate.schemeColor = -0x1
                if (schemeMap!![schemeDate.toString()] != null) {
                    break
                }
                val rightTodoList = ArrayList<MemoTodo2>()
                val wrongTodoList = ArrayList<MemoTodo2>()
                for (memoTodo2 in allMemoTodo2s) {
                    if (TodoDateUtil.shouldShowTodo(this, cal, memoTodo2, hideDone)) {
                        if (memoTodo2.status == 0) {
                            wrongTodoList.add(memoTodo2)
                        } else {
                            rightTodoList.add(memoTodo2)
                        }
                    }
                }
                if (rightTodoList.size + wrongTodoList.size <= 0) {
                    schemeDate.schemeColor = -0x1
                } else if (wrongTodoList.size > 0) {
                    schemeDate.schemeColor = ContextCompat.getColor(this, R.color.subject_color)
                } else {
                    schemeDate.schemeColor = -0x99999a
                }

                schemeMap!![schemeDate.toString()] = schemeDate
            }
        // Returns the same map object the field holds; refreshSchemeDates hands a copy of it to
        // the calendar view.
        return schemeMap
    }

    private fun applySchemeMap(calendarView: CalendarView, map: Map<String, SchemeCalendar>?) {
        calendarView.setSchemeDate(map)
    }

    /**
     * Each call starts a new query; results arrive on the main thread, so even when called from
     * initView before the adapter exists, onNext only runs after initView has returned and the
     * adapter is set.
     */
    private fun loadTodos() {
        Observable
                .create { emitter: ObservableEmitter<ArrayList<MemoTodo2>> -> queryTodos(emitter) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<MemoTodo2>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables!!.add(d)
                    }

                    // Clears and refills the list instance that initView passed to
                    // MemoTodoAdapter, instead of assigning a new list to the field, then
                    // refreshes the empty tip, which also empties schemeMap.
                    override fun onNext(memoTodo2s: ArrayList<MemoTodo2>) {
                        todos!!.clear()
                        todos!!.addAll(memoTodo2s)
                        adapter!!.notifyDataSetChanged()
                        updateEmptyTip()
                    }

                    // A failed query calls onError, which does nothing, so the list stays as it
                    // was.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * Reads currentCalendar and hideDone when the query runs on the io thread, so a change made
     * before the query starts is picked up.
     */
    private fun queryTodos(emitter: ObservableEmitter<ArrayList<MemoTodo2>>) {
        emitter.onNext(DatabaseManager.getInstance().getDueMemoTodo2sForGroup(this, currentCalendar, currentGroup!!.id, hideDone))
        emitter.onComplete()
    }

    private fun shareText(shareContent: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.action_share))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        // NEW_TASK is set on the inner send intent only; the chooser itself is started from this
        // activity.
        sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(sharingIntent, "Share"))
    }

    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker() {
        // Resets the pending choice to now, so pressing the positive button without touching a day
        // switches the list to today.
        selectedCalendar = Calendar.getInstance()
        val contentView = layoutInflater.inflate(R.layout.dialog_choose_date, null)
        val calendarView = contentView.findViewById<CalendarView>(R.id.calendarView)
        val tv_date_tip = contentView.findViewById<FontTextView>(R.id.tv_date_tip)
        // Colours the month of currentCalendar as the dialog opens; later months are coloured by
        // onMonthChanged.
        refreshSchemeDates(currentCalendar, calendarView)
        val activity = this
        calendarView.setOnMonthChangeListener { year: Int, month: Int -> onMonthChanged(tv_date_tip, activity, calendarView, year, month) }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: SchemeCalendar) {}
            override fun onCalendarSelect(calendar: SchemeCalendar, isClick: Boolean) {
                // Only user taps change the choice; selections the view makes by itself, such as
                // after a month change, are ignored.
                if (isClick) {
                    val cal = Calendar.getInstance()
                    cal[Calendar.YEAR] = calendar.year
                    cal[Calendar.MONTH] = calendar.month - 1
                    cal[Calendar.DATE] = calendar.day
                    // Both dates are formatted with the same pattern before comparing, so the time
                    // of day has no effect; a gap of -1, 0 or 1 picks a fixed relative-day label
                    // and any other gap shows the full year-month-day text.
                    val daysBetween = TodoDateUtil.daysBetween(TodoDateUtil.dateFormat.format(cal.time), TodoDateUtil.dateFormat.format(Calendar.getInstance().time))
                    when (daysBetween) {
                        -1 -> tv_date_tip.text = "昨天"
                        0 -> tv_date_tip.text = "今天"
                        1 -> tv_date_tip.text = "明天"
                        else -> tv_date_tip.text = SimpleDateFormat("yyyy年MM月dd日").format(cal.time)
                    }
                    selectedCalendar = cal
                }
            }
        })
        // Starts with the label used for a gap of 0, matching selectedCalendar being reset to now
        // above.
        tv_date_tip.text = "今天"
        val typeface: Typeface = FontUtils.getTypeface(this)
        MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            customView(null, contentView, true)
            title(null, "日期")
            negativeButton(null, "取消")
            positiveButton(null, "确定") {
                // Order matters: currentCalendar must change before reloadTodos queries and before
                // updateTopBarDate computes the label.
                currentCalendar = selectedCalendar!!
                reloadTodos()
                updateTopBarDate()
            }
            show()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun onMonthChanged(tv_date_tip: FontTextView, activity: TodoListActivity, calendarView: CalendarView, year: Int, month: Int) {
        val cal = Calendar.getInstance()
        // The day is set to 1 before year and month so a high day cannot roll into the next month:
        // from the 31st, setting February with the day still 31 would give a date in March.
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month - 1
        val monthsBetween = TodoDateUtil.monthsBetween(TodoDateUtil.dateFormat.format(cal.time), TodoDateUtil.dateFormat.format(Calendar.getInstance().time))
        // In the current month the day becomes today's day, otherwise the 1st; for example on 15
        // March, paging to April selects 1 April and paging back selects 15 March.
        if (monthsBetween == 0) {
            cal[Calendar.DAY_OF_MONTH] = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        } else {
            cal[Calendar.DAY_OF_MONTH] = 1
        }
        tv_date_tip.setText(SimpleDateFormat("yyyy年MM月dd日").format(cal.time))
        // The new month's day becomes the pending choice, so pressing the positive button after
        // only paging opens that day.
        activity.selectedCalendar = cal
        activity.refreshSchemeDates(cal, calendarView)
    }

    private fun showPopupMenu(view: View) {
        //创建弹出式菜单对象
        val popup = PopupMenu(this, view) //第二个参数是绑定的那个view
        //填充菜单
        popup.inflate(R.menu.todo_list_menu)
        val hideDoneMenuItem = popup.menu.findItem(R.id.action_hide_done)
        // The check mark is taken from the stored setting, which onMenuItemClicked keeps equal to
        // hideDone.
        hideDoneMenuItem.isChecked = presenter.isHideDone
        //绑定菜单项的点击事件
        val activity = this
        popup.setOnMenuItemClickListener { item ->
             onMenuItemClicked(activity, item)
        }

        //显示
        popup.show()
    }

    private fun onMenuItemClicked(
        activity: TodoListActivity,
        item: MenuItem
    ): Boolean {
        // Returns false for every item, so the click is reported as not consumed by this listener.
        when {
            item.itemId == R.id.action_copy -> {
                activity.copyTodoList()
            }
            item.itemId == R.id.action_hide_done -> {
                // Flips hideDone and the check mark together, stores the value in settings so the
                // next launch starts with it, and reloads so the list is filtered again.
                if (activity.hideDone) {
                    activity.hideDone = false
                    item.isChecked = false
                } else {
                    activity.hideDone = true
                    item.isChecked = true
                }
                activity.presenter.isHideDone = (activity.hideDone)
                activity.reloadTodos()
            }
            item.itemId == R.id.action_history -> {
                ActivityLauncher.startActivity(activity, TodoRecordActivity::class.java, null)

            }
            item.itemId == R.id.action_share -> {

                var shareContent = ""
                var tempContent = ""
                tempContent = activity.currentGroup!!.content
                shareContent = tempContent + ""
                var todo: MemoTodo2
                for (i in 0 until activity.todos!!.size) {
                    shareContent = "$shareContent\n"
                    todo = activity.todos!![i]
                    if (todo.status == 0) {
                        shareContent = shareContent + "✗"
                    } else {
                        shareContent = shareContent + "✓"
                    }
                    tempContent = todo.content
                    shareContent = shareContent + tempContent + ""
                }
                activity.shareText(shareContent)
            }
        }
        return false
    }

    /**
     * Decides in initView whether rows get an item shadow decorator; only versions below Lollipop
     * get one.
     */
    private val isLollipopOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @SuppressLint("SimpleDateFormat")
    private fun updateTopBarDate() {
        // Same day comparison as the date dialog, but the fallback text has no year because it
        // sits in the narrow toolbar slot.
        val daysBetween = TodoDateUtil.daysBetween(TodoDateUtil.dateFormat.format(currentCalendar.time), TodoDateUtil.dateFormat.format(Calendar.getInstance().time))
        val topToolBar = findViewById<TopToolBar>(R.id.top_tool_bar)
        when (daysBetween) {
            -1 -> topToolBar.setRightTxt2("昨天")
            0 -> topToolBar.setRightTxt2("今天")
            1 -> topToolBar.setRightTxt2("明天")
            else -> topToolBar.setRightTxt2(SimpleDateFormat("MM月dd日").format(currentCalendar.time))
        }
    }

    private fun updateEmptyTip() {
        clearSchemeMap()
        if (todos!!.size == 0) {
            emptyTipView!!.visibility = View.VISIBLE
        } else {
            emptyTipView!!.visibility = View.GONE
        }
    }

    /**
     * Replaces the map instead of clearing it in place; the next refreshSchemeDates then rebuilds
     * the month from day 1.
     */
    fun clearSchemeMap() {
        schemeMap = arrayMapOf()
    }

    /**
     * The update branch below requires editingTodoGroup to be non-null because it dereferences
     * group with !!; the insert branch dereferences the argument directly.
     */
    private fun saveTodo(
        editingTodo: MemoTodo2,
        editingTodoGroup: MemoTodoGroup?
    ) {
        group = editingTodoGroup
        if (isAdding) {
            isAdding = false
            editingTodo.updateDate = DateConverter.toDateString(Date())
            editingTodo.groupId = group!!.id
            DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(editingTodo)
            // The row stays and is redrawn only if it still shows on the current day and still
            // belongs to the open group; otherwise it is removed from the list, with a bounds
            // check in case the list has changed size since the click.
            if (TodoDateUtil.shouldShowTodo(this, currentCalendar, editingTodo, hideDone) && group!!.id == currentGroup!!.id) {
                adapter!!.notifyItemChanged(editPosition)
            } else {
                if (todos!!.size > editPosition) {
                    todos!!.removeAt(editPosition)
                }
                adapter!!.notifyDataSetChanged()
            }
            clearSchemeMap()
        } else {
            editingTodo.groupId = editingTodoGroup!!.id
            editingTodo.startDate = DateConverter.toDateString(currentCalendar.time)
            editingTodo.id = DatabaseManager.getInstance().insertMemoTodo2(editingTodo)
            if (TodoDateUtil.shouldShowTodo(this, currentCalendar, editingTodo, hideDone) && group!!.id == currentGroup!!.id) {
                todos!!.add(0, editingTodo)
            }
            adapter!!.notifyDataSetChanged()
            updateEmptyTip()
            EventBus.getDefault().post(TodoChangeEvent(1))
        }
        // Restores group so it matches currentGroup between saves.
        group = currentGroup
    }

    private fun initView() {
        // Sets the activity title, which initTopBar later reads, so initView must run before
        // initTopBar.
        title = currentGroup!!.content
        addTodoView =
            findViewById(R.id.include_add_todo)
        var editText: EditText? = null
        if (addTodoView != null) {
            editText = addTodoView!!.findViewById(R.id.et_add_todo)
        }
        editText?.typeface = FontUtils.getTypeface(this)
        addTodoView!!.setOperationListener(object : AddTodoView.OperationListener {
            override fun onSubmit(todo: MemoTodo2, group: MemoTodoGroup) {
                saveTodo(todo, group)
            }
        })
        emptyTipView = findViewById<View>(R.id.tv_empty_tip) as TextView
        // currentGroup must be set before this call, which is why onCreate reads the intent extra
        // before calling initView.
        addTodoView!!.init(this, currentGroup!!)
        contentLayout =
            findViewById<View>(R.id.all_content) as AdjustSizeLinearLayout
        transView = findViewById(R.id.trans_view)
        recyclerView =
            findViewById<View>(R.id.rv_todo) as RecyclerView
        val mCoordinatorLayout = findViewById<View>(R.id.coordinator) as CoordinatorLayout

        layoutManager = LinearLayoutManager(this)

        animatorManager = com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager()
        // Blocks vertical scrolling while an item animation runs, so drag and swipe gestures do
        // not start mid-animation.
        animatorManager!!.setInterceptVerticalScrollingWhileAnimationRunning(true)
        animatorManager!!.setEnabled(true)

        // drag & drop manager
        dragDropManager = RecyclerViewDragDropManager()
        dragDropManager!!.setDraggingItemShadowDrawable(ContextCompat.getDrawable(this,
                R.drawable.material_shadow_z3) as NinePatchDrawable?)
        // Drags start only on long press, not on movement alone, so normal scrolling and swiping
        // still work.
        dragDropManager!!.setInitiateOnLongPress(true)
        dragDropManager!!.setInitiateOnMove(false)

        swipeManager = com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager()
        todos = ArrayList()
        loadTodos()
        adapter = MemoTodoAdapter(todos, this)
        // The adapter is wrapped twice, drag-drop inside and swipe outside, and the result is
        // wrapped once more for the footer; onDestroy releases these wrappers through
        // wrappedAdapter.
        wrappedAdapter = dragDropManager!!.createWrappedAdapter(adapter!!)
        wrappedAdapter = swipeManager!!.createWrappedAdapter(wrappedAdapter!!)

        val animator: SimpleItemAnimator = DraggableItemAnimator()

        // Disable change animations
        animator.supportsChangeAnimations = false

        // Wrap for footer
        headerFooterAdapter = MyHeaderFooterAdapter(wrappedAdapter)

        recyclerView!!.setLayoutManager(layoutManager)
        recyclerView!!.setAdapter(headerFooterAdapter)
        recyclerView!!.setItemAnimator(animator)
        if (!isLollipopOrLater) {
            recyclerView!!.addItemDecoration(ItemShadowDecorator((ContextCompat.getDrawable(this, R.drawable.material_shadow_z1) as NinePatchDrawable?)!!))
        }
        recyclerView!!.addItemDecoration(SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider_h), true))
        // Managers are attached after the adapter is set, in the order touch guard, swipe, drag.
        animatorManager!!.attachRecyclerView(recyclerView!!)
        swipeManager!!.attachRecyclerView(recyclerView!!)
        dragDropManager!!.attachRecyclerView(recyclerView!!)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout
        fabAdd = findViewById<View>(R.id.fab_add) as FloatingActionButton
        val activity = this
        fabAdd!!.setOnClickListener { v: View? ->
            activity.isAdding = false
            activity.addTodoView!!.setTodo(null)
            activity.addTodoView!!.focusInput()
            activity.addTodoView!!.visibility = View.VISIBLE
            activity.fabAdd!!.hide()
        }
        fabAdd!!.setOnLongClickListener { v: View? ->
            activity.isAdding = false
            activity.onLongAddPressed()
            // Returning false leaves the long press unconsumed.
            false
        }
        // Pull to refresh and load more are both turned off; the layout is only used as a
        // container here.
        refreshLayout!!.setEnableRefresh(false) //是否启用下拉刷新功能
        refreshLayout!!.setEnableLoadMore(false) //是否启用上拉加载功能

        adapter!!.setListener(object : MemoTodoAdapter.OnTodoActionListener {
            override fun onSwipeReset() {
                refreshLayout!!.setEnableLoadMore(false)
            }

            override fun onItemRemoved(mResultPos: Int, todo: MemoTodo2) {
                updateEmptyTip()
                PermissionHelper.requestAll(activity,
                        arrayListOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"),
                        { activity.deleteTodoAt(mResultPos, todo) }) { permission: Permission ->
                    activity.todos!!.add(mResultPos, todo)
                    activity.adapter!!.notifyDataSetChanged()
                    activity.updateEmptyTip()
                    // If the system will still show a rationale, only a toast is shown; otherwise
                    // the toast is followed by opening the app settings after 1000 ms.
                    if (permission.shouldShowRequestPermissionRationale) {
                        showToast("请开启访问日历权限")
                    } else {
                        showToast("访问日历权限被拒绝获取，将会影响功能的使用，建议重新打开")
                        this.postDelayed(1000L) {
                            PermissionHelper.openAppSettings(activity)
                        }
                    }
                }
            }

            // Every index from the smaller to the larger position gets orderNum equal to its index
            // and is written back; a move from 5 to 2 rewrites rows 2, 3, 4 and 5.
            override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                val max: Int
                val min: Int
                if (fromPosition > toPosition) {
                    max = fromPosition
                    min = toPosition
                } else {
                    max = toPosition
                    min = fromPosition
                }
                for (i in min..max) {
                    val todo = todos!![i]
                    todo.orderNum = i
                    DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(todo)
                }
                refreshLayout!!.setEnableLoadMore(false)
            }

            override fun onItemClicked(position: Int, todo: MemoTodo2) {
                activity.isAdding = true
                activity.editPosition = position
                activity.editingTodo = todo
                TodoDetailActivity.start(activity, todo, TodoDateUtil.formatDate(activity.currentCalendar.time))
            }

            override fun onStatusChanged(todo: MemoTodo2) {
                if (todo.status == 0) {
                    val records = DatabaseManager.getInstance().getMemoTodoRecordsByDate(todo.id, TodoDateUtil.dateFormat.format(activity.currentCalendar.time))
                    for (tempRecord in records) {
                        DatabaseManager.getInstance().daoSession.memoTodoRecord2Dao.delete(tempRecord)
                    }
                    todo.updateDate = TodoDateUtil.dateFormat.format(activity.currentCalendar.time)
                    DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(todo)
                    activity.reloadTodos()
                    activity.clearSchemeMap()
                }
                else{
                    // Any other status counts as done: the shown day, not today, becomes
                    // excuteDate and updateDate, and a record is inserted whose createDate is the
                    // real time and whose excuteDate is that shown day.
                    todo.excuteDate = TodoDateUtil.dateFormat.format(activity.currentCalendar.time)
                    todo.updateDate = TodoDateUtil.dateFormat.format(activity.currentCalendar.time)
                    DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(todo)
                    val record = MemoTodoRecord2()
                    record.todoId =  todo.id
                    record.content = todo.content
                    record.createDate =  DateConverter.toDateString(Date())
                    record.excuteDate = TodoDateUtil.dateFormat.format(activity.currentCalendar.time)
                    DatabaseManager.getInstance().insertMemoTodoRecord2(record)
                    activity.reloadTodos()
                    activity.clearSchemeMap()
                }
            }

            override fun onItemPinned(position: Int, todo: MemoTodo2) {
                val investId = activity.presenter.timingInvestId
                if (investId != -1L && investId != todo.id){
                    showToast("不可以一心二用哦...")
                }
                else{
                    Timing2Activity.start(activity, todo.id, false)
                }

            }
        })
        contentLayout!!.setSoftKeyBoardListener(object : AdjustSizeLinearLayout.SoftKeyBoardListener {
            override fun onKeyboardHidden(bottom: Int) {
                // Only while the panel is editing does closing the keyboard also hide the input
                // and bring back the add button.
                if (activity.addTodoView!!.isEditing()) {
                    activity.addTodoView!!.hideInput()
                    activity.toggleAddPanel(true)
                }
            }

            override fun onKeyboardShown(bottom: Int) {
                // Showing the keyboard reveals the overlay and the panel and hides the add button.
                activity.toggleAddPanel(false)
                activity.addTodoView!!.onKeyboardShown()
            }
        })
        // Tapping the dimmed overlay closes the keyboard and the input; the keyboard listener
        // above then restores the add button if the panel was editing.
        transView!!.setOnClickListener { v: View? ->
            KeyboardUtils.hideSoftInput(activity)
            activity.addTodoView!!.hideInput()
            activity.transView!!.visibility = View.GONE
        }
        // At this point the load started above has not delivered yet, so the list is still empty
        // and the tip shows until onNext calls updateEmptyTip.
        if (todos!!.size == 0) {
            emptyTipView!!.visibility = View.VISIBLE
        } else {
            emptyTipView!!.visibility = View.GONE
        }
        headerFooterAdapter!!.addFooterItem()
        groups = DatabaseManager.getInstance().activeMemoTodoGroups
    }

    private fun initTopBar() {
        val topToolBar = findViewById<TopToolBar>(R.id.top_tool_bar)
        topToolBar.setTitle(title.toString())
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener{
            // The right toolbar button opens the menu handled by onMenuItemClicked.
            override fun onRightClick(view: View) {
                showPopupMenu(view)
            }

            override fun onLeftClick(view: View) {
                KeyboardUtils.hideSoftInput(this@TodoListActivity)
                finish()
            }

            override fun onCloseClick(view: View) {

            }
        })
        val activity = this
        // The second right-hand text shows the current day label and opens the date dialog when
        // tapped.
        topToolBar.setOnTopBarRightTxt2ClickListener { v: View? ->
            activity.showDatePicker()
        }
        updateTopBarDate()
    }

    private fun onLongAddPressed() {}

    private fun deleteTodoAt(
        mResultPos: Int,
        todo: MemoTodo2
    ) {
        val activity = this
        activity.selectedTodo = todo
        activity.position = mResultPos
        val typeface: Typeface = FontUtils.getTypeface(activity)
        MaterialDialog(activity).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(null, "删除")
            message(null, "确定要删除该待办？")
            positiveButton(null, "确定") {
                DatabaseManager.getInstance().deleteMemoTodo2(todo.id)
                EventBus.getDefault().post(TodoChangeEvent(1))
            }
            negativeButton(null, "取消") {
                // The null check together with clearing selectedTodo afterwards means the row is
                // put back at most once.
                if (activity.selectedTodo != null) {
                    activity.todos!!.add(activity.position, activity.selectedTodo!!)
                    activity.adapter!!.notifyDataSetChanged()
                    activity.updateEmptyTip()
                    activity.selectedTodo = null
                    EventBus.getDefault().post(TodoChangeEvent(1))
                }
            }
            show()
        }
    }

    @SuppressLint("CheckResult")
    fun copyTodoList() {
        val typeface: Typeface = FontUtils.getTypeface(this)
        MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(null, "复制清单")
            // The name field starts with the current group name plus a suffix; an empty name only
            // shows a toast and creates nothing.
            input("请输入清单名称", null, currentGroup!!.content + "-副本") { materialDialog: MaterialDialog, charSequence: CharSequence ->
                    if (!TextUtils.isEmpty(charSequence)) {
                        val group = MemoTodoGroup()
                        group.content = charSequence.toString()
                        group.createDate = DateConverter.toDateString(Date())
                        group.color = currentGroup!!.color
                        group.id = DatabaseManager.getInstance().insertMemoTodoGroup(group)
                        groups!!.add(group)
                        //上面创建新清单完毕
                        val memoTodo2s = DatabaseManager.getInstance().getMemoTodo2sForGroup(this@TodoListActivity, currentGroup!!.id, false)
                        val size = memoTodo2s.size
                        if (size > 0) {
                            var a = 0
                            do {
                                val tempTodo = memoTodo2s[a]
                                tempTodo.groupId = group.id
                                tempTodo.status = 0
                                tempTodo.createDate = DateConverter.toDateString(Date())
                                DatabaseManager.getInstance().insertMemoTodo2(tempTodo)
                                a++
                            } while (a < size)
                        }
                        EventBus.getDefault().post(TodoChangeEvent(1))
                        showToast("清单复制成功")
                    } else {
                        showToast("请输出清单名称")
                    }
                }
            show()
            lifecycleOwner(this@TodoListActivity)
            negativeButton(null, "取消")
            show()
        }
    }

    fun reloadTodos() {
        // Stores the open group id in settings before each load.
        presenter.setTodoGroupId(currentGroup!!.id)
        loadTodos()
    }

    /**
     * true hides the overlay and the panel and shows the add button; false does the opposite.
     */
    fun toggleAddPanel(hideTrans: Boolean) {
        transView!!.visibility = if (hideTrans) View.GONE else View.VISIBLE
        addTodoView!!.visibility = if (hideTrans) View.GONE else View.VISIBLE
        if (hideTrans) {
            fabAdd!!.show()
        } else {
            fabAdd!!.hide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 is handled: with RESULT_OK the first string of the "results" list
        // becomes the text; any other result leaves the text empty, and empty text creates
        // nothing.
        if (requestCode == 2) {
            var resultStr = ""
            if (resultCode == Activity.RESULT_OK) {
                val result = data!!.getStringArrayListExtra("results")
                if (result != null && result.size > 0) {
                    resultStr += result[0]
                }
            } else {
                resultStr += ""
            }
            if (!TextUtils.isEmpty(resultStr)) {
                val todo = MemoTodo2()
                todo.content = resultStr
                todo.repeatType = 0
                todo.status = 0
                todo.createDate = DateConverter.toDateString(Date())
                saveTodo(todo, currentGroup)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: disposables and hideDone must be ready before initView starts the first
        // load, and the layout must be set before any findViewById.
        disposables = CompositeDisposable()
        EventBus.getDefault().register(this)
        hideDone = presenter.isHideDone
        setContentView(R.layout.activity_todo_list)
        currentGroup = intent.getSerializableExtra("group") as MemoTodoGroup?
        group = currentGroup
        initView()
        // Set after initView; the first load's onNext replaces this map again through
        // updateEmptyTip.
        schemeMap = arrayMapOf()
        initTopBar()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(TodoListExitEvent())
        super.onDestroy()
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
        // The drag, swipe and touch-guard managers are released and nulled, then the
        // RecyclerView's animator and adapter are detached before the wrapper chain is released.
        if (dragDropManager != null) {
            dragDropManager!!.release()
            dragDropManager = null
        }
        if (swipeManager != null) {
            swipeManager!!.release()
            swipeManager = null
        }
        if (animatorManager != null) {
            animatorManager!!.release()
            animatorManager = null
        }
        if (recyclerView != null) {
            recyclerView!!.itemAnimator = null
            recyclerView!!.adapter = null
            recyclerView = null
        }
        if (wrappedAdapter != null) {
            com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils.releaseAll(wrappedAdapter!!)
            wrappedAdapter = null
        }
        adapter = null
        layoutManager = null
        // Also stops a scheme-map build still running on the single scheduler.
        if (schemeSubscription != null) {
            if (!schemeSubscription!!.isDisposed) {
                schemeSubscription!!.dispose()
            }
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: TodoRefreshEvent?) {
        reloadTodos()
        clearSchemeMap()
    }

    override fun onPause() {
        // Cancels a drag still in progress so no row stays lifted while the activity is in the
        // background.
        dragDropManager!!.cancelDrag()
        KeyboardUtils.hideSoftInput(this)
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Hides the soft keyboard after the view state has been restored.
        KeyboardUtils.hideSoftInput(this)
    }
}
