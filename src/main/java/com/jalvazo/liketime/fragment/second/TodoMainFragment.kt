/*
 * Shows the to-do home list and keeps it in sync with the database. The list has two day-summary
 * rows for today and tomorrow, then the active groups, then a row for creating a group. loadItems
 * builds this list on an io thread and copies it into the one Items instance the adapter holds.
 * Group click, edit, delete and complete actions and the time-type rows lead to activities or
 * dialogs; selectedGroup and editing carry the chosen group between a dialog and its database
 * write. Drag moves, saveOrder and EventBus events all work on the same list and end in another
 * loadItems.
 */
package com.jalvazo.liketime.fragment.second

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.bean.TodoTimeTypeBean
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.footer.StatusMessage
import com.jalvazo.liketime.footer.MemoTodoRecord2Holder
import com.jalvazo.liketime.footer.ProgressHolder
import com.jalvazo.liketime.domain.MemoTodo2
import com.jalvazo.liketime.domain.MemoTodoGroup
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.provider.ListSpacingItemDecoration
import com.jalvazo.liketime.provider.ColorProvider
import com.jalvazo.liketime.provider.TodoGroupProvider2
import com.jalvazo.liketime.provider.TodoTimeTypeProvider
import com.jalvazo.liketime.ui.note.TodoDayListActivity
import com.jalvazo.liketime.ui.note.TodoListActivity
import com.jalvazo.liketime.view.DecDayListView
import com.jalvazo.liketime.view.MyItemTouchHelperCallback
import com.jalvazo.liketime.view.SwipeItemLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.appinfo.FontUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.amulyakhare.textdrawable.TextDrawable
import java.util.Calendar
import java.util.Collections
import java.util.Date
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.Items
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers

class TodoMainFragment : BaseFragment(), DecDayListView {
    /**
     * Created once in initView and handed to the adapter, so reloads must change its contents in
     * place rather than replace it.
     */
    private var items: Items? = null
    private var adapter: MultiTypeAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    private var touchCallback: MyItemTouchHelperCallback? = null
    private var groupViewBinder: TodoGroupProvider2? = null
    private var timeTypeViewBinder: TodoTimeTypeProvider? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var layoutManager: LinearLayoutManager? = null
    private var colorDrawable: Drawable? = null
    /**
     * True until the first successful load, which plays the bottom-up layout animation once and
     * then clears it.
     */
    private var animateLayout = true

    val helperLazy: SettingsStore by lazy { SettingsStore(requireContext()) }
    /**
     * Guards loadItems against overlapping loads; set before the query starts and cleared in
     * onError or onComplete.
     */
    private var refreshing = false
    /**
     * The first active group from the latest load, written on the io thread. It stays null while
     * no group has loaded, and new to-dos from StatusMessage go into it.
     */
    private var defaultGroup: MemoTodoGroup? = null
    /**
     * Group acted on by the open dialog: the clicked group for edit, delete or complete, or a
     * fresh MemoTodoGroup when creating one.
     */
    private var selectedGroup: MemoTodoGroup? = null
    /**
     * Selects update versus insert and the dialog title in showGroupEditDialog. The positive
     * button resets it.
     */
    private var editing = false

