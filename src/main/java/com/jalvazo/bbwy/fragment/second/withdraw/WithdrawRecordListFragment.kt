/*
 * Supplies the list shown inside the withdrawal-record screen. The ListFragment base drives
 * loading and refreshing through the RefreshControl that createControl returns, here a
 * ListRefreshPresenter bound to this fragment.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.os.Bundle
import com.jalvazo.bbwy.ads.ListRefreshPresenter
import com.miroto.utillibrary.recyclerview.complex.ListFragment
import com.miroto.utillibrary.recyclerview.complex.RefreshControl

class WithdrawRecordListFragment: ListFragment() {
    /**
     * Each call builds a new presenter holding a reference to this fragment.
     */
    override fun createControl(): RefreshControl {
        return ListRefreshPresenter(this)
    }

    override fun shouldAddFlag(): Boolean {
        return false;
    }

    companion object {
        fun newInstance(): WithdrawRecordListFragment {
            val args = Bundle().
            apply {
            }
            val fragment = WithdrawRecordListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
