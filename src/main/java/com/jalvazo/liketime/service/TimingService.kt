/*
 * Runs a foreground timer that ticks once a second. A background thread posts an empty message to
 * a main-thread handler every 1000 ms, and the handler rebuilds elapsed seconds from the start
 * time and banked seconds stored in SettingsStore rather than counting ticks. For timing types 1
 * and 2 it counts down against TimingDateHelper's duration, and when the remainder reaches zero it
 * starts a looping alarm and brings an activity forward; other types count up. Each tick refreshes
 * the ongoing notification and posts TimedCount and Timestamp events on EventBus, while incoming
 * EventBus events switch music, reload record names, or pause, resume and stop the timer through
 * the finished flag.
 */
package com.jalvazo.liketime.service

import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import androidx.core.app.NotificationCompat
import com.jalvazo.liketime.R
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.footer.TimeTypeHolder
import com.jalvazo.liketime.holder.timing.LapHolder
import com.jalvazo.liketime.holder.timing.SlotHolder
import com.jalvazo.liketime.holder.timing.StreakHolder
import com.jalvazo.liketime.holder.timing.TimedCount
import com.jalvazo.liketime.holder.timing.Timestamp
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.ui.time.TimingActivity
import com.jalvazo.liketime.ui.time.TimingDateHelper
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.NotificationHelper
import com.jalvazo.liketime.util.ServiceUtils
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.logError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Calendar

class TimingService : Service() {

