/*
 * Gives list screens a vertical RecyclerView that loads more items while scrolling and refreshes
 * on a pull, leaving the data work to subclasses. After the view is created, a LinearLayoutManager
 * is attached to R.id.recycler_list. A scroll listener calls setLoading(true) and then loadMore
 * near the end of the list, and a swipe on R.id.swipe_refresh calls loadData.
 */
package com.miroto.utillibrary.recyclerview.simple

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.R
import com.miroto.utillibrary.recyclerview.adapter.SimpleBaseAdapter

abstract class SimpleListFragment : BaseFragment() {

    /**
     * Null until onViewCreated runs initRecyclerView, and the scroll listener dereferences it with
     * !!.
     */
    var layoutManager: LinearLayoutManager? = null
        private set

    /** Set by the subclass to the adapter it gives R.id.recycler_list. */
    var adapter: SimpleBaseAdapter? = null

    abstract fun setLoading(loading: Boolean)

    abstract fun canLoadMore(): Boolean

    abstract fun hasMoreData(): Boolean

    abstract fun loadMore()

    abstract fun loadData()

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both checks run on every scroll event near the end, so the subclass's answers
                // decide whether repeated events call loadMore again.
                if (canLoadMore() && hasMoreData()) {
                    // This fires once the last visible item is within the final two. With 20 items
                    // it fires at position 18 or 19.
                    if (layoutManager!!.findLastVisibleItemPosition() >= adapter!!.itemCount - 2) {
                        setLoading(true)
                        loadMore()
                    }
                }
            }
        })
        // The ?. call lets layouts without R.id.swipe_refresh skip pull-to-refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.setOnRefreshListener(::loadData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }
}
