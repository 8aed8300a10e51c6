package com.miroto.mumulibrary.context

import androidx.fragment.app.Fragment

/**
 * [FragmentFilter] that matches every [Fragment].
 */
object AcceptAllFragments : FragmentFilter<Fragment> {
    override fun test(fragment: Fragment): Boolean = true
}
