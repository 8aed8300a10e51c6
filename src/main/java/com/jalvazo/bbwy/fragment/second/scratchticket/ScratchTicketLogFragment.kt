/*
 * Shows a paged list of scratch-ticket reward logs. initView builds the presenter, registers the
 * fragment as its observer, sets up the list and asks for the first page. Each response comes back
 * through onChanged, which appends rows and switches the loading view. Pulling up asks for another
 * load after a 500 ms delay; pull-down refresh is turned off. The shared hasLoaded flag decides
 * whether an empty or failed response replaces the screen with the empty or error view, or leaves
 * the list shown.
 */
package com.jalvazo.bbwy.fragment.second.scratchticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.ScratchTicketLogAdapter
import com.jalvazo.bbwy.databinding.FragmentScratchTicketLogBinding
import com.jalvazo.bbwy.listspacing.ListSpacingItemFull
import com.jalvazo.bbwy.presenter.ScratchRecordPresenter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.dp2px
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.statusBarHeight
import com.miroto.mumulibrary.view.refresh.PullToRefreshLayout
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog

class ScratchTicketLogFragment : BaseFragment(), Observer<Any?> {

    companion object Factory {
        fun create(): ScratchTicketLogFragment {
            val args = Bundle()
            val fragment = ScratchTicketLogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in getRootView; initView and onChanged both use it, so getRootView must run before
     * them.
     */
    lateinit var mBinding: FragmentScratchTicketLogBinding
    lateinit var presenter: ScratchRecordPresenter
    lateinit var scratchTicketLogAdapter: ScratchTicketLogAdapter

    /**
     * Set to true on the first non-empty page and never cleared. After that, empty or failed
     * responses leave the existing list on screen.
     */
    private var hasLoaded = false

    /**
     * Only asks for records again; the loading view changes only when onChanged gets the response.
     */
    private fun onRetryClick(view: View) {
        presenter.loadScratchRecords()
    }

    private fun initPresenter() {
        presenter = ScratchRecordPresenter(this)
        presenter.observeRecords(this)
    }

    private fun setupTitleBar() {
        // The cast assumes the title bar's parent gives it margin layout params; the top margin
        // moves the bar below the status bar.
        val params = mBinding.titleBar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight
        mBinding.titleBar.setTitle("抽奖记录")
        mBinding.titleBar.setTitleColor(R.color.black)
        // The first lambda handles the back action; the second is a no-op.
        mBinding.titleBar.setClickListeners({
            popBack()
        }, { doNothing() })
    }

    private fun popBack() {
        pop()
    }

    private fun doNothing() {}

    override fun getLayoutId(): Int {
        return com.jalvazo.bbwy.R.layout.fragment_scratch_ticket_log
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mBinding = DataBindingUtil.inflate<FragmentScratchTicketLogBinding>(inflater, getLayoutId(), container, false)
        // The loading state stays until onChanged switches it to content, empty or error.
        mBinding.loadingView.showLoading()
        return mBinding.root
    }

    override fun initView(view: View) {
        // The presenter must exist before the loadScratchRecords call at the end of this method.
        initPresenter()
        setupTitleBar()
        scratchTicketLogAdapter = ScratchTicketLogAdapter()
        mBinding.recyclerView.adapter = scratchTicketLogAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(ListSpacingItemFull(dp2px(12.0f)))
        // Only pull-up load-more is enabled, matching canRefresh false and canLoadMore true below.
        mBinding.refreshLayout.pullDownEnable = false
        mBinding.refreshLayout.pullUpEnable = true
        mBinding.refreshLayout.setOnPullRefreshListener(object :
            PullToRefreshLayout.OnPullRefreshListener {
            override fun canRefresh() = false

            override fun canLoadMore() = true

            override fun onRefresh(refreshLayout: PullToRefreshLayout?) {
            }

            override fun onLoadMore(refreshLayout: PullToRefreshLayout?) {
                // Each pull-up waits 500 ms and then asks the presenter for more records.
                postDelayed(500) { presenter.loadScratchRecords() }
            }

        })
        presenter.loadScratchRecords()
        mBinding.loadingView.setOnRetryClickListener {
            onRetryClick(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(t: Any?) {
        try {
            if (t is BasePageRsp<*>) {
                // The is check covers only BasePageRsp; the element type is assumed to be
                // ScratchTicketRewardLog.
                val rsp = t as BasePageRsp<ScratchTicketRewardLog>
                if (rsp.isSuccess) {
                    // When rows is null the list and loading view are left alone, but pullUpEnable
                    // is still updated from hasNext.
                    rsp.rows?.let {
                        // An empty page shows the empty view only when nothing has been displayed
                        // yet.
                        if (it.isEmpty()) {
                            mBinding.refreshLayout.finishRefresh(0)
                            if (!hasLoaded) {
                                mBinding.loadingView.showEmpty(true)
                            }
                        } else {
                            // Pages add up in the adapter rather than replace it, and the whole
                            // list is redrawn.
                            scratchTicketLogAdapter.data.addAll(it)
                            scratchTicketLogAdapter.notifyDataSetChanged()
                            mBinding.refreshLayout.finishRefresh(0)
                            if (!hasLoaded) {
                                hasLoaded = true
                                mBinding.loadingView.showContent(true)
                            }
                        }
                    }
                    // When hasNext is false, pull-up is turned off, so no more pages are
                    // requested.
                    mBinding.refreshLayout.pullUpEnable = rsp.hasNext
                } else {
                    // A failed response before any page shows the error view, whose retry calls
                    // loadScratchRecords again. Once pages are shown, the list stays on screen.
                    mBinding.refreshLayout.finishRefresh(0)
                    if (!hasLoaded) {
                        mBinding.loadingView.showError(true)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while handling a response is logged and swallowed, so the views stay
            // as they were.
            Log.print(e)
        }
    }
}
