/*
 * Opens the memo tab through openMemoTab with the backend rule in place. It checks the tab's three
 * child pages and how the toolbar menu changes with the page. Page 0 shows the search item. Moving
 * the pager to page 1 and idling the main looper swaps the menu, so search is gone and the
 * hide-done item appears.
 */
package com.jalvazo.liketime.fragment.first

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.openMemoTab
import com.jalvazo.liketime.R
import com.jalvazo.liketime.fragment.second.DiaryNoteFragment
import com.jalvazo.liketime.fragment.second.MemoMainFragment
import com.jalvazo.liketime.fragment.second.TodoMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The memo tab holds the memo, todo and diary pages, and its bar offers the search on memos and the hide-done switch on todos. */
@RunWith(RobolectricTestRunner::class)
class HomeMemoFragmentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun memoTabHoldsItsThreePagesWithTheirMenus() {
        val home = openMemoTab()
        assertEquals(listOf(MemoMainFragment::class.java, TodoMainFragment::class.java, DiaryNoteFragment::class.java),
            home.childFragmentManager.fragments.map { it.javaClass })
        val bar = home.requireView().findViewById<Toolbar>(R.id.toolbar).menu
        assertNotNull(bar.findItem(R.id.menu_search))

        // The same Menu object is read again below, so the page change has to alter that menu in
        // place.
        home.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(bar.findItem(R.id.menu_search))
        assertNotNull(bar.findItem(R.id.action_hide_done))
    }
}
