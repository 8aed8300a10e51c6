/*
 * Shows the stored notes as a paged list in a RecyclerView, and loads the next page when the user
 * scrolls to the bottom through SmartRefreshLayout's load-more footer. onCreate builds the views,
 * wires the toolbar icons, then calls initData, which makes sure a note group exists before
 * loading the first page. loadNotes appends each delivered page to the shared items list, advances
 * the page counter and switches between the list and an empty tip. EventBus events reset the
 * counter to 1 and reload, which replaces the list contents. Each query subscription is held in a
 * CompositeDisposable that reloads clear and onDestroy disposes.
 */
package com.jalvazo.liketime.ui.dialy

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Note
import com.jalvazo.liketime.domain.NoteGroup
import com.jalvazo.liketime.footer.MemoTodoHolder
import com.jalvazo.liketime.footer.MemoTodoRecordHolder
import com.jalvazo.liketime.provider.NoteProvider2
import com.jalvazo.liketime.ui.time.DayReportActivity
import com.jalvazo.liketime.util.StatusBarUtils
import com.jalvazo.liketime.util.TodoDateUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.Log

import java.util.Calendar
import java.util.Date

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NoteListActivity : BaseFragmentActivity() {
    /**
     * Set by initData to an existing or newly inserted group id; the event handlers reload only
     * while it is not -1.
     */
    private var noteGroupId: Long = 0

    // adapter
    private var items: Items? = null
    private var addNoteButton: ImageView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: MultiTypeAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyTip: TextView? = null
    /**
     * Next page to request, starting at 1; the value 1 also tells onNext to replace the list
     * rather than append to it.
     */
    private var page = 1
    /**
     * Ensures the bottom-up layout animation plays only for the first page delivered.
     */
    private var needsLayoutAnimation = true
    private val pageSize = 20
    /**
     * Created in onCreate before initData, because loadNotes adds to it through a non-null
     * assertion.
     */
    private var disposables: CompositeDisposable? = null

    private fun openAddNote(view: View?) {
        AddNoteActivity.start(this)
    }

    private fun openTodayCard(view: View?) {
        TodayCardActivity.start(this)
    }

    private fun openDayReport(view: View?) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, so March reads as 2 and is passed as 3.
        DayReportActivity.start(this, year, month + 1, day)
    }

    private fun openNoteDetail(position: Int, note: Note?) {
        NoteDetailActivity.start(this, note)
    }

    private fun onLoadMore(layout: RefreshLayout) {
        loadNotes()
        // Closes the footer after a fixed 1000 ms delay, whether or not the query has delivered
        // yet.
        layout.finishLoadMore(1000)
    }

    private fun loadNotes() {
        DatabaseManager.getInstance().getNotesPageAsync(page, pageSize).subscribe(object : Observer<List<Note>> {
            override fun onSubscribe(disposable: Disposable) {
                disposables!!.add(disposable)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onNext(notes: List<Note>) {
                // A short page marks the end, e.g. 7 notes with pageSize 20 stops load-more;
                // exactly 20 keeps it enabled even if the next page turns out empty.
                if (notes.size < pageSize) {
                    refreshLayout!!.setNoMoreData(true)
                } else {
                    refreshLayout!!.setNoMoreData(false)
                }
                // Page 1 means a fresh load, either the first one or one after an event reset, so
                // old rows are dropped.
                if (page == 1) {
                    items!!.clear()
                }
                items!!.addAll(notes)
                adapter!!.notifyDataSetChanged()
                // Advanced only after a page arrives, so a failed query leaves page unchanged and
                // the next load asks for the same page again.
                page++
                if (items!!.size == 0) {
                    emptyTip!!.visibility = View.VISIBLE
                    refreshLayout!!.visibility = View.GONE
                } else {
                    emptyTip!!.visibility = View.GONE
                    refreshLayout!!.visibility = View.VISIBLE
                }
                if (needsLayoutAnimation) {
                    needsLayoutAnimation = false
                    recyclerView!!.scheduleLayoutAnimation()
                }
            }

            // Errors are only logged; the list, counter and footer state stay as they were.
            override fun onError(throwable: Throwable) {
                Log.error(throwable)
            }

            override fun onComplete() {}
        })
    }

    fun bindClickListeners() {
        addNoteButton!!.setOnClickListener { view: View -> openAddNote(view) }
        findViewById<View>(R.id.iv_today_card).setOnClickListener { view: View -> openTodayCard(view) }
        findViewById<View>(R.id.iv_day_report).setOnClickListener { view: View -> openDayReport(view) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initViews() {
        // toolbar
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        setSupportActionBar(toolbar)
        val layoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the toolbar down by the status bar height so it sits below the status bar area.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        // add note button
        addNoteButton = findViewById<View>(R.id.iv_add_note) as ImageView
        emptyTip = findViewById<View>(R.id.tv_empty_tip) as TextView
        recyclerView = findViewById<View>(R.id.rv_note) as RecyclerView
        refreshLayout = findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout
        layoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = layoutManager
        // Attached here but only started by scheduleLayoutAnimation in loadNotes.
        val controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom)
        recyclerView!!.layoutAnimation = controller
        items = Items()
        adapter = MultiTypeAdapter()
        val provider = NoteProvider2(this)
        provider.setOnNoteClickListener { position: Int, note: Note -> openNoteDetail(position, note) }
        adapter!!.register(Note::class.java, provider)
        // The adapter shares this Items instance, so loadNotes can change items and then notify
        // the adapter.
        adapter!!.items = items!!
        recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged()
        // refresh
        refreshLayout!!.setEnableRefresh(false)
        refreshLayout!!.setEnableLoadMore(true)
        refreshLayout!!.setEnableAutoLoadMore(true)
        refreshLayout!!.setRefreshFooter(BallPulseFooter(this).setAnimatingColor(TodoDateUtil.getSubjectColor(this)))
        refreshLayout!!.setOnLoadMoreListener { layout -> onLoadMore(layout) }
        refreshLayout!!.setFooterHeight(36.0f)
    }

    fun initData() {
        val groups = DatabaseManager.getInstance().noteGroups
        // With no groups yet, a default group with a fixed title, colour and today's creation date
        // is inserted, and the id returned by the insert is kept.
        if (groups.size == 0) {
            val group = NoteGroup()
            group.title = "默认"
            group.bgColor = "#f4b46f"
            group.createDate = DateConverter.toDateString(Date())
            val newGroupId = DatabaseManager.getInstance().insertNoteGroup(group)
            noteGroupId = newGroupId
        } else {
            // Otherwise the first group returned is used, with its id widened to Long.
            noteGroupId = groups[0].id.toLong()
        }
        // The query takes only page and pageSize.
        loadNotes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.activity_note_list)
        // Registration happens before the views exist; disposables and the views are both set up
        // before initData starts the first load.
        EventBus.getDefault().register(this)
        disposables = CompositeDisposable()
        initViews()
        bindClickListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    @Subscribe
    fun onEvent(memoTodoHolder: MemoTodoHolder?) {
        // clear cancels an in-flight page so it cannot arrive after the reset, and it leaves the
        // container usable for the reload, unlike dispose.
        disposables!!.clear()
        page = 1
        if (noteGroupId != -1L) {
            loadNotes()
        }
    }

    @Subscribe
    fun onEvent(memoTodoHolder: MemoTodoRecordHolder?) {
        // Same reset and reload as the MemoTodoHolder handler, triggered by the record event.
        disposables!!.clear()
        page = 1
        if (noteGroupId != -1L) {
            loadNotes()
        }
    }

    companion object {
        /**
         * Launches this screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, NoteListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
