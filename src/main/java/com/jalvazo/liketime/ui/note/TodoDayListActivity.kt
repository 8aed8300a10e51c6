package com.jalvazo.liketime.ui.note

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.NinePatchDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import com.jalvazo.liketime.R
import com.jalvazo.liketime.adapter.MemoTodoDayAdapter
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodo2
import com.jalvazo.liketime.domain.MemoTodoGroup
import com.jalvazo.liketime.domain.MemoTodoRecord2
import com.jalvazo.liketime.domain.Reminder
import com.jalvazo.liketime.footer.MemoTodoGroupHolder
import com.jalvazo.liketime.footer.MemoTodoRecord2Holder
import com.jalvazo.liketime.footer.ProgressHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.KeyboardUtils
import com.jalvazo.liketime.util.ReminderUtils
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.UiHandler
import com.jalvazo.liketime.view.AddTodoView
import com.jalvazo.liketime.view.AdjustSizeLinearLayout
import com.jalvazo.liketime.view.MyHeaderFooterAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.initToastMaker
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.utillibrary.widget.TopToolBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import me.drakeet.multitype.Items
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TodoDayListActivity : BaseFragmentActivity() {
    /**
     * Active groups read in onCreate, used only to choose a default initialGroup when the intent
     * carries none.
     */
    private var groups: List<MemoTodoGroup>? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    private var selectedGroup: MemoTodoGroup? = null
    private var transparentView: View? = null
    private var emptyTipView: TextView? = null
    private var addTodoView: AddTodoView? = null
    private var contentLayout: AdjustSizeLinearLayout? = null
    private var disposables: CompositeDisposable? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    /**
     * Only one deletion is held for undo, so a second delete before undo replaces the first;
     * undoDelete clears it once restored.
     */
    private var deletedTodo: MemoTodo2? = null
    private var deletedPosition: Int = 0
    private var pendingTodo: MemoTodo2? = null
    private var initialGroup: MemoTodoGroup? = null
    private var pendingPosition: Int = 0
    private var loadDisposable: Disposable? = null
    private var fab: FloatingActionButton? = null
    /**
     * Read from the "doAdd" extra; when true, initView opens the add editor 500 ms after setup.
     */
    private var doAdd: Boolean = false
    private var hideDone: Boolean = false
    /**
     * Chooses the update path over the insert path in saveTodo; set by onItemClicked and cleared
     * by closeEditor, the fab long press and saveTodo itself.
     */
    private var editing: Boolean = false

    private val lazyPresenter = lazy { SettingsStore(this) }
    private val presenter : SettingsStore by lazyPresenter

    companion object Launcher {
        /**
         * Opens the screen without the "doAdd" extra, so onCreate's getBooleanExtra falls back to
         * false and no editor opens.
         */
        fun start(context: Context, group: MemoTodoGroup?, date: String?) {
            val intent = Intent(context, TodoDayListActivity::class.java)
            val extras = Bundle()
            extras.putSerializable("group", group)
            extras.putString("date", date)
            intent.putExtras(extras)
            context.startActivity(intent)
        }

        fun startWithAdd(context: Context, group: MemoTodoGroup?, date: String?, doAdd: Boolean) {
            val intent = Intent(context, TodoDayListActivity::class.java)
            val extras = Bundle()
            extras.putSerializable("group", group)
            extras.putString("date", date)
            extras.putBoolean("doAdd", doAdd)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
    private var items: Items? = null
    private var todoAdapter: MemoTodoDayAdapter? = null

    private var layoutManager: LinearLayoutManager? = null
    private var dragDropManager: RecyclerViewDragDropManager? = null
    private var swipeManager: com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager? = null
    private var touchGuardManager: com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager? = null
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    private var headerFooterAdapter: MyHeaderFooterAdapter? = null
    /**
     * Token for the delayed editor opening, so that onDestroy can remove that callback if it has
     * not yet run.
     */
    private val startHandleToken = "addStartHandleToken"
    /**
     * The day being shown; onCreate sets it from the "date" extra, and queries, new start dates
     * and completion records all use it rather than today.
     */
    private val calendar: Calendar = Calendar.getInstance()

    private fun updateEmptyView() {
        if (this.items!!.size == 0) {
            this.emptyTipView!!.visibility = View.VISIBLE
        } else {
            this.emptyTipView!!.visibility = View.GONE
        }
    }

    private fun deleteTodo(positon: Int, todo: MemoTodo2) {
        val currentReminder = DatabaseManager.getInstance().getReminder(todo.id, 0)
        DatabaseManager.getInstance().deleteMemoTodo2(todo.id)

        deletedTodo = todo
        deletedPosition = positon
        Snackbar.make(coordinatorLayout!!, "正在删除中...", Snackbar.LENGTH_LONG)
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .setAction("撤销") { undoDelete(currentReminder, it) }.show()
        EventBus.getDefault().post(ProgressHolder(1))
    }

    private fun undoDelete(
        currentReminder: Reminder?,
        view: View,
    ) {
        if (deletedTodo == null) return
        val id = DatabaseManager.getInstance().insertMemoTodo2(deletedTodo)

        if (currentReminder != null) {
            currentReminder.ownerId = id
            DatabaseManager.getInstance().insertReminder(currentReminder)
            ReminderUtils.scheduleReminder(this, currentReminder.title,
                currentReminder.content,
                ReminderUtils.getReminderTime(deletedTodo, currentReminder),
                currentReminder.priDay,
                ReminderUtils.parseRepeatRule(deletedTodo!!.repeatRule))
        }
        items!!.add(deletedPosition, deletedTodo!!)
        todoAdapter!!.notifyDataSetChanged()
        updateEmptyView()
        deletedTodo = null
        EventBus.getDefault().post(ProgressHolder(1))
    }

    private fun saveTodo(todo: MemoTodo2, group: MemoTodoGroup?) {
        selectedGroup = group
        //更新
        if (editing) {
            editing = false
            todo.updateDate = DateConverter.toDateString(Date())
            todo.groupId = selectedGroup!!.id
            DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(todo)
            refreshTodos()
        } else {
            todo.groupId = group!!.id
            todo.startDate = DateConverter.toDateString(calendar.time)
            //插入
            todo.id = DatabaseManager.getInstance().insertMemoTodo2(todo)
            EventBus.getDefault().post(ProgressHolder(1))
            if (TodoDateUtil.shouldShowTodo(this, this.calendar, todo, hideDone)) {
                refreshTodos()
            }

        }
        // Resets the group for the next add back to the group the screen opened with.
        selectedGroup = initialGroup
        pendingTodo = todo
    }

    private fun initToolBar() {
        var topToolBar = findViewById<TopToolBar>(R.id.top_tool_bar)
        // Reads the title that initView sets, so onCreate must call initView first.
        topToolBar.setTitle(this.title.toString())
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View) {
                KeyboardUtils.hideSoftInput(this@TodoDayListActivity)
                finish()
            }

            override fun onCloseClick(view: View) {

            }

            override fun onRightClick(view: View) {
                this@TodoDayListActivity.showPopupMenu(view)
            }

        })
    }

    /**
     * Builds the whole list screen in order: title, add view, RecyclerView with drag, swipe and
     * touch-guard managers, the keyboard listener, the empty tip and the footer. It must run after
     * initialGroup, calendar and hideDone are set in onCreate.
     */
    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        val sdf = TodoDateUtil.dateFormat
        val d1 = sdf.format(this.calendar.time)
        val d2 = sdf.format(Calendar.getInstance().time)
        // The day difference picks a label. A value of -1, 0 or 1 selects one of three fixed
        // words, and any other value, such as 5, shows the month and day of the viewed date
        // instead.
        val days = TodoDateUtil.daysBetween(d1, d2)
        setTitle(when (days) {
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            else -> SimpleDateFormat("MM月dd日").format(this.calendar.time)
        }
        )

        addTodoView = findViewById(R.id.include_add_todo)
        addTodoView?.findViewById<EditText>(R.id.et_add_todo)?.typeface =
            FontUtils.getTypeface(this)
        addTodoView!!.setOperationListener(object : AddTodoView.OperationListener {
            override fun onSubmit(memoTodo: MemoTodo2, memoTodoGroup: MemoTodoGroup) {
                saveTodo(memoTodo, memoTodoGroup)
            }
        })
        emptyTipView = findViewById(R.id.tv_empty_tip)
        // initialGroup is non-null here because onCreate only calls initView after finding a
        // group.
        addTodoView!!.init(this, this.initialGroup!!)
        contentLayout = findViewById(R.id.all_content)
        transparentView = findViewById(R.id.trans_view)
        recyclerView = findViewById(R.id.rv_todo)
        coordinatorLayout = findViewById(R.id.coordinator)
        layoutManager = LinearLayoutManager(this)

        touchGuardManager = com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager()
        touchGuardManager!!.setInterceptVerticalScrollingWhileAnimationRunning(true)
        touchGuardManager!!.setEnabled(true)
        dragDropManager = RecyclerViewDragDropManager()
        dragDropManager!!.setDraggingItemShadowDrawable(ContextCompat.getDrawable(this,
            R.drawable.material_shadow_z3) as NinePatchDrawable)
        dragDropManager!!.setInitiateOnLongPress(true)
        dragDropManager!!.setInitiateOnMove(false)

        swipeManager = com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager()

        items = Items()
        loadTodos()
        todoAdapter = MemoTodoDayAdapter(items, this)
        // The adapters nest: the day adapter is wrapped for dragging, then for swiping, then by
        // the header and footer adapter, which is the one the RecyclerView holds. onDestroy
        // releases the chain through wrappedAdapter.
        wrappedAdapter = dragDropManager!!.createWrappedAdapter(todoAdapter!!) // wrap for dragging

        wrappedAdapter = swipeManager!!.createWrappedAdapter(wrappedAdapter!!) // wrap for swiping

        val animator = DraggableItemAnimator()
        animator.setSupportsChangeAnimations(false)
        this.headerFooterAdapter = MyHeaderFooterAdapter(wrappedAdapter)
        //set adapter
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = this.headerFooterAdapter
        recyclerView!!.itemAnimator = animator
        // Below Lollipop the items get a drawn shadow decoration.
        if (!supportsShadow()) {
            recyclerView!!.addItemDecoration(ItemShadowDecorator(ContextCompat.getDrawable(this,
                R.drawable.material_shadow_z1) as NinePatchDrawable))
        }

        recyclerView!!.addItemDecoration(SimpleListDividerDecorator(ContextCompat.getDrawable(this,
            R.drawable.list_divider_h),
            true))

        // The touch guard is attached before swiping and dragging, and above it is set to block
        // vertical scrolling while an item animation runs.
        touchGuardManager!!.attachRecyclerView(recyclerView!!)
        swipeManager!!.attachRecyclerView(recyclerView!!)
        dragDropManager!!.attachRecyclerView(recyclerView!!)
        smartRefreshLayout = findViewById(R.id.refreshLayout)


        fab = findViewById(R.id.fab_add)
        fab!!.setOnClickListener {
            closeEditor()
        }
        fab!!.setOnLongClickListener {
            editing = false
            resetState()
            // Returning false leaves the long press unconsumed, so the click listener may still
            // run when the finger lifts.
            false
        }
        smartRefreshLayout!!.setEnableRefresh(false)
        smartRefreshLayout!!.setEnableLoadMore(false)

        todoAdapter!!.setListener(TodoItemListener())

        contentLayout!!.setSoftKeyBoardListener(object : AdjustSizeLinearLayout.SoftKeyBoardListener{
            override fun onKeyboardShown(height: Int) {
                // The overlay and editor appear only when the add view reports no dialog open, so
                // a keyboard raised inside one of its dialogs does not clear the input.
                if (addTodoView!!.isNoDialogShowing()) {
                    addTodoView!!.clearInput()
                    setEditorVisible(true)
                }
            }

            override fun onKeyboardHidden(height: Int) {
                setEditorVisible(false)
                addTodoView!!.updateRepeatView()
            }

        })


        transparentView!!.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            addTodoView!!.clearInput()
            transparentView!!.visibility = View.GONE
        }

        updateEmptyView()
        headerFooterAdapter!!.addFooterItem()
        if (doAdd) {
            UiHandler.postDelayedWithToken({
                closeEditor()
            }, startHandleToken, 500)
        }
    }

    /**
     * Builds the new list off the main thread and swaps it into items on the main thread, so the
     * adapter never sees a half-built list. The subscription is added to disposables, which
     * onCreate creates first and onDestroy disposes.
     */
    private fun loadTodos() {
        val createObservable = Observable.create<Items> {

            // Each todo is preceded by its group whenever the group changes
            val newItems = Items()
            val todos = DatabaseManager.getInstance().getDueMemoTodo2s(this, this.calendar, hideDone)
            if (todos.size > 0) {
                var group = DatabaseManager.getInstance().getMemoTodoGroup(todos[0].groupId)
                newItems.add(group)
                todos.forEach {
                    if (group != null && it.groupId != group.id) {
                        group = DatabaseManager.getInstance().getMemoTodoGroup(it.groupId)
                        newItems.add(group)
                    }
                    it.memoTodoGroup = group
                    newItems.add(it)
                }
            }
            it.onNext(newItems)
            it.onComplete()
        }
        createObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Items> {
                override fun onNext(newItems: Items) {
                    items!!.clear()
                    items!!.addAll(newItems)
                    todoAdapter!!.notifyDataSetChanged()
                    updateEmptyView()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables!!.add(d)
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    inner class TodoItemListener : MemoTodoDayAdapter.OnTodoDayActionListener {

        override fun onItemMoved(fromPosition: Int, toPosition: Int) {
            val min = if (fromPosition > toPosition) toPosition else fromPosition
            val max = if (fromPosition > toPosition) fromPosition else toPosition
            for (i in min..max) {
                val todo = items!![i] as MemoTodo2
                todo.orderNum = i
                DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(todo)
            }

            smartRefreshLayout!!.setEnableLoadMore(false)
        }

        override fun onItemRemoved(position: Int, memoTodo: MemoTodo2) {
            updateEmptyView()
            PermissionHelper.requestAll(
                this@TodoDayListActivity,
                arrayListOf(WRITE_CALENDAR, READ_CALENDAR),
                {
                    this@TodoDayListActivity.deleteTodo(position, memoTodo)
                },
                {
                    items!!.add(position, memoTodo)
                    todoAdapter!!.notifyDataSetChanged()
                    updateEmptyView()
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请开启访问日历权限")
                    } else {
                        ToastUtils.showToast("访问日历权限被拒绝获取，将会影响功能的使用，建议重新打开")
                        postDelayed(1000L) {
                            PermissionHelper.openAppSettings(this@TodoDayListActivity)
                        }
                    }
                })
        }

        /**
         * Marks the next save as an edit and opens the detail screen for the viewed date, not
         * today.
         */
        override fun onItemClicked(position: Int, memoTodo: MemoTodo2) {
            editing = true
            pendingPosition = position
            pendingTodo = memoTodo
            initialGroup = pendingTodo!!.memoTodoGroup
            TodoDetailActivity.start(this@TodoDayListActivity, memoTodo,
                TodoDateUtil.formatDate(calendar.time))

        }

        override fun onSwipeReset() {
            smartRefreshLayout!!.setEnableLoadMore(false)
        }

        override fun onStatusChanged(memoTodo: MemoTodo2) {
            if (memoTodo.status == 0) {
                val records = DatabaseManager.getInstance().getMemoTodoRecordsByDate(memoTodo.id,
                    TodoDateUtil.dateFormat.format(calendar.time))
                records.forEach {
                    DatabaseManager.getInstance().daoSession.memoTodoRecord2Dao.delete(it)
                }
                memoTodo.updateDate = TodoDateUtil.dateFormat.format(calendar.time)
                DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(memoTodo)
                refreshTodos()
            } else {
                memoTodo.excuteDate = TodoDateUtil.dateFormat.format(calendar.time)
                memoTodo.updateDate = TodoDateUtil.dateFormat.format(calendar.time)
                DatabaseManager.getInstance().daoSession.memoTodo2Dao.update(memoTodo)

                val record = MemoTodoRecord2()
                record.todoId = memoTodo.id
                record.content = memoTodo.content
                record.createDate = DateConverter.toDateString(Date())
                record.excuteDate = TodoDateUtil.dateFormat.format(calendar.time)
                DatabaseManager.getInstance().insertMemoTodoRecord2(record)
                refreshTodos()


            }
        }

        override fun onItemPinned(position: Int, memoTodo: MemoTodo2) {
            val currentTimingId = presenter.getTimingInvestId()
            if (currentTimingId == -1L || currentTimingId == memoTodo.id) {
                Timing2Activity.start(this@TodoDayListActivity, memoTodo.id, false)
            } else {
                ToastUtils.showToast("不可以一心二用哦...")
            }
        }
    }

    /**
     * NEW_TASK is set on the share intent.
     */
    private fun shareText(shareContent: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.action_share))
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    private fun showPopupMenu(view: View) {
        // 这里的view代表popupMenu需要依附的view
        val popupMenu = PopupMenu(this, view)
        // 获取布局文件
        popupMenu.inflate(R.menu.todo_day_list_menu)
        // The check mark comes from the stored setting, while the toggle below flips the hideDone
        // field, which onCreate loaded from that same setting.
        popupMenu.menu.findItem(R.id.action_hide_done).isChecked = presenter.isHideDone
        popupMenu.setOnMenuItemClickListener { item -> this.onMenuItemClick(item) }
        popupMenu.show()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_hide_done -> {
                if (hideDone) {
                    hideDone = false
                    item.isChecked = false
                } else {
                    hideDone = true
                    item.isChecked = true
                }

                presenter.isHideDone = hideDone

                refreshTodos()
            }

            R.id.action_history -> {
                ActivityLauncher.startActivity(this, TodoRecordActivity::class.java, null)
            }

            R.id.action_share -> {
                val sb = StringBuilder()
                for (i in items!!.indices) {
                    if (items!![i] is MemoTodo2) {
                        val todo = items!![i] as MemoTodo2
                        if (todo.status == 0) {
                            sb.append("✗")
                        } else {
                            sb.append("✓")
                        }
                        sb.append(todo.content)
                    } else {
                        sb.append("-")
                        sb.append((items!![i] as MemoTodoGroup).content)
                        sb.append("-")
                    }
                    sb.append("\n")
                }
                shareText(sb.toString())

            }
        }
        // Every menu item falls through to false.
        return false
    }

    private fun closeEditor() {
        editing = false
        addTodoView!!.setTodo(null)
        addTodoView!!.focusInput()
        addTodoView!!.visibility = View.VISIBLE
        fab!!.hide()

    }

    private fun supportsShadow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    private fun resetState() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            var text = ""
            if (resultCode == Activity.RESULT_OK) {
                // 获取返回结果
                val list = data!!.getStringArrayListExtra("results")
                if (list != null && list.size > 0) {
                    text += list[0]
                }
            } else {
                text += ""
            }

            if (!TextUtils.isEmpty(text)) {
                val todo = MemoTodo2()
                todo.content = text
                todo.repeatType = 0
                todo.status = 0

                todo.createDate = DateConverter.toDateString(Date())
                saveTodo(todo, initialGroup)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // disposables and the EventBus registration come before initView, because loadTodos adds
        // its subscription to disposables synchronously.
        disposables = CompositeDisposable()
        EventBus.getDefault().register(this)
        hideDone = presenter.isHideDone


        setContentView(R.layout.activity_todo_day_list)
        initialGroup = intent.getSerializableExtra("group") as MemoTodoGroup?
        calendar.time = TodoDateUtil.parseDate(intent.getStringExtra("date"))
        doAdd = intent.getBooleanExtra("doAdd", false)

        groups = DatabaseManager.getInstance().activeMemoTodoGroupsByStatus
        // When no group was passed, the first active group is used; with none at all, the screen
        // shows a toast and finishes without building its views.
        if (initialGroup == null) {
            if (groups!!.isNotEmpty()) {
                initialGroup = groups!![0]
                selectedGroup = initialGroup
            }
        }
        if (initialGroup != null) {
            initView()
            initToastMaker()
        } else {
            ToastUtils.showToast("你还没创建清单，请先创建一个哦~", Toast.LENGTH_SHORT)
            finish()
        }


        initToolBar()
    }


    override fun onDestroy() {
        // Posted before teardown so listeners learn that records may have changed while this
        // screen was open.
        EventBus.getDefault().post(MemoTodoRecord2Holder())
        super.onDestroy()
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
        if (null != dragDropManager) {
            dragDropManager!!.release()
            dragDropManager = null
        }

        if (null != swipeManager) {
            swipeManager!!.release()
            swipeManager = null
        }

        if (null != touchGuardManager) {
            touchGuardManager!!.release()
            touchGuardManager = null
        }

        // The adapter and animator are detached from the RecyclerView before the wrapper chain is
        // released.
        if (null != recyclerView) {
            recyclerView!!.itemAnimator = null
            recyclerView!!.adapter = null
            recyclerView = null
        }

        if (null != wrappedAdapter) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter)
            wrappedAdapter = null
        }
        todoAdapter = null
        layoutManager = null
        if (loadDisposable != null && !loadDisposable!!.isDisposed) {
            loadDisposable!!.dispose()
        }
        // Removes the pending editor opening so it cannot run after destroy.
        UiHandler.removeCallbacks(startHandleToken)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any group change posted on the bus reloads the list.
     */
    @Subscribe
    fun onEvent(holder: MemoTodoGroupHolder?) {
        refreshTodos()
    }

    override fun onPause() {
        // Ends any drag in progress so that no half-finished move survives the pause.
        dragDropManager!!.cancelDrag()
        KeyboardUtils.hideSoftInput(this)
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Saves initialGroup's id in settings before reloading; it needs initialGroup to be non-null.
     */
    fun refreshTodos() {
        presenter.setTodoGroupId(initialGroup!!.id)
        loadTodos()
    }

    /**
     * true shows the overlay and the add view and hides the fab. false does the reverse.
     */
    fun setEditorVisible(visible: Boolean) {
        transparentView!!.visibility = if (visible) View.VISIBLE else View.GONE
        addTodoView!!.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            fab!!.hide()
        } else {
            fab!!.show()
        }
    }
}
