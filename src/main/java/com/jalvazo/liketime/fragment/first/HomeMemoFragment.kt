package com.jalvazo.liketime.fragment.first

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalvazo.liketime.R
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.footer.NoteHolder
import com.jalvazo.liketime.footer.StatusMessage
import com.jalvazo.liketime.footer.TextCount
import com.jalvazo.liketime.fragment.second.DiaryNoteFragment
import com.jalvazo.liketime.fragment.second.MemoMainFragment
import com.jalvazo.liketime.fragment.second.TodoMainFragment
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.ui.note.TodoGroupManagerActivity
import com.jalvazo.liketime.ui.note.TodoRecordActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.StatusBarUtils
import com.jalvazo.liketime.view.CommonPagerIndicator
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.view.FontTextView
import com.miroto.utillibrary.controller.SkinHelper
import com.miroto.utillibrary.skin.LinearLayoutSkin
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeMemoFragment : BaseFragment() {

    /**
     * Cached child pages. Each one is filled only the first time the pager adapter's getItem asks
     * for its position, and all are set back to null in onDestroy, so every caller checks for null
     * first.
     */
    private var memoMainFragment: MemoMainFragment? = null
    private var diaryNoteFragment: DiaryNoteFragment? = null
    private var todoMainFragment: TodoMainFragment? = null

    private var currentTab: Int = 0
    /**
     * In-memory copy of the stored hide-done flag. It is loaded in initSettingsAndBus, flipped by
     * the menu item and written back to SettingsStore on every toggle.
     */
    private var hideDone: Boolean = false

    /**
     * Built lazily because requireContext() only succeeds once the fragment is attached. The first
     * read of settings creates the store.
     */
    private val settingsLazy by lazy { SettingsStore(requireContext()) }

    /**
     * Action mode started when a TextCount event with count 0 arrives. Later events use it to
     * finish the mode or change its title.
     */
    private var actionMode: ActionMode? = null
    private var menu: Menu? = null

    private var titles: MutableList<String>? = null
    private var viewPager: ViewPager? = null

    /**
     * On tabs 0 and 1 a long press goes to onFabLongPressHint, and on tab 2 it does nothing.
     * Returning false reports the long click as not consumed.
     */
    private fun handleFabLongClick(view: View): Boolean {
        when (currentTab) {
            0, 1 -> {
                onFabLongPressHint()
            }

            2 -> {

            }
        }
        return false
    }

    /**
     * The event carries only the current tab index and an empty string, and subscribers decide
     * what to do for that page.
     */
    private fun handleFabClick(view: View) {
        EventBus.getDefault().post(StatusMessage(currentTab, ""))
    }
    private fun onFabLongPressHint() {

    }

    private fun initSettingsAndBus() {
        // The isRegistered check stops a repeated initView call from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        hideDone = settings.isHideDone()
    }

    val settings: SettingsStore
        get() = settingsLazy

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_memo
    }

    override fun initView(view: View) {
        val scale = LikeTimeController.instance.scale
        // A bottom padding equal to the controller's scale in dp is added only when that scale is
        // positive. Zero or negative values leave the padding unchanged.
        if (scale > 0) {
            requireView().findViewById<LinearLayoutSkin>(R.id.ll_container).setPadding(0, 0, 0,dpToPx(LikeTimeController.instance.scale))
        }
        // 初始化 SettingsStore 与 EventBus
        initSettingsAndBus()

        titles = ArrayList<String>()
        titles!!.add("便签")
        titles!!.add("待办")
        titles!!.add("日记")
        viewPager = view.findViewById(R.id.view_pager)
        // The limit equals the page count (3), so all three child fragments stay alive while
        // swiping and keep their state.
        viewPager!!.setOffscreenPageLimit(titles!!.size) //设置viewpager的预加载页面数量
        viewPager!!.setAdapter(object : FragmentPagerAdapter(getChildFragmentManager()) {
            override fun getCount(): Int {
                return titles!!.size
            }

            override fun getItem(position: Int): Fragment {
                when (position) {
                    0 -> {
                        if (memoMainFragment == null) memoMainFragment = MemoMainFragment.newInstance()
                        return memoMainFragment!!
                    }

                    1 -> {
                        if (todoMainFragment == null) todoMainFragment = TodoMainFragment.newInstance()
                        return todoMainFragment!!
                    }

                    2 -> {
                        if (diaryNoteFragment == null) diaryNoteFragment = DiaryNoteFragment.create()
                        return diaryNoteFragment!!
                    }
                }
                if (diaryNoteFragment == null) diaryNoteFragment = DiaryNoteFragment.create()
                return diaryNoteFragment!!
            }
        })

        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // currentTab is set before invalidateOptionsMenu so the rebuilt menu reads the new
            // page. NoteHolder then tells subscribers which page is showing.
            override fun onPageSelected(position: Int) {
                currentTab = position
                requireActivity().invalidateOptionsMenu()
                EventBus.getDefault().post(NoteHolder(currentTab))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        val magicIndicator = view.findViewById<MagicIndicator>(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // With no titles list the strip shows zero tabs instead of failing.
                return if (titles == null) 0 else titles!!.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = CommonPagerIndicator(context)
                // The indicator's drawable moves between tabs with an accelerating start and a
                // decelerating end, which gives the stretch-and-settle effect.
                val drawable = getDrawable(R.drawable.ic_indicatior)
                indicator.setIndicatorDrawable(drawable)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(1.6f))
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val inflate = LayoutInflater.from(context).inflate(R.layout.layout_customm_magic_tab, null)
                val text_tv = inflate.findViewById<FontTextView>(R.id.tv_text)
                text_tv.text = titles!![i]
                commonPagerTitleView.setContentView(inflate)
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onDeselected(index: Int, totalCount: Int) {}
                    override fun onEnter(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        //左右切换变大变小
                        text_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_color))
                        // The entering title grows linearly with leavePercent. At 0 the scale is
                        // 0.9, at 0.5 it is 0.9 + 0.4 × 0.5 = 1.1, and at 1 it is 1.3.
                        val scale = 0.9f + (1.3f - 0.9f) * leavePercent
                        text_tv.scaleX = scale
                        text_tv.scaleY = scale
                    }

                    override fun onLeave(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        text_tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_color))
                        // This mirrors onEnter: the leaving title shrinks from 1.3 at enterPercent
                        // 0, through 1.1 at 0.5, to 0.9 at 1.
                        val scale = 1.3f + (0.9f - 1.3f) * enterPercent
                        text_tv.scaleX = scale
                        text_tv.scaleY = scale
                    }

                    override fun onSelected(index: Int, totalCount: Int) {}
                })
                // Tapping a tab moves the pager. The bind call below feeds pager scrolling back to
                // the strip, so the two stay in step both ways.
                commonPagerTitleView.setOnClickListener(View.OnClickListener { viewPager!!.setCurrentItem(i) })
                return commonPagerTitleView
            }
        })

        magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // The fragment's toolbar becomes the activity's support action bar and is pushed below the
        // status bar by a top margin equal to its height. setHasOptionsMenu makes
        // onCreateOptionsMenu run.
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        val layoutParams = requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context)
        setHasOptionsMenu(true)

        // FAB 按钮设置监听
        requireView().findViewById<FloatingActionButton>(R.id.fab_add).setOnLongClickListener { view ->  handleFabLongClick(view)}
        requireView().findViewById<FloatingActionButton>(R.id.fab_add).setOnClickListener{view ->  handleFabClick(view)}
        //加入换肤监听
        SkinHelper.observeSettingChange(requireView().findViewById<View>(R.id.ll_container))
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is rebuilt on every page switch, so the old items are cleared first. Tab 2
        // matches neither branch and ends with an empty menu.
        menu.clear()
        if (currentTab == 0) {
            menuInflater.inflate(R.menu.menu_home_fragment, menu)
            val searchItem = menu.findItem(R.id.menu_search)
            val searchView = searchItem.actionView as SearchView
            searchView.queryHint = getString(R.string.search_note)
            val textView = searchView.findViewById<EditText>(R.id.search_src_text)
            textView.setTypeface(FontUtils.getTypeface(requireContext()))

            textView.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return true
                }

                override fun onQueryTextChange(s: String): Boolean {
                    if (memoMainFragment == null) return true
                    // Each keystroke wraps the text in % wildcards, for example "abc" becomes
                    // "%abc%". The HTML form of that string is passed to the memo page's filter.
                    // Nothing happens until the memo page exists.
                    memoMainFragment!!.filterMemos(Html.toHtml(SpannableString("%$s%")))
                    return true
                }
            })

            searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    if (memoMainFragment == null) return true
                    // Closing the search sends the wildcard-only pattern with no text between the
                    // % signs.
                    memoMainFragment!!.filterMemos(Html.toHtml(SpannableString("%%")))
                    return true
                }
            })
        } else if (currentTab == 1) {
            menuInflater.inflate(R.menu.todo_main_menu, menu)
            val menuItem = menu.findItem(R.id.action_hide_done)
            // The checkbox shows the stored value, so it is correct even when the menu is rebuilt
            // after a page switch.
            menuItem.isChecked = settings.isHideDone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initSettingsAndBus. The cached child references are
        // also dropped here.
        EventBus.getDefault().unregister(this)
        memoMainFragment = null
        diaryNoteFragment = null
        todoMainFragment = null
    }

    /**
     * Memo selection events are coded by count: 0 starts the action mode, 1 finishes it if one is
     * open, and 2 sets its title from the event text. Any other count is ignored.
     */
    @Subscribe
    fun onEvent(eventMemoActionMode: TextCount) {
        when (eventMemoActionMode.count) {
            0 -> actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(actionModeCallback)
            1 -> if (actionMode != null) {
                actionMode!!.finish()
            }
            2 -> {
                if (actionMode != null) {
                    actionMode!!.setTitle(eventMemoActionMode.text)
                }
            }

        }
    }

    /**
     * Contextual bar for memo selection. Delete and merge are forwarded to the memo page, and when
     * the mode ends by finish() or by the user, the memo page leaves select mode.
     */
    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.context_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            this@HomeMemoFragment.menu = menu
            // The action mode's menu is kept in the fragment's menu field. Returning false means
            // the menu was not changed here.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.delete -> if (memoMainFragment != null) {
                    memoMainFragment!!.deleteSelected()
                }
                R.id.merge -> if (memoMainFragment != null) {
                    memoMainFragment!!.mergeSelected()
                }
                else -> {}
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            if (memoMainFragment != null) {
                memoMainFragment!!.exitSelectMode()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_hide_done -> {
                if (hideDone) {
                    hideDone = false
                    item.isChecked = false
                } else {
                    hideDone = true
                    item.isChecked = true
                }
                settings.setHideDone(hideDone)
                if (todoMainFragment != null) todoMainFragment!!.refresh(hideDone)
            }
            R.id.action_history -> ActivityLauncher.startActivity(requireContext(), TodoRecordActivity::class.java, null)
            R.id.action_complite_group -> ActivityLauncher.startActivity(requireContext(), TodoGroupManagerActivity::class.java, null)
        }

        return false
    }
}
