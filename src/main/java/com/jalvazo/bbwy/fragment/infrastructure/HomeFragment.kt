/*
 * Hosts a bottom-tab screen whose tabs come from the server menu setting, filtered to the ids
 * BottomTabFactory supports and to those isTabVisible allows, and it swaps child fragments as tabs
 * are selected. tabInfos creates a fragment for every candidate tab up front, so a tab that a bus
 * event adds later only needs a navigation item and a slot in tabItems. initView must run after
 * getRootView, because navigationController reads binding on first use. Selecting a login-only tab
 * while logged out opens LoginFragment and rolls the selection back. Back presses show a hint
 * first.
 */
package com.jalvazo.bbwy.fragment.infrastructure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.BottomTabFactory
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.data.BottomTabInfo
import com.jalvazo.bbwy.data.BottomTabItemBean
import com.jalvazo.bbwy.data.enums.MaskPosition
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentHomeBinding
import com.jalvazo.bbwy.dialog.CommentPromptManager
import com.jalvazo.bbwy.fragment.second.LoginFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.manager.ActivityStackManager
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class HomeFragment : BaseFragment(), OnTabItemSelectedListener, Observer<Any?> {

    companion object {

        fun createInstance(): HomeFragment {

            val args = Bundle()

            val fragment = HomeFragment()

            fragment.arguments = args

            return fragment

        }

    }

    private lateinit var binding: FragmentHomeBinding

    /**
     * Milliseconds of the last exit hint; because it starts at 0, the first back press always
     * shows the hint.
     */
    @Volatile
    private var lastExitHintTime = 0L

    /**
     * Every server menu entry the factory can build, with null ids and names turned into empty
     * strings, ordered by sortIndex; indexOfTab uses this order when it inserts tabs.
     */
    private val allTabItems: List<BottomTabItemBean> by lazy {
        val menuItem = AdCampApiClientDataManager.globalInitSetting.menuSetting
        val tabItems =
            menuItem.map {
                BottomTabItemBean(
                    it.idName ?: "",
                    it.menuName ?: "",
                    it.sortIndex
                )
            }
        tabItems.filterTo(ArrayList()) { BottomTabFactory.hasTab(it.idName) }.apply {
            if (this.size > 1)
                sortBy {
                    it.sortIndex
                }
        }
    }

    // 没有可用菜单时退回到单个"走路"Tab
    private val tabItems: MutableList<BottomTabItemBean> by lazy {
        if (allTabItems.isEmpty()) {
            arrayListOf(BottomTabItemBean("walk_to_earn", "走路", 0))
        } else {
            // Visible subset of allTabItems. If nothing is visible, the same fallback tab is used,
            // so the list starts non-empty and tabItems[0] in getDefaultTabId is valid.
            allTabItems.filterTo(ArrayList()) { isTabVisible(it.idName) }.apply {
                if (this.size > 1)
                    sortBy {
                        it.sortIndex
                    }
            }.ifEmpty { arrayListOf(BottomTabItemBean("walk_to_earn", "走路", 0)) }
        }
    }


    /**
     * One entry per distinct id across the known and current tabs, including the fallback tab, so
     * a fragment already exists for any tab addTab may insert later; its order differs from
     * tabItems, so positions are matched by id rather than by index.
     */
    private val tabInfos by lazy {
        (allTabItems + tabItems).distinctBy { it.idName }.map { BottomTabInfo(it.idName, BottomTabFactory.createFragment(it.idName)) }
    }




    /**
     * Built from tabItems on first access, which reads binding, so it must not be touched before
     * getRootView has run.
     */
    private val navigationController by lazy {
        BottomTabFactory.buildNavigation(requireContext(), binding.bottomTab, tabItems)
    }

    /**
     * Tabs that send a logged-out user to LoginFragment in onSelected.
     */
    private val loginRequiredTabIds =
        hashSetOf(
            "task_center",
            "scratch_ticket"
        )

    /**
     * Evaluated while the fragment is constructed, so it forces allTabItems and tabItems to load
     * at that point and uses the login state of that moment.
     */
    private var selectedTabId: String = getDefaultTabId()

    private fun getTabIndexMap(): Map<String, Int> = tabItems.mapIndexed { index, item -> item.idName to index }.toMap()

    /**
     * Priority is task_center when logged in and present, then news, then huoshan, then the first
     * tab; for example, a logged-out user with tabs [walk_to_earn, news] gets news.
     */
    private fun getDefaultTabId(): String {
        val indexMap = getTabIndexMap()
        return when {
            AdCampApiClientDataManager.isLogin && "task_center" in indexMap -> "task_center"
            "news" in indexMap -> "news"
            "huoshan" in indexMap -> "huoshan"
            else -> tabItems[0].idName
        }
    }

    private fun getDefaultTabIndex(): Int = getTabIndexMap().getOrDefault(getDefaultTabId(), 0)

    /**
     * Ids not listed here are always visible. Under theWallStrict, "xian_wan" depends only on
     * MaskSettings.flag and ignores login.
     */
    private fun isTabVisible(tabId: String): Boolean = when (tabId) {
        "home" -> MaskSettings.shouldMask(MaskPosition.IntegralWallShow)&&AdCampApiClientDataManager.isLogin
        "xian_wan" -> {
            if (AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.theWallStrict) MaskSettings.flag
            else MaskSettings.shouldMask(MaskPosition.IntegralWallShow)&&AdCampApiClientDataManager.isLogin
        }
        "scratch_ticket" -> MaskSettings.shouldMask(MaskPosition.ScratchTicketShow)
        "huoshan" -> MaskSettings.shouldMask(MaskPosition.HuoShan)

        else -> true
    }

    private fun rebindMainActivityListener() {
        (requireActivity() as? MainActivity)?.apply {
            // 每次切换完需要检查是否被抢走了 listener，若是则重新注册
            if (getTabListenerHolder().needsRebind(this@HomeFragment)) {
                getTabListenerHolder().clear()
                getTabListenerHolder().bind(this@HomeFragment) // 重新注册
            }
        }
    }

    /**
     * Adds each known but hidden tab that isTabVisible now allows, such as tabs whose visibility
     * depends on login; each one goes through addTab, so tabs already shown and failures are
     * skipped.
     */
    private fun addMissingTabs() {
        (allTabItems - tabItems)
            .filter { isTabVisible(it.idName) }
            .forEach { addTab(it.idName) }
    }


    /**
     * Inserts a tab at its sortIndex position among the shown tabs. Example: allTabItems A(1),
     * B(2), C(3) with tabItems [A, C] and C selected; adding B gives insertIndex 1, and C's index
     * 1 is at least 1, so the selection moves to 2 and stays on C. Returns false if the tab is
     * already shown, unknown or unbuildable, or if no tab is selected.
     */
    private fun addTab(tabId: String): Boolean {
        if (getTabIndexMap()[tabId] != null) return false
        val newTabItem = allTabItems.firstOrNull { it.idName == tabId } ?: return false
        val tabItem = BottomTabFactory.createTabItemForId(requireContext(), tabId, newTabItem.showName) ?: return false
        // 计算该 Tab 在 allTabs 中的原始 order
        val insertIndex = indexOfTab(tabId)
        if (insertIndex == -1) return false
        val currentTabIndex = getTabIndexMap()[selectedTabId] ?: return false
        navigationController.addCustomItem(insertIndex, tabItem)
        if (currentTabIndex >= insertIndex) {
            navigationController.updateSelectedIndex(currentTabIndex + 1)
        }
        tabItems.add(insertIndex, newTabItem)
        return true
    }

    /**
     * Refuses to remove the selected tab; otherwise it drops the navigation item at the tab's
     * current index and the matching tabItems entry, and the tab's fragment stays in tabInfos.
     */
    private fun removeTab(tabId: String): Boolean {
        if (selectedTabId == tabId) return false
        val currentTabIndex = getTabIndexMap()[selectedTabId] ?: return false
        val removeAt = getTabIndexMap()[tabId] ?: return false
        val removeTabItem = allTabItems.firstOrNull { it.idName == tabId } ?: return false
        navigationController.removeItem(removeAt)
        tabItems.remove(removeTabItem)
        return true
    }
    /**
     * Position the tab would take in sortIndex order among the shown tabs plus itself; -1 when the
     * id is not in allTabItems.
     */
    private fun indexOfTab(tabId: String): Int {
        return (allTabItems.filter { it in tabItems || it.idName == tabId })
            .sortedBy { it.sortIndex }
            .indexOfFirst { it.idName == tabId }
    }
    private fun requiresLogin(tabId: String): Boolean =
        tabId in loginRequiredTabIds && !AdCampApiClientDataManager.isLogin

    /**
     * Shows the hint and returns true only when at least 3500 ms have passed since the last hint;
     * for two presses 2000 ms apart it returns true and then false, so the second press falls
     * through to super in onBackPressedSupport.
     */
    private fun showExitHintOnce(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastExitHintTime < 3500) {
            return false
        }
        lastExitHintTime = System.currentTimeMillis()
        val view = LayoutInflater.from(ActivityStackManager.getTopActivity()).inflate(R.layout.layout_second_backtoast, null)
        ToastUtils.showToastView(view, true, Toast.LENGTH_LONG)
        return true
    }

    /**
     * Any non-null payload triggers addMissingTabs; the boolean value itself is not checked.
     */
    private fun observeAddAllTabs() {
        LiveEventBus
            .getInstance()
            .with("dynamic_add_all_bottom_tab_item", Boolean::class.java)
            .observe(this) {
                it ?: return@observe
                addMissingTabs()
            }
    }

    private fun observeAddTab() {
        LiveEventBus.getInstance().with("dynamic_add_bottom_tab_item", String::class.java).observe(this) {
            it ?: return@observe
            addTab(it)
        }

    }

    private fun observeRemoveTab() {
        LiveEventBus.getInstance().with("dynamic_remove_bottom_tab_item", String::class.java).observe(this) {
            it ?: return@observe
            removeTab(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    /**
     * The root fragment to show is found by id in tabInfos, while setSelect takes the index in
     * tabItems. Exceptions during loading are logged and not rethrown.
     */
    private fun loadFragments() {
        val fragments =
            tabInfos.map { it.fragment }.toTypedArray()
        try {
            val index = getDefaultTabIndex()
            loadMultipleRootFragment(R.id.fl_container, tabInfos.indexOfFirst { it.idName == tabItems[index].idName }, *fragments)
            navigationController.setSelect(index)
        } catch (e: Exception) {
            Log.logException(e)
        }
    }

    private fun setupTabListener() {
        navigationController.addTabItemSelectedListener(this)
    }

    private fun registerMainActivityListener() {
        (requireActivity() as? MainActivity)?.apply {
            getTabListenerHolder().attach(this@HomeFragment)
        }
    }

    private fun registerReceiver() {
        // Selects the tab whose id was posted, or the default tab for an unknown id, then posts
        // refresh_current after 1000 ms.
        LiveEventBus.getInstance().with("change_radio", String::class.java).observe(this) {
            it ?: return@observe
            val index = getTabIndexMap()[it]
            if (index == null) {
                navigationController.setSelect(getDefaultTabIndex())
            } else {
                navigationController.setSelect(index)
            }
            postDelayed(1000L) {
                LiveEventBus
                    .getInstance()
                    .with("refresh_current", Boolean::class.java)
                    .post(true)
            }
        }
        observeAddTab()
        observeRemoveTab()
        observeAddAllTabs()
    }

    /**
     * setupTabListener is the first call that creates navigationController, after binding exists;
     * the bus observers are registered after the tabs and fragments are in place.
     */
    override fun initView(view: View) {
        registerMainActivityListener()
        setupTabListener()
        loadFragments()
        registerReceiver()

        CommentPromptManager.maybeShowCommentPrompt(requireContext(), this)
    }

    override fun onBackPressedSupport(): Boolean {
        return if (showExitHintOnce()) {
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Reselecting the current tab asks the shown page to refresh through the same refresh_current
     * event that change_radio uses.
     */
    override fun onRepeat(index: Int) {
        LiveEventBus
            .getInstance()
            .with("refresh_current", Boolean::class.java)
            .post(true)
    }

    override fun onSelected(index: Int, old: Int) {
        // The match is by id in tabInfos, since index refers to tabItems.
        tabInfos.firstOrNull {
            it.idName == tabItems[index].idName
        }?.let { info ->
            val tabId = info.idName
            if (requiresLogin(tabId))
            {
                // LoginFragment receives both the target tab and the tab the user came from.
                startAnotherTopFragment(
                    LoginFragment.newInstanceWithPages(
                        tabId,
                        tabItems[old].idName
                    )
                )
                // Snaps back to the old tab only if that tab does not itself need login.
                if (!requiresLogin(tabItems[old].idName))
                    navigationController.setSelect(old)
                return
            }
            when (tabId) {
                "pure_mine" -> {
                }
                "novel_to_earn" -> {

                }

                "baoqu_game" -> {}
                "find" -> {}
                "game" -> {}
                "home" -> {}
                "mine" -> {}
                "news" -> {}
                "yilan" -> {}
                "invited_to_earn" -> {}
                "xian_wan" -> {}
                "classify" -> {}
                "scratch_ticket" -> {}
                "control" -> {}
                "task_center" -> {}
            }
            // Switching errors are logged, and selectedTabId is still updated afterward because
            // the assignment sits after the catch.
            try {
                showHideFragment(info.fragment)
                rebindMainActivityListener() // 重新绑定事件
            } catch (e: Exception) {
                Log.logException(e)
            }
            selectedTabId = tabId
        }


    }

    override fun onChanged(t: Any?) {

    }
}
