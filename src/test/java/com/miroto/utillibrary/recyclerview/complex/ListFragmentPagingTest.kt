/*
 * Feeds a ListFragment from an in-memory pager and checks the adapter's item count and the
 * visibility of the list and no-data views. PagedControl hands each page to the fragment through
 * onRefreshSuccess or onLoadMoreSuccess. RowItem gives every row a blank layout, so only the
 * counts matter. show() attaches the fragment to a fresh activity and drains the main looper
 * before any check is made.
 */
package com.miroto.utillibrary.recyclerview.complex

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.R
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.miroto.utillibrary.recyclerview.complex.item.SimpleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class RowItem : Item {
    override fun getLayoutId(position: Int, data: Any?, source: List<Item>) = R.layout.space
    override fun bind(adapter: RecyclerView.Adapter<*>, holder: CommonViewHolder, data: Any?, position: Int, source: List<Item>, payloads: List<Any>) {}
}

/** Pages of [pageSize] rows out of [total], delivered to the list the way the app's presenters do. */
class PagedControl(private val fragment: IListFragment, private val total: Int, private val pageSize: Int) : RefreshControl {
    private var page = 0
    override fun refresh() { page = 0; load(false) }
    override fun loadMore() = load(true)
    override fun isRefreshing() = false
    private fun load(more: Boolean) {
        // from uses the page before the increment. With pageSize 3 and total 5, refresh gives rows
        // 0–2 with hasNext 3 < 5 true. loadMore then gives rows 3–4, capped by minOf at 5, with
        // hasNext 6 < 5 false. With total 0 the first page is empty.
        val from = page++ * pageSize
        val rows = (from until minOf(from + pageSize, total)).toList()
        val items = SimpleItem.createAll(rows, RowItem())
        val hasNext = from + pageSize < total
        if (more) fragment.onLoadMoreSuccess(items, hasNext) else fragment.onRefreshSuccess(items)
    }
}

class PagedListFragment(private val total: Int) : ListFragment() {
    /**
     * Lazy, so the control is built with this fragment once the fragment exists. createControl
     * returns this same instance, which lets the test call loadMore on it.
     */
    val control by lazy { PagedControl(this, total, 3) }
    override fun createControl(): RefreshControl = control
    override fun shouldAddFlag() = false
    override fun enableLoadingIcon() = false
}

@RunWith(RobolectricTestRunner::class)
class ListFragmentPagingTest {

    private fun show(fragment: PagedListFragment): PagedListFragment {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        // The generated id gives loadRootFragment a container id to load into.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.loadRootFragment(container.id, fragment)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun refreshShowsFirstPageAndLoadMoreAppendsTheNext() {
        val fragment = show(PagedListFragment(5))
        // The first page is already in the adapter after show(), before any call on the control.
        assertEquals(3, fragment.getAdapter().itemCount)
        fragment.control.loadMore()
        assertEquals(5, fragment.getAdapter().itemCount)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.refresh).visibility)
    }

    @Test
    fun anEmptyListShowsTheNoDataView() {
        val fragment = show(PagedListFragment(0))
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.ll_no_data).visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.refresh).visibility)
    }
}
