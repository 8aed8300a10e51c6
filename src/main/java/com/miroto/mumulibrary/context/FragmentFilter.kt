package com.miroto.mumulibrary.context

import androidx.fragment.app.Fragment

/**
 * Decides whether a fragment found by [FragmentFinder] is the one wanted.
 */
fun interface FragmentFilter<T : Fragment> {
    fun test(fragment: T): Boolean
}
