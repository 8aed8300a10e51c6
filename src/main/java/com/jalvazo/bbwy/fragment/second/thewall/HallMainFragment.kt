/*
 * Shows a tabbed hall screen: a row of tab items above a ViewPager, both built from one tab list,
 * plus a fast-withdraw button and a running text view fed by presenter data. Tab clicks and page
 * swipes both update selection by comparing each button's tag with the chosen HallMainTabs and
 * restyling it through applyTabStyle. initView must run initPresenter before
 * clearMainActivityCallback, because the latter checks the registration the former makes.
 * addTabViews fills tabViews and tabTextViews, which the click handler and the spotlight guide
 * rely on. Each time the fragment becomes visible, the guide runs while permissionHasApply is
 * non-zero and hasShowGuide is still 0L.
 */
package com.jalvazo.bbwy.fragment.second.thewall

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentHallMainBinding
import com.jalvazo.bbwy.fragment.second.withdraw.WithdrawTheWallFragment
import com.jalvazo.bbwy.presenter.HallMainPresenter
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.CircleShape
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.viewpager.FragmentAdapter
import com.melnerex.apiclient.apis.adcamp.models.HallMainTabs
import com.melnerex.apiclient.apis.adcamp.models.UserTheWallInfoRsp

/**
 * The fragment is both the click listener for every tab item and the Observer handed to the
 * presenter, so both kinds of event land in this instance.
 */
class HallMainFragment : BaseFragment(), View.OnClickListener, Observer<Any> {
    private lateinit var binding: FragmentHallMainBinding
    private lateinit var presenter: HallMainPresenter

    /**
     * The list is computed once, on first access, and is shared by the adapter and the tab bar, so
     * page positions and tab positions line up. For example, with empty settings and an empty
     * device number, the three defaults lose id 1 and leave two tabs, with ids 2 and 3.
     */
    val tabs: List<HallMainTabs> by lazy {
        val data = AdCampApiClientDataManager.globalInitSetting.hallMainTabs
        val mTabs = if (data.isEmpty()) {
            listOf(
                HallMainTabs(1, "任务大厅", "开始赚钱"),
                HallMainTabs(2, "多游大厅", "游戏多多"),
                HallMainTabs(3, "闲玩大厅", "赚钱不累")
            )
        } else {
            data
        }
        val mList = mTabs.toMutableList() //可修改的副本，以便移除条目
        // If no tab has id 1, find returns null and the list is left unchanged.
        if (DeviceIdentity.fetchDeviceNo(context).isEmpty()) {
            mList.find { it.id == 1 }?.let { mList.remove(it) }
        }
        mList
    }
    /**
     * Only the inflated item views are stored here, not the dividers, so each index equals its tab
     * index; the guide uses them as anchors and as click targets.
     */
    private val tabViews = ArrayList<View>()
    /**
     * Defaults to 0L; the guide requires a non-zero value.
     */
    private var permissionHasApply by PrefDelegate(
        PermissionKeyProvider("the_wall_permission_has_apply"),
        Long::class.javaObjectType,
        0L
    )
    /**
     * Stays 0L until the spotlight ends, then holds the end time in milliseconds, which stops the
     * guide from starting again.
     */
    private var hasShowGuide by PrefDelegate(
        GuideKeyProvider("the_wall_guide_has_show"),
        Long::class.javaObjectType,
        0L
    )
    /**
     * Holds each tab's button TextView, tagged with its HallMainTabs, so selection can be moved by
     * comparing tags.
     */
    private val tabTextViews = ArrayList<TextView>()

    override fun getLayoutId() =
        R.layout.fragment_hall_main

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initView(view: View) {
        initPresenter()
        setupViewPager()
        addTabViews()
        clearMainActivityCallback()
        binding.eflFastWithdraw.setSafeClickListener {
            startAnotherTopFragment(WithdrawTheWallFragment.newInstance(0, true))
        }
    }

