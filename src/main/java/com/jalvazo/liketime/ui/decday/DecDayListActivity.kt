/*
 * Shows DecDay records as a paged, drag-reorderable list that is either a single column or a
 * two-column grid, and can also be used to pick one record as a target. onCreate restores the
 * layout mode from SettingsStore, registers five item providers on one adapter, and loads the
 * first page. Each load-more appends the next page, and EventBus events reload from page one. Drag
 * moves swap entries in items and mark the list as changed. On back, each item's index is saved as
 * its orderNum on an io thread before the activity finishes.
 */
package com.jalvazo.liketime.ui.decday

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.DecDay
import com.jalvazo.liketime.footer.DecDayRef
import com.jalvazo.liketime.footer.MemoWidgetHolder
import com.jalvazo.liketime.footer.ScheduleHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.CompactDecDayProvider
import com.jalvazo.liketime.provider.DecDayCompactProvider
import com.jalvazo.liketime.provider.DecDayProvider
import com.jalvazo.liketime.provider.DecDayWideProvider
import com.jalvazo.liketime.provider.GridSpacingItemDecoration2
import com.jalvazo.liketime.provider.MediumDecDayProvider
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.StatusBarUtils
import com.jalvazo.liketime.view.CustomRecyclerScrollViewListener
import com.jalvazo.liketime.view.DecDayListView
import com.jalvazo.liketime.view.MyItemTouchHelperCallback
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_decday_list.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Collections
import kotlin.math.abs

/**
 * 倒数日列表
 */
