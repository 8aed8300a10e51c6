/*
 * Shows a two-page pager that switches between the WeChat and QQ contact pages, with a row of
 * circles beneath it. getRootView inflates the binding that initView then fills. The adapter gets
 * the page titles and builds one child fragment per title, and the navigator draws one circle per
 * title. ViewPagerHelper ties the indicator to the pager so that swipes and circle taps stay in
 * step.
 */
package com.jalvazo.bbwy.fragment.second.mysterygift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.databinding.FragmentMysteryGiftBinding
import com.jalvazo.bbwy.view.ScaleCircleNavigator
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.dp2px
import com.miroto.mumulibrary.viewpager.FragmentAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper

class MysteryGiftFragment : BaseFragment() {


    /**
     * Assigned in getRootView; initView reads it, so it can only run after inflation.
     */
    lateinit var mBinding: FragmentMysteryGiftBinding

    companion object {
        fun newInstance(): MysteryGiftFragment {
            val args = Bundle()

            val fragment = MysteryGiftFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate<FragmentMysteryGiftBinding>(inflater, getLayoutId(), container, false)
        return mBinding.root
    }



    override fun initView(view: View) {
        val fragments = arrayListOf("微信", "QQ")
        // Pages are picked by title, not position: "微信" yields the WeChat page, and any other
        // title, here "QQ", yields the QQ page.
        mBinding.viewPager.adapter = FragmentAdapter(childFragmentManager) { title: String, position: Int ->
            when (title) {
                "微信" -> WechatContactFragment.newInstance()
                else -> QQContactFragment.newInstance()
            }
        }.also { it.setItems(fragments)
            it.setCacheEnabled(true)
        }
        mBinding.magicIndicator.navigator = ScaleCircleNavigator(requireContext()).apply {
            // Two titles give two circles. A tap reports the circle's index, and that index is
            // used directly as the pager page.
            circleCount = fragments.size
            normalCircleColor = ContextCompat.getColor(requireContext(), R.color.lightGray)
            circleSpacing = dp2px(16f)
            minRadius = dp2px(4f)
            maxRadius = dp2px(6f)
            selectedCircleColor = ContextCompat.getColor(requireContext(), R.color.red2)
            circleClickListener = ScaleCircleNavigator.OnCircleClickListener {
                mBinding.viewPager.currentItem = it
            }
        }
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mystery_gift
    }
}
