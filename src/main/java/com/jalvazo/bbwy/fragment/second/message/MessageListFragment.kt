/*
 * Shows a message list whose data and refresh behavior come from MessageListPresenter, which
 * createControl builds around this fragment. shouldAddFlag returns false to turn off that option
 * of ListFragment, and newInstance sets empty arguments.
 */
package com.jalvazo.bbwy.fragment.second.message

import android.os.Bundle
import com.jalvazo.bbwy.ads.MessageListPresenter
import com.miroto.utillibrary.recyclerview.complex.ListFragment
import com.miroto.utillibrary.recyclerview.complex.RefreshControl

class MessageListFragment : ListFragment() {

    companion object {
        fun newInstance(): MessageListFragment {
            val args = Bundle()
            val fragment = MessageListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createControl(): RefreshControl? {
        return MessageListPresenter(this)
    }

    override fun shouldAddFlag(): Boolean {
        return false
    }
}
