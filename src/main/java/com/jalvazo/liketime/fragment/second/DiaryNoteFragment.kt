/*
 * Shows notes from the database as a paged list, inserting a date header before each run of notes
 * that share a formatted date. initView builds the adapter and load-more footer, and the lazy-init
 * callback starts the first load. Each load calls queryNotes inside an Observable that subscribes
 * at once, then appends rows to the shared linker list. pageIndex and currentDate carry state
 * between loads. A MemoTodoHolder event resets paging to page 1, and a StatusMessage with code 2
 * opens the add-note screen.
 */
package com.jalvazo.liketime.fragment.second

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Note2
import com.jalvazo.liketime.domain.NoteGroup
import com.jalvazo.liketime.footer.MemoTodoHolder
import com.jalvazo.liketime.footer.StatusMessage
import com.jalvazo.liketime.provider.NoteItemHeaderProvider
import com.jalvazo.liketime.provider.NoteProvider
import com.jalvazo.liketime.ui.note.AddNote2Activity
import com.jalvazo.liketime.ui.note.Note2DetailActivity
import com.jalvazo.liketime.util.DateUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.miroto.mumulibrary.base.BaseFragment
import java.util.Date
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DiaryNoteFragment : BaseFragment() {


    /**
     * Stays 0 until initData reads the "group_id" argument, and -1 there means the argument was
     * absent and nothing is loaded.
     */
    private var groupId = 0L
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var linker: Items? = null
    private var adapter: MultiTypeAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var disposables: CompositeDisposable? = null
    /**
     * Last header date added, kept across pages so a date split over two pages gets only one
     * header.
     */
    private var currentDate = ""
    private var emptyTipView: TextView? = null
    private var pageIndex = 1 //页码，从1开始，收到刷新事件时重置为1

    override fun getLayoutId(): Int {
        return R.layout.fragment_diary_note
    }

    fun initData() {
        // requireArguments throws if the fragment has no arguments, and create() always sets them.
        groupId = requireArguments().getLong("group_id", -1L)
        if (groupId != -1L) {
            loadNotes()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(view: View) {
        // registerEventBus also creates disposables, which must exist before any loadNotes call
        // because onSubscribe adds to it.
        registerEventBus()
        emptyTipView = view.findViewById(R.id.tv_empty_tip)
        recyclerView = view.findViewById(R.id.rv_note)
        refreshLayout = view.findViewById(R.id.refreshLayout)

        layoutManager = LinearLayoutManager(requireContext())
        //需要layout_manager设置Linearlayoutmanager，给recyclerView改变layout
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                requireContext(),
                R.anim.layout_animation_from_bottom
            )
        linker = Items()
        adapter = MultiTypeAdapter()
        val noteProvider = NoteProvider(requireContext())
        noteProvider.setListener { position, note ->
            openNoteDetail(position, note)
        }
        // linker holds a mixed list, so String items are drawn as date headers and Note2 items as
        // notes.
        adapter!!.register(String::class.java, NoteItemHeaderProvider(requireContext()))
        adapter!!.register(Note2::class.java, noteProvider)
        adapter!!.items = linker!!
        recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged()

        // Pull-to-refresh is off, so new pages come only from the load-more footer, triggered
        // automatically near the end of the list.
        refreshLayout!!.setEnableRefresh(false)
        refreshLayout!!.setEnableLoadMore(true)
        refreshLayout!!.setEnableAutoLoadMore(true)
        refreshLayout!!.setRefreshFooter(
            BallPulseFooter(requireContext()).setAnimatingColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.subject_color
                )
            )
        )
        refreshLayout!!.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(
                refreshLayout
            )
        }
        refreshLayout!!.setFooterHeight(36f)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from EventBus and disposes any load subscriptions still held.
        EventBus.getDefault().unregister(this)
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
    }

    @Subscribe
    fun onEvent(holder: MemoTodoHolder?) {
        // Going back to page 1 makes the next onNext clear the list instead of appending.
        pageIndex = 1
        if (groupId != -1L) {
            loadNotes()
        }
    }


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initData()
    }

    @Subscribe
    fun onEvent(eventAdd: StatusMessage) {
        if (eventAdd.code == 2) {
            // Only status code 2 is handled, and any other code is ignored.
            AddNote2Activity.start(requireContext())
        }
    }


    //加载一页笔记
    private fun loadNotes() {
        Observable.create { emitter: ObservableEmitter<List<Note2>> ->
            queryNotes(emitter)
        }
            .subscribe(object : Observer<List<Note2>> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(notes: List<Note2>) {
                    // A short page means the end. With PAGE_SIZE 20, a page of 7 turns off
                    // load-more. A full page of 20 leaves it on, even if the following load then
                    // returns an empty list.
                    if (notes.size < PAGE_SIZE) {
                        refreshLayout!!.setNoMoreData(true)
                    } else {
                        refreshLayout!!.setNoMoreData(false)
                    }
                    // The first page replaces the list and forgets the last header date, so
                    // headers are rebuilt from scratch.
                    if (pageIndex == 1) {
                        currentDate = ""
                        linker!!.clear()
                    }
                    for (note2 in notes) {
                        // The header is the raw createDate, but comparison uses the style-5
                        // format. Notes dated A, A, B yield header A, note, note, header B, note.
                        if (DateUtils.formatDate(note2.createDate, 5) != currentDate) {
                            linker!!.add(note2.createDate)
                            currentDate = DateUtils.formatDate(note2.createDate, 5)
                        }
                        linker!!.add(note2)
                    }
                    adapter!!.notifyDataSetChanged()

                    // Advances even when the page came back empty.
                    pageIndex++
                    if (linker!!.size == 0) {
                        emptyTipView!!.visibility = View.VISIBLE
                        refreshLayout!!.visibility = View.GONE
                    } else {
                        emptyTipView!!.visibility = View.GONE
                        refreshLayout!!.visibility = View.VISIBLE
                    }
                    //加载动画
                    if (firstLoad) {
                        firstLoad = false
                        recyclerView!!.scheduleLayoutAnimation()
                    }
                }

                override fun onError(e: Throwable) {
                    // On a failed query, the list, footer state and pageIndex stay as they were.
                    e.printStackTrace()
                }

                override fun onSubscribe(disposable: Disposable) {
                    disposables!!.add(disposable)
                }

                override fun onComplete() {}
            })
    }

    //分页查询笔记
    private fun queryNotes(emitter: ObservableEmitter<List<Note2>>) {
        // The database read runs on whatever thread subscribes, because no scheduler is applied in
        // loadNotes. The page is emitted once and then completed.
        val list = DatabaseManager.getInstance().getNote2Page(pageIndex, PAGE_SIZE)
        emitter.onNext(list)
        emitter.onComplete()
    }


    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        disposables = CompositeDisposable()
    }

    private fun openNoteDetail(position: Int, note: Note2) {
        Note2DetailActivity.start(requireContext(), note.id)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadNotes()
        // The footer animation is closed after a 1000 ms delay, whatever the query returned.
        refreshLayout.finishLoadMore(1000)
    }

    /**
     * Set to false only after the first successful load.
     */
    private var firstLoad = true
    /**
     * Rows requested per page, and also the threshold for detecting the last page.
     */
    private val PAGE_SIZE = 20


    companion object {
        /**
         * Ensures at least one note group exists by inserting a default group when the table is
         * empty. Otherwise it takes the id of the first group returned.
         */
        fun create(): DiaryNoteFragment {
            val groupId: Long
            val groups = DatabaseManager.getInstance().noteGroups
            if (groups.size == 0) {
                val noteGroup = NoteGroup()
                noteGroup.title = "默认"
                noteGroup.bgColor = "#f4b46f"
                noteGroup.createDate = DateConverter.toDateString(Date())
                groupId = DatabaseManager.getInstance().insertNoteGroup(noteGroup)
            } else {
                groupId = groups[0].id
            }
            val args = Bundle()
            // The chosen id is passed through the arguments bundle so that initData can read it.
            args.putLong("group_id", groupId)
            val diaryNoteFragment = DiaryNoteFragment()
            diaryNoteFragment.arguments = args
            return diaryNoteFragment
        }
    }


}
