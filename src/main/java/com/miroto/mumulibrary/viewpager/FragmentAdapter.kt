package com.miroto.mumulibrary.viewpager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager adapter over a list of items; each page's fragment is made from its item by [factory].
 * With the cache on (default) a page left behind keeps its fragment; with it off the fragment is
 * removed and made again when the page comes back.
 */
class FragmentAdapter<T>(
    private val fragmentManager: FragmentManager,
    private val factory: (T, Int) -> Fragment
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var items: List<T>? = null
    private var cacheEnabled = true
    private var titleProvider: ((T, Int) -> CharSequence?)? = null

    fun setItems(items: List<T>?) {
        this.items = items
    }

    fun getItems(): List<T>? = items

    fun setCacheEnabled(enabled: Boolean) {
        cacheEnabled = enabled
    }

    fun setTitleProvider(provider: (T, Int) -> CharSequence?) {
        titleProvider = provider
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): Fragment = factory(items!![position], position)

    override fun getPageTitle(position: Int): CharSequence? =
        items?.getOrNull(position)?.let { titleProvider?.invoke(it, position) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        if (!cacheEnabled) {
            fragmentManager.beginTransaction().remove(obj as Fragment).commitNowAllowingStateLoss()
        }
    }
}
