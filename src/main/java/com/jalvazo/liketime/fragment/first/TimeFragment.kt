/*
 * Hosts a three-tab pager (Overview, Timeline and Statistics) under a shared top bar whose buttons
 * and menus change with the selected tab. The title list drives everything. The adapter's factory
 * turns each title into a child fragment and keeps references to them. The navigator turns each
 * title into an animated tab label. The page-change listener tracks currentPage, which the top-bar
 * click handlers read to pick a menu. Menu choices are stored in SettingsStore and announced
 * through EventBus events, and onPageSelected reads the stored drop-down index back to restore its
 * label.
 */
package com.jalvazo.liketime.fragment.first

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jalvazo.liketime.R
import com.jalvazo.liketime.footer.CounterHolder
import com.jalvazo.liketime.footer.NoteHolder
import com.jalvazo.liketime.footer.NutMedalHolder
import com.jalvazo.liketime.footer.ReminderHolder
import com.jalvazo.liketime.fragment.second.AccumulateFragment
import com.jalvazo.liketime.fragment.second.OverviewFragment
import com.jalvazo.liketime.fragment.second.TimeLineFragment
import com.jalvazo.liketime.prefs.CheckInManager
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.ui.dialy.NoteListActivity
import com.jalvazo.liketime.ui.morning.MorningAnalysisActivity
import com.jalvazo.liketime.ui.time.FlipClockActivity
import com.jalvazo.liketime.util.UiHandler
import com.jalvazo.liketime.view.CommonPagerIndicator
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.view.FontTextView
import com.miroto.mumulibrary.viewpager.FragmentAdapter
import java.util.Calendar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus

class TimeFragment : BaseFragment() {

    /**
     * These strings are both the visible tab labels and the keys that TabFragmentFactory matches
     * on, so renaming one means changing the matching when branch too. Their order also fixes the
     * page indices 0, 1 and 2 used by every when (currentPage) below.
     */
    val titles: ArrayList<String> by lazy { arrayListOf("概览", "时间轴", "统计") }
    val settings: SettingsStore by lazy { SettingsStore(requireContext()) }
    var currentPage: Int = 0

    /**
     * These stay null until the factory builds the matching tab, and only the "more" menus read
     * them. Before then, the ?. calls there do nothing.
     */
    private var overviewFragment: OverviewFragment? = null
    private var timeLineFragment: TimeLineFragment? = null
    private var accumulateFragment: AccumulateFragment? = null

    /**
     * Built on first access in initViewPager. Using childFragmentManager ties the tab fragments to
     * this fragment's lifecycle rather than the activity's.
     */
    private val pagerAdapter: FragmentAdapter<String> by lazy {
        FragmentAdapter(childFragmentManager, TabFragmentFactory()).apply {
            setItems(titles)
            setCacheEnabled(true)
            setTitleProvider(TabTitleIdentity)
        }
    }

