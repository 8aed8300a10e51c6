/*
 * Robolectric tests for WalkStatisticFragment in a bare FragmentActivity. Before each test,
 * showTab stores today's 6500 steps and yesterday's 23500 in StepDao, adds a step-counter sensor
 * and the activity-recognition permission, and makes binding to StepService return a Messenger's
 * binder. It then adds the fragment with the is_first_fragment argument. Tests read the fragment's
 * texts and ring, touch its controls, or call handleMessage with what 1 and a "steps" value, as
 * the service would send, and check the goal and ring that result.
 */
package com.jalvazo.bbwy.fragment.first

import com.jalvazo.bbwy.resetSandboxState
import com.jalvazo.bbwy.drag
import com.jalvazo.bbwy.touch
import com.jalvazo.bbwy.awaitTrue
import android.view.View
import android.view.ViewGroup
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import com.nineoldandroids.animation.ValueAnimator
import android.Manifest
import android.content.ComponentName
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.stepcounter.model.StepEntity
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.utils.DateUtil
import com.miroto.stepcounter.service.StepService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.util.Calendar

/**
 * The step statistic tab shows a stored day's steps and its goal ring, and the ring follows the step service's counts
 * over the goal ranges; on a phone-sized screen its day controls, strategy entry and range picker answer a touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalkStatisticFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @After
    fun clearAnimations() = ValueAnimator.clearAllAnimations() // the tabs' looping animations would keep a later test's idle() busy

    /**
     * Set anew by showTab before each test; text, ring and view read through it.
     */
    private lateinit var fragment: WalkStatisticFragment

    private fun text(id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()
    private val ring get() = fragment.requireView().findViewById<ProgressBar>(R.id.walk_step_progress)

    @Before
    fun showTab() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app) // as App does at start
        // One calendar day before now, stored under DateUtil's formatted date so the previous-day
        // control can find it.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
        StepDao(app).insert(StepEntity().apply { curDate = DateUtil.getToday(); totalSteps = "6500"; stepTime = "65"; fastStepTime = "5" })
        StepDao(app).insert(StepEntity().apply { curDate = DateUtil.formatDate(yesterday); totalSteps = "23500"; stepTime = "200"; fastStepTime = "30" })
        // Adds a TYPE_STEP_COUNTER sensor, so a lookup for it on this device finds one.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Any bindService to StepService gets this binder. The Handler has no handleMessage of its
        // own, so whatever the fragment sends to the service is dropped.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java), Messenger(Handler(Looper.getMainLooper())).binder)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as BottomTabFactory.createFragment makes the walk_statistic tab
        fragment = WalkStatisticFragment::class.java.getDeclaredConstructor().newInstance()
            .apply { arguments = Bundle().apply { putBoolean("is_first_fragment", true) } }
        // commitNow creates the view before showTab returns, so tests can read it at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ValueAnimator.clearAllAnimations() // the pendants bob for ever, which can keep idle() from ending
        // Runs the posted main-looper work, such as loading the stored day, before the test reads
        // any text.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTodayAndAPastDayFromTheStepStore() {
        assertEquals("6500步", text(R.id.tv_steps_total))
        // 3.90 km equals 6500 steps at 0.6 m each, and 65 stored minutes read as 1 hour 5 minutes.
        assertEquals("3.90公里", text(R.id.tv_distance))
        assertEquals("1小时5分钟", text(R.id.tv_step_time))
        assertEquals("当前目标1900步", text(R.id.tv_desc)) // 6500 lies in (6000, 7900]
        // The progress is 6500 − 6000 = 500 within that 1900-step range.
        assertEquals(500, ring.progress)
        assertEquals(1900, ring.max)

        assertTrue(ring.width > 0 && ring.height > 0) // the ring has a size to draw in

        // The earlier day holds 23500 steps, which is past the last range, so its 20000 goal
        // counts as reached.
        touch(view(R.id.tv_pre_day))
        assertEquals("当日数据", text(R.id.tv_statistic_title))
        assertEquals("23500步", text(R.id.tv_steps))
        assertEquals("完成目标20000步", text(R.id.tv_desc))
        assertEquals(20000 to 20000, ring.progress to ring.max) // a reached goal shows a full ring
    }

    @Test
    fun dayAreaStrategyRangeAndMetricsAnswerATouch() {
        touch(view(R.id.ll_change_day))
        val picker = fragment.requireActivity().supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        assertTrue(picker.dialog!!.isShowing)
        // Closed so that later getLatestDialog calls see only the dialogs that follow.
        picker.dismiss()

        touch(view(R.id.ll_walk_strategy))
        // texts collects the text of every TextView under the dialog's decor view, depth first.
        assertTrue("走路攻略" in texts(ShadowDialog.getLatestDialog().window!!.decorView))

        val range = view(R.id.tv_statistictype)
        val root = range.rootView
        // A lambda, so the range label's y in the window is read again after the drag.
        val top = { IntArray(2).also { range.getLocationInWindow(it) }[1] }
        val before = top()
        drag(root, root.width / 2f, root.height * 0.8f, 0f, -root.height * 0.3f) // a finger scrolls the tab up
        assertTrue(top() < before)
        touch(range)
        assertTrue("统计类型" in texts(ShadowDialog.getLatestDialog().window!!.decorView))

        // The second row of the sub-project list, chosen by position.
        touch((view(R.id.rv_habit_sub_project) as ViewGroup).getChildAt(1).findViewById(R.id.tv_name)) // 走路时间
        awaitTrue { text(R.id.tv_total).endsWith("分钟") }
    }

    private fun view(id: Int) = fragment.requireView().findViewById<View>(id)
    /**
     * TextView subclasses such as Button count as text. Other views that are not groups add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun ringFollowsTheServiceCountsOverTheGoalRanges() {
        fun serviceSays(steps: Int) {
            // Calls handleMessage directly on the test thread, with what 1 and the count under
            // "steps".
            fragment.handleMessage(Message.obtain(null, 1).apply { data = Bundle().apply { putInt("steps", steps) } })
        }
        serviceSays(0)
        // At 0 steps the first range's goal is 5400.
        assertEquals("当前目标5400步" to "0步", text(R.id.tv_desc) to text(R.id.tv_steps))
        serviceSays(5400)
        assertEquals(5400 to 5400, ring.progress to ring.max)
        serviceSays(5401)
        // 5401 is 1 step into the next range, (5400, 6000], whose goal is 600.
        assertEquals("当前目标600步" to "1步", text(R.id.tv_desc) to text(R.id.tv_steps))
        serviceSays(23500) // past the last range the ring wraps on its 10000 span
        // 23500 wraps on a 10000-step span: 23500 mod 10000 = 3500, while the total still shows
        // the full count.
        assertEquals(3500 to 10000, ring.progress to ring.max)
        assertEquals("23500步", text(R.id.tv_steps_total))
    }
}
