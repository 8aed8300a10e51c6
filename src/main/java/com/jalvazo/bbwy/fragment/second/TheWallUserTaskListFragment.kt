/*
 * Shows the user's task list page by page in a RecyclerView, with pull-up to load more and no
 * pull-down refresh. getRootView inflates through data binding and puts the loading view into its
 * loading state. initView then creates and observes UserTaskListPresenter and requests the first
 * page. Each reply reaches onChanged as a BasePageRsp: its rows are appended to the adapter, and
 * its hasNext decides whether pull-up stays enabled. The loaded flag separates the first page,
 * which switches the loading view to content, empty or error, from later pages, which leave the
 * shown list in place.
 */
package com.jalvazo.bbwy.fragment.second

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.TheWallUserTaskAdapter
import com.jalvazo.bbwy.databinding.FragmentTheWallUserTaskListBinding
import com.jalvazo.bbwy.presenter.UserTaskListPresenter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.getStatusBarHeight
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.view.refresh.PullToRefreshLayout
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserTaskListRsp

class TheWallUserTaskListFragment : BaseFragment(), Observer<Any> {

    /**
     * mBinding is assigned in getRootView, and the adapter and presenter in initView. onChanged
     * uses all three, so it depends on both having run.
     */
    lateinit var theWallUserTaskAdapter: TheWallUserTaskAdapter
    lateinit var presenter: UserTaskListPresenter
    lateinit var mBinding: FragmentTheWallUserTaskListBinding
    /**
     * Becomes true only on the first non-empty page. An empty first page leaves it false, so a
     * later failure still shows the error state.
     */
    private var loaded = false

    private fun initPresenter() {
        presenter = UserTaskListPresenter(this)
        presenter.observeTaskList(this)
    }

    private fun initTopBar() {
        // Sets the title bar's top margin to the status bar height so the bar sits below the
        // status bar.
        val layoutParams = (mBinding.titleBar.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.topMargin = getStatusBarHeight() // 沉浸式

        mBinding.titleBar.setTitle("我的任务")
        // R in this file is com.jalvazo.bbwy.R: this colour comes from the app's own resources.
        mBinding.titleBar.setTitleColor(R.color.black)
        mBinding.titleBar.setClickListeners({
            pop()
        }, {

        })
    }

    /**
     * Overrides the base inflation so the binding object is kept. attachToRoot is false because
     * the fragment framework attaches the returned root itself.
     */
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false);
        mBinding.loadingView.showLoading()
        return mBinding.root
    }

    override fun initView(view: View) {

        initPresenter()
        initTopBar()

        theWallUserTaskAdapter = TheWallUserTaskAdapter()
        mBinding.recyclerView.adapter = theWallUserTaskAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The layout flags and the canRefresh and canLoadMore answers agree: only loading more is
        // allowed.
        mBinding.refreshLayout.setPullDownEnable(false)
        mBinding.refreshLayout.setPullUpEnable(true)
        mBinding.refreshLayout.setOnPullRefreshListener(object : PullToRefreshLayout.OnPullRefreshListener {
            override fun canRefresh(): Boolean {
                return false
            }

            override fun canLoadMore(): Boolean {
                return true
            }

            override fun onRefresh(refreshView: PullToRefreshLayout?) {

            }

            override fun onLoadMore(refreshView: PullToRefreshLayout?) {
                // The next page is requested after a 500 ms delay. The reply comes back through
                // onChanged, which calls finishRefresh to end the pull-up state.
                this.postDelayed(500L) {
                    presenter.loadTaskList()
                }
            }
        })
        presenter.loadTaskList()

        // Retry issues the same request, so a failed or empty first page can be fetched again.
        mBinding.loadingView.setOnRetryClickListener {
            presenter.loadTaskList()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(data: Any) {
        try {
            if (data is BasePageRsp<*>) {
                // Generic type arguments are erased at runtime, so only BasePageRsp itself is
                // checked and the rows are taken to be GetUserTaskListRsp.
                @Suppress("UNCHECKED_CAST") val res = data as BasePageRsp<GetUserTaskListRsp>
                if (res.isSuccess) {
                    // If rows is null, both branches are skipped, but pull-up is still updated
                    // from hasNext below.
                    res.rows?.let {
                        if (it.isEmpty()) {
                            mBinding.refreshLayout.finishRefresh(0)
                            // Once pages are shown, an empty page keeps the loaded list on screen.
                            if (!loaded) {
                                mBinding.loadingView.showEmpty(true)
                            }
                        } else {
                            // Rows are appended rather than replaced because each reply is a
                            // further page; for example, 10 rows followed by 10 more give 20
                            // items.
                            theWallUserTaskAdapter.data.addAll(it)
                            theWallUserTaskAdapter.notifyDataSetChanged()
                            mBinding.refreshLayout.finishRefresh(0)
                            if (!loaded) {
                                loaded = true
                                mBinding.loadingView.showContent(true)
                            }
                        }
                    }
                    // When hasNext is false, pull-up is turned off so no further page can be
                    // requested.
                    mBinding.refreshLayout.setPullUpEnable(res.hasNext)
                } else {
                    // A failed reply still ends the pull-up state, so the loading indicator does
                    // not stay visible.
                    mBinding.refreshLayout.finishRefresh(0)
                    // Once pages are shown, a failed request keeps the loaded list on screen.
                    if (!loaded) {
                        mBinding.loadingView.showError(true)
                    }
                }
            }
        } catch (e: Exception) { Log.error(e) }
    }

    override fun getLayoutId(): Int = com.jalvazo.bbwy.R.layout.fragment_the_wall_user_task_list

    companion object Factory {
        /**
         * The arguments bundle is empty because this fragment takes no parameters.
         */
        fun newInstance(): TheWallUserTaskListFragment {
            val args = Bundle().also {

            }
            val fragment = TheWallUserTaskListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
