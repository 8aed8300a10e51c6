/*
 * Shows the message screen. initView gives the top bar the title "消息", makes its left button pop
 * this fragment and leaves the right and close buttons without action. It then loads
 * MessageListFragment into fl_container as the root fragment.
 */
package com.jalvazo.bbwy.fragment.second.message

import android.os.Bundle
import android.view.View
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar

/**
 * 描述：消息
 */
class MessageFragment : BaseFragment() {
    companion object {
        /**
         * Attaches an empty argument Bundle, so the fragment expects no parameters.
         */
        fun newInstance(): MessageFragment {
            val args = Bundle()
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_message

    override fun initView(view: View) {
        val topToolBar = this.view!!.findViewById<TopToolBar>(R.id.top_tool_bar)
        topToolBar.setTitle("消息")
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
                pop()
            }

            override fun onRightClick(view: View?) {
            }

            override fun onCloseClick(view: View?) {
            }
        })
        loadRootFragment(R.id.fl_container, MessageListFragment.newInstance())
    }
}
