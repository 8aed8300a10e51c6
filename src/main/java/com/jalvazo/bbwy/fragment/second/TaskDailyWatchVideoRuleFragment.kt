/*
 * Shows the daily sign-in reward schedule as a grid and marks the days already signed. initView
 * reads the signed-day count from the arguments, wires the toolbar and installs an empty
 * WatchVideoGridViewAdapter. It then shows a loading dialog and asks DailyWatchVideoPresenter to
 * load the daily checks. Because the fragment observes the presenter, results come back through
 * onChanged, which turns each DailyCheckDTO into a grid item and closes the dialog. initPresenter
 * must run before loadData so the reply has a receiver.
 */
package com.jalvazo.bbwy.fragment.second

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter2.WatchVideoGridViewAdapter
import com.jalvazo.bbwy.presenter.DailyWatchVideoPresenter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.utillibrary.widget.MyGridView
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO

class TaskDailyWatchVideoRuleFragment : BaseFragment(), Observer<Any> {

    /**
     * Created lazily on first use; it is shown in loadData and dismissed only after items arrive
     * in onChanged.
     */
    private val loadDialog by lazy { LoadDialogView() }
    private lateinit var presenter: DailyWatchVideoPresenter
    private var ruleAdapter: WatchVideoGridViewAdapter? = null
    /**
     * Number of leading days to mark as signed. Items whose 1-based position is at most this value
     * get state 2.
     */
    private var signInDayCount: Int = 0

    private fun setupTopBar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("签到详情")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(v: View?) {
                pop()
            }

            override fun onRightClick(v: View?) {

            }

            override fun onCloseClick(v: View?) {

            }
        })
    }

    private fun loadData() {
        loadDialog.show(requireContext())
        presenter.loadDailyChecks()
    }

    private fun initPresenter() {
        presenter = DailyWatchVideoPresenter(this)
        presenter.observeDailyChecks(this)
    }

    override fun initView(view: View) {

        // On a present bundle, getInt returns 0 for a missing key, so dayCount is null only when
        // there are no arguments at all.
        val dayCount = arguments?.getInt("sign_in_day_count")
        if (dayCount == null) {
            ToastUtils.showToast("参数为空")
            pop()
        } else {
            signInDayCount = dayCount
        }

        initPresenter()

        setupTopBar()

        // Starts with an empty list, which onChanged later replaces with the loaded days.
        ruleAdapter = WatchVideoGridViewAdapter(
            requireContext(),
            mutableListOf(), R.layout.item_watch_video_grid_view)

        requireView()
            .findViewById<MyGridView>(R.id.watch_video_grid_view)
            .adapter = ruleAdapter
        requireView()
            .findViewById<MyGridView>(R.id.watch_video_grid_view)
            .onItemClickListener = ruleAdapter

        loadData()
    }

    override fun onChanged(data: Any) {
        // Payloads that are not lists are ignored. An element that is not a DailyCheckDTO throws
        // on the cast, and the exception is caught and logged.
        if (data is List<*>) {
            try {
                // Nothing is done if the adapter has not been created yet.
                val ruleAdapter = ruleAdapter ?: return

                // Example with signInDayCount 3: indexes 0 to 2 get state 2 whatever their reward
                // unit; index 3 gets 0 if its priceUnit is Gold, otherwise 1. Each label is the
                // DTO's dayOrder followed by 天.
                ruleAdapter.setItems(data.mapIndexed { index, it ->
                    it as DailyCheckDTO

                    // 2：已签到，0：金币奖励，1：其他奖励
                    WatchVideoGridViewAdapter.GridViewItem(
                        if (index + 1 <= signInDayCount) {
                            2
                        } else {
                            if (it.priceUnit == NoviceUserPriceUnit.Gold)
                                0
                            else 1
                        },
                        "${it.dayOrder}天",
                        it.rewardPrice
                    ) {

                    }
                })

                // The grid is refreshed after its list is replaced, and only then does the loading
                // dialog close.
                ruleAdapter.notifyDataSetChanged()
                loadDialog.dismiss()
            } catch (e: Exception) { Log.error(e) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_task_daily_watch_video_rule

    companion object Factory {
        fun newInstance(signInDayCount: Int): TaskDailyWatchVideoRuleFragment {
            val args = Bundle().also {
                it.putInt("sign_in_day_count", signInDayCount)
            }
            val fragment = TaskDailyWatchVideoRuleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
