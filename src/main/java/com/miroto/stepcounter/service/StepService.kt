/*
 * Runs as a foreground service that counts the day's steps from the step counter or step detector
 * sensor, tallies per-window activity, and stores the totals in a per-date row through StepDao.
 * onCreate sets up the broadcast receiver, the sensor and the stored record in that order, then
 * starts a one-second Timer whose ticks are posted to the main thread. Sensor events and
 * broadcasts both end in writeRecord, which saves todaySteps, stepTime and fastStepTime under
 * currentDate and refreshes the notification. A bound client sends message 0 through the Messenger
 * and gets back a snapshot of the counters in message 1.
 */
package com.miroto.stepcounter.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.annotation.Nullable
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.stepcounter.R
import com.miroto.stepcounter.model.StepEntity
import com.miroto.stepcounter.config.AppConfig
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class StepService : Service(), SensorEventListener {

    /**
     * Steps counted for currentDate. In counter mode it is rebuilt from sensor deltas; in detector
     * mode it resumes from savedSteps and grows by one per event.
     */
    private var todaySteps = 0
    /**
     * Total steps read from the stored row for currentDate when loadRecord last ran, or 0 if there
     * was no row. onSensorChanged keeps the computed step value from falling below it.
     */
    private var savedSteps = 0
    /**
     * Number of finished windows with at least one step; fastStepTime counts only the windows that
     * reached fastStepStandard.
     */
    private var stepTime = 0
    private var fastStepTime = 0

    private var sensorManager: SensorManager? = null
    private var database: StepDao? = null
    private var screenReceiver: BroadcastReceiver? = null
    // 0 = step counter sensor, 1 = step detector sensor, -1 = none registered
    private var sensorType = -1
    private val messenger = Messenger(IncomingHandler())
    /**
     * Steps since the baseline at the previous counter event, so each new event adds only the
     * difference to todaySteps.
     */
    private var lastSensorSteps: Int = 0

    private var notificationBuilder: Notification.Builder? = null
    private var notificationManager: NotificationManager? = null

    /**
     * Steps in the last finished window of stepCountTime ticks; baseSteps holds todaySteps at the
     * start of the current window.
     */
    private var stepsPerMinute = 0
    private var baseSteps = 0
    private var stepTimerTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Date string from DateUtil.getToday that keys the stored row; hasRecord tells whether the
     * counter baseline has already been taken for that date.
     */
    private var currentDate by PrefDelegate({ "cur_date" }, String::class.java, "")
    private var hasRecord by PrefDelegate({ "has_record" }, Boolean::class.javaObjectType, false)
    // Counter sensor value that corresponds to zero steps for the current day
    private var hasStepCount by PrefDelegate({ "has_step_count" }, Int::class.javaObjectType, 0)
    private val tickInterval = 1000L

    /**
     * Window length in one-second ticks, and the number of steps in one window that makes it count
     * as fast.
     */
    private val stepCountTime by PrefDelegate({ "step_count_time" }, Int::class.javaObjectType, 60)
    private val fastStepStandard by PrefDelegate({ "fast_step_standard" }, Int::class.javaObjectType, 167)

    /**
     * Ticks left in the current window, reported to clients as steps_count_time.
     */
    private var countdown = stepCountTime

    @SuppressLint("HandlerLeak")
    private inner class IncomingHandler : Handler(Looper.getMainLooper()) {
        /**
         * Message 0 is a status query; the reply, message 1, goes to msg.replyTo with a bundle of
         * the counters as they stand on the main thread.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> try {
                    val replyTo = msg.replyTo
                    val reMsg = Message.obtain(null, 1)
                    val bundle = Bundle()
                    bundle.putInt("steps", todaySteps)
                    bundle.putInt("step_time", stepTime)
                    bundle.putInt("fast_step_time", fastStepTime)
                    bundle.putInt("steps_per_minute", stepsPerMinute)
                    bundle.putInt("steps_count_time", countdown)
                    reMsg.data = bundle
                    replyTo.send(reMsg)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                else -> super.handleMessage(msg)
            }
        }

    }


    companion object {
        /**
         * Finds the service among the running services by comparing its fully qualified class
         * name.
         */
        fun isServiceRunning(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningServices = am.getRunningServices(Integer.MAX_VALUE)
            for (service in runningServices) {
                if (service.service.className == "com.miroto.stepcounter.service.StepService") {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun start(context: Context, intent: Intent) {
            if (!isServiceRunning(context)) {
                when {
                    Build.VERSION.SDK_INT >= 26 -> context.startForegroundService(intent)
                    else -> context.startService(intent)
                }
            }
        }
    }


    @Nullable
    override fun onBind(intent: Intent): IBinder? {
        return messenger.binder
    }

    /**
     * Order matters: initSensor sets sensorType, which loadRecord reads to decide whether
     * todaySteps resumes from the stored total, and loadRecord creates the database that
     * writeRecord needs.
     */
    override fun onCreate() {
        super.onCreate()
        registerScreenReceiver()
        initSensor()
        loadRecord()

        // Ticks every second on the Timer thread and counts on the main thread, where the sensor
        // and message handlers run too. Every stepCountTime ticks (60 by default) it
        // takes the steps of that window: baseSteps 1000 and todaySteps 1180 give 180, which
        // counts toward stepTime and, being at least fastStepStandard (167), toward fastStepTime.
        stepTimerTask = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    countdown--
                    if (countdown <= 0) {
                        countdown = stepCountTime
                        stepsPerMinute = todaySteps - baseSteps
                        baseSteps = todaySteps
                        if (stepsPerMinute > 0) {
                            stepTime++
                        }
                        if (stepsPerMinute >= fastStepStandard) {
                            fastStepTime++
                        }
                    }
                }
            }
        }

        timer = Timer()
        timer!!.schedule(stepTimerTask, tickInterval, tickInterval)
    }

    /**
     * Releases the sensor listener, the receiver and the timer taken in onCreate, so no further
     * ticks or writes happen.
     */
    override fun onDestroy() {
        super.onDestroy()

        stopForeground(true)
        sensorManager?.unregisterListener(this)
        unregisterReceiver(screenReceiver)
        timer!!.cancel()
        timer = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (sensorType == 0) {
            val tempStepCount = event.values[0].toInt()
            // When the stored total is larger than the reading minus the baseline, as after the
            // counter restarts lower, the baseline moves so the reading maps to savedSteps: saved
            // 300, baseline 4900 and reading 120 give baseline -180 and step 300.
            if (savedSteps > tempStepCount - hasStepCount) {
                hasStepCount = tempStepCount - savedSteps
            }
            // The first event for a date only takes the baseline and counts nothing. With baseline
            // 4700, reading 5000 gives step 300, so todaySteps gains 300 when lastSensorSteps is
            // 0; a later reading of 5010 adds 10.
            if (!hasRecord) {
                hasRecord = true
                hasStepCount = tempStepCount
            } else {
                val step = tempStepCount - hasStepCount
                todaySteps += step - lastSensorSteps
                lastSensorSteps = step
            }
            writeRecord()
        } else if (sensorType == 1) {
            // The detector reports 1.0 for each detected step, so each such event adds one step.
            if (event.values[0].toDouble() == 1.0) {
                ++todaySteps
                writeRecord()
            }
        }
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Builds the notification on the min-importance channel "120" on API 26 and above, or without
     * a channel below that, then moves the service to the foreground under id 110. START_STICKY
     * asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = Notification.Builder(applicationContext, "120")
            val channel = NotificationChannel("120",
                    "StepService", NotificationManager.IMPORTANCE_MIN)
            channel.enableLights(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            notificationManager?.createNotificationChannel(channel)
            notificationBuilder?.setChannelId("120")
        } else {
            notificationBuilder = Notification.Builder(applicationContext)
        }
        updateNotification()
        startForeground(110, notificationBuilder?.build())
        return Service.START_STICKY
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Called from writeRecord, so the title showing todaySteps refreshes on each sensor event and
     * on each handled broadcast. Tapping the notification opens AppConfig.mainActivityClass.
     */
    private fun updateNotification() {
        notificationBuilder?.setContentIntent(PendingIntent.getActivity(this, 0,
                Intent(this, AppConfig.mainActivityClass), PendingIntent.FLAG_UPDATE_CURRENT))
                ?.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon_launcher))
                ?.setContentTitle("今日步数" + todaySteps + "步")
                ?.setSmallIcon(R.mipmap.icon_launcher)
                ?.setContentText("加油，要记得勤加运动哦")
        notificationManager?.notify(110, notificationBuilder?.build())
    }

    private fun registerSensor() {
        val counter: Sensor? = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val detector: Sensor? = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        // The step counter is preferred; the step detector is the fallback
        if (counter != null) {
            sensorType = 0
            sensorManager!!.registerListener(this,
                    counter, SensorManager.SENSOR_DELAY_NORMAL)
        } else if (detector != null) {
            sensorType = 1
            sensorManager!!.registerListener(this,
                    detector, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }


    private fun initSensor() {
        if (sensorManager != null) {
            sensorManager = null
        }
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Below API 19 no sensor is registered and sensorType stays -1, so onSensorChanged counts
        // nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            registerSensor()
        }
    }

    private fun registerScreenReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SHUTDOWN)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)

        screenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    // Screen, dialog and shutdown broadcasts only save the counts.
                    Intent.ACTION_SCREEN_OFF, Intent.ACTION_CLOSE_SYSTEM_DIALOGS, Intent.ACTION_USER_PRESENT,
                    Intent.ACTION_SHUTDOWN -> writeRecord()
                    // Time broadcasts save first, so the finished day's totals land under the old
                    // currentDate, and then check for a new day. ACTION_TIME_TICK arrives once a
                    // minute.
                    Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIME_TICK, Intent.ACTION_DATE_CHANGED -> {
                        writeRecord()
                        checkNewDay()
                    }
                }
            }
        }
        registerReceiver(screenReceiver, filter)
    }

    /**
     * Also runs from checkNewDay whenever a reload is due.
     */
    private fun loadRecord() {
        val today = DateUtil.getToday()

        // A new day clears the baseline and the running counts, so the next counter event takes a
        // fresh zero point and the new day's row starts from 0.
        if (currentDate != today) {
            hasRecord = false
            hasStepCount = 0
            todaySteps = 0
            lastSensorSteps = 0
            currentDate = today
        }

        database = StepDao(applicationContext)
        val data = database!!.queryByDate(currentDate)
        savedSteps = if (data == null) 0 else data.totalSteps!!.toInt()
        // The detector gives no running total, so in detector mode the day resumes from the stored
        // steps; counter mode rebuilds todaySteps from sensor deltas instead.
        if (sensorType == 1) {
            todaySteps = savedSteps
        }

        stepTime = if (data == null) 0 else data.stepTime!!.toInt()
        fastStepTime = if (data == null) 0 else data.fastStepTime!!.toInt()
        // Starting the window at todaySteps stops a restored total from counting as one window's
        // steps.
        baseSteps = todaySteps
    }

    @SuppressLint("SimpleDateFormat")
    private fun checkNewDay() {
        // Reloads at 00:00 on the clock or whenever currentDate no longer matches today. A reload
        // on the same date keeps the running counts and rereads the stored row.
        if ("00:00" == SimpleDateFormat("HH:mm").format(Date()) || currentDate != DateUtil.getToday()) {
            loadRecord()
        }
    }

    /**
     * Inserts a new StepEntity for currentDate when no row exists, otherwise updates the row
     * found, with every count stored as a string. The database is null until loadRecord has run,
     * so earlier calls store nothing.
     */
    private fun writeRecord() {
        val data = database?.queryByDate(currentDate)
        if (data == null) {
            val entity = StepEntity()
            entity.curDate = currentDate
            entity.totalSteps = todaySteps.toString()
            entity.stepTime = stepTime.toString()
            entity.fastStepTime = fastStepTime.toString()
            database?.insert(entity)
        } else {
            data.totalSteps = todaySteps.toString()
            data.stepTime = stepTime.toString()
            data.fastStepTime = fastStepTime.toString()
            database?.update(data)
        }
        updateNotification()
    }
}
