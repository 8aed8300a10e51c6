package com.miroto.mumulibrary.context

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentFinder {

	@JvmStatic
	@Suppress("unused")
	fun findFragmentInView(view: View?, clazz: Class<*>, filter: FragmentFilter<Fragment>): Fragment? {
		val context = view?.context ?: return null
		return findFragmentInContext(context, clazz, filter)
	}

	/**
	 * Finds the first visible fragment of [clazz] in the activity of [context] that passes [filter].
	 */
	@JvmStatic
	fun findFragmentInContext(context: Context?, clazz: Class<*>, filter: FragmentFilter<Fragment>): Fragment? {
		val activity = ActivityUtils.findAppCompatActivity(context) ?: return null

		val fragments: MutableList<Fragment> = mutableListOf()

		// collect all fragment instances in the hierarchy
		collectFragments(activity.supportFragmentManager, fragments)

		// filter by the class of the fragment
		val filteredFragments = filterByClass(fragments, clazz)

		// filter by the filter
		return filteredFragments.firstOrNull { filter.test(it) }
	}

	/**
	 * Filters the list of fragments by the class of the fragment.
	 * @param list the list of fragments to filter
	 * @param cls the class of the fragment to filter by
	 * @return the list of fragments that are of the given class
	 */
	@JvmStatic
	private fun filterByClass(list: List<Fragment>, cls: Class<*>): List<Fragment> {
		val filtered = mutableListOf<Fragment>()
		list.forEach { fragment ->
			if (cls.isInstance(fragment)) {
				filtered.add(fragment)
			}
		}
		return filtered
	}

	/**
	 * Collects all fragment instances in the hierarchy.
	 * @param fragmentManager the fragment manager to collect from
	 * @param result the list to add the fragments to
	 */
	@JvmStatic
	private fun collectFragments(fragmentManager: FragmentManager, result: MutableList<Fragment>) {
		val fs = fragmentManager.fragments

		// pick up fragments that are currently in the foreground
		val inForeground = fs.filter { isFragmentVisible(it) }

		inForeground.forEach { fragment ->
			result.add(fragment)
		}

		// walk the tree of fragments
		inForeground.forEach { fragment ->
			collectFragments(fragment.childFragmentManager, result)
		}
	}

	/**
	 * Checks if a fragment is visible.
	 * @param fragment the fragment to check
	 * @return true if the fragment is visible, false otherwise
	 */
	@JvmStatic
	private fun isFragmentVisible(fragment: Fragment): Boolean {
		// recursively check if the fragment is in the foreground
		val isParentInForeground = fragment.parentFragment?.let {
			fragment.isResumed && !fragment.isHidden && fragment.userVisibleHint && isFragmentVisible(it)
		}

		return (isParentInForeground ?: fragment.isResumed) && !fragment.isHidden && fragment.userVisibleHint
	}

}