    /**
     * Maps a tab title to a new fragment and records it in the matching field, so the menus can
     * call share and report methods on the live instance.
     */
    private inner class TabFragmentFactory : (String, Int) -> Fragment {
        override fun invoke(title: String, position: Int): Fragment {
            // An unknown title falls to else and gets an Overview fragment that is not stored, so
            // menus that rely on overviewFragment would not reach it.
            return when (title) {
                "概览" -> OverviewFragment.newInstance().also { overviewFragment = it }
                "时间轴" -> {
                    // The timeline opens on the current day, captured when the fragment is created
                    // rather than when the page is shown.
                    val calendar = Calendar.getInstance()
                    // Calendar.MONTH is zero-based, so the +1 passes March as 3 instead of 2. YEAR
                    // and DATE are already one-based.
                    TimeLineFragment.newInstance(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DATE),
                    ).also { timeLineFragment = it }
                }
                "统计" -> AccumulateFragment.newInstance().also { accumulateFragment = it }
                else -> OverviewFragment.newInstance()
            }
        }
    }

    /**
     * Title provider that returns each item unchanged, since the items are already the display
     * strings.
     */
    private object TabTitleIdentity : (String, Int) -> String {
        override fun invoke(title: String, position: Int): String = title
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_time
    }

    override fun initView(root: View) {
        initViewPager()
        initMagicIndicator()
        bindTopBarClicks()
        // Runs after a 300 ms delay, so the fragment may have been detached by then. The isAdded
        // check keeps showSettingsGuide from calling requireContext on a detached fragment, which
        // would throw.
        UiHandler.postDelayed({ if (isAdded) showSettingsGuide() }, 300L)
    }

    /**
     * Bind click listeners for the top bar's right button, drop-down container and morning button.
     */
    private fun bindTopBarClicks() {
        // All three buttons pass the clicked view on, so the popup menus anchor under the button
        // that was tapped.
        requireView().findViewById<LinearLayout>(R.id.ll_top_tool_bar_right).setOnClickListener { v -> onTopRightClick(v) }
        requireView().findViewById<LinearLayout>(R.id.ll_tv_top_tool_drop_down_container).setOnClickListener { v -> onDropDownClick(v) }
        requireView().findViewById<LinearLayout>(R.id.ll_top_tool_bar_morning).setOnClickListener { v -> onMorningClick(v) }
    }

    /**
     * Dispatches on the page index kept by onPageSelected. Any index other than 0 to 2 does
     * nothing.
     */
    private fun onTopRightClick(v: View) {
        when (currentPage) {
            0 -> showOverviewMoreMenu(v)
            1 -> showTimeLineMoreMenu(v)
            2 -> showAccumulateMoreMenu(v)
        }
    }

    /**
     * Page 0 has no drop-down, and onPageSelected hides its container there, so no branch is
     * needed for it.
     */
    private fun onDropDownClick(v: View) {
        when (currentPage) {
            1 -> showTimeLineDropDown(v)
            2 -> showAccumulateDropDown(v)
        }
    }

    private fun onMorningClick(v: View) {
        CheckInManager.showEarlyCheckInDialog(requireContext(),this@TimeFragment)
    }

    /**
     * Depends on initViewPager having run first, because the final bind call and the tab clicks
     * look up the same ViewPager.
     */
    private fun initMagicIndicator() {
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size
            override fun getIndicator(context: Context): IPagerIndicator {
                return CommonPagerIndicator(context).apply {
                    setIndicatorDrawable(R.mipmap.ic_indicatior.getDrawable())
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(1.6f))
                }
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                return CommonPagerTitleView(context).apply {
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_customm_magic_tab, null)
                    val title = view.findViewById<FontTextView>(R.id.tv_text)
                    title.text = titles[position]
                    setContentView(view)
                    setOnPagerTitleChangeListener(TitleColorAnimator(title, this@TimeFragment))
                    // Tapping a label changes the pager page directly. The resulting
                    // onPageSelected then updates currentPage and the top bar.
                    setOnClickListener { requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = position }
                }
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator
        // Links pager scroll and selection to the indicator, which drives the underline movement
        // and the TitleColorAnimator callbacks.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator), requireView().findViewById<ViewPager>(R.id.view_pager))
    }

    private fun showSettingsGuide() {
        // Auto check-in is tried only when that setting is on. Otherwise opening this screen has
        // no check-in side effect.
        if (settings.isAutoMorning) {
            CheckInManager.tryAutoCheckIn(requireContext())
        }
    }

    private fun initViewPager() {
        // With the limit equal to the tab count (3), the pager keeps every page on both sides of
        // the current one, so no tab fragment is torn down while switching tabs.
        requireView().findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = titles.size
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Each selection does four things in order: it updates currentPage, broadcasts the
            // index, reshapes the top bar for that tab and saves the index in settings.
            override fun onPageSelected(position: Int) {
                currentPage = position
                // The new page index is sent so that subscribers outside this class can follow tab
                // changes.
                EventBus.getDefault().post(NoteHolder(currentPage))
                when (currentPage) {
                    0 -> {
                        // Overview: show morning button, hide drop-down
                        view?.findViewById<LinearLayout>(R.id.ll_top_tool_bar_morning)?.visibility = View.VISIBLE
                        view?.findViewById<LinearLayout>(R.id.ll_tv_top_tool_drop_down_container)?.visibility = View.GONE
                    }
                    1 -> {
                        // Timeline: show drop-down, hide morning button
                        view?.findViewById<LinearLayout>(R.id.ll_top_tool_bar_morning)?.visibility = View.GONE
                        val container = view?.findViewById<LinearLayout>(R.id.ll_tv_top_tool_drop_down_container)
                        container?.visibility = View.VISIBLE
                        val tvName = view?.findViewById<TextView>(R.id.tv_top_tool_drop_down_name)
                        // The stored timelineType is mapped back to the same label the drop-down
                        // writes: 0, 1 and 2 in menu order. Any other value leaves the previous
                        // text in place.
                        if (tvName != null) when (settings.timeLineType) {
                            0 -> tvName.text = "门形"
                            1 -> tvName.text = "列表"
                            2 -> tvName.text = "圆形"
                        }
                    }
                    2 -> {
                        // Statistics: show drop-down, hide morning button
                        view?.findViewById<LinearLayout>(R.id.ll_top_tool_bar_morning)?.visibility = View.GONE
                        val container = view?.findViewById<LinearLayout>(R.id.ll_tv_top_tool_drop_down_container)
                        container?.visibility = View.VISIBLE
                        val tvName = view?.findViewById<TextView>(R.id.tv_top_tool_drop_down_name)
                        // Uses the same index-to-label table as showAccumulateDropDown, 0 to 3, so
                        // the two must change together.
                        if (tvName != null) when (settings.accumulateType) {
                            0 -> tvName.text = "按年"
                            1 -> tvName.text = "按月"
                            2 -> tvName.text = "按周"
                            3 -> tvName.text = "按天"
                        }
                    }
                }
                // Saves the tab index on every change. Nothing in this class reads it back,
                // because startup always selects page 0.
                settings.setTimeTabIndex(currentPage)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Forces the first page without animation, and then asks the adapter to refresh its pages.
        requireView().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(0, false)
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Animates one tab label as the pager scrolls. It holds the fragment only to resolve the color
     * resource through its context on each callback.
     */
    private class TitleColorAnimator(
        private val textView: FontTextView,
        private val fragment: TimeFragment,
    ) : CommonPagerTitleView.OnPagerTitleChangeListener {
        override fun onDeselected(index: Int, totalCount: Int) {}
        /**
         * The text color blends from translucent white to white as the offset grows. The scale
         * grows from 0.9 toward 1.3: an offset of 0.5 gives 0.9 + 0.5 × 0.4 = 1.1.
         */
        override fun onEnter(index: Int, totalCount: Int, positionOffset: Float, leftToRight: Boolean) {
            textView.setTextColor(
                ArgbEvaluatorHolder.eval(positionOffset, ContextCompat.getColor(fragment.requireContext(), R.color.trans_white_600),
                    Color.WHITE)
            )
            val scale = 0.9f + positionOffset * 0.39999998f
            textView.scaleX = scale
            textView.scaleY = scale
        }
        override fun onLeave(index: Int, totalCount: Int, positionOffset: Float, leftToRight: Boolean) {
            textView.setTextColor(
                ArgbEvaluatorHolder.eval(positionOffset, ContextCompat.getColor(fragment.requireContext(), R.color.trans_white_600),
                    Color.WHITE)
            )
            // This mirrors onEnter. The scale starts at 1.3 and shrinks toward 0.9 as the label is
            // left, so an offset of 0.25 gives 1.3 − 0.1 = 1.2.
            val scale = 1.3f + positionOffset * -0.39999998f
            textView.scaleX = scale
            textView.scaleY = scale
        }
        override fun onSelected(index: Int, totalCount: Int) {}
    }

    /**
     * Statistics tab drop-down menu
     * items: 按年, 按月, 按周, 按天
     */
    private fun showAccumulateDropDown(v: View) {
        // Each item follows the same three steps: it writes the label, stores an index from 0 to 3
        // in accumulateType and posts a NutMedalHolder event with no payload. Returning true marks
        // the click as handled.
        val menu = PopupMenu(activity, v)
        menu.inflate(R.menu.menu_accumulate_drop_down)

        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_year -> {
                    requireView().findViewById<FontTextView>(R.id.tv_top_tool_drop_down_name).setText("按年")
                    // This index is what onPageSelected uses to restore the label, so it must stay
                    // paired with "按年".
                    settings.accumulateType = 0
                    EventBus.getDefault().post(NutMedalHolder())
                    true
                }
                R.id.item_month -> {
                    requireView().findViewById<FontTextView>(R.id.tv_top_tool_drop_down_name).setText("按月")
                    settings.accumulateType = 1
                    EventBus.getDefault().post(NutMedalHolder())
                    true
                }
                R.id.item_week -> {
                    requireView().findViewById<FontTextView>(R.id.tv_top_tool_drop_down_name).setText("按周")
                    settings.accumulateType = 2
                    EventBus.getDefault().post(NutMedalHolder())
                    true
                }
                R.id.item_day -> {
                    requireView().findViewById<FontTextView>(R.id.tv_top_tool_drop_down_name).setText("按天")
                    settings.accumulateType = 3
                    EventBus.getDefault().post(NutMedalHolder())
                    true
                }
                else -> false
            }
        }
        menu.show()
    }

    /**
     * Statistics tab "more" menu
     * items: share, statistics
     */
    private fun showAccumulateMoreMenu(v: View) {
        val menu = PopupMenu(activity, v)
        menu.inflate(R.menu.menu_accumulate_more)

        // Share goes to the stored statistics fragment. The second item only sends a broadcast and
        // expects a receiver elsewhere to act on it.
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_share -> {
                    accumulateFragment?.shareAccumulate()
                    true
                }
                R.id.item_accumulate -> {
                    // An implicit broadcast with a fixed action string and no extras. Any receiver
                    // registered for that action gets it.
                    val intent = Intent("com.example.itime.BROADCAST_ACTION_ANALYSIS")
                    requireActivity().sendBroadcast(intent)
                    true
                }
                else -> false
            }
        }
        menu.show()
    }

    /**
     * Overview tab "more" menu
     * items: share, flip clock, daily note, daily report, morning statistics
     */
    private fun showOverviewMoreMenu(v: View) {
        val menu = PopupMenu(activity, v)
        menu.inflate(R.menu.menu_over_view_more)

        // Share and daily report go through overviewFragment. The other three items start
        // activities directly and need no child fragment.
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.item_share -> {
                    overviewFragment?.openShare()
                    true
                }
                R.id.item_flip_clock -> {
                    FlipClockActivity.start(requireContext())
                    true
                }
                R.id.item_daily_note -> {
                    NoteListActivity.start(requireContext())
                    true
                }
                R.id.item_daily_report -> {
                    overviewFragment?.openDayReport()
                    true
                }
                R.id.item_morning_accumulate ->{
                    MorningAnalysisActivity.start(requireContext())
                    true
                }
                else -> false
            }
        }
        menu.show()
    }
    /**
     * Timeline tab drop-down menu
     * items: 门形, 列表, 圆形
     */
    private fun showTimeLineDropDown(v: View) {
        val menu = PopupMenu(activity, v)
        menu.inflate(R.menu.menu_time_line_drop_down)

        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // These are the same three steps as the statistics drop-down: the indices 0 to 2
                // go to timeLineType, and a payload-free ReminderHolder event is posted.
                R.id.item_door -> {
                    requireView().findViewById<FontTextView>(R.id.tv_top_tool_drop_down_name).setText("门形")
                    settings.timeLineType = 0
                    EventBus.getDefault().post(ReminderHolder())
                    true
                }
                R.id.item_list -> {
                    requireView().findViewById<FontTextView>(R.id.tv_top_tool_drop_down_name).setText("列表")
                    settings.timeLineType = 1
                    EventBus.getDefault().post(ReminderHolder())
                    true
                }
                R.id.item_circle -> {
                    requireView().findViewById<FontTextView>(R.id.tv_top_tool_drop_down_name).setText("圆形")
                    settings.timeLineType = 2
                    EventBus.getDefault().post(ReminderHolder())
                    true
                }
                else -> false
            }
        }
        menu.show()
    }

    /**
     * Timeline tab "more" menu
     * items: share, reverse order, hide unrecorded, show bottom entry
     */
    private fun showTimeLineMoreMenu(v: View) {
        val menu = PopupMenu(activity, v)
        menu.inflate(R.menu.menu_time_line_more)
        // A PopupMenu is rebuilt on each tap, so the checkable items are seeded from settings
        // every time to show the saved state.
        menu.menu.findItem(R.id.item_reverse_order).isChecked = settings.isTimelineSort
        menu.menu.findItem(R.id.item_hide_unrecorded).isChecked = settings.isTimelineHideUnRecord
        menu.menu.findItem(R.id.item_show_bottom_entry).isChecked = settings.isTimelineShowBottomEntry

        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_share -> {
                    timeLineFragment?.shareTimeLine()
                    true
                }
                R.id.item_reverse_order -> {
                    // PopupMenu does not toggle checkable items by itself. Each option flips its
                    // own check mark and then saves the new value.
                    item.isChecked = !item.isChecked
                    settings.isTimelineSort = item.isChecked
                    // The number identifies which option changed: 0 for reverse order, 1 for hide
                    // unrecorded and 2 for bottom entry.
                    EventBus.getDefault().post(CounterHolder(0))
                    true
                }
                R.id.item_hide_unrecorded -> {
                    item.isChecked = !item.isChecked
                    settings.isTimelineHideUnRecord = item.isChecked
                    EventBus.getDefault().post(CounterHolder(1))
                    true
                }
                R.id.item_show_bottom_entry -> {
                    item.isChecked = !item.isChecked
                    settings.isTimelineShowBottomEntry = item.isChecked
                    EventBus.getDefault().post(CounterHolder(2))
                    true
                }
                else -> false
            }
        }
        menu.show()
    }


}
