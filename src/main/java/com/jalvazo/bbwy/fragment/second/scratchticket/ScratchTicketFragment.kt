/*
 * Shows a paged, vertically scrolling list of scratch tickets and opens a ticket's detail screen
 * when an item is tapped. The presenter is built with this fragment, which it also takes as the
 * observer of ticket pages, so every page arrives in onChanged. There, rows are appended to the
 * adapter and the loading view and pull-up state are updated. The initial load, the retry button
 * and the "refresh_scratch_ticket" bus event each call presenter.refresh(), the last two after
 * clearing the list and resetting hasLoadedOnce, while pull-up calls loadScratchTickets(). Before
 * opening a ticket, the click handler may ask the user to watch a reward ad first, depending on a
 * stored hash of the list content.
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
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.ScratchTicketAdapter
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.databinding.FragmentScratchTicketBinding
import com.jalvazo.bbwy.dialog.PromptDialogs
import com.jalvazo.bbwy.listspacing.ListSpacingItemBottom
import com.jalvazo.bbwy.presenter.ScratchTicketPresenter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.dp2px
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.safeToString
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.view.refresh.PullToRefreshLayout
import com.miroto.utillibrary.helper.Md5Utils
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp

/**
 * Implements Observer<Any?> so the presenter can push responses straight into onChanged, where any
 * value that is not a BasePageRsp is ignored.
 */
class ScratchTicketFragment : BaseFragment(), Observer<Any?> {
    private lateinit var binding: FragmentScratchTicketBinding
    private lateinit var presenter: ScratchTicketPresenter

    private lateinit var scratchTicketAdapter: ScratchTicketAdapter

    // 是否已经加载过数据
    private var hasLoadedOnce = false

    /**
     * MD5 of the adapter list as it was when a ticket was last opened, read and written through
     * PrefDelegate under the key SCRATCH_TICKET_DATA_MD5. Comparing it with the current hash
     * decides whether the ad prompt is shown.
     */
    private var dataMd5 by PrefDelegate<String>({ "SCRATCH_TICKET_DATA_MD5" }, String::class.java, "")

    override fun getLayoutId(): Int {
        return R.layout.fragment_scratch_ticket
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        // 设置初始加载状态
        binding.loadingView.showLoading()
        return binding.root
    }

    override fun initView(view: View) {
        // The presenter must exist before the pull-up listener, the refresh call and the retry and
        // bus handlers below use it.
        initPresenter()

        // 初始化列表
        scratchTicketAdapter = ScratchTicketAdapter()
        scratchTicketAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = scratchTicketAdapter
        binding.recyclerView.addItemDecoration(ListSpacingItemBottom(dp2px(10f)))

        // 只开启上拉加载更多
        binding.refreshLayout.setPullDownEnable(false)
        binding.refreshLayout.setPullUpEnable(true)
        binding.refreshLayout.setOnPullRefreshListener(object : PullToRefreshLayout.OnPullRefreshListener {
            override fun onRefresh(refreshLayout: PullToRefreshLayout?) {
            }

            override fun onLoadMore(refreshLayout: PullToRefreshLayout?) {
                // Waits 500 ms before asking the presenter for the next page. The result comes
                // back through onChanged, which ends the pull-up.
                postDelayed(500L) {
                    presenter.loadScratchTickets()
                }
            }

            override fun canRefresh() = false
            override fun canLoadMore() = true
        })

        // First load: the adapter is still empty and hasLoadedOnce is false here, so nothing needs
        // clearing.
        presenter.refresh()

        // 点击重试
        binding.loadingView.setOnRetryClickListener {
            onRetryClick(it)
        }

        // 点击刮奖记录
        binding.primaryTextView.setSafeClickListener {
            startAnotherTopFragment(ScratchTicketLogFragment.create())
        }

        // 点击弹出对话框
        binding.secondaryTextView.setSafeClickListener {
            PromptDialogs().showMenuDialog(requireContext())
        }

        // 接收 LiveEventBus 消息
        LiveEventBus.get().with("refresh_scratch_ticket", Boolean::class.java).observe(this, Observer {
            // Only a true value triggers a reload, and false or null are ignored. The subscription
            // uses this fragment as its lifecycle owner.
            if (it == true) {
                // 清空数据并刷新
                scratchTicketAdapter.data.clear()
                scratchTicketAdapter.notifyDataSetChanged()
                hasLoadedOnce = false
                presenter.refresh()
            }
        })
    }