    override fun getLayoutId(): Int = R.layout.fragment_todo_main

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        loadItems()
    }

    override fun initView(view: View) {
        setupRegistrations()
        recyclerView = view.findViewById(R.id.rv_todo_record)
        val layout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

        layoutManager = LinearLayoutManager(requireContext())
        recyclerView!!.apply {
            layoutManager = this@TodoMainFragment.layoutManager
            addItemDecoration(ListSpacingItemDecoration(DensityUtils.dp2px(requireContext(), 0.5f)))
        }

        // 设置拖拽排序
        touchCallback = MyItemTouchHelperCallback(this)
        // MyItemTouchHelperCallback receives this fragment, so drags reach onItemMove and
        // saveOrder below.
        itemTouchHelper = ItemTouchHelper(touchCallback!!)
        itemTouchHelper!!.attachToRecyclerView(recyclerView)

        // 设置侧滑
        recyclerView!!.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(requireContext()))

        // 设置动画
        recyclerView!!.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom)

        items = Items()
        adapter = MultiTypeAdapter()
        
        // 注册绑定器
        groupViewBinder = TodoGroupProvider2(requireContext())
        adapter!!.register(MemoTodoGroup::class.java, groupViewBinder!!)
        
        timeTypeViewBinder = TodoTimeTypeProvider(requireContext())
        adapter!!.register(TodoTimeTypeBean::class.java, timeTypeViewBinder!!)

        // 设置点击监听
        groupViewBinder!!.setOnGroupActionListener(object : TodoGroupProvider2.OnGroupActionListener {
            override fun onItemClick(pos: Int, group: MemoTodoGroup) {
                TodoListActivity.start(requireContext(), group)
            }

            override fun onEdit(pos: Int, group: MemoTodoGroup) {
                selectedGroup = group
                editing = true
                showGroupEditDialog()
            }

            override fun onDelete(pos: Int, group: MemoTodoGroup) {
                selectedGroup = group
                showDeleteGroupDialog()
            }

            override fun onComplete(pos: Int, group: MemoTodoGroup) {
                selectedGroup = group
                showCompleteGroupDialog()
            }
        })

        // Type 0 opens the day list for today and type 1 for tomorrow, with no group given. Type 4
        // is the trailing create row and opens an empty create dialog. Any other type does
        // nothing.
        timeTypeViewBinder!!.setOnTimeTypeClickListener { _, bean ->
            when (bean.type) {
                0 -> {
                    if (items!!.size <= 2) {
                        showToast("你还没有待办清单，请先创建一个清单。", 0)
                        return@setOnTimeTypeClickListener
                    }
                    val calendar = Calendar.getInstance()
                    TodoDayListActivity.start(
                        requireContext(), null, TodoDateUtil.formatDate(calendar.time)
                    )
                }
                1 -> {
                    val calendar2 = Calendar.getInstance()
                    calendar2.add(Calendar.DAY_OF_MONTH, 1)
                    if (items!!.size <= 2) {
                        showToast("你还没有待办清单，请先创建一个清单。", 0)
                        return@setOnTimeTypeClickListener
                    }
                    TodoDayListActivity.start(
                        requireContext(), null, TodoDateUtil.formatDate(calendar2.time)
                    )
                }
                4 -> {
                    editing = false
                    showGroupEditDialog()
                }
            }
        }

        // The adapter keeps this Items instance from now on; loadItems only clears and refills it.
        adapter!!.setItems(items!!)
        recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    private fun setupRegistrations() {
        // Reading isHideDone makes the lazy SettingsStore build here; the value itself is
        // discarded.
        helperLazy.isHideDone
        // Registered in initView (skipped when a recreated view finds it still registered) and
        // unregistered in onDestroy, so events never reach a destroyed fragment.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Collects the subscriptions of loadItems and completeGroup so onDestroy can dispose of
        // them together.
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Requires initView to have run, because onNext uses items, adapter and recyclerView with !!.
     */
    private fun loadItems() {
        // Overlapping loads are dropped, not queued. A call made while a load is in flight does
        // nothing, and the flag is cleared when the load completes or fails.
        if (refreshing) return
        refreshing = true

        Observable.create<Items> { e: ObservableEmitter<Items> ->
            val items = Items()
            val today = Calendar.getInstance()
            val todayDues = DatabaseManager.getInstance().getDueMemoTodo2s(
                requireContext(), today, helperLazy.isHideDone
            )
            items.add(TodoTimeTypeBean(0, "今天", todayDues.size))
            // The same Calendar is moved one day forward, so the second query counts tomorrow's
            // due to-dos.
            today.add(Calendar.DAY_OF_MONTH, 1)
            val tomorrowDues = DatabaseManager.getInstance().getDueMemoTodo2s(
                requireContext(), today, helperLazy.isHideDone
            )
            items.add(TodoTimeTypeBean(1, "明天", tomorrowDues.size))

            val groups = DatabaseManager.getInstance().getActiveMemoTodoGroupsByStatus()
            if (groups != null && groups.size > 0) {
                defaultGroup = groups[0]
            }

            val cal = Calendar.getInstance()
            if (groups != null) {
                for (group in groups) {
                    // Each group's count is its to-dos due today, with done ones left out when
                    // isHideDone is set. For example, a group with three due today, one of them
                    // done, shows 2 when hiding done items.
                    group.numbers = DatabaseManager.getInstance().getDueMemoTodo2sForGroup(
                        requireContext(), cal, group.id, helperLazy.isHideDone
                    ).size
                    items.add(group)
                }
            }
            // The -1 count marks this row as an action rather than a tally.
            items.add(TodoTimeTypeBean(4, "创建清单", -1))
            e.onNext(items)
            e.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Items> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable!!.add(d)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(newItems: Items) {
                    // Refills the shared list in place instead of assigning newItems, since the
                    // adapter still holds the old instance.
                    items!!.clear()
                    items!!.addAll(newItems)
                    adapter!!.notifyDataSetChanged()
                    if (animateLayout) {
                        animateLayout = false
                        (recyclerView as ViewGroup?)!!.scheduleLayoutAnimation()
                    }
                }

                // Clearing the flag on failure allows the next loadItems call to try again.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    refreshing = false
                }

                override fun onComplete() {
                    refreshing = false
                }
            })
    }

    /**
     * scrollToTop is ignored; this only starts a reload.
     */
    fun  refresh(scrollToTop: Boolean) {
        loadItems()
    }

    /**
     * Marks selectedGroup done with status 1, saves it, then calls completeGroupReminders for its
     * id off the main thread. onError is empty, so a failed write shows nothing and the list is
     * not reloaded.
     */
    private fun completeGroup() {
        Observable.create<Boolean> { e: ObservableEmitter<Boolean> ->
            selectedGroup!!.status = 1
            DatabaseManager.getInstance().daoSession.memoTodoGroupDao.update(selectedGroup)
            DatabaseManager.getInstance().completeGroupReminders(selectedGroup!!.id)
            e.onNext(true)
            e.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable!!.add(d)
                }

                override fun onNext(aBoolean: Boolean) {}

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    loadItems()
                }
            })
    }

    /**
     * Runs on the calling thread. It removes the group row, then calls deleteTodoGroup with the
     * same id, reloads the list and posts ProgressHolder(1).
     */
    private fun deleteGroup() {
        DatabaseManager.getInstance().daoSession.memoTodoGroupDao.delete(selectedGroup)
        DatabaseManager.getInstance().deleteTodoGroup(selectedGroup!!.id)
        loadItems()
        EventBus.getDefault().post(ProgressHolder(1))
    }

    /**
     * Builds the create or edit dialog for selectedGroup according to editing. The swatch grid
     * fills from array_colors3, and the preview dot tracks the last tapped colour.
     */
    private fun showGroupEditDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_add_todo_group, null)
        val iv = view.findViewById<ImageView>(R.id.iv_dot)
        val etName = view.findViewById<EditText>(R.id.et_add_group)
        etName.typeface = FontUtils.getTypeface(requireContext())

        val rvColors = view.findViewById<RecyclerView>(R.id.rv_colors)
        val stringArray = resources.getStringArray(R.array.array_colors3)
        val list: List<String> = stringArray.toList()
        // This local list of colour strings shadows the items field; only the colour grid uses it.
        val items = Items(list)

        if (!editing) {
            // A new group starts with the first colour in array_colors3, so pickedColor is never
            // null when creating.
            selectedGroup = MemoTodoGroup()
            selectedGroup!!.color = items[0] as String
            colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(items[0] as String))
            iv.setImageDrawable(colorDrawable)
        } else {
            colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(selectedGroup!!.color))
            iv.setImageDrawable(colorDrawable)
            etName.setText(selectedGroup!!.content)
            etName.setSelection(etName.text.length)
        }
        // Captured by the colour listener and the positive button. A tapped colour reaches the
        // group only when the dialog is confirmed.
        var pickedColor = selectedGroup!!.color

        rvColors.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
        val colorAdapter = MultiTypeAdapter(items)
        colorAdapter.register(String::class.java, ColorProvider(
            requireContext(),
            object : ColorProvider.ColorClickListener {
                override fun onColorClick(pos: Int, color: String) {
                    colorDrawable =
                        TextDrawable.builder().buildRound("", Color.parseColor(color))
                    iv.setImageDrawable(colorDrawable)
                    pickedColor = color
                }
            }
        )
)
        rvColors.adapter = colorAdapter

        val typeface = FontUtils.getTypeface(requireContext())

        MaterialDialog(requireContext()).apply {
            // Set font
            DialogFonts.apply(this, typeface, typeface, typeface)

            // Set custom view
            customView(view = view, scrollable = true)

            if (editing) {
                title(text = "编辑")
            } else {
                title(text = "添加清单")
            }

            negativeButton(text = "取消")

            positiveButton(text = "确定") {
                // trim with it <= ' ' removes spaces and control characters at both ends, so a
                // name of only whitespace is rejected.
                val name = etName.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入清单名称")
                    return@positiveButton
                }
                selectedGroup!!.color = pickedColor
                selectedGroup!!.content = etName.text.toString().trim { it <= ' ' }
                if (editing) {
                    DatabaseManager.getInstance().daoSession.memoTodoGroupDao.update(selectedGroup)
                } else {
                    // Only new groups get a createDate; an edit keeps the stored one.
                    selectedGroup!!.createDate = DateConverter.toDateString(Date())
                    DatabaseManager.getInstance().insertMemoTodoGroup(selectedGroup)
                }
                loadItems()
                editing = false
            }
        }.apply {
            // Not cancelable, so the dialog closes only through its buttons.
            cancelable(false)
            show()
        }
    }

    private fun showCompleteGroupDialog() {
        val typeface = FontUtils.getTypeface(requireContext())

        MaterialDialog(requireContext()).apply {
            // Set font
            DialogFonts.apply(this, typeface, typeface, typeface)

            title(text = "完成")
            message(text = "完成后，清单将隐藏；可在已完成清单页重新开启。")
            negativeButton(text = "取消")
            positiveButton(text = "确定") {
                // The group is completed only once both calendar permissions are granted. On a
                // denial with rationale it shows a toast; on a permanent denial it shows a toast
                // and opens app settings one second later.
                PermissionHelper.requestAll(requireActivity(), arrayListOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR),
                    { completeGroup() }, { permission ->
                        if (permission.shouldShowRequestPermissionRationale) {
                            showToast("请开启访问日历权限")
                        } else {
                            showToast("访问日历权限被拒绝获取，将会影响功能的使用，建议重新打开")
                            this@TodoMainFragment.postDelayed(1000L) {
                                PermissionHelper.openAppSettings(requireActivity())
                            }
                        }
                    })
            }
        }.show()
    }

    private fun showDeleteGroupDialog() {
        val typeface = FontUtils.getTypeface(requireContext())

        MaterialDialog(requireContext()).apply {
            // Set font
            DialogFonts.apply(this, typeface, typeface, typeface)

            title(text = "删除")
            message(text = "确定要删除该清单？")
            negativeButton(text = "取消")
            positiveButton(text = "确定") {
                // Counts the active groups again on the main thread and refuses to delete when
                // only one remains.
                if (DatabaseManager.getInstance().activeMemoTodoGroupsByStatus.size == 1) {
                    showToast("只剩最后一个清单组啦，不能删除哦~")
                } else {
                    PermissionHelper.requestAll(requireActivity(), arrayListOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR),
                        { deleteGroup() }, { permission ->
                            if (permission.shouldShowRequestPermissionRationale) {
                                showToast("请开启访问日历权限")
                            } else {
                                showToast("访问日历权限被拒绝获取，将会影响功能的使用，建议重新打开")
                                this@TodoMainFragment.postDelayed(1000L) { PermissionHelper.openAppSettings(requireActivity()) }
                            }
                        })
                }
            }
        }.show()
    }

    override fun onItemMove(fromPos: Int, toPos: Int) {
        // Positions 0 and 1 are the day rows and the last one is the create row, so no row may
        // land there or leave the last slot. With six items, only moves between positions 2, 3 and
        // 4 go through.
        if (toPos == 0 || toPos == 1 || toPos == items!!.size - 1) return
        if (fromPos == items!!.size - 1) return
        Collections.swap(items, fromPos, toPos)
        adapter!!.notifyItemMoved(fromPos, toPos)
    }

    /**
     * orderNum is the row's index in the whole list, not among groups. With two day rows first,
     * the top group gets 2 and the next 3. Every group is written back one by one.
     */
    override fun saveOrder() {
        var i = 0
        val size = items!!.size
        while (i < size) {
            if (items!![i] is MemoTodoGroup) {
                (items!![i] as MemoTodoGroup).orderNum = i
                DatabaseManager.getInstance().updateMemoTodoGroup(items!![i] as MemoTodoGroup)
            }
            i++
        }
    }

    /**
     * Undoes the registration made in setupRegistrations and cancels any load or completion still
     * running.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (compositeDisposable != null) {
            if (!compositeDisposable!!.isDisposed) {
                compositeDisposable!!.dispose()
            }
        }
    }

    /**
     * A change posted as MemoTodoRecord2Holder reloads the list. Overlapping reloads are dropped
     * by the refreshing flag.
     */
    @Subscribe
    fun onEvent(m: MemoTodoRecord2Holder?) {
        loadItems()
    }

    @Subscribe
    fun onEvent(m: com.jalvazo.liketime.event.TodoListExitEvent?) {
        loadItems()
    }

    @Subscribe
    fun onEvent(eventAdd: StatusMessage) {
        if (eventAdd.code == 1) {
            if (!TextUtils.isEmpty(eventAdd.message) && defaultGroup != null) {
                val record = MemoTodo2()
                // Status 0 and repeatType 0 are given to every to-do created this way.
                record.status = 0
                record.repeatType = 0
                record.content = eventAdd.message
                record.groupId = defaultGroup!!.id
                record.createDate = DateConverter.toDateString(Date())
                record.startDate = DateConverter.toDateString(Date())
                // insertMemoTodo2 returns the new row id, which is stored back on the record.
                record.id = DatabaseManager.getInstance().insertMemoTodo2(record)

                TodoDayListActivity.start(
                    requireContext(), defaultGroup, TodoDateUtil.formatDate(Calendar.getInstance().time)
                )
                loadItems()
                EventBus.getDefault().post(ProgressHolder(1))
                showToast("待办添加成功", 0)
            } else {
                TodoDayListActivity.startWithAdd(
                    requireContext(),
                    defaultGroup,
                    TodoDateUtil.formatDate(Calendar.getInstance().time),
                    true
                )
            }
        }
    }

    /**
     * Empty; once a drag ends, positions are persisted only through saveOrder.
     */
    override fun onItemClear() {
    }

    companion object {
        fun newInstance(): TodoMainFragment {
            // The bundle stays empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = TodoMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
