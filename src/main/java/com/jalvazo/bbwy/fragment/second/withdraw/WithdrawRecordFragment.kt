/*
 * Shows the withdrawal-record screen, but only for a logged-in user. initView checks the login
 * flag first. It then sets the toolbar title, makes the toolbar's left button pop this fragment,
 * paints the list container grey and loads a WithdrawRecordListFragment into it, which does the
 * actual list work.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar

class WithdrawRecordFragment: BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_two_container
    }

    override fun initView(view: View) {
        // Leave at once when not logged in. The return keeps the toolbar and child list from being
        // set up on a screen that is already being popped.
        if (!AdCampApiClientDataManager.isLogin) {
            pop()
            return
        }

        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("提现记录")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(
            object : TopToolBar.OnTopBarClickListener {
                override fun onCloseClick(view: View?) {

                }

                override fun onRightClick(view: View?) {

                }

                override fun onLeftClick(view: View?) {
                    pop()
                }
            })

        requireView().findViewById<FrameLayout>(R.id.fl_withdraw_record_container).setBackgroundColor(Color.parseColor("#F6F6F6"))
        // The layout fragment_two_container must contain both top_tool_bar and
        // fl_withdraw_record_container, since each lookup result is used directly.
        loadRootFragment(R.id.fl_withdraw_record_container, WithdrawRecordListFragment.newInstance())
    }

    companion object {
        fun newInstance(): WithdrawRecordFragment {
            val args = Bundle().
            apply {
            }
            val fragment = WithdrawRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