    /**
     * Settings used by the service's own methods; TimingHandler builds a separate SettingsStore on
     * each tick.
     */
    private val controller: SettingsStore by lazy { SettingsStore(this) }
    private val defaultRingtone: Uri by lazy { RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM) }

    private var notificationBuilder: NotificationCompat.Builder? = null
    private var recordType: RecordType? = null
    private var recordSubType: RecordSubType? = null
    private var notificationHelper: NotificationHelper? = null
    private var handler: TimingHandler? = null
    private var timerThread: TimerThread? = null
    /**
     * Set by status events and onDestroy; while it is true, each tick returns before touching the
     * notification, so ticks keep arriving but have no effect.
     */
    var finished = false
        private set

    /**
     * Persisted through PrefDelegate under timing_service_type with default -1; onCreate writes 1
     * each time the service is created.
     */
    private var timingServiceType: Int by PrefDelegate({ "timing_service_type" }, Int::class.javaObjectType, -1)

    private var tickPlayer: MediaPlayer? = null
    private var timeoutPlayer: MediaPlayer? = null

    override fun onBind(paramIntent: Intent): IBinder? {
        return null
    }

    /**
     * Bound to the Looper of the thread that builds it, which is onCreate's main thread. It holds
     * the service only weakly, so queued messages do not keep the service strongly reachable.
     */
    class TimingHandler(timingService: TimingService) : Handler() {
        private val serviceRef: WeakReference<TimingService> = WeakReference(timingService)
        /**
         * Remainder from the previous tick, starting at 0. It lets a tick that jumps from positive
         * straight to negative still count as reaching zero.
         */
        private var lastRemainder = 0L

        /**
         * Elapsed seconds are rebuilt each tick as banked seconds plus whole seconds since the
         * stored start. For example, timedTime 120 and a start 30500 ms ago give 120 + 30 = 150,
         * so late or missed ticks do not make the value drift.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val service = this.serviceRef.get()!!
            if (service.finished) {
                return
            }
            val controller = SettingsStore(service)
            val timingTime = controller.timingTime
            // A stored start time of 0 means no running segment, so nothing is updated on this
            // tick.
            if (timingTime == 0L) {
                return
            }
            val timedTime = controller.timedTime
            val now = Calendar.getInstance().timeInMillis
            val duration = timedTime + (now - timingTime) / 1000

            val timingType = controller.timingType
            if (timingType == 1 || timingType == 2) {
                // Remainder in seconds: a 1500-second target with 150 seconds elapsed gives 1350.
                val r = TimingDateHelper.getTimingDuration(service) - duration
                // The alarm starts on the first tick where the remainder reaches or passes zero.
                val crossedZero = r == 0L || (r < 0L && lastRemainder > 0L)
                // Stored after the test so the next tick compares against this one. Because it
                // starts at 0, a remainder that is already negative on the first tick does not
                // start the alarm.
                lastRemainder = r
                if (crossedZero) {
                    service.startTimeoutAlarm()
                    val timingInvestId = controller.timingInvestId
                    val timingSubInvestId = controller.timingSubInvestId
                    // An id of -1 means there is no record to open, so only the sound plays.
                    if (timingInvestId != -1L) {
                        try {
                            // Opens the timing screen in timeout mode when the main activity is
                            // reported alive. Otherwise it starts the main activity class as a
                            // fresh task, which needs FLAG_ACTIVITY_NEW_TASK when started from a
                            // Service context.
                            if (controller.isMainActivityAlive) {
                                TimingActivity.start(service, timingInvestId, timingSubInvestId, true)
                            } else {
                                val intent = Intent(service, LikeTimeController.instance.activityClass)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                service.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.logError()
                        }
                    }
                }
                // Before zero, the notification shows the remainder and the event carries elapsed
                // time. After zero, the notification stays at 0 and the event is clamped to the
                // full target duration.
                if (r >= 0) {
                    service.updateNotification(r)
                    service.postTimeUpdate(duration)
                } else {
                    service.updateNotification(0)
                    service.postTimeUpdate(TimingDateHelper.getTimingDuration(service))
                }
            } else {
                // Any other timing type counts up and shows elapsed seconds in both places.
                service.updateNotification(duration)
                service.postTimeUpdate(duration)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        timingServiceType = 1
        EventBus.getDefault().register(this)
        val timingInvestId = controller.timingInvestId
        val timingSubInvestId = controller.timingSubInvestId
        // With id 0 or an unknown record type, the service stops itself before the handler and
        // thread exist, so no ticks run.
        if (timingInvestId == 0L) {
            stopSelf()
            return
        }
        recordType = DatabaseManager.getInstance().getRecordType(timingInvestId)
        recordSubType = DatabaseManager.getInstance().getRecordSubType(timingSubInvestId)
        if (recordType == null) {
            stopSelf()
            return
        }
        // The handler must exist before the thread starts, because run() posts to it straight
        // away.
        handler = TimingHandler(this)
        timerThread = TimerThread()
        timerThread?.start()

        playBackgroundMusic()
    }

    override fun onDestroy() {
        // Shutdown order: stop the loop, mark the timer finished, then drop queued ticks so none
        // updates the notification after it is cancelled below.
        if (null != timerThread) {
            timerThread!!.requestStop()
            timerThread = null
        }
        finished = true
        handler?.removeCallbacksAndMessages(null)

        pauseMusic()
        pauseTimeoutPlayer()
        tickPlayer?.release()
        tickPlayer = null
        timeoutPlayer?.release()
        timeoutPlayer = null

        EventBus.getDefault().unregister(this)

        stopForeground(true)
        notificationHelper?.notificationManager?.cancelAll()

        super.onDestroy()
    }

    /**
     * Builds the ongoing notification and promotes the service with the same id, so later notify
     * calls in updateNotification replace it in place. START_STICKY asks the system to recreate
     * the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationHelper = NotificationHelper(this)
        notificationBuilder = notificationHelper!!.buildNotification(getString(R.string.app_name)!!, "正在计时中...")
        notificationBuilder!!.setOnlyAlertOnce(true)
        // tapping the notification opens the main activity
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(LikeTimeController.instance.activityClass)

        stackBuilder.addNextIntent(Intent(this, LikeTimeController.instance.activityClass))

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it on
        // each start.
        val pi = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder!!.setContentIntent(pi)
        notificationHelper!!.notificationManager.notify(20002, notificationBuilder!!.build())
        startForeground(20002, notificationBuilder!!.build())
        return START_STICKY
    }

    /**
     * A StreakHolder event tears down the player so the current track choice is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimingMusicChange(event: StreakHolder?) {
        stopMusic()
    }

    /**
     * A SlotHolder event plays or pauses music according to the current isTimingMusic setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMusic(event: SlotHolder?) {
        if (controller.isTimingMusic) {
            playBackgroundMusic()
        } else {
            pauseMusic()
        }
    }

    /**
     * Reloads the record type and sub-type shown in the notification title after the timed record
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimingIntervalChange(holder: TimeTypeHolder?) {
        recordType = DatabaseManager.getInstance().getRecordType(controller.timingInvestId)
        recordSubType = DatabaseManager.getInstance().getRecordSubType(controller.timingSubInvestId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimingStatusChangeEvent(event: LapHolder?) {
        // Status 2 pauses music and freezes updates. Status 1 does the same and also stops the
        // service. Status 0 resumes music, silences the timeout alarm and lets ticks update again.
        // Any other value changes nothing.
        val timingStatus = controller.getTimingStatus(0)
        when (timingStatus) {
            2 -> {
                pauseMusic()
                finished = true
            }
            1 -> {
                pauseMusic()
                finished = true
                stopSelf()
            }
            0 -> {
                playBackgroundMusic()
                pauseTimeoutPlayer()
                finished = false
            }
        }
    }

    /**
     * Plays only when the status is 0 and music is enabled. A player is created once per track
     * choice, restarted on completion so it loops, and left alone if it is already playing.
     */
    private fun playBackgroundMusic() {
        val timingStatus = controller.getTimingStatus(0)
        if (timingStatus != 0) {
            return
        }
        if (controller.isTimingMusic) {
            if (tickPlayer == null) {
                val timingBgMusic = controller.timingBgMusic
                // Values 0 to 3 each pick a track; any other value falls back to the same track as
                // 1.
                tickPlayer = when (timingBgMusic) {
                    0 -> MediaPlayer.create(this, R.raw.tick)
                    1 -> MediaPlayer.create(this, R.raw.ocean)
                    2 -> MediaPlayer.create(this, R.raw.night)
                    3 -> MediaPlayer.create(this, R.raw.rain)
                    else -> MediaPlayer.create(this, R.raw.ocean)
                }
                tickPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                tickPlayer!!.setOnCompletionListener { this.restartPlayer(it) }
            }
            if (!tickPlayer!!.isPlaying) {
                tickPlayer!!.start()
            }
        }
    }

    /**
     * Completion listener target: restarting the track from its end makes the background track
     * loop.
     */
    private fun restartPlayer(mp: MediaPlayer) {
        mp.start()
    }

    private fun pauseTimeoutPlayer() {
        if (timeoutPlayer != null && timeoutPlayer!!.isPlaying) {
            timeoutPlayer!!.pause()
        }
    }

    private fun pauseMusic() {
        if (tickPlayer != null && tickPlayer!!.isPlaying) {
            tickPlayer!!.pause()
        }
    }

    private fun stopMusic() {
        // The current player is released, so the call below creates one with the newly chosen
        // track when music should play.
        if (tickPlayer != null) {
            if (tickPlayer!!.isPlaying) tickPlayer!!.pause()
            tickPlayer!!.release()
            tickPlayer = null
        }
        playBackgroundMusic()
    }

    /**
     * Posts one empty message to the handler per second until requestStop is called. All real work
     * happens in the handler on the main thread.
     */
    inner class TimerThread : Thread() {
        private var stopRequested = false

        /**
         * Checked only at the top of the loop, so one more message can be posted after this call.
         */
        fun requestStop() {
            stopRequested = true
        }

        override fun run() {
            super.run()
            while (!stopRequested) {
                val m = handler!!.obtainMessage()
                handler!!.sendMessage(m)
                try {
                    sleep(1000)
                } catch (e: InterruptedException) {
                    e.logError()
                }

            }
        }
    }

    // updates the notification status bar
    fun updateNotification(time: Long) {
        // Returns quietly if onStartCommand has not built the notification yet or no record type
        // is loaded.
        val notificationBuilder = notificationBuilder ?: return
        val recordType = this.recordType ?: return
        val recordSubType = this.recordSubType
        val notificationHelper = this.notificationHelper ?: return
        // The title is the record name, joined to the sub-type title with a middle dot when a
        // sub-type exists.
        if (recordSubType != null) {
            notificationBuilder
                    .setContentTitle(recordType.typeName + "·" + recordSubType.title)
        } else {
            notificationBuilder
                    .setContentTitle(recordType.typeName)
        }

        notificationBuilder.setContentText(DateUtils.formatDuration(time))

        notificationHelper.notificationManager
                .notify(20002, notificationBuilder.build())

        // Also posts the record colour together with the shown time, for listeners that mirror the
        // notification.
        EventBus.getDefault().post(TimedCount(recordType.typeColor, time))
    }

    // posts the elapsed timing seconds
    fun postTimeUpdate(time: Long) {
        // Carries elapsed seconds, which the handler clamps to the target duration once a
        // countdown has passed zero.
        EventBus.getDefault().post(Timestamp(time))
    }

    /**
     * Pauses background music first, then rebuilds the timeout sound on each call. The sound loops
     * until pauseTimeoutPlayer or onDestroy. Exceptions from prepare are only logged, so start
     * still runs.
     */
    fun startTimeoutAlarm() {
        pauseMusic()
        if (controller.isTimeOutVoice) {
            timeoutPlayer?.release()
            timeoutPlayer = MediaPlayer.create(this, R.raw.timeout)
            if (timeoutPlayer != null) {
                timeoutPlayer!!.isLooping = true
                try {
                    timeoutPlayer!!.prepare()
                } catch (e: IllegalStateException) {
                    e.logError()
                } catch (e: IOException) {
                    e.logError()
                }

                timeoutPlayer!!.start()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Skips starting when a service with this class name is already running. On Android O
            // and later it uses startForegroundService, which the platform pairs with the
            // startForeground call in onStartCommand.
            if (!ServiceUtils.isServiceRunning(context, "com.jalvazo.liketime.service.TimingService")) {
                val timingServiceIntent = Intent(context, TimingService::class.java)
                if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                    context.startForegroundService(timingServiceIntent)
                } else {
                    context.startService(timingServiceIntent)
                }
            }
        }
    }
}
