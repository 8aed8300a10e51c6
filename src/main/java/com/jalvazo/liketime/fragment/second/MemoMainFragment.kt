/*
 * Shows saved memos in a two-column staggered grid and reloads them from DatabaseManager whenever
 * memos are added, changed, deleted or merged. initView builds the list and adapter, registers on
 * EventBus and starts the first load. loadMemos refills the shared memos list in place, so the
 * adapter always reads the same instance. The adapter reports selection changes back through the
 * listener callbacks, and the fragment reports them on as TextCount events. Deleting or merging
 * goes through a confirmation dialog, then posts a refresh event and reloads.
 */
package com.jalvazo.liketime.fragment.second

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.jalvazo.liketime.R
import com.jalvazo.liketime.adapter.MemoAdapter
import com.jalvazo.liketime.footer.MemoTodo2Holder
import com.jalvazo.liketime.footer.ProgressHolder
import com.jalvazo.liketime.footer.StatusMessage
import com.jalvazo.liketime.footer.TextCount
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Memo
import com.jalvazo.liketime.ui.note.MemoActivity
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.view.SpacesItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MemoMainFragment : BaseFragment(), MemoAdapter.ModeListener,
    MemoAdapter.SelectionListener {
    private var adapter: MemoAdapter? = null
    /**
     * The adapter holds this same list, so it is only ever cleared and refilled, never replaced.
     */
    private var memos: MutableList<Memo>? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyTip: TextView? = null
    /**
     * HTML form of "%%", used as the query for every reload that has no filter.
     */
    private val likeFilter = Html.toHtml(SpannableString("%%"))
    /**
     * Makes the layout animation play only after the first successful load.
     */
    private var firstLoad = true
    /**
     * Built on first use and then reused, so each dialog's button actions are set up only once.
     */
    private var deleteDialog: MaterialDialog? = null
    private var mergeDialog: MaterialDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_memo_main
    }

    override fun initView(view: View) {
        // Paired with the unregister in onDestroyView; without it the @Subscribe methods would
        // never be called.
        EventBus.getDefault().register(this)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        recyclerView = view.findViewById(R.id.rv_memos)
        memos = arrayListOf()
        // This fragment serves as both the mode listener and the selection listener.
        adapter = MemoAdapter(activity, memos, this, this)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView!!.layoutManager = layoutManager
        // Converts 4dp to whole pixels; at a density of 2.0 the spacing is 8px.
        recyclerView!!.addItemDecoration(SpacesItemDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f,resources.displayMetrics).toInt()))
        val animation = AnimationUtils.loadLayoutAnimation(requireContext(),R.anim.layout_animation_from_bottom)
        recyclerView!!.layoutAnimation = animation
        recyclerView!!.adapter = adapter

        emptyTip = view.findViewById(R.id.tv_empty_tip)

        loadMemos(likeFilter)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Runs the search and handles only onNext: it refills the list, toggles the empty tip and
     * plays the first-load animation.
     */
    private fun loadMemos(query: String) {
        DatabaseManager
            .getInstance()
            .searchMemosAsync(query)
            .subscribe(object : Observer<List<Memo>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(memosFound: List<Memo>) {
                    memos!!.clear()
                    memos!!.addAll(memosFound)
                    adapter!!.notifyDataSetChanged()
                    // With no results, the whole refreshLayout is hidden and the empty tip is
                    // shown in its place.
                    if (memos!!.size == 0) {
                        emptyTip!!.visibility = View.VISIBLE
                        refreshLayout!!.visibility = View.GONE
                    } else {
                        emptyTip!!.visibility = View.GONE
                        refreshLayout!!.visibility = View.VISIBLE
                    }
                    if (firstLoad) {
                        firstLoad = false
                        recyclerView!!.scheduleLayoutAnimation()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    @Subscribe
    fun onEvent(eventAdd: StatusMessage) {
        // Only code 0 is handled; an empty message opens MemoActivity with -1L instead of saving a
        // memo.
        if (eventAdd.code == 0) {
            if (TextUtils.isEmpty(eventAdd.message))
            {
                MemoActivity.start(requireContext(),-1L)
                return
            }
            // Two newlines are appended before saving, and the cursor is placed after them: "abc"
            // becomes "abc\n\n" with cursor position 5.
            eventAdd.message=eventAdd.message+"\n\n"
            val content = SpannableString(eventAdd.message)
            val memo = Memo()
            memo.setMContent(Html.toHtml(content))
            memo.setMCursorPosition(eventAdd.message.length)
            DatabaseManager.getInstance()
                .insertMemo(memo)

            // After the insert, posts ProgressHolder(0) and reloads with the default query.
            EventBus.getDefault().post(ProgressHolder(0))
            loadMemos(likeFilter)
            ToastUtils.showToast("记事添加成功", 0)
        }
    }

    @Subscribe
    fun onMemoChangeEvent(holder: MemoTodo2Holder?) {
        // Any MemoTodo2Holder event, even a null one, reloads the list with the default query.
        loadMemos(likeFilter)
    }

    /**
     * 显示删除确认弹窗
     */
    private fun showDeleteDialog() {
        if (deleteDialog == null) {
            val font = FontUtils.getTypeface(requireContext());
            deleteDialog = MaterialDialog(requireContext()).apply {
                DialogFonts.apply(this, font, font, font)
                title(null, "提示")
                message(null, getString(R.string.delete_select_item))
                // The adapter deletes the selection and leaves selection mode; then a refresh is
                // posted and the list is reloaded.
                positiveButton(null, "确定") {
                    adapter!!.deleteSelected()
                    adapter!!.setSelectionMode(false)
                    postRefreshEvent()
                    loadMemos(likeFilter)
                }
                negativeButton(null, "取消")
            }
        }
        deleteDialog!!.show()
    }

    /**
     * 显示合并确认弹窗
     */
    private fun showMergeDialog() {
        if (mergeDialog == null) {
            val font = FontUtils.getTypeface(requireContext());
            mergeDialog = MaterialDialog(requireContext()).apply {
                DialogFonts.apply(this, font, font, font)
                title(null, "提示")
                message(null, getString(R.string.merge_select_item))
                // Same order as delete: merge, leave selection mode, post refresh, reload, then
                // show the success toast.
                positiveButton(null, "确定") {
                    adapter!!.mergeSelectedMemos()
                    adapter!!.setSelectionMode(false)
                    postRefreshEvent()
                    loadMemos(likeFilter)
                    ToastUtils.toast(getString(R.string.merge_success))
                }
                negativeButton(null, "取消")
            }
        }
        mergeDialog!!.show()
    }

    /**
     * 退出选择模式
     */
    fun exitSelectMode() {
        adapter!!.setSelectionMode(false);
    }

    fun deleteSelected() {
        // Shows a toast instead of the dialog when nothing is selected.
        if (adapter!!.selectedCount == 0) {
            Toast.makeText(requireContext(), R.string.delete_select_nothing, Toast.LENGTH_SHORT)
                .show()
        } else {
            showDeleteDialog();
        }
    }

    /**
     * TextCount code 1 follows a delete or merge, code 0 follows entering selection mode, and code
     * 2 carries the selected-count text.
     */
    fun postRefreshEvent() {
        EventBus.getDefault().post(TextCount(1, ""))
    }

    fun mergeSelected() {
        // A merge needs at least two selected memos; zero or one shows a toast instead.
        if (adapter!!.selectedCount <= 1) {
            Toast.makeText(requireContext(), R.string.merge_select_nothing, Toast.LENGTH_SHORT)
                .show()
        } else {
            showMergeDialog()
        }
    }

    /**
     * Reloads with the caller's query in place of likeFilter; any later add or change event
     * reloads with likeFilter again.
     */
    fun filterMemos(like: String) {
        loadMemos(like)
    }

    override fun onUnselected() {
        postSelectedCount()
    }

    override fun onSelectionModeEntered() {
        EventBus.getDefault().post(TextCount(0, ""))
    }

    override fun onSelected() {
        postSelectedCount()
    }

    /**
     * 通知当前已经选择的数量
     */
    fun postSelectedCount() {
        // Reads adapter.selectedCount at the moment of the call, so selecting or unselecting posts
        // the updated count.
        EventBus
            .getDefault()
            .post(
                TextCount(
                    2,
                    getString(R.string.selected_one_count, adapter!!.selectedCount)
                )
            )
    }

    companion object {
        /**
         * Sets an empty arguments Bundle on the new fragment.
         */
        fun newInstance(): MemoMainFragment {
            val args = Bundle()
            val fragment = MemoMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
