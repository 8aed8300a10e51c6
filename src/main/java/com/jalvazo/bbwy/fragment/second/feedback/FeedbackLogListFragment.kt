/*
 * Shows the user's feedback history as a paged list, 20 rows per request, with pull-to-refresh,
 * load-more on scroll and a NoDataView for error and empty states. loadFeedbackList is the single
 * request path: initial load, refresh, scroll-to-end and a tap on NoDataView all call it. It
 * shares page, feedbackList, adapter, hasNext, isLoading and requestSeq with those callers. Here
 * isLoading is false while a request is pending and becomes true only once a page has arrived
 * successfully, and the scroll listener loads more only when it is true.
 */
package com.jalvazo.bbwy.fragment.second.feedback

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalvazo.bbwy.R as GdtR
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.recyclerview.adapter.SuggestionAdapter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.createCallback
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.utillibrary.widget.NoDataView
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp

class FeedbackLogListFragment : BaseFragment() {
    companion object {
        fun newInstance(): FeedbackLogListFragment {
            val args = Bundle()

            val fragment = FeedbackLogListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback_log_list
    }

    /**
     * Null means no page has arrived since the last reset; the callback uses this to choose
     * between building a new adapter and appending to the existing list.
     */
    private var feedbackList: ArrayList<FeelBackListRsp>? = null

    private var adapter: SuggestionAdapter? = null

    /**
     * Cleared at the start of each request and set only on a successful response; both the timeout
     * and the scroll listener read it.
     */
    private var isLoading = false
    private var hasNext = true
    /**
     * Holds the next page to request: it starts at 1, goes up after each successful response and
     * is reset to 1 by pull-to-refresh.
     */
    private var page = 1
    /**
     * Each request takes a fresh number, so only the latest request's timeout can show the error.
     * Example: request 1, then a refresh as request 2 within 10 seconds; when request 1's timeout
     * fires it sees 1 != 2 and does nothing.
     */
    private var requestSeq = 0

    private fun loadFeedbackList() {
        isLoading = false
        val seq = ++requestSeq
        // Show the error state if no page has arrived within 10 seconds
        postDelayed(10_000L) {
            if (seq == requestSeq && !isLoading) {
                ThreadUtils.runOnMainThreadLater {
                    requireView().findViewById<NoDataView>(R.id.noDataView)?.setType(1)
                }
            }
        }
        AdCampApiClientDataManager.getSuggestionList(
            page, 20, createCallback {
                if (it.isSuccess && it.rows != null) {
                    isLoading = true
                    // The page advances only on success, so after a failure a tap on NoDataView
                    // asks for the same page again.
                    page++
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swiprefres)?.isRefreshing = false
                    requireView().findViewById<NoDataView>(R.id.noDataView)?.visibility = View.GONE

                    hasNext =  it.hasNext

                    // This is the first page after a reset, so it builds a new list and adapter
                    // instead of appending.
                    if (feedbackList == null) {
                        feedbackList = ArrayList()
                        for (rsp in it.rows!!) {
                            feedbackList?.add(rsp)
                        }
                        // With zero rows no new adapter is built, and total <= 0 switches
                        // NoDataView to type 3.
                        if (!feedbackList.isNullOrEmpty()) {
                            adapter = SuggestionAdapter(feedbackList!!)
                        }
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                        if (it.total <= 0) {
                            requireView().findViewById<NoDataView>(R.id.noDataView)?.setType(3)
                        }
                    } else {
                        // Later pages are appended to the same list; the whole list goes to
                        // setData, and notifyDataSetChanged redraws every item.
                        for (rsp in it.rows!!) {
                            feedbackList?.add(rsp)
                        }
                        adapter?.setData(feedbackList)
                        adapter?.notifyDataSetChanged()
                    }
                    // With no further pages the adapter is marked finished, and the scroll
                    // listener also stops on hasNext being false.
                    if (!hasNext) {
                        adapter?.setFinished(true)
                    }
                } else {
                    // On failure the spinner stops and NoDataView shows type 1, the same state the
                    // timeout uses, while page and list are left unchanged.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swiprefres)?.isRefreshing = false
                    requireView().findViewById<NoDataView>(R.id.noDataView)?.setType(1)
                }
            }
        )
    }

    private fun setupToolbar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("反馈记录")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
            .setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(v: View?) {
                    pop()
                }

                override fun onRightClick(v: View?) {
                }

                override fun onCloseClick(v: View?) {

                }
            })
    }

    override fun initView(view: View) {
        setupToolbar()

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener(){

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!hasNext || !isLoading) return
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Loads more once the last visible row is within two of the end: with 20 items,
                // position 18 triggers, since 18 >= 20 - 2.
                if (lastVisibleItemPosition >= adapter!!.itemCount - 2) {
                    isLoading = false
                    loadFeedbackList()
                }
            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiprefres)?.setColorSchemeColors(ContextCompat.getColor(requireContext(), GdtR.color.subject_color))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiprefres)?.setOnRefreshListener {
            // Resetting page and list makes the next response rebuild the list from page 1 instead
            // of appending to it.
            page = 1
            feedbackList = null
            loadFeedbackList()
        }

        // Tapping NoDataView retries with the current page and list.
        requireView().findViewById<NoDataView>(R.id.noDataView)?.setOnClickListener {
            loadFeedbackList()
        }
        loadFeedbackList()
    }
}
