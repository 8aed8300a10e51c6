package com.jalvazo.liketime.ui.note

import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.miroto.mumulibrary.manager.ActivityStackManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A memo typed and left with back is stored; editing it again asks the widget service to redraw that memo. */
@RunWith(RobolectricTestRunner::class)
class MemoActivityTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun backSavesTheMemoAndEditRefreshesItsWidget() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)

        val first = Robolectric.buildActivity(MemoActivity::class.java).setup().get()
        first.findViewById<EditText>(R.id.content).setText("buy milk")
        first.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(first.isFinishing)
        val memo = DatabaseManager.getInstance().daoSession.memoDao.loadAll().single()
        assertTrue(memo.mContent.contains("buy milk"))

        val second = Robolectric.buildActivity(MemoActivity::class.java,
            Intent(app, MemoActivity::class.java).putExtra("memo", memo.id!!)).setup().get()
        second.findViewById<EditText>(R.id.content).setText("buy oat milk")
        second.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        var started = shadowOf(app).nextStartedService
        while (started != null && started.action != "com.linsen.memo.ACTION_UPDATE") started = shadowOf(app).nextStartedService
        assertEquals(memo.id!!, started!!.getLongExtra("memoId", -1))
        DatabaseManager.getInstance().daoSession.clear()
        assertTrue(DatabaseManager.getInstance().getMemo(memo.id).mContent.contains("buy oat milk"))
    }
}
