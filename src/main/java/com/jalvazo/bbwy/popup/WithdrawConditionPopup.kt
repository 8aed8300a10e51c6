/*
 * Shows a list of withdrawal rules in an XPopup positioned popup whose content is indented from
 * the left by a padding the caller supplies. The inflated layout's RecyclerView gets a vertical
 * list, a spacing decoration and an adapter. That adapter is handed the popup, the fragment, the
 * rule list and a shared countdown object. onCreate attaches the countdown object to the
 * RecyclerView before the adapter is built, and onDestroy pauses it before the popup tears down.
 */
package com.jalvazo.bbwy.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.PositionPopupView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.WithdrawConditionAdapter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.recyclerview.timer.CountDownCenter
import com.miroto.utillibrary.recyclerview.timer.ObservableRecycler
import com.miroto.utillibrary.widget.RecyclerSpace
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp

@SuppressLint("ViewConstructor")
class WithdrawConditionPopup(
        context: Context,
        private val leftPadding: Int,
        fragment: BaseFragment,
        private val ruleList: List<ActivityWithdrawalRuleRsp>
) : PositionPopupView(context) {

    private val recyclerSpace: RecyclerSpace = RecyclerSpace(12)

    /**
     * Created lazily on its first use in onCreate and shared with the adapter, so both refer to
     * one instance.
     */
    private val countDownCenter: ObservableRecycler by lazy {
        CountDownCenter(1_000, false)
    }

    private val withdrawConditionAdapter: WithdrawConditionAdapter by lazy {
        WithdrawConditionAdapter(this, fragment, ruleList, countDownCenter)
    }

    override fun onDestroy() {
        countDownCenter.pause()
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.ll_container).setPadding(leftPadding, 0, 0, 0)
        // Attaching here, before initRecyclerView, means the lazy countdown object already exists
        // and is bound to the list when the lazy adapter is built and receives it.
        countDownCenter.attachTo(findViewById<RecyclerView>(R.id.recycler_withdraw_condition))
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).addItemDecoration(recyclerSpace)
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).isNestedScrollingEnabled = false
        // Fixed size tells RecyclerView that adapter changes will not alter its own dimensions, so
        // it can skip re-measuring itself on item updates.
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).adapter = withdrawConditionAdapter
    }
    override fun getImplLayoutId(): Int {
        // layout resource of the popup content
        return R.layout.popup_withdraw_condition
    }
}
