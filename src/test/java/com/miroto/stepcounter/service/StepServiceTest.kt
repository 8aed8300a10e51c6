package com.miroto.stepcounter.service

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.utils.DateUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Date

/** StepService counts a step-counter sensor into one row per day and answers message 0 with message 1. */
@RunWith(RobolectricTestRunner::class)
class StepServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    init {
        ActivityStackManager.init(app) // as App does at start: the service reads its settings through PrefDelegate
        // the settings stay bound to the first test's Application: each test starts them empty
        ActivityStackManager.getApplication().getSharedPreferences("save_canch", Context.MODE_PRIVATE).edit().clear().commit()
    }
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    private val controller = Robolectric.buildService(StepService::class.java)

    private fun walkTo(total: Float) =
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(total)).build())

    @After
    fun stop() {
        controller.destroy()
    }

    @Test
    fun stepsGoToTodaysRowAndANewDayStartsFromZero() {
        shadowOf(sensorManager).addSensor(counter)
        controller.create()
        val yesterday = DateUtil.formatDate(Date(System.currentTimeMillis() - 86_400_000L))
        // the service has been counting since yesterday
        // (through the Application the settings were first bound to, as the service reads them)
        ActivityStackManager.getApplication().getSharedPreferences("save_canch", Context.MODE_PRIVATE).edit().putString("cur_date", yesterday).commit()
        walkTo(1000f) // the first reading of a day is its zero point
        walkTo(1050f)
        walkTo(1080f)
        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        walkTo(1100f)
        val dao = StepDao(app)
        val today = DateUtil.getToday()
        assertEquals("80", dao.queryByDate(yesterday)!!.totalSteps)
        assertEquals("0", dao.queryByDate(today)!!.totalSteps)
        walkTo(1130f)
        assertEquals("30", dao.queryByDate(today)!!.totalSteps)
        assertEquals(listOf(yesterday, today), dao.queryRange(yesterday, today).map { it.curDate })
    }

    @Test
    fun messageZeroIsAnsweredWithMessageOneCarryingTodaysSteps() {
        shadowOf(sensorManager).addSensor(counter)
        val binder = controller.create().get().onBind(Intent())!!
        walkTo(500f)
        walkTo(620f)
        var reply: Message? = null
        val replyTo = Messenger(Handler(Looper.getMainLooper()) { reply = Message.obtain(it); true })
        Messenger(binder).send(Message.obtain(null, 0).apply { this.replyTo = replyTo })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, reply!!.what)
        assertEquals(120, reply!!.data.getInt("steps"))
    }
}
