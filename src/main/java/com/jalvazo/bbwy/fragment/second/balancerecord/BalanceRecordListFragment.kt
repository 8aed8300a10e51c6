/*
 * Lists the balance records of one type inside a generic list fragment. The type id arrives
 * through the arguments and goes, together with this fragment, into a CoinFlowListPresenter that
 * acts as its refresh control.
 */
package com.jalvazo.bbwy.fragment.second.balancerecord

import android.os.Bundle
import com.jalvazo.bbwy.ads.CoinFlowListPresenter
import com.miroto.utillibrary.recyclerview.complex.ListFragment
import com.miroto.utillibrary.recyclerview.complex.RefreshControl

class BalanceRecordListFragment : ListFragment() {

    companion object {
        /**
         * The id is stored under "id" and read back in createControl, where requireArguments
         * throws if the fragment was built without these arguments.
         */
        fun newInstance(id: String): BalanceRecordListFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment = BalanceRecordListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createControl(): RefreshControl =
        CoinFlowListPresenter(requireArguments().getString("id"), this)

    override fun shouldAddFlag(): Boolean = false
}