    /**
     * Any value that is not a UserTheWallInfoRsp is ignored, and an exception while setting the
     * text is logged instead of thrown.
     */
    override fun onChanged(t: Any) {
        try {
            if (t !is UserTheWallInfoRsp) {
                return
            }
            binding.runningTextView.setContent(t.limit.toString())
        } catch (e: Exception) {
            logError(e)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val tag = v.tag
        if (tag !is HallMainTabs) {
            return
        }
        // indexOf compares by equality, and the tag came from this same list, so the position
        // matches the adapter's page.
        val position = tabs.indexOf(tag)
        binding.viewPager.setCurrentItem(position, true)
        tabTextViews.forEach {
            // The item view and its button carry the same tab object, so only the button of the
            // clicked item ends up selected.
            it.isSelected = it.tag == v.tag
            applyTabStyle(it)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (permissionHasApply != 0L && hasShowGuide == 0L) {
            showSpotlightGuide()
        }
    }

    private fun addTabViews() {
        tabs.forEachIndexed { index, tab ->
            val itemView = layoutInflater.inflate(R.layout.hall_main_tab_item, null)
            itemView.tag = tab
            val itemViewTitle = itemView.findViewById<TextView>(com.jalvazo.bbwy.R.id.tv_title)
            itemViewTitle.text = tab.title
            val itemViewBtn = itemView.findViewById<TextView>(R.id.btn_tab)
            itemViewBtn.tag = tab
            itemViewBtn.text = tab.btnName
            // The first button starts selected, to match setCurrentItem(0).
            itemViewBtn.isSelected = index == 0
            applyTabStyle(itemViewBtn)
            tabTextViews.add(itemViewBtn)
            itemView.setOnClickListener(this)
            binding.llTabContainer.addView(itemView)
            tabViews.add(itemView)
            // Dividers go only between items, so three tabs get two dividers.
            if (index < tabs.size - 1) {
                val dividerView = layoutInflater.inflate(R.layout.hall_main_divider_item, null)
                binding.llTabContainer.addView(dividerView)
            }
        }
    }

    private fun setupViewPager() {
        // Pages are chosen by tab id, not by position: id 1 and id 2 each get their own page, and
        // any other id falls to XianWanFragment. When id 1 has been removed, position 0 shows the
        // id 2 page.
        val adapter = FragmentAdapter(childFragmentManager) { item: HallMainTabs, position: Int ->
            item.run {
                when (id) {
                    1 -> HallFragment.newInstance()
                    2 -> DuoYouFragment.create()
                    else -> {
                        XianWanFragment.create()
                    }
                }
            }
        }
        adapter.setItems(tabs)
        adapter.setCacheEnabled(true)
        adapter.setTitleProvider { item, _ ->
            item.run {
                title
            }
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(0, false)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                tabTextViews.forEach {
                    // This keeps the buttons in step with swipes; after a tab click this runs
                    // again with the same result.
                    it.isSelected = it.tag == tabs[position]
                    applyTabStyle(it)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit
        })
        adapter.notifyDataSetChanged()
    }

    /**
     * The helper is disabled only when initPresenter registered this fragment with MainActivity.
     */
    private fun clearMainActivityCallback() {
        val context = requireActivity()
        if (context is MainActivity) {
            if (context.getFragmentHelper().isRegistered(this@HallMainFragment)) {
                context.getFragmentHelper().setEnabled(false)
            }
        }
    }

    /**
     * A selected tab gets the yellow drawable and red text; resource 0 clears the background of an
     * unselected tab.
     */
    private fun applyTabStyle(view: TextView) {
        if (view.isSelected) {
            view.background = getDrawable(R.drawable.yellow_btn)
            view.setTextColor(Color.parseColor("#FF0000"))
        } else {
            view.setBackgroundResource(0)
            view.setTextColor(Color.parseColor("#F6F6F6"))
        }
    }

    private fun showSpotlightGuide() {
        // Waiting for pre-draw lets the tab views be laid out before the spotlight reads the
        // positions of its anchors.
        binding.llTabContainer.doOnPreDraw {
            val spotlightTargets = ArrayList<Target>()
            // One target per tab, in order, so a target index maps directly to a tabViews index in
            // the overlay click handling below.
            tabs.forEachIndexed { index, item ->
                val overlay = LayoutInflater.from(activity)
                    .inflate(R.layout.spotlight_top_tab, FrameLayout(requireContext()))
                val tvContent = overlay.findViewById<TextView>(R.id.tvContent)
                val layoutParams = tvContent.layoutParams as FrameLayout.LayoutParams
                // Overlay text offset: index 0 gets 10dp, index 1 gets 15dp, and index 2 or later
                // gets 90dp.
                layoutParams.leftMargin = when (index) {
                    0 -> dpToPx(10.0f)
                    1 -> dpToPx(15.0f)
                    else -> dpToPx(90.0f)
                }
                tvContent.layoutParams = layoutParams
                tvContent.text = getTabTitleText(item.id)
                val view = tabViews.get(index)
                spotlightTargets.add(
                    Target.Builder()
                        .setAnchor(view)
                        .setShape(CircleShape(100.0f))
                        .setOverlay(overlay)
                        .setOnTargetListener(SpotlightNoOpListener())
                        .build()
                )
            }
            // The last target is the fast-withdraw button; its text is aligned to the end with a
            // 10dp right margin.
            val overlay = LayoutInflater.from(activity)
                .inflate(R.layout.spotlight_top_tab, FrameLayout(requireContext()))
            val tvContent = overlay.findViewById<TextView>(R.id.tvContent)
            val layoutParams = tvContent.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.END
            layoutParams.rightMargin = dpToPx(10.0f)
            tvContent.layoutParams = layoutParams
            tvContent.text = "快速提现通道，点击快速提现"
            spotlightTargets.add(
                Target.Builder()
                    .setAnchor(binding.eflFastWithdraw)
                    .setShape(CircleShape(100.0f))
                    .setOverlay(overlay)
                    .setOnTargetListener(SpotlightNoOpListener())
                    .build()
            )
            val spotlight = Spotlight.Builder(requireActivity())
                .setTargets(spotlightTargets)
                .setBackgroundColor(Color.parseColor("#BF000000"))// 半透明背景色
                .setDuration(1000)// 动画时间（毫秒）
                .setAnimation(DecelerateInterpolator(2f))// 动画插值器（减速效果）
                .setOnSpotlightListener(SpotlightEndListener())// 监听开始结束
                .build()
            spotlight.start()
            // Each overlay click moves the spotlight on. With three tabs there are targets 0 to 3:
            // clicking overlay 0 selects tab 1, and overlay 1 selects tab 2. For overlay 2,
            // subIndex 3 is not below 3, so no tab is clicked. Overlay 3 is the last one and opens
            // the withdraw page.
            spotlightTargets.forEachIndexed { index, item ->
                item.overlay?.setSafeClickListener {
                    spotlight.next()
                    if (index == spotlightTargets.size - 1) {
                        startAnotherTopFragment(WithdrawTheWallFragment.newInstance(0, true))
                    } else {
                        val subIndex = index + 1
                        if (subIndex < tabViews.size)
                            onClick(tabViews.get(subIndex))
                    }
                }
            }
        }
    }

    /**
     * Like the page factory, any id other than 1 or 2 gets the third text.
     */
    private fun getTabTitleText(tabId: Int): String {
        return when (tabId) {
            1 -> "开始赚钱，点击任务大厅"
            2 -> "游戏多多，点击多游大厅"
            else -> "赚钱不累，点击闲玩大厅"
        }
    }

    /**
     * Only the end of the whole spotlight matters here; it marks the guide as shown.
     */
    private inner class SpotlightEndListener : OnSpotlightListener {
        override fun onStarted() {
        }

        override fun onEnded() {
            hasShowGuide = System.currentTimeMillis()
        }
    }

    /**
     * Shared by every target; starting or ending a single target triggers no work.
     */
    private inner class SpotlightNoOpListener : OnTargetListener {
        override fun onStarted() {
        }

        override fun onEnded() {
        }
    }

    /**
     * The presenter observes with this fragment as its Observer, so its updates arrive in
     * onChanged.
     */
    private fun initPresenter() {
        presenter = HallMainPresenter(this)
        presenter.observeList(this)
        val context = requireActivity()
        if (context is MainActivity) {
            context.getFragmentHelper().register(this)
        }
    }
}

/**
 * Returns the same key string on every call; it is passed to PrefDelegate as the key supplier for
 * permissionHasApply.
 */
private class PermissionKeyProvider(private val key: String) : () -> String {
    override fun invoke(): String {
        return key
    }
}

/**
 * Same shape as PermissionKeyProvider, but supplies the key for hasShowGuide.
 */
private class GuideKeyProvider(private val key: String) : () -> String {
    override fun invoke(): String {
        return key
    }
}
