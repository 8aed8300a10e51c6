/*
 * Runs the app's timer as a foreground service that keeps a notification up to date once a second.
 * A TickThread sends an empty message every second to a TickHandler on the main thread. The
 * handler rebuilds elapsed or remaining seconds from the start time and accumulated time in
 * SettingsStore, updates notification 20002, and posts a Timestamp through EventBus. For countdown
 * types it loops the default alarm ringtone and opens a page once time runs out. EventBus
 * subscribers start, pause or reload the background music from the stored timing status, and
 * status 1 stops the service.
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
import com.jalvazo.liketime.domain.MemoTodo2
import com.jalvazo.liketime.holder.timing.LapHolder
import com.jalvazo.liketime.holder.timing.SlotHolder
import com.jalvazo.liketime.holder.timing.StreakHolder
import com.jalvazo.liketime.holder.timing.Timestamp
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.ui.note.Timing2Activity
import com.jalvazo.liketime.ui.time.TimingDateHelper
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.NotificationHelper
import com.jalvazo.liketime.util.ServiceUtils
import com.miroto.mumulibrary.extentions.PrefDelegate

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 计时时间管理Service
 */
class Timing2Service : Service() {

    companion object {
        @JvmStatic
        fun startService(context: Context) {
            // The check is by class name, so a second call while the service runs does not send
            // another start command.
            val state = ServiceUtils.isServiceRunning(context, "com.jalvazo.liketime.service.Timing2Service")
            if (!state) {
                val intent2 = Intent(context, Timing2Service::class.java)
                // From Android O on, a service started with startForegroundService must call
                // startForeground soon, and onStartCommand does that.
                if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                    context.startForegroundService(intent2)
                } else {
                    context.startService(intent2)
                }
            }
        }
    }

    // 备忘录
    private var memo: MemoTodo2? = null
    // 当前线程
    private var ticker: TickThread? = null
    // 当前的handler
    private var handler: TickHandler? = null

    // 当前的计时状态：true：已暂停或停止  false：计时中
    private var timing = false

    // 当前的通知类
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationHelper: NotificationHelper? = null

    // 当前使用的计时服务类型，1：TimingService  2：Timing2Service
    private var timingServiceType: Int by PrefDelegate({ "timing_service_type" }, Int::class.javaObjectType, -1)

    /*==========================声音相关============================*/
    private var player: MediaPlayer? = null     // 用于到点提示的MediaPlayer
    private var tickPlayer: MediaPlayer? = null     // 用于在计时时播放的音乐
    /*=================================================*/

    private val repository by lazy { SettingsStore(this) }

    // 更新通知栏
    private fun updateNotification(time: Long) {
        // The builder and helper are set in onStartCommand, so this needs onStartCommand to have
        // run first.
        val builder = notificationBuilder!!
        builder.setContentTitle(memo!!.content)
        builder.setContentText(DateUtils.formatDuration(time))
        val manager = notificationHelper!!.notificationManager
        // This uses the same id as startForeground, so it replaces the foreground notification
        // instead of adding a new one.
        manager.notify(20002, builder.build())
    }

    // 获取默认的闹钟铃声
    private val defaultRingtoneUri: Uri
        get() {
            return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM)
        }

    // 发送事件
    private fun postTickEvent(time: Long) {
        // The value is in seconds. For countdown types, callers pass elapsed seconds, not
        // remaining seconds.
        EventBus.getDefault().post(Timestamp(time))
    }

    // 当倒计时结束时播放闹钟提示
    private fun playRingtone() {
        // 把前一个播放器停掉
        pauseTick()
        // Releasing the old alarm player first means only one looping alarm plays at a time.
        player?.release()

        // 播放闹钟
        player = MediaPlayer.create(this, defaultRingtoneUri)

        // MediaPlayer.create returns null when it fails, so nothing plays then. Errors from
        // prepare are only printed, and start still runs.
        player?.let {
            with(it) {
                isLooping = true
                try {
                    prepare()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                start()
            }
        }
    }

    // 播放背景音乐
    private fun playTickSound() {
        // Status 0 is the running state, as onTimingStatusChangeEvent shows, so music plays only
        // while timing runs and music is on.
        if (repository.getTimingStatus(0) == 0 && repository.isTimingMusic()) {
            if (tickPlayer == null) {
                val bgMusic = repository.getTimingBgMusic()
                // Choice 0 is tick, 1 is ocean and 2 is night. Any other value falls back to
                // ocean.
                tickPlayer = when (bgMusic) {
                    0 -> MediaPlayer.create(this, R.raw.tick)
                    1 -> MediaPlayer.create(this, R.raw.ocean)
                    2 -> MediaPlayer.create(this, R.raw.night)
                    else -> MediaPlayer.create(this, R.raw.ocean)
                }
                tickPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // 播放结束后重新开始，循环播放
                tickPlayer!!.setOnCompletionListener { mp -> mp.start() }
            }
            // An existing player is reused, so after pauseTick this resumes from where it paused.
            if (!tickPlayer!!.isPlaying) {
                tickPlayer!!.start()
            }
        }
    }

    // 暂停闹钟
    private fun pauseAlarm() {
        // The alarm player is only paused here. It is released in playRingtone or onDestroy.
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
            }
        }
    }

    // 取消当前播放的音频，可以重新播放
    private fun pauseTick() {
        if (tickPlayer != null) {
            if (tickPlayer!!.isPlaying) {
                tickPlayer!!.pause()
            }
        }
    }

    /**
     * 停掉背景音乐并重新加载
     */
    private fun stopTickSound() {
        // The player is released whether or not it is playing; playTickSound then builds a new one
        // from the current music choice.
        if (tickPlayer != null) {
            if (tickPlayer!!.isPlaying) {
                tickPlayer!!.pause()
            }
            tickPlayer!!.release()
            tickPlayer = null
        }
        playTickSound()
    }

    /**
     * 获取当前计时状态
     *
     * @return true -> 计时已暂停或停止   false -> 计时中
     */
    val isTiming: Boolean get() = timing

    override fun onCreate() {
        super.onCreate()
        // Stores type 2 so UserPresentAndBootCompleteReceiver restarts this service, not
        // TimingService.
        timingServiceType = 2

        // Registered here and unregistered in onDestroy. The three @Subscribe methods get events
        // only in between.
        EventBus.getDefault().register(this)

        // 获取当前记录的备忘录id
        val investId = repository.getTimingInvestId()
        // With id 0, no memo, handler or thread is created, so no ticks and no notification
        // updates follow.
        if (investId == 0L) {
            // 如果投资为空，则停止服务
            stopSelf()
        } else {
            // 获取备忘录
            memo = DatabaseManager.getInstance().getMemoTodo2(investId)
            // 实例化handler
            handler = TickHandler(this)
            // 开启线程
            ticker = TickThread()
            // The first message is sent at once, and then one follows every second.
            ticker!!.start()
        }

        // 播放背景音乐
        playTickSound()
    }

    override fun onDestroy() {

        // 停止计时线程
        ticker?.let {
            // The thread sees the flag only after its current sleep, so it stops up to a second
            // later.
            it.requestStop()
            ticker = null
        }
        // 暂停背景音乐
        pauseTick()
        pauseAlarm()
        tickPlayer?.release()
        tickPlayer = null
        player?.release()
        player = null
        // 清除通知栏
        EventBus.getDefault().unregister(this)
        // true also removes the foreground notification, and cancelAll clears the other
        // notifications posted through this manager.
        stopForeground(true)
        notificationHelper!!.notificationManager.cancelAll()

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onTimingStatusChangeEvent(holder: LapHolder?) {
        // Status 0 means running: music resumes and the alarm pauses. Status 1 means stopped: the
        // service ends itself. Status 2 means paused: only the music pauses. Other values change
        // nothing.
        when (repository.getTimingStatus(0)) {
            0 -> {
                playTickSound()
                pauseAlarm()
                timing = false
            }

            1 -> {
                pauseTick()
                timing = true
                stopSelf()
            }
            2 -> {
                pauseTick()
                timing = true
            }
        }
    }

    /*=================================声音变化时=======================================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onEventMusic(holder: SlotHolder?) {
        // Sent when the music on/off setting changes. playTickSound still checks the timing
        // status.
        if (repository.isTimingMusic()) {
            playTickSound()
        } else {
            pauseTick()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onTimingMusicChange(holder: StreakHolder?) {
        // Sent when the chosen track changes. The old player is dropped so the new choice is
        // loaded.
        stopTickSound()
    }
    /*=================================================*/

    /**
     * 定时发送事件
     */
    inner class TickThread : Thread() {
        /**
         * The flag is inverted: true means a stop was requested.
         */
        private var running = false

        fun requestStop() {
            running = true
        }

        override fun run() {
            super.run()
            while (!running) {
                // The message carries no data. handleMessage reads every value again from
                // SettingsStore.
                val msg = handler!!.obtainMessage()
                handler!!.sendMessage(msg)

                try {
                    // An interrupt is only printed, and the loop keeps going, so only requestStop
                    // ends it.
                    sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 弱引用的Handler
     */
    class TickHandler(timingService: Timing2Service) : Handler() {
        /**
         * A weak reference, so queued messages do not keep the service reachable after it is
         * destroyed.
         */
        private var serviceRef: WeakReference<Timing2Service>
        /**
         * This starts at Long.MIN_VALUE so the alarm fires only when time goes from positive to
         * negative between ticks (1 then -1), or lands on exactly 0. If the first tick already
         * shows -5, the alarm does not fire.
         */
        private var lastRemaining = Long.MIN_VALUE

        init {
            serviceRef = WeakReference(timingService)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val service = serviceRef.get()
            val preferences = SettingsStore(service)
            // 如果当前服务是停止状态，则什么逻辑都不执行
            if (!service!!.isTiming) {
                val timingTime = preferences.getTimingTime()
                // 0 means no start time is stored, so the notification and events are left
                // unchanged.
                if (timingTime != 0L) {
                    val currentTime = Calendar.getInstance().timeInMillis
                    // Elapsed seconds since the stored start, plus seconds counted earlier. For
                    // example, a start 150000 ms ago with 30 stored seconds gives 150 + 30 = 180.
                    val t = (currentTime - timingTime) / 1000 + preferences.getTimedTime()
                    val timingType = preferences.getTimingType()
                    // Types 1 and 2 count down from TimingDateHelper's duration. Any other type
                    // counts up.
                    if (timingType == 1 || timingType == 2) {
                        // Remaining seconds: a duration of 1500 with t = 150 leaves 1350. The
                        // alarm and the page open once, on the tick where the remaining time
                        // first reaches or passes zero.
                        val time = TimingDateHelper.getTimingDuration(service) - t
                        val previous = lastRemaining
                        lastRemaining = time
                        // 如果时间已经统计结束
                        if (time == 0L || (time < 0L && previous > 0L)) {
                            // 播放提醒音频
                            service.playRingtone()

                            // 打开计时页面
                            val id = preferences.getTimingInvestId()
                            // -1 means no timing record, so no page is opened.
                            if (id != -1L) {
                                val isLive = preferences.isMainActivityAlive()
                                if (isLive) {
                                    // 进入Timing2Activity
                                    Timing2Activity.start(service, id, true)
                                } else {
                                    // 进入LikeTimeController指定的Activity
                                    val i = Intent(service, LikeTimeController.instance.activityClass)
                                    // An activity started from a service needs NEW_TASK.
                                    // CLEAR_TASK also removes any activities already in that task.
                                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    service.startActivity(i)
                                }
                            }
                        }

                        // After time runs out, the notification shows 0 and the event reports the
                        // full duration as elapsed, so neither goes past the end.
                        if (time >= 0L) {
                            service.updateNotification(time)
                            service.postTickEvent(t)
                        } else {
                            service.updateNotification(0L)
                            service.postTickEvent(TimingDateHelper.getTimingDuration(service))
                        }
                    } else {
                        // Count-up timing shows and reports elapsed seconds.
                        service.updateNotification(t)
                        service.postTickEvent(t)
                    }
                }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The helper and builder are created again on every start command, replacing the ones used
        // by updateNotification.
        notificationHelper = NotificationHelper(this)
        notificationBuilder = notificationHelper!!.buildNotification(getString(R.string.app_name),
                "正在计时中...")
        notificationBuilder!!.setOnlyAlertOnce(true) // 重新头提醒的时候不再通知闪动了

        // The back stack holds the controller activity's parents and then the activity itself, so
        // tapping the notification opens it with normal Up navigation.
        val taskStackBuilder = TaskStackBuilder.create(this)
        val controller = LikeTimeController.instance
        taskStackBuilder.addParentStack(controller.activityClass)
        taskStackBuilder.addNextIntent(Intent(this, controller.activityClass))
        notificationBuilder!!.setContentIntent(taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT))
        val manager = notificationHelper!!.notificationManager
        manager.notify(20002, notificationBuilder!!.build())
        // This promotes the service to the foreground with the same notification id that the later
        // updates use.
        startForeground(20002, notificationBuilder!!.build())
        return super.onStartCommand(intent, flags, startId)
    }
}
