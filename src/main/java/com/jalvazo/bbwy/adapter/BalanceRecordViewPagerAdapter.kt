/*
 * Builds one view pager tab per balance record type. addData appends the types and one list
 * fragment per type id in the same order, so both lists share indices; getCount, getItem and
 * getPageTitle rely on that.
 */
package com.jalvazo.bbwy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.jalvazo.bbwy.data.BalanceRecordType
import com.jalvazo.bbwy.fragment.second.balancerecord.BalanceRecordListFragment
import com.miroto.mumulibrary.base.BaseFragment

class BalanceRecordViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val recordTypes = ArrayList<BalanceRecordType>()
    private val fragments = ArrayList<BaseFragment>()

    /**
     * Appends rather than replaces, so passing the same types twice adds a second set of tabs.
     * notifyDataSetChanged then refreshes the pager.
     */
    fun addData(data: List<BalanceRecordType>) {
        recordTypes.addAll(data)
        data.forEach {
            fragments.add(BalanceRecordListFragment.newInstance(it.id))
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return recordTypes[position].title
    }
}