    /**
     * Handles each page from the presenter. For example, a first page of 10 rows appends them,
     * ends the pull-up and, because hasLoadedOnce is false, switches to content. A later empty
     * page, with 10 rows already listed, only ends the pull-up. A failed response shows the error
     * state no matter how many rows are listed. Any exception thrown while applying a page is
     * logged, leaving the view as it was at that point.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(data: Any?) {
        try {
            if (data is BasePageRsp<*>) {
                data as BasePageRsp<ScratchTicketItemRsp>
                if (data.isSuccess) {
                    if (data.rows != null) {
                        // An empty page shows the empty state when nothing is listed, and else
                        // ends the pull-up; null rows leave the list unchanged but still update
                        // pull-up.
                        if (data.rows!!.isEmpty()) {
                            if (scratchTicketAdapter.data.isEmpty()) binding.loadingView.showEmpty(true)
                            else binding.refreshLayout.finishRefresh(0)
                        } else {
                            scratchTicketAdapter.data.addAll(data.rows!!)
                            scratchTicketAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh(0)
                            // Only the first non-empty page after a (re)load switches the loading
                            // view to content; later pages just append.
                            if (hasLoadedOnce.not()) {
                                hasLoadedOnce = true
                                binding.loadingView.showContent(true)
                            }
                        }
                    }
                    // Runs for every successful response, including one with null rows, so a page
                    // with hasNext false disables further pull-up.
                    binding.refreshLayout.setPullUpEnable(data.hasNext)
                } else {
                    binding.loadingView.showError(true)
                }
            }
        } catch (e: Exception) {
            Log.error(e)
        }
    }

    /**
     * Decides how a tapped ticket is opened: used-up tickets are refused with a toast, tickets
     * flagged isPlayIncentiveVideo open directly, and the rest may need the reward ad first.
     */
    private fun onItemClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Ignores negative positions, which cannot index the adapter list.
        if (position < 0) {
            return
        }
        val item: ScratchTicketItemRsp = scratchTicketAdapter.data[position]
        if (item.remainingTimes <= 0) {
            ToastUtils.showToast("\u6b64\u522e\u522e\u5361\u6b21\u6570\u5df2\u7528\u5b8c")
            return
        }
        if (item.isPlayIncentiveVideo) {
            openTicketDetail(item.id)
            return
        }
        // The ad prompt appears only when the list content differs from what it was when the last
        // ticket was opened and MaskSettings.shouldMask() returns true. For example, opening a
        // ticket stores the current hash, so tapping again while the list is unchanged skips the
        // prompt.
        if (dataMd5 != computeDataMd5() && MaskSettings.shouldMask()) {
            // The first callback gets a Boolean: true opens the ticket and false only shows a
            // toast. The second callback shows a toast when playback fails.
            RewardAdManager.showConfirmTips(
                requireActivity(), "\u770b\u5b8c\u4e00\u4e2a\u5e7f\u544a\u89c6\u9891\u540e\u7ee7\u7eed\u522e\u5956", {
                    if (it) {
                        openTicketDetail(item.id)
                    } else {
                        ToastUtils.showToast("\u8bf7\u8010\u5fc3\u770b\u5b8c\u89c6\u9891~")
                    }
                }, {
                    ToastUtils.showToast("\u89c6\u9891\u64ad\u653e\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01")
                })
        } else {
            openTicketDetail(item.id)
        }
    }

    /**
     * Same reset as the bus event: clear the list, mark nothing as loaded so the next non-empty
     * page switches to content again, then reload.
     */
    private fun onRetryClick(view: View) {
        scratchTicketAdapter.data.clear()
        scratchTicketAdapter.notifyDataSetChanged()
        hasLoadedOnce = false
        presenter.refresh()
    }

    private fun updateDataMd5() {
        dataMd5 = computeDataMd5()
    }

    private fun initPresenter() {
        presenter = ScratchTicketPresenter(this)
        presenter.observeTickets(this)
    }

    /**
     * Hashes the string form of the whole adapter list produced by safeToString, so any change to
     * that string gives a different value. An empty list skips hashing and returns the empty
     * string.
     */
    private fun computeDataMd5(): String {
        val data = scratchTicketAdapter.data
        return if (data.isEmpty()) {
            ""
        } else {
            Md5Utils.md5(safeToString(data))
        }
    }

    private fun openTicketDetail(ticketId: Long) {
        // Stores the hash before navigating, so the next click is compared against the list
        // content as it is now.
        updateDataMd5()
        startAnotherTopFragment(
            ScratchTicketDetailFragment.newInstance(ticketId)
        )
    }

    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle.
         */
        fun create(): ScratchTicketFragment {
            val args = Bundle()
            val fragment = ScratchTicketFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
