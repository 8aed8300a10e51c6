package com.jalvazo.bbwy.timereward

import org.junit.Before
import com.jalvazo.bbwy.resetSandboxState
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.tool.floattimer.FloatTimerManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Short-video feed (job 17): when a logged-out viewer's timed run ends, the feed asks for login and claims nothing. */
@RunWith(RobolectricTestRunner::class)
class YilanRewardControlTest {
    @Before
    fun startClean() = resetSandboxState()

    class FeedPage : BaseFragment() {
        override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(requireContext())
    }

    @Test
    fun loggedOutRunEndsInTheLoginPopupWithoutAClaim() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        // Earlier tests in this JVM keep the first Application in the manager and may have logged in.
        if (ActivityStackManager.getApplication() !== app) app.registerActivityLifecycleCallbacks(ActivityStackManager.LifecycleListener)
        AdCampApiClientDataManager.clearByLogout()
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val page = FeedPage()
        activity.loadRootFragment(container.id, page)
        shadowOf(Looper.getMainLooper()).idle()
        val control = YilanRewardControl(page, "video", "7")
        val before = control.rewardCount

        // The attached timer runs out by itself; its reward point comes from the timer's own thread.
        FloatTimerManager.attach(page.lifecycle, control, LayoutInflater.from(activity).inflate(R.layout.timer_layout, null))
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5)
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        assertNotNull(ShadowDialog.getLatestDialog())
        assertEquals(before, control.rewardCount)
    }
}
