package com.jalvazo.liketime.ui.note

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.MemoTodoRecord2
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.provider.DividerItemDecoration
import com.jalvazo.liketime.provider.TodoRecordProvider
import com.jalvazo.liketime.provider.TimeLineTitleProvider
import com.jalvazo.liketime.view.ReturnTodoHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.utillibrary.widget.TopToolBar
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class TodoRecordActivity : BaseFragmentActivity() {
    private var coordinatorLayout: CoordinatorLayout? = null
    /**
     * Only the latest deletion is remembered for undo; a new delete overwrites both fields, and
     * undoDelete clears the record once it is restored.
     */
    private var deletedRecord: MemoTodoRecord2? = null
    private var deletedPosition: Int = 0

    // 数据
    private var items: Items? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Adapter index of the first visible row as last seen by the scroll listener; each scroll
     * compares against it to decide when the header date must change.
     */
    private var currentPosition = 0
    private var stickyHeader: View? = null
    /**
     * Read from the header view only in onScrollStateChanged, so it stays 0 until the first
     * scroll-state change.
     */
    private var stickyHeaderHeight: Int = 0
    private var adapter: MultiTypeAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var returnTodoHeader: ReturnTodoHeader? = null
    private var recyclerView: RecyclerView? = null
    private var dayText: TextView? = null
    private var emptyTipText: TextView? = null
    private var monthYearText: TextView? = null
    private var weekDayText: TextView? = null
    /**
     * Date of the last record already in items; a title is added only when an incoming record's
     * date differs, so a date spanning two pages gets a single title.
     */
    private var lastDate: String = ""
    /**
     * Next page to request, starting at 1 and incremented after every load.
     */
    private var page = 1
    private val pageSize = 20

    /**
     * 关闭动画
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.playerdetail_no_anim,
            R.anim.playerdetail_push_bottom_out
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate, and the overridden finish() plays the
        // matching exit animation.
        overridePendingTransition(R.anim.playerdetail_push_bottom_in, R.anim.playerdetail_no_anim)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_todo_record)
        stickyHeader = this.findViewById(R.id.ll_timeline_title_root)
        this.title = "记录"

        dayText = findViewById(R.id.tv_day)
        monthYearText = findViewById(R.id.tv_month_year)
        weekDayText = findViewById(R.id.tv_week_day)
        emptyTipText = findViewById(R.id.tv_empty_tip)


        recyclerView = findViewById(R.id.rv_todo_record)
        refreshLayout = findViewById(R.id.refreshLayout)
        coordinatorLayout = findViewById(R.id.coordinator)
        // 设置 RecyclerView
        layoutManager = LinearLayoutManager(this)
        recyclerView!!.setLayoutManager(layoutManager)
        recyclerView!!.addItemDecoration(
            DividerItemDecoration(
                this,
                0,
                DensityUtils.dp2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.light_divider_color)
            )
        )
        // 初始化数据

        items = Items()
        adapter = MultiTypeAdapter()


        var recordProvider = TodoRecordProvider(this)
        recordProvider.setOnDeleteListener { position, item ->
            deleteRecord(position, item)
        }
        // Date titles are plain Strings and records are MemoTodoRecord2, and the adapter picks the
        // provider by the row's class.
        adapter!!.register(MemoTodoRecord2::class.java, recordProvider)
        adapter!!.register(String::class.java, TimeLineTitleProvider())
        adapter!!.setItems(items!!)
        recyclerView!!.setAdapter(adapter)
        adapter!!.notifyDataSetChanged()

        // Refresh stays off while the footer and load-more listener are wired, and is switched
        // back on once the closing header is installed.
        refreshLayout!!.setEnableRefresh(false)
        val ballPulseFooter = BallPulseFooter(this)
            .setAnimatingColor(TodoDateUtil.getSubjectColor(this))
        refreshLayout!!.setRefreshFooter(ballPulseFooter)
        refreshLayout!!.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        refreshLayout!!.setFooterHeight(36f)

        loadRecords() // 初始加载数据


        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                stickyHeaderHeight = stickyHeader!!.height
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // When the row below the first visible one is a title, the sticky header is pushed
                // up by the amount that title overlaps it. For example, a height of 40 and a title
                // top of 25 give y = -15, so the incoming title appears to shove the old header
                // out.
                if (items!!.size > currentPosition + 1 && items!![currentPosition + 1] is String) {
                    // title实时位置
                    val view = layoutManager!!.findViewByPosition(currentPosition + 1)
                        ?: return  // 获取当前滚动的第二个 item
                    if (view.top <= stickyHeaderHeight) {
                        stickyHeader!!.y = (-(stickyHeaderHeight - view.top)).toFloat()
                    } else {
                        stickyHeader!!.y = 0f
                    }
                }

                // 检查滚动位置是否已更新
                if (currentPosition != layoutManager!!.findFirstVisibleItemPosition()) {
                    currentPosition = layoutManager!!.findFirstVisibleItemPosition()

                    // 恢复视图的原始位置
                    stickyHeader!!.y = 0f

                    if (items!!.size <= currentPosition) {
                        return
                    }

                    if (items!![currentPosition] is String) {
                        val lastDate = items!![currentPosition] as String
                        updateDateTitles(lastDate)
                    } else if (items!![currentPosition] is MemoTodoRecord2) {
                        val excuteDate = (items!![currentPosition] as MemoTodoRecord2).excuteDate
                        updateDateTitles(excuteDate)
                    }
                }
            }
        })

        returnTodoHeader = ReturnTodoHeader(this)
        // 下拉关闭
        returnTodoHeader!!.setOperationListener { closeActivity() }

        // This pull-down header does not refresh anything; its operation listener closes the
        // activity.
        refreshLayout!!.setRefreshHeader(returnTodoHeader!!)
        refreshLayout!!.setEnableRefresh(true)

        initToolBar()
    }

    private fun initToolBar() {

        findViewById<TopToolBar>(
            R.id.top_tool_bar
        ).setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object :
            TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View) {
                // Going through finish() makes the exit animation play.
                finish()
            }

            override fun onRightClick(view: View) {
            }

            override fun onCloseClick(view: View) {
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecords() {
        // The page is read synchronously on the calling thread. A page shorter than pageSize marks
        // the end, so the footer stops asking for more.
        val records: MutableList<MemoTodoRecord2?> = DatabaseManager.getInstance()
            .getMemoTodoRecordsPage(page, pageSize)

        if (records.size < pageSize) {
            refreshLayout!!.setNoMoreData(true)
        }

        // Taking the last record's date lets a date that continues from the previous page skip a
        // duplicate title.
        if (items!!.size > 0 && items!![items!!.size - 1] is MemoTodoRecord2) {
            lastDate = (items!![items!!.size - 1] as MemoTodoRecord2).excuteDate
        }


        if (page == 1 && records.size > 0) {
            updateDateTitles(records[0]!!.excuteDate)
        }

        // Example: with lastDate empty, records dated A, A, B give items "A", r1, r2, "B", r3.
        for (record in records) {
            if (record!!.excuteDate != lastDate) {
                items!!.add(record.excuteDate)
                lastDate = record.excuteDate
            }
            items!!.add(record)
        }
        adapter!!.notifyDataSetChanged()
        page++

        if (items!!.size == 0) {
            // With nothing loaded at all, the list is hidden and the empty tip is shown instead.
            emptyTipText!!.visibility = View.VISIBLE
            refreshLayout!!.visibility = View.GONE
        }
    }

    /**
     * position is the adapter index reported by the provider, while the record itself is removed
     * from items by equality.
     */
    private fun deleteRecord(position: Int, record: MemoTodoRecord2) {
        deletedRecord = record
        deletedPosition = position
        // 从数据库和列表中删除
        DatabaseManager.getInstance().daoSession.memoTodoRecord2Dao.delete(deletedRecord)
        items!!.remove(deletedRecord)
        // A date title left with no records under it is removed as well.
        val titleIndex = position - 1
        // Example: from items "A", r1, "B", r2, deleting r1 at 1 leaves "A", "B", r2. "A" is now
        // followed by a title, so it is removed and deletedPosition becomes 0 for undo.
        if (titleIndex >= 0 && titleIndex < items!!.size && items!![titleIndex] is String &&
            (titleIndex + 1 >= items!!.size || items!![titleIndex + 1] is String)
        ) {
            items!!.removeAt(titleIndex)
            deletedPosition = titleIndex
            if (items!!.isEmpty()) {
                // Resetting lastDate makes the next loaded page start with its own title.
                lastDate = ""
            }
        }
        adapter!!.notifyDataSetChanged()
        // 显示 Snackbar
        Snackbar.make(
            coordinatorLayout!!, "正在删除中...", Snackbar.LENGTH_LONG
        )
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .setAction("撤销",
                View.OnClickListener { view: View? ->
                    undoDelete(view!!)
                })
            .show()
    }

    private fun undoDelete(view: View) {
        // 恢复删除的记录
        if (deletedRecord != null) {
            DatabaseManager.getInstance().insertMemoTodoRecord2(deletedRecord!!)
            // The record goes back in at its old index. The reference is then cleared, so a second
            // undo tap does nothing.
            // The date title goes back too when the row before it does not carry the same date.
            val date = deletedRecord!!.excuteDate
            // getOrNull gives null at index -1, which never equals the date, so a record restored
            // at the top always gets its title back. In the earlier example, prev is null, so "A"
            // goes in at 0 and r1 at 1, restoring "A", r1, "B", r2.
            val prev = items!!.getOrNull(deletedPosition - 1)
            val prevDate = if (prev is MemoTodoRecord2) prev.excuteDate else prev
            if (prevDate != date) {
                items!!.add(deletedPosition, date)
                deletedPosition++
            }
            items!!.add(deletedPosition, deletedRecord)
            adapter!!.notifyDataSetChanged()
            deletedRecord = null
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadRecords()
        // Loading has already finished synchronously; the argument only delays closing the footer
        // by 1000 ms.
        refreshLayout.finishLoadMore(1000)
    }

    private fun closeActivity() {
        finish()
    }

    private fun updateDateTitles(lastDate: String) {
        dayText!!.text = TodoDateUtil.formatDateByType(lastDate, 3)
        weekDayText!!.text = TodoDateUtil.formatDateByType(lastDate, 0)
        monthYearText!!.text = TodoDateUtil.formatDateByType(lastDate, 4)
    }
}
