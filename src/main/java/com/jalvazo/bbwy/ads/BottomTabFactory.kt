/*
 * Builds a bottom navigation bar and its pages from string tab ids. Two lookup tables share the
 * same eleven ids: one maps an id to a checked/unchecked icon pair, the other to a BaseFragment
 * class. buildNavigation and createTabItemForId turn ids into tab views using only the icon table,
 * while createFragment reflectively creates the page using only the fragment table. hasTab checks
 * both tables, so a caller can test an id before calling createFragment, which throws on unknown
 * ids.
 */
package com.jalvazo.bbwy.ads

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.BottomTabItemBean
import com.jalvazo.bbwy.fragment.first.EarnFragment
import com.jalvazo.bbwy.fragment.first.LuckyDrawFragment
import com.jalvazo.bbwy.fragment.first.Mine2Fragment
import com.jalvazo.bbwy.fragment.first.MineFragment
import com.jalvazo.bbwy.fragment.first.WalkStatisticFragment
import com.jalvazo.bbwy.fragment.first.WalkToEarnFragment
import com.jalvazo.bbwy.fragment.second.hs.WatchVideoToEarnHsFragment
import com.jalvazo.bbwy.fragment.second.thewall.HallMainFragment
import com.jalvazo.liketime.fragment.first.HomeMemoFragment
import com.jalvazo.liketime.fragment.first.TimeFragment
import com.jalvazo.liketime.fragment.first.TodoTargetFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.manager.ActivityStackManager
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.item.NormalItemView

/**
 * 底部 Tab 工厂
 *
 * Tab 由两个 map 描述：
 *   - [tabIconMap]：tab id → 图标资源对
 *   - [fragmentClasses]：tab id → Fragment 实现
 */
object BottomTabFactory {

    /** Tab ID → 图标资源对 */
    private val tabIconMap: Map<String, Pair<Int, Int>> by lazy {
        // Built on first access. In each pair, first is the checked icon and second the unchecked
        // one, matching createTabItem's parameter order. Several ids share one pair, for example
        // walk_to_earn and walk_statistic.
        mapOf(
            "target" to Pair(R.mipmap.todo_hover, R.mipmap.todo_unhover),
            "time" to Pair(R.mipmap.time_hover, R.mipmap.time_unhover),
            "memo" to Pair(R.mipmap.memo_hover, R.mipmap.memo_unhover),
            "walk_to_earn" to Pair(R.mipmap.user_hover, R.mipmap.user_unhover),
            "walk_statistic" to Pair(R.mipmap.user_hover, R.mipmap.user_unhover),
            "lucky_wheel" to Pair(R.mipmap.earn_hover, R.mipmap.earn_unhover),
            "xian_wan" to Pair(R.mipmap.earn_hover, R.mipmap.earn_unhover),
            "task_center" to Pair(R.mipmap.todo_hover, R.mipmap.todo_unhover),
            "huoshan" to Pair(R.mipmap.time_hover, R.mipmap.time_unhover),
            "mine" to Pair(R.mipmap.mine_hover, R.mipmap.mine_unhover),
            "mine_earn" to Pair(R.mipmap.mine_hover, R.mipmap.mine_unhover)
        )
    }

    /** Tab ID → Fragment 类 */
    private val fragmentClasses: Map<String, Class<out BaseFragment>> =
        mapOf(
            "target" to TodoTargetFragment::class.java,
            "time" to TimeFragment::class.java,
            "memo" to HomeMemoFragment::class.java,
            "walk_to_earn" to WalkToEarnFragment::class.java,
            "walk_statistic" to WalkStatisticFragment::class.java,
            "lucky_wheel" to LuckyDrawFragment::class.java,
            "task_center" to EarnFragment::class.java,
            "mine" to MineFragment::class.java,
            "mine_earn" to Mine2Fragment::class.java,
            "huoshan" to WatchVideoToEarnHsFragment::class.java,
            "xian_wan" to HallMainFragment::class.java,
        )

    /**
     * 根据 id 创建对应的 Fragment 实例。
     * @throws IllegalStateException 未注册的 tab id
     */
    fun createFragment(id: String): BaseFragment {
        // An id missing from fragmentClasses throws here even if it has an icon, so hasTab is the
        // check that covers both tables.
        val clazz = fragmentClasses[id]
            ?: error("")
        // Reflection needs a public no-argument constructor, and every call returns a new
        // instance.
        return clazz.newInstance().apply {
            // This replaces any arguments the constructor may have set with a fresh Bundle holding
            // only this flag.
            arguments = Bundle().apply { putBoolean("is_first_fragment", true) }
        }
    }

    /**
     * Both colors are resolved once and shared by every item. Tabs appear in tabItems order, and
     * ids without an icon entry are skipped silently. For example, [time, unknown, mine] yields
     * two tabs, time at 0 and mine at 1, so tab indexes can differ from list positions.
     */
    fun buildNavigation(
        context: Context,
        pageView: PageNavigationView,
        tabItems: List<BottomTabItemBean>
    ): NavigationController {
        val defaultColor = ContextCompat.getColor(context, R.color.text_color)
        val checkedColor = ContextCompat.getColor(context, R.color.subject_color)
        val builder = pageView.custom()
        for (item in tabItems) {
            val icons = tabIconMap[item.idName] ?: continue
            builder.addItem(createTabItem(icons.first, icons.second, item.showName, defaultColor, checkedColor))
        }
        return builder.build()
    }

    /**
     * 创建单个 Tab 的 TabItemView，未注册的 idName 返回 null
     */
    fun createTabItemForId(
        context: Context,
        idName: String,
        text: String
    ): BaseTabItem? {
        // Only the icon table is consulted, so a non-null result does not prove that
        // createFragment will accept the id.
        val icons = tabIconMap[idName] ?: return null
        val defaultColor = ContextCompat.getColor(context, R.color.text_color)
        val checkedColor = ContextCompat.getColor(context, R.color.subject_color)
        return createTabItem(icons.first, icons.second, text, defaultColor, checkedColor)
    }

    /**
     * 检查是否有指定 id 的 tab 已注册
     */
    fun hasTab(id: String): Boolean = id in tabIconMap && id in fragmentClasses

    private fun createTabItem(
        checkRes: Int,
        uncheckRes: Int,
        label: String,
        defaultTextColor: Int,
        checkedTextColor: Int
    ): BaseTabItem {
        // Views are created with the application context from ActivityStackManager. The Context
        // arguments of the public methods only resolve colors.
        return NormalItemView(ActivityStackManager.getApplicationContext()).apply {
            initialize(checkRes, uncheckRes, label)
            setTextDefaultColor(defaultTextColor)
            setTextCheckedColor(checkedTextColor)
        }
    }
}
