/*
 * Shows a two-tab balance record screen with a segment tab strip above a ViewPager, and leaves at
 * once if the user is not logged in. The tab strip and the pager each have a listener that moves
 * the other one, so a tap on a tab or a swipe of the page keeps both on the same index. Both tabs
 * and pages rely on a position-by-position match between the tab title array and the adapter's
 * entry list.
 */
package com.jalvazo.bbwy.fragment.second.balancerecord

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.BalanceRecordViewPagerAdapter
import com.jalvazo.bbwy.data.BalanceRecordType
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.mytab.SegmentTabLayout
import com.melnerex.mytab.listener.OnTabSelectListener

class BalanceRecordFragment : BaseFragment() {

    companion object {
        /**
         * No arguments are taken, so the bundle stays empty.
         */
        fun newInstance(): BalanceRecordFragment {
            val args = Bundle()

            val fragment = BalanceRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_balance_record
    }

    override fun initView(view: View) {

        // The login check runs before any view setup; on failure it pops and returns, so no
        // toolbar, tab or pager listeners are attached.
        if (!AdCampApiClientDataManager.isLogin) {
            pop()
            return
        }

        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("收支记录")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
            .setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(v: View?) {
                    pop()
                }

                override fun onRightClick(v: View?) {
                }

                override fun onCloseClick(v: View?) {

                }
            })


        // Tab index i must match adapter entry i, because the tab listener passes its position
        // straight to the pager: position 0 is the cash record, 1 the coin record.
        requireView().findViewById<SegmentTabLayout>(R.id.st_tab).tabData = arrayOf("现金记录", "金币记录")
        requireView().findViewById<SegmentTabLayout>(R.id.st_tab).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps to the page without a smooth-scroll animation.
                requireView().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        val adapter = BalanceRecordViewPagerAdapter(childFragmentManager)
        // Entry order and ids "1" and "2" must stay aligned with the tab titles set above.
        adapter.addData(
            listOf(
                BalanceRecordType("1", "现金记录"),
                BalanceRecordType("2", "金币记录")
            )
        )
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = adapter

        requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // A swipe updates the selected tab, which closes the two-way sync started by the
                // tab listener.
                requireView().findViewById<SegmentTabLayout>(R.id.st_tab).currentTab = position
            }
        })
    }
}
