/*
 * Tests BaseFragmentActivity's fragment stack using PageFragment, a BaseFragment with an empty
 * FrameLayout root that counts its lazy initialisations. A root fragment is loaded and another
 * pushed on top. Back presses first pop the top fragment, then finish the activity. The main
 * looper is idled after each step, so pending transactions finish before visibility is checked.
 */
package com.miroto.mumulibrary

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class PageFragment : BaseFragment() {
    /**
     * Counts onLazyInitView calls. The root must end at exactly 1 after being hidden and shown
     * again.
     */
    var lazyInits = 0
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(requireContext())
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        lazyInits++
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseFragmentActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startAnotherTopFragmentThenPopReturnsToTheRoot() {
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        // A container with a generated id gives loadRootFragment a view to place fragments into.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val root = PageFragment()
        val top = PageFragment()

        activity.loadRootFragment(container.id, root)
        idle()
        assertTrue(root.isSupportVisible)
        root.startAnotherTopFragment(top)
        idle()
        assertTrue(root.isHidden && !root.isSupportVisible && top.isSupportVisible)

        // With two fragments stacked, the first back press pops the top one. With only the root
        // left, the second finishes the activity.
        activity.onBackPressed()
        idle()
        assertFalse(top.isAdded)
        assertTrue(root.isSupportVisible)
        assertEquals(1, root.lazyInits)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