class DecDayListActivity : BaseFragmentActivity(), DecDayListView {
    private var actionBar: ActionBar? = null
    private var disposable: CompositeDisposable? = null
    private var scrollListener: CustomRecyclerScrollViewListener? =
        null //RecyclerView滚动监听
    private var fab: FloatingActionButton? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Read from the "CHOOSE" extra; when true, tapping a record stores its id and closes this
     * screen instead of opening its detail.
     */
    private var chooseMode = false
    /**
     * Set only by onItemMove; it makes onBackPressed save the new order before closing.
     */
    private var changed = false
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * The same Items instance is handed to the adapter, so loadDecDays appends to it, onItemMove
     * swaps in it, and onBackPressed reads positions from it.
     */
    private var items: Items? = null
    private val presenterLazy by lazy { SettingsStore(this) }
    private var adapter: MultiTypeAdapter? = null
    private var touchCallback: MyItemTouchHelperCallback? = null
    /**
     * True gives the list layout with styles chosen by distance in days; false gives the grid,
     * where every record gets viewType 4.
     */
    private var linearMode = true
    /**
     * One-based number of the next page to fetch; loadDecDays increments it after every fetch, and
     * callers reset it to 1 to rebuild from the start.
     */
    private var currentPage = 1
    private val pageSize = 20
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Kept so the grid spacing can be removed before a new one is added or when switching back to
     * the list.
     */
    private var itemDecoration: GridSpacingItemDecoration2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        setContentView(R.layout.activity_decday_list)
        disposable = CompositeDisposable()
        EventBus.getDefault().register(this)
        actionBar = supportActionBar
        chooseMode = intent.getBooleanExtra("CHOOSE", false)
        if (chooseMode) {
            tv_title.text = "选择一个"
        }

        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "倒数日"
        }
        iv_add_decday.setOnClickListener { AddDecDayActivity.start(this) }

        touchCallback = MyItemTouchHelperCallback(this)

        // Stored show type 0 starts the list layout; any other value starts the grid.
        linearMode = getPresenter().getDecdayShowType() == 0
        // This call needs touchCallback, so it must stay after the line that creates it.
        switchLayoutManager()
        iv_switch.setOnClickListener {
            linearMode = !linearMode
            items!!.clear()
            // viewType is assigned only while loading, so the list is cleared and reloaded from
            // page one to restyle every item for the new mode.
            currentPage = 1
            switchLayoutManager()
            loadDecDays()
        }

        items = Items()
        adapter = MultiTypeAdapter()
        val compactDecDayProvider = CompactDecDayProvider(this)
        compactDecDayProvider.setOnItemClickListener { position, item ->
            onDecDayClicked(item)
        }
        val mediumDecDayProvider = MediumDecDayProvider(this)
        mediumDecDayProvider.setOnItemClickListener { position, item ->
            onDecDayClicked(item)
        }
        val decDayCompactProvider = DecDayCompactProvider(this)
        decDayCompactProvider.setListener { position, item ->
            onDecDayClicked(item)
        }
        val decDayWideProvider = DecDayWideProvider(this)
        decDayWideProvider.setListener { positiob, item ->
            onDecDayClicked(item)
        }
        val decDayProvider = DecDayProvider(this)
        decDayProvider.setOnDecDayClickListener { position, decDay -> onDecDayClicked(decDay) }

        // The linker picks a provider by viewType: 1 is medium, 2 is DecDayCompact, 3 is wide, 4
        // is the grid card, and anything else, including 0, is CompactDecDayProvider.
        adapter!!.register(DecDay::class.java)
            .to(
                decDayProvider,
                compactDecDayProvider,
                mediumDecDayProvider,
                decDayCompactProvider,
                decDayWideProvider
            )
            .withClassLinker { _, item ->
                if (item.viewType == 1) {
                    MediumDecDayProvider::class.java
                } else if (item.viewType == 2) {
                    DecDayCompactProvider::class.java
                } else if (item.viewType == 3) {
                    DecDayWideProvider::class.java
                } else if (item.viewType == 4) {
                    DecDayProvider::class.java
                } else {
                    CompactDecDayProvider::class.java
                }
            }
        adapter!!.setItems(items!!)

        rv_note.adapter = adapter
        adapter!!.notifyDataSetChanged()

        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setRefreshFooter(
            BallPulseFooter(this).setAnimatingColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_second_color_primary
                )
            )
        )
        // Each pull fetches the page in currentPage; finishLoadMore(1000) stops the footer
        // animation after a delay.
        refreshLayout.setOnLoadMoreListener {
            loadDecDays()
            it.finishLoadMore(1000)
        }
        refreshLayout.setFooterHeight(36f)
        loadDecDays()

        fab = findViewById<View>(R.id.fab_add) as FloatingActionButton
        fab!!.setOnClickListener { AddDecDayActivity.start(this) }
        scrollListener = object : CustomRecyclerScrollViewListener() {
            override fun onScrollStarted() {}
            override fun onScrollStopped() {}
        }
        rv_note.addOnScrollListener(scrollListener!!)

        itemTouchHelper = ItemTouchHelper(touchCallback!!)
        itemTouchHelper!!.attachToRecyclerView(rv_note)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)

    }

    private fun onDecDayClicked(decDay: DecDay) {
        if (chooseMode) {
            getPresenter().setTodoTargetDecdayId(decDay.getId())
            ToastUtils.showToast("设置成功", Toast.LENGTH_SHORT)
            EventBus.getDefault().post(ScheduleHolder())
            finish()
            return
        }
        DecDayDetailActivity.launch(this, decDay.id)

    }

    /**
     * Fetches one page from the database and appends it. Fewer rows than pageSize marks the end,
     * so 13 rows on page 3 turns the footer to no-more-data. Page 1 clears the list first, so
     * reloads don't duplicate rows.
     */
    private fun loadDecDays() {
        val decDays = DatabaseManager.getInstance().getDecDaysPage(currentPage, pageSize)
        refreshLayout.setNoMoreData(decDays.size < pageSize)
        if (currentPage == 1) {
            items!!.clear()
        }
        for (decDay in decDays) {
            // 列表模式按距离天数选择卡片样式，网格模式统一样式
            if (linearMode) {
                // Days between today and the start of the next repeat of targetDate; the value can
                // be negative, so its absolute value is used below.
                val defaultCount = DateUtils.daysFromToday(
                    DateUtils.startOfDay(
                        DateUtils.nextRepeatDate(
                            DateConverter.toDate(
                                decDay.targetDate
                            ), decDay.repeatType
                        )
                    )
                )
                val absCount = abs(defaultCount)
                // A record 150 days ahead or 150 days past gives absCount 150, which fails the
                // first test and passes the second, so it gets viewType 1 (medium card). Anything
                // 300 or more days away gets viewType 3.
                if (absCount < 100) {
                    decDay.viewType = 0
                } else if (absCount < 200) {
                    decDay.viewType = 1
                } else if (absCount < 300) {
                    decDay.viewType = 2
                } else {
                    decDay.viewType = 3
                }
            } else {
                decDay.viewType = 4
            }
            items!!.add(decDay)
        }
        adapter!!.notifyDataSetChanged()
        // Advanced even when the page was empty, so the next load asks for the page after it.
        currentPage++
        if (items!!.size == 0) {
            tv_empty_tip.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
        } else {
            tv_empty_tip.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
            if (!linearMode) {
                // Replays the layout animation that switchLayoutManager sets only for the grid.
                rv_note.scheduleLayoutAnimation()
            }
        }
    }

    /**
     * Saves the mode as show type 0 or 1, replaces the layout manager, and tells touchCallback
     * which drag mode to use (0 for the list, 1 for the grid).
     */
    private fun switchLayoutManager() {
        if (linearMode) {
            getPresenter().setDecdayShowType(0)
            itemDecoration?.let { rv_note.removeItemDecoration(it) }
            linearLayoutManager = LinearLayoutManager(this)
            rv_note.layoutManager = linearLayoutManager
            touchCallback!!.setDragMode(0)

        } else {
            val animation =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom)
            rv_note.layoutAnimation = animation
            getPresenter().setDecdayShowType(1)
            // Two columns; the spanCount passed to the decoration below must match this value.
            gridLayoutManager = GridLayoutManager(this, 2)
            rv_note.layoutManager = gridLayoutManager
            val spanCount = 2
            val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_small)
            // Removes the previous decoration before adding a new one, so repeated switches don't
            // stack the spacing.
            itemDecoration?.let { rv_note.removeItemDecoration(it) }
            itemDecoration =
                GridSpacingItemDecoration2(spanCount, spacing)
            rv_note.addItemDecoration(itemDecoration!!)

            touchCallback!!.setDragMode(1)

        }
    }

    /**
     * Rebuilds the list from page one when a DecDayRef event is posted.
     */
    @Subscribe
    fun onEvent(decDayRef: DecDayRef?) {
        currentPage = 1
        loadDecDays()
    }

    /**
     * A MemoWidgetHolder event rebuilds the list from page one in the same way.
     */
    @Subscribe
    fun onEvent(memoWidgetHolder: MemoWidgetHolder?) {
        currentPage = 1
        loadDecDays()
    }

    /**
     * Unregisters from EventBus so events stop reaching this activity, then disposes any order
     * save still running.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * Called through the drag callback as an item passes a neighbour; swapping the two entries and
     * notifying the move keeps the adapter in step with items.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (items != null) {
            Collections.swap(items, fromPosition, toPosition)
            adapter!!.notifyItemMoved(fromPosition, toPosition)
            changed = true
        }
    }

    fun getPresenter() = presenterLazy

    /**
     * If the list was reordered, each DecDay gets its list index as orderNum and is updated on an
     * io thread. finish runs on the main thread once the save emits. With no reorder, the normal
     * back handling applies.
     */
    override fun onBackPressed() {
        if (changed) {
            // 拖动排序后先保存新顺序，再关闭页面
            Observable
                .create<Int> { emitter ->
                    for (i in 0 until items!!.size) {
                        val item = items!![i]
                        if (item is DecDay) {
                            (item as DecDay).orderNum = i
                            DatabaseManager.getInstance()
                                .updateDecDay(item as DecDay?)
                        }
                    }
                    emitter.onNext(0)
                    emitter.onComplete()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {
                        // Added to the shared CompositeDisposable so onDestroy can cancel the
                        // save.
                        disposable!!.add(d)
                    }

                    override fun onNext(t: Int) {
                        finish()
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Part of DecDayListView; it turns off the load-more footer.
     */
    override fun disableLoadMore() {
        refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Turns the load-more footer back on.
     */
    override fun enableLoadMore() {
        refreshLayout.setEnableLoadMore(true)
    }


    companion object {
        /**
         * Opens this screen with choose under the "CHOOSE" key, which onCreate reads into
         * chooseMode.
         */
        fun start(context: Context, choose: Boolean) {
            val intent = Intent(context, DecDayListActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("CHOOSE", choose)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
