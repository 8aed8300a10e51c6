// Stand-in for PagerBottomTabStrip's controller (not served by Maven Central): keeps the items of a
// PageNavigationView, the selected index, and tells the listeners of taps and reselections.
package me.majiajie.pagerbottomtabstrip

import android.widget.LinearLayout
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class NavigationController(private val view: PageNavigationView, items: List<BaseTabItem>) {
    private val items = ArrayList<BaseTabItem>()
    private val listeners = ArrayList<OnTabItemSelectedListener>()
    private var selected = -1

    init {
        items.forEachIndexed { index, item -> addCustomItem(index, item) }
        if (this.items.isNotEmpty()) updateSelectedIndex(0)
    }

    fun addCustomItem(index: Int, item: BaseTabItem) {
        item.setOnClickListener { setSelect(items.indexOf(item)) }
        items.add(index, item)
        view.addView(item, index, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        item.setChecked(false)
    }

    fun removeItem(index: Int) {
        view.removeView(items.removeAt(index))
        if (selected > index) selected--
    }

    /** Moves the checked mark to index without telling the listeners. */
    fun updateSelectedIndex(index: Int) {
        items.forEachIndexed { i, item -> item.setChecked(i == index) }
        selected = index
    }

    fun setSelect(index: Int) {
        if (index !in items.indices) return
        val old = selected
        if (index == old) {
            listeners.forEach { it.onRepeat(index) }
            return
        }
        updateSelectedIndex(index)
        listeners.forEach { it.onSelected(index, old.coerceAtLeast(0)) }
    }

    fun addTabItemSelectedListener(listener: OnTabItemSelectedListener) {
        listeners.add(listener)
    }
}
