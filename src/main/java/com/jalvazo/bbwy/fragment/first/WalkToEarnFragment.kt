/*
 * Shows today's step statistics, a line chart of daily walking data over a chosen date range, and
 * tappable coin bubbles that can be redeemed for coins. initView wires the views, coin clicks, the
 * login observer and the chart, then either starts step counting directly (below API 29) or goes
 * through the activity-recognition permission check. Live steps come from StepService: once bound,
 * a Timer polls it every 500 ms with a Messenger message, and replies reach handleMessage on the
 * main looper, which refreshes the step views. Chart data is built by fillDetails on an IO thread,
 * which writes dayCount, totalSteps and lineData; onNext then reads them on the main thread.
 * onDestroy stops the timer, unbinds the service and cancels every animator.
 */
package com.jalvazo.bbwy.fragment.first

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.data.bean.RandomCoins
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.permission.PermissionHelper
import com.jalvazo.bbwy.picker.WalkTypeAdapter
import com.jalvazo.bbwy.reward.DisplayUtils
import com.jalvazo.liketime.bean.HabitStatisticTypeBean
import com.jalvazo.liketime.util.CalendarUtils
import com.jalvazo.liketime.util.StatisticTypeDialog
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.DayAxisFormatter
import com.jalvazo.liketime.util.WeekAxisFormatter
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.arrayMapOf
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.stepcounter.model.StepEntity
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.data.WalkDataType
import com.miroto.stepcounter.utils.DateUtil
import com.miroto.stepcounter.utils.SensorChecker
import com.miroto.stepcounter.service.StepService
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 *
 *  赚钱-主界面（走路）
 */
class WalkToEarnFragment : BaseFragment(), Handler.Callback{

    /**
     * Date range and kind of statistic being charted; set to the last 7 days by setupStatisticType
     * and replaced by the dialog choice. fillDetails dereferences it with !!, so it must be set
     * before loadChartData runs.
     */
    var statisticType : HabitStatisticTypeBean ?= null
    /**
     * Type of the last range picked in the dialog, passed back to showDialog so the dialog reopens
     * on it.
     */
    private var statisticCategory = 0
    /**
     * Remembered dialog position for category 1 ranges; -1 until such a range has been picked.
     */
    private var typeOneIndex = -1
    /**
     * Remembered dialog position for category 2 ranges; -1 until such a range has been picked.
     */
    private var typeTwoIndex = -1
    /**
     * Days between the range's start and end as computed by fillDetails; the chart gets dayCount +
     * 1 points, one per day including both ends.
     */
    private var dayCount : Int = 7
    /**
     * Sum of the plotted values over the range; reset to 0 at the start of each fillDetails run.
     */
    private var totalSteps: Int = 0
    /**
     * Holds the running chart load; created in initStatistics, which must run before loadChartData
     * because onSubscribe adds to it with !!.
     */
    private var disposables: CompositeDisposable?=null
    /**
     * Adapter of the horizontal walk-type selector; notified when the selection changes.
     */
    private var adapter : MultiTypeAdapter ?= null
    private var statisticItems: Items? = null
    /**
     * Index into walkTypeList of the selected walk type; fillDetails uses its typeId to pick which
     * stored field is plotted.
     */
    private var currentPosition = 0
    /**
     * Built on the IO thread by fillDetails and handed to the chart in onNext on the main thread.
     */
    private var lineData: LineData? = null
    //走路类型的适配器
    private var typeSelectorBinder: WalkTypeAdapter? = null
    //选中的走路类型
    private var selectedWalkType: Int = 0

    /**
     * Set by showCoinView when a bubble is shown; the callback in bindCoinClicks uses it to start
     * or cancel the bubble animators.
     */
    private var hasCoinVisible = false
    //计步进程的信使对象
    private var serviceMessenger: Messenger? = null
    //计步计时器的任务
    private var stepTimerTask: TimerTask? = null
    //计步计时器
    private var stepTimer: Timer? = null
    //计步服务是否已绑定
    private var isServiceBound = false
    //计步当天
    private var todayDate = ""

    //计步数据库的dao对象，懒加载
    private val stepCounterLazy: Lazy<StepDao> = lazy { StepDao(requireContext()) }
    /**
     * The first call creates the StepDao with requireContext(), so it must happen while the
     * fragment is attached.
     */
    private fun getStepCounter(): StepDao {
        return stepCounterLazy.value
    }
    //接收计步进程回复的信使对象
    private val replyMessenger: Messenger = Messenger(Handler(Looper.getMainLooper(), this))
    //计步进程连接的回调
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // Runs on each connection: wraps the binder, then replaces any earlier timer so a
        // reconnect does not leave two polling loops. Each tick runs on the Timer thread, but the
        // reply arrives on the main-looper Handler behind replyMessenger.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceMessenger = Messenger(service)
            stepTimerTask = object : TimerTask() {
                override fun run() {
                    try {
                        // A message with what = 0; replyTo tells the service where to send its
                        // answer.
                        val msg: Message = Message.obtain(null, 0)
                        msg.replyTo = replyMessenger
                        serviceMessenger!!.send(msg)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
            //从0开始每500毫秒获取一次
            stepTimer?.cancel()
            stepTimer = Timer()
            // Delay 0 and period 500 ms: the first poll goes out at once, then twice a second.
            stepTimer!!.schedule(stepTimerTask, 0, 500)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * Called on the main looper for each reply. Any what other than 1 is ignored, and returning
     * false lets the Handler's own handleMessage run as well.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // Only message 1 carries step data. It is dropped when todayDate no longer equals the
            // current day; todayDate then moves to the new day and today's record is reloaded.
            1 -> if (todayDate == DateUtil.getToday()) {
                // Keys written by the step service into the reply Bundle; a missing key reads as
                // 0.
                val steps = msg.data.getInt("steps")//获得步数
                val stepTime = msg.data.getInt("step_time") //获得步行时间
                val fastStepTime = msg.data.getInt("fast_step_time")//获得小跑时间
                //加入界面显示的代码.....
                updateStepViews(steps, stepTime, fastStepTime)
                //快速计步：每分钟步数
                val stepCount2 = msg.data.getInt("steps_per_minute") //每分钟计步数
                val stepCountTime = msg.data.getInt("steps_count_time")//计步时间
                onStepUpdate(
                    steps_per_minute = stepCount2,
                    steps_count_time = stepCountTime
                )


            } else {
                todayDate = DateUtil.getToday()
                loadTodayRecord()
            }
        }
        return false
    }

    private fun onStepUpdate(steps_per_minute: Int, steps_count_time: Int) {
        //加入界面显示的代码.....
    }

    private var digAnimator: ValueAnimator? = null

    private var matchAnimator: ValueAnimator? = null

    /**
     * Three paths lead to a result: a logged-out user gets a toast and false; with MaskSettings
     * disabled the coin is requested at once with no ad; otherwise the ad confirmation runs first
     * and the coin is requested only if the ad is watched. On success the toast shows the coin
     * amount and onResult gets true.
     */
    private fun requestCoinByAd(position: Int, coin: Int, onResult: (Boolean) -> Unit) {
        if (!AdCampApiClientDataManager.isLogin) {
            ToastUtils.showToast("请先登录")
            onResult(false)
            return
        }
        if (!MaskSettings.isEnabled()) {
            requestWalkCoin(position) { success ->
                if (success) {
                    ToastUtils.showToast("恭喜获得${coin}金币")
                    onResult(true)
                } else {
                    onResult(false)
                }
            }
            return
        }
        // The second lambda handles an ad that fails to play; it only shows a toast and does not
        // call onResult, so the caller's callback is not invoked in that case.
        RewardAdManager.showConfirmTips(requireActivity(), "播放广告视频获得金币奖励", { success ->
            if (success) {
                requestWalkCoin(position) { success ->
                    if (success) {
                        ToastUtils.showToast("恭喜获得${coin}金币")
                        onResult(true)
                    } else {
                        onResult(false)
                    }
                }
            } else {
                ToastUtils.showToast("看完视频后获得奖励！")
                onResult(false)
            }
        }, {
            ToastUtils.showToast("播放视频失败，请稍后重试！")
        })
    }

    /**
     * Clearing disposables first disposes an earlier load still in flight, so an older result
     * cannot overwrite a newer selection. fillDetails runs on an IO thread and onNext applies its
     * result on the main thread.
     */
    private fun loadChartData() {
        disposables?.clear()
        Observable.create<Boolean> { e -> fillDetails(e) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onError(e: Throwable) {
                    Log.e(e)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables!!.add(d)
                }

                override fun onComplete() {}

                @SuppressLint("SetTextI18n")
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        val xAxis = view!!.findViewById<LineChart>(R.id.line_chart).xAxis
                        // Range types 0 and 2 get day labels on the x axis; every other type gets
                        // week labels.
                        if (statisticType!!.type == 0 || statisticType!!.type == 2) {
                            xAxis.valueFormatter = DayAxisFormatter()
                        } else {
                            val xAxisFormatter: ValueFormatter = WeekAxisFormatter()
                            xAxis.valueFormatter = xAxisFormatter
                        }
                        val leftAxis = view!!.findViewById<LineChart>(R.id.line_chart).axisLeft
                        leftAxis.valueFormatter = object : ValueFormatter() {
                            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                                // Left-axis labels drop the fraction, so 1234.7 shows as 1234.
                                return value.toInt().toString() + ""
                            }
                        }
                        view!!.findViewById<LineChart>(R.id.line_chart).data = lineData
                        view!!.findViewById<LineChart>(R.id.line_chart).invalidate()
                        // The daily average uses integer division over dayCount + 1 days; e.g.
                        // with dayCount 6 and 7000 steps in total the text reads 共7000步 日均1000步.
                        view!!.findViewById<TextView>(R.id.tv_total).text = "共" + totalSteps + "步  日均" + totalSteps / (dayCount+1) + "步"
                    }
                }
            })
    }

    /**
     * Tied to the fragment's lifecycle. On success it posts refresh_main_user_account on
     * LiveEventBus so listeners can reload the account, then passes isSuccess to onResult.
     */
    private fun requestWalkCoin(position: Int, onResult: (Boolean) -> Unit) {
        AdCampApiClientDataManager.getWalkCoin(position).observeIO()
            .bindToLifecycle(this)
            .doOnCallbackIgnoreError {
                if (it.isSuccess) LiveEventBus.get().getOrCreate("refresh_main_user_account", Boolean::class.java).post(true)
                onResult(it.isSuccess)
            }
    }

    /**
     * Synchronized because two loads can overlap on IO threads, and each run rewrites dayCount,
     * totalSteps and lineData.
     */
    @Synchronized
    private fun fillDetails(observableEmitter: ObservableEmitter<Boolean>){
        val calendarStart: Calendar = Calendar.getInstance()
        val calendarEnd: Calendar = Calendar.getInstance()
        calendarStart.time = CalendarUtils.stringToDate(statisticType!!.startDate)
        calendarEnd.time = CalendarUtils.stringToDate(statisticType!!.endDate)
        val dateFormat = TodoDateUtil.dateFormat
        // Both dates are formatted with the same pattern before being compared, so only calendar
        // days are counted.
        dayCount = TodoDateUtil.daysBetween(dateFormat.format(calendarEnd.time), dateFormat.format(calendarStart.time))
        val step_dao = StepDao(requireContext())
        // Fetches every stored record in the range in one query; the loop below then matches them
        // to days.
        val stepEntities = step_dao.queryRange(
            DateUtil.toChineseDate(statisticType!!.startDate),
            DateUtil.toChineseDate(statisticType!!.endDate)
        )

        var xIndex: Int
        // For range types 0 and 2 the first x value comes from the start day's weekday, with
        // Sunday as 0. Monday (1) is kept; any other day is shifted down by 7, e.g. a Wednesday
        // start gives 3 - 7 = -4, so the points run from -4 to -4 + dayCount. Other types start at
        // x = 1.
        if ((statisticType!!.type == 0) || (statisticType!!.type == 2)) {
            xIndex = calendarStart.get(Calendar.DAY_OF_WEEK) - 1 //weekday从星期日为0开始
            if (xIndex != 1) {
                xIndex -= 7
            }
        } else {
            xIndex = 1
        }

        // 折线图部分
        val statisticLineDatas = ArrayList<Entry>()
        totalSteps = 0
        var i = 0
        while (i <= dayCount) {
            // 查找对应日期的数据，如果有的话就填入
            var stepEntity: StepEntity? = null
            // Linear search for the record whose curDate matches the current day; a day without a
            // record plots 0.
            for (step in stepEntities) {
                if (step.curDate == DateUtil.formatDate(calendarStart.time)) {
                    stepEntity = step
                    break
                }
            }
            var steps = 0f
            // typeId 1 plots total steps, 2 plots walking time, anything else plots fast-walking
            // time. walkTypeList holds a single entry with typeId 1.
            when (walkTypeList[currentPosition].typeId) {
                1 -> steps = stepEntity?.totalSteps?.toFloat() ?: 0f

                2 -> steps = stepEntity?.stepTime?.toFloat() ?: 0f

                else -> steps = stepEntity?.fastStepTime?.toFloat() ?: 0f
            }
            val entry = Entry((xIndex + i).toFloat(), steps)
            statisticLineDatas.add(entry)
            // Values are truncated to Int before being added, so totalSteps counts whole units
            // only.
            totalSteps += steps.toInt()
            // 周期后移一天，如果上面数据中有对应的数据就填入，否则是默认的0
            calendarStart.add(Calendar.DAY_OF_MONTH, 1)
            i++
        }
        val walkType: WalkDataType = walkTypeList[currentPosition]
        val lineDataSet = LineDataSet(statisticLineDatas, walkType.typeName)
        lineDataSet.setLineWidth(1f)
        lineDataSet.setCircleRadius(3f)
        lineDataSet.setCircleHoleRadius(2f)
        lineDataSet.setColor(Color.BLACK)
        lineDataSet.setCircleColor(Color.BLACK)
        lineDataSet.setHighLightColor(walkType.typeColor)
        lineDataSet.setValueTextColor(Color.BLACK)
        // Ranges of up to 10 days get larger value text than longer ranges.
        if (dayCount <= 10) {
            lineDataSet.setValueTextSize(10f)
        } else {
            lineDataSet.setValueTextSize(8f)
        }
        lineDataSet.setDrawValues(true)
        lineData = LineData(lineDataSet)
        // The formatter returns an empty string for each value, so no labels are drawn on the
        // points even though setDrawValues(true) is set.
        lineData!!.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        })
        // A single true followed by completion; onNext then installs lineData and the total text.
        observableEmitter.onNext(true)
        observableEmitter.onComplete()
    }

    /**
     * Plays the short_silence raw resource at the music stream's relative volume and releases the
     * player when playback ends. It then hides the tapped bubble and clears its tag, so later taps
     * on that view are ignored by the click handler. Slots 0 to 2 also restart the right-hand
     * animators and call onCoinCollected.
     */
    private fun collectCoin(textView: TextView, randomCoins: RandomCoins, index: Int) {
        val mediaplayer = MediaPlayer()
        mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // An android.resource URI built from the package name and the raw resource id.
        val uri =
            Uri.parse("android.resource://" + requireActivity().packageName + "/" + R.raw.short_silence)
        mediaplayer.setDataSource(requireActivity(), uri)
        // prepare() is synchronous, so the player is ready before setVolume and start.
        mediaplayer.prepare()
        mediaplayer.setOnCompletionListener { mp ->
            releaseMediaPlayer(mp)
        }
        // The hiding and the animator restart below sit inside this null check, so they run only
        // when the audio service is available.
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE)
        if (audioManager != null) {
            // 获取当前音乐音量 ,用作音量调节的基数
            val audioManager = audioManager as AudioManager
            // 获取最大音量处于百分比的範圍
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                .toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // 设置为当前页面音量
            mediaplayer.setVolume(streamVolume, streamVolume)
            //开始播放音频文件
            mediaplayer.start()
            textView.tag = null
            textView.visibility = View.INVISIBLE
            if (index < 3) {
                val goldTextView = goldTextViews[index]
                startRightAnimators()
                onCoinCollected(index)
            }
        }

    }

    fun onCoinCollected(index: Int) {

    }

    private fun releaseMediaPlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.release() //释放资源
    }


    /**
     * Only runs for a logged-in user; otherwise it returns without calling callback, so the
     * animators are neither started nor cancelled. Reads entries 0 to 3 of currentCoinList, one
     * per bubble view, and shows each through showCoinView before calling callback.
     */
    private fun loadWalkCoinList(callback: () -> Unit) {
        if (!AdCampApiClientDataManager.isLogin) {
           return
        }
        AdCampApiClientDataManager.getWalkCoinList().observeIO()
            .bindToLifecycle(this)
            .doOnCallbackIgnoreError { rsp ->
                for (i in 0..3) {
                    val coins = RandomCoins().apply {
                        position = i
                        coins = rsp.currentCoinList[i]
                        status = 0
                    }
                    showCoinView(coins)
                }
                callback()
            }
    }

    /**
     * Bubble views keyed 0 to 3 by bindCoinViews; a coin's position selects its view.
     */
    private val coinViews = mutableMapOf<Int, TextView>()
    /**
     * Animators started by startLeftAnimators, kept so they can be cancelled later.
     */
    private val leftAnimators = ArrayList<ValueAnimator>()


    /**
     * Gives each bubble an endless reversing float animation of 1600 ms moving through 1, a random
     * value and 2, applied as translationY. The counter starts at 1 and the map keeps insertion
     * order, so bubbles 0 and 2 move downward while 1 and 3 move upward. Previously started
     * animators are cancelled first.
     */
    private fun startLeftAnimators() {
        leftAnimators.forEach { it.cancel() }
        var i = 1

        coinViews.values.forEach {
            val animator = ValueAnimator.ofFloat(
                1f,
                DisplayUtils.randomScale(4f).toFloat(),
                2f
            )
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            if (i % 2 == 0) {
                animator.addUpdateListener { valueAnimator: ValueAnimator ->
                    animateCoinUpNegative(
                        it,
                        valueAnimator
                    )
                }
            } else {
                animator.addUpdateListener { valueAnimator: ValueAnimator ->
                    animateCoinDown(
                        it,
                        valueAnimator
                    )
                }
            }
            i++
            animator.duration = 1600
            animator.start()
            leftAnimators.add(animator)
        }

    }
    private fun animateCoinUpNegative(textView: TextView, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        textView.translationY = -value
    }

    private fun animateCoinDown(textView: TextView, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        textView.translationY = value
    }

    /**
     * Gold text views keyed 0 to 2 by bindCoinViews; showCoinView hides the one with the same key
     * as a shown bubble.
     */
    private val goldTextViews = mutableMapOf<Int, TextView>()
    private val rightAnimators = ArrayList<ValueAnimator>()

    /**
     * Same floating scheme as startLeftAnimators, applied to the gold text views: with insertion
     * order 0, 1, 2, views 0 and 2 move down and view 1 moves up.
     */
    private fun startRightAnimators() {
        rightAnimators.forEach { it.cancel() }
        var i = 1

        goldTextViews.values.forEach {
            val animator = ValueAnimator.ofFloat(
                1f,
                DisplayUtils.randomScale(4f).toFloat(),
                2f
            )
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            if (i % 2 == 0) {
                animator.addUpdateListener { valueAnimator: ValueAnimator ->
                    animateCoinUpRight(it,valueAnimator)
                }
            } else {
                animator.addUpdateListener { valueAnimator: ValueAnimator ->
                    animateCoinDownRight(it,valueAnimator)
                }
            }
            i++
            animator.duration = 1600
            animator.start()
            rightAnimators.add(animator)
        }
    }

    private fun animateCoinUpRight(textView: TextView, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        textView.translationY = -value
    }

    private fun animateCoinDownRight(textView: TextView, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        textView.translationY = value
    }


    /**
     * Does nothing when no view exists for the coin's position. A claimed coin (status not 0) or a
     * value of 0 or less hides the view and clears its tag. Otherwise the view shows the amount
     * and keeps the coin in its tag for the click handler.
     */
    private fun showCoinView(coin: RandomCoins) {
        coinViews[coin.position]?.also { tv ->
            if (coin.status != 0 || coin.coins <= 0) {
                tv.visibility = View.INVISIBLE
                tv.text = ""
                tv.tag = null
                return
            }
            tv.visibility = View.VISIBLE
            tv.tag = coin
            tv.background = R.drawable.flying_bubble_coins.getDrawable()
            tv.text = coin.coins.toString()
            // Only keys 0 to 2 have a gold text view, so position 3 skips this step.
            coin.position.takeIf { it < 3 }?.let {
                goldTextViews[it]?.also { tx ->
                    tx.visibility = View.INVISIBLE
                }
            }
            hasCoinVisible = true
        }
    }

    private fun cancelLeftAnimators() {
        leftAnimators.forEach { it.cancel() }
    }

    private fun cancelRightAnimators() {
        rightAnimators.forEach { it.cancel() }
    }

    /**
     * Needs bindCoinViews to have filled coinViews first, because the loop runs over keys 0 until
     * its size. A tap reads the RandomCoins from the view's tag, so hidden bubbles with a cleared
     * tag do nothing. After a successful request the loop index i is used as the slot for
     * collectCoin.
     */
    private fun bindCoinClicks() {
        coinViews.size.takeIf { it > 0 }?.also { count ->
            for (i in 0 until count) {
                coinViews[i]?.apply {
                    setSafeClickListener { tv ->
                        val coin = tv.tag
                        if(coin!=null && coin is RandomCoins) {
                            requestCoinByAd(coin.position, coin.coins) { success ->
                                if (success) {
                                    collectCoin(tv, coin, i)
                                }
                            }
                        }
                    }
                }
            }

        }
        // After the coin list arrives, the left animators run only if a bubble was shown.
        // digEnabled is never set to true in this class, so the right animators are cancelled
        // here.
        loadWalkCoinList(){
            if (hasCoinVisible)
                startLeftAnimators()
            else
                cancelLeftAnimators()
            if (digEnabled) {
                startRightAnimators()
            } else {
                cancelRightAnimators()
            }
        }
    }


    /**
     * 提示的显示状态
     */
    var tipsState = -1
        private set
    /**
     * 更新tips的显示状态
     */
    private fun updateTipState(state: Int) {
        // A tip only replaces one with a lower number: 2 (no permission) beats 1 (no sensor),
        // which beats 0 (no data). For example, while tipsState is 2, updateTipState(0) changes
        // nothing, and repeating the current state is a no-op too.
        when (state) {
            0 -> if (tipsState < 0) {  //无数据
                view?.findViewById<TextView>(R.id.tv_tips)?.text = "连续十步后开始记录"
                view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.VISIBLE
                tipsState = 0
            }
            1 -> if (tipsState < 1) { //无传感器
                view?.findViewById<TextView>(R.id.tv_tips)?.text = "该设备不支持计步"
                view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.VISIBLE
                tipsState = 1
            }
            2 -> if (tipsState < 2) { //无权限
                view?.findViewById<TextView>(R.id.tv_tips)?.text = "点击获取运动权限"
                view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.VISIBLE
                tipsState = 2
            }
        }
    }

    /**
     * 关闭当前tips显示
     */
    private fun hideTipIfState(state: Int) {
        // Hides the tip only if it is the given one, so hiding the no-data tip leaves a permission
        // or sensor tip on screen.
        if (tipsState == state) {
            view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.INVISIBLE
            tipsState = -1
        }
    }

    /**
     * 更新步行相关
     */
    private fun updateStepViews(steps: Int, stepTime: Int, fastStepTime: Int) {
        // Zero steps on the current day shows the no-data tip; any other case clears only that
        // tip.
        if (steps == 0 && todayDate == DateUtil.getToday()) {
            updateTipState(0)
        } else {
            hideTipIfState(0)
        }
        view?.findViewById<TextView>(R.id.todayStepCount)?.text = steps.toString()
        // Distance, calories and the hour/minute split are all derived from the step count through
        // DisplayUtils, and the numbers are shown with two decimals.
        val kilometre = DisplayUtils.kilometres(steps)
        //公里
        view?.findViewById<TextView>(R.id.kilometreTextView)?.apply {
            text = String.format("%.2f", kilometre)
        }
        val calories = DisplayUtils.calories(steps)
        //千卡
        view?.findViewById<TextView>(R.id.calorieTextView)?.apply {
            text = String.format("%.2f", calories)
        }
        val stepTimeInfo = DisplayUtils.getStepTimeInfo(steps)
        //小时，分钟
        view?.findViewById<TextView>(R.id.hourTextView)?.text = stepTimeInfo.hours.toString()
        view?.findViewById<TextView>(R.id.minTextView)?.text = stepTimeInfo.minutes.toString()
    }

    /**
     * Only the permission tip (state 2) reacts to taps. It asks for ACTIVITY_RECOGNITION with a
     * rationale; when granted it hides the tip and starts counting, and when refused it keeps
     * state 2.
     */
    private fun bindTipsClick() {
        view!!.findViewById<TextView>(R.id.tv_tips).setSafeClickListener {
            when (tipsState) {
                2 -> {
                    PermissionHelper(requireActivity()).requestPermissionsWithRationale(
                        "为了显示每日步数，我们",
                        arrayMapOf(
                            Manifest.permission.ACTIVITY_RECOGNITION to "健身运动信息"
                        ),
                        {
                            hideTipIfState(2)
                            startStepCounting()
                        },
                        {
                            updateTipState(2)
                        }
                    )
                }
            }
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE and also starts the service through StepService.start. Once
     * isServiceBound is true it stays true, even if a later bind returns false, so onDestroy still
     * unbinds.
     */
    private fun bindStepService() {
        val intent = Intent(requireContext(), StepService::class.java)
        isServiceBound = requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE) || isServiceBound
        requireContext().let { ctx ->
            StepService.start(ctx, intent)
        }
    }

    /**
     * Without a step sensor it shows the no-sensor tip and zeroes the views. Otherwise it shows
     * the stored record for today, then binds the service for live updates.
     */
    private fun startStepCounting() {
        if (SensorChecker.isStepSensorAvailable(requireContext())) {
            // 有传感器
            hideTipIfState(1)
            //加入读取数据库的代码.....
            loadTodayRecord()
            //加入启动计步服务的代码.....
            bindStepService()
        } else {
            updateTipState(1)
            updateStepViews(0, 0, 0)
            return
        }
    }

    private val bubbleViews = ArrayList<TextView?>()

    init {
        // 默认金币列表，创建后未被使用
        arrayListOf(
            RandomCoins().apply {
                coins = 100
                position = 0
                status = 0
            },
            RandomCoins().apply {
                coins = 110
                position = 1
                status = 0
            },
            RandomCoins().apply {
                coins = 120
                position = 2
                status = 0
            }
        )
    }

    /**
     * Fills the coin and gold view maps that bindCoinClicks and the animators iterate over, so it
     * must run before them, as initView does.
     */
    private fun bindCoinViews() {
        coinViews[0] = view!!.findViewById<TextView>(R.id.coinLeftTop)
        coinViews[1] = view!!.findViewById<TextView>(R.id.coinLeftBottom)
        coinViews[2] = view!!.findViewById<TextView>(R.id.coinRightTop)
        coinViews[3] = view!!.findViewById<TextView>(R.id.coinRightBottom)
        goldTextViews[0] = view!!.findViewById<TextView>(R.id.topGoldEggText)
        goldTextViews[1] = view!!.findViewById<TextView>(R.id.topLuckyTurnText)
        goldTextViews[2] = view!!.findViewById<TextView>(R.id.topDigGoldText)
        view!!.findViewById<TextView>(R.id.topGoldEggText)?.setSafeClickListener {

        }
        view!!.findViewById<TextView>(R.id.topDigGoldText)?.setSafeClickListener {

        }
        view!!.findViewById<TextView>(R.id.topLuckyTurnText)?.setSafeClickListener {

        }

        bubbleViews.add(view!!.findViewById<TextView?>(R.id.flyBubbleTextView1))
        bubbleViews.add(view!!.findViewById<TextView?>(R.id.flyBubbleTextView2))
        bubbleViews.add(view!!.findViewById<TextView?>(R.id.flyBubbleTextView3))
        view!!.findViewById<ImageView>(R.id.matchImageView)?.setSafeClickListener {

        }
        view!!.findViewById<TextView>(R.id.digGoldText)?.setSafeClickListener {

        }
        view!!.findViewById<TextView>(R.id.luckyDrawText)?.setSafeClickListener {

        }
        view!!.findViewById<TextView>(R.id.gameWatermelonText)?.setSafeClickListener {

        }
        view!!.findViewById<TextView>(R.id.game2048Text)?.setSafeClickListener {

        }
    }

    /**
     * 读取今日记录
     */
    private fun loadTodayRecord() {
        //如果数据不为空，显示上次的计步信息
        val record = getStepCounter().queryByDate(todayDate)
        // Looks up the record for todayDate, so todayDate must already be set; observeLogin sets
        // it early in initView. If any of the three fields is null the views are left as they
        // were; with no record at all they are zeroed.
        if (record != null) {
            val totalSteps = record.totalSteps?.toInt()
            val stepTime = record.stepTime?.toInt()
            val fastStepTime = record.fastStepTime?.toInt()
            if (totalSteps != null && stepTime != null && fastStepTime != null) {
                updateStepViews(totalSteps, stepTime, fastStepTime)
            }

        } else {
            updateStepViews(0, 0, 0)
        }
    }

    /**
     * 检测运动识别权限
     */
    private fun checkActivityPermission() {
        // If the step service is already running, the permission check is skipped and the
        // fragment loads today's record and binds to it.
        if (isStepServiceRunning()) {
            loadTodayRecord()
            bindStepService()
            return
        }
        // When the permission is missing, tip 2 is shown and bindTipsClick turns a tap on it into
        // the permission request.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            updateTipState(2)
        } else {
            hideTipIfState(2)
            startStepCounting()
        }

    }

    /**
     * 登录成功相关，显示赚钱界面数据
     */
    private fun observeLogin() {
        // Set before the step paths in initView call loadTodayRecord, and later compared by
        // handleMessage to spot a new day.
        todayDate = DateUtil.getToday()
        bindTipsClick()
        // The observer is tied to this fragment's lifecycle. Each login event repeats the
        // permission check and loads the logged-in user's coin bubbles.
        LiveEventBus.get().with("login", Boolean::class.javaObjectType).observe(this) { aBoolean ->
            if (aBoolean == true) {
                checkActivityPermission()
                bindCoinClicks()
            }
        }
    }

    private fun isStepServiceRunning(): Boolean {
        return StepService.isServiceRunning(requireContext())
    }

    /**
     * The order matters: disposables must exist before loadChartData subscribes, and
     * setupStatisticType sets the statisticType that fillDetails reads.
     */
    private fun initStatistics() {
        disposables = CompositeDisposable()
        setupStatisticType()
        setupChart(view!!.findViewById<LineChart>(R.id.line_chart))
        loadChartData()
    }

    /**
     * Granularity 1 keeps one x label per day and whole-number y labels; the y axis starts at 0
     * and only horizontal scaling is allowed. Tapping a point above 0 shows its value as a toast.
     */
    private fun setupChart( mChart: LineChart ) {
        mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener{
            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                if(entry.y.toInt()>0) {
                    ToastUtils.showToast( entry.y.toInt().toString() + "步")
                }
            }

            override fun onNothingSelected() {
            }

        })
        mChart.setDrawGridBackground(false)
        mChart.description.isEnabled = false
        mChart.setDrawBorders(true)
        mChart.axisLeft.isEnabled = true
        mChart.axisRight.isEnabled = false
        mChart.axisRight.setDrawAxisLine(true)
        mChart.axisRight.setDrawGridLines(true)
        mChart.xAxis.setDrawAxisLine(false)
        mChart.xAxis.setDrawGridLines(true)
        val xAxis: XAxis = mChart.xAxis
        xAxis.valueFormatter = DayAxisFormatter()
        xAxis.granularity = 1f
        val leftAxis: YAxis = mChart.axisLeft
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.setDrawTopYLabelEntry(true)
        // enable touch gestures
        mChart.setTouchEnabled(true)
        // enable scaling and dragging
        mChart.isDragEnabled = true
        mChart.setScaleXEnabled(true)
        mChart.setScaleYEnabled(false)
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false)
        val l = mChart.legend
        l.isEnabled = false
    }

    //默认统计
    private fun setupStatisticType() {
        // The default range ends today and starts 6 days earlier, e.g. from the 4th to the 10th
        // when today is the 10th, giving 7 points.
        statisticType = HabitStatisticTypeBean()
        statisticType!!.type = 0
        statisticType!!.title = "最近7天"
        val calendar = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar.add(Calendar.DATE, -6) //统计最近7天的情况，所以是从6天前到现在
        statisticType!!.startDate = CalendarUtils.dateToString(calendar.time)
        statisticType!!.endDate = CalendarUtils.dateToString(calendar2.time)
        view!!.findViewById<TextView>(R.id.tv_statistictype).text = statisticType!!.title
        StatisticTypeDialog.getInstance().reloadItems()
        //显示弹窗
        view!!.findViewById<TextView>(R.id.tv_statistictype)
            .setSafeClickListener { v ->
                StatisticTypeDialog.getInstance().showDialog(
                    requireContext(),
                    statisticCategory,
                    typeOneIndex,
                    typeTwoIndex,
                    object : StatisticTypeDialog.OnTypeSelectedListener {
                        // Takes the picked range, remembers its category and position so the
                        // dialog can reopen on them, and reloads the chart.
                        override fun onSelected(typeBean: HabitStatisticTypeBean) {
                            statisticType = typeBean
                            statisticCategory = typeBean.type
                            when (statisticCategory) {
                                1 -> typeOneIndex = typeBean.currentPosition
                                2 -> typeTwoIndex = typeBean.currentPosition
                            }
                            view!!.findViewById<TextView>(R.id.tv_statistictype)
                                .text = typeBean.title
                            loadChartData()
                        }
                    }
                )
            }
        statisticItems = Items()
        // Choosing a walk type updates currentPosition and selectedWalkType, refreshes the list
        // and reloads the chart for the new field.
        typeSelectorBinder = WalkTypeAdapter(requireContext(), currentPosition).apply {
            setOnItemSelectListener(object : WalkTypeAdapter.OnItemSelectListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemSelected(type: Int) {
                    currentPosition = type
                    selectedWalkType = walkTypeList[type].typeId
                    adapter!!.notifyDataSetChanged()
                    loadChartData()
                }

            })
        }


        // WalkDataType items use typeSelectorBinder; the grid has one horizontal row, so the types
        // scroll sideways.
        adapter = MultiTypeAdapter().apply {
            register(WalkDataType::class.java, typeSelectorBinder!!)
            items = statisticItems!!
        }
        view!!.findViewById<RecyclerView>(R.id.rv_habit_sub_project).also { rv ->
            rv.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
            rv.adapter = adapter
        }

        // 添加RecyclerView子项
        statisticItems!!.clear()
        // Fills the selector from walkTypeList and marks the current position as selected before
        // scrolling to it.
        statisticItems!!.addAll(walkTypeList)
        typeSelectorBinder!!.setSelectedPosition(currentPosition)
        view!!.findViewById<RecyclerView>(R.id.rv_habit_sub_project)
            .scrollToPosition(currentPosition)
    }


    /**
     * Its typeId 1 is the case fillDetails maps to total steps.
     */
    private val walkTypeList: ArrayList<WalkDataType> = arrayListOf(
            WalkDataType(1, "步数", Color.parseColor("#FF16A5D7"))
        )

    override fun getLayoutId(): Int {
        return R.layout.fragment_walk_to_earn
    }

    /**
     * Binding, login observation and the chart come before the step paths, which rely on todayDate
     * and the tip views. Below API 29 ACTIVITY_RECOGNITION is not a runtime permission, so
     * counting starts without a check there; an already running service is bound instead of being
     * restarted.
     */
    override fun initView(view: View) {
        bindCoinViews()
        bindCoinClicks()
        observeLogin()
        initStatistics()

        if (Build.VERSION.SDK_INT < 29) {
            if (!isStepServiceRunning()) {
                startStepCounting()
            } else {
                loadTodayRecord()
                bindStepService()
            }
        } else {
            checkActivityPermission()
        }

    }

    /**
     * Clearing here disposes a chart load still running, so onNext does not touch the destroyed
     * view.
     */
    override fun onDestroyView() {
        disposables?.clear()
        super.onDestroyView()
    }

    /**
     * Stops the polling timer before unbinding, so no further ticks are scheduled after the
     * service connection is released, then cancels every animator this fragment may have started.
     */
    override fun onDestroy() {
        super.onDestroy()
        stepTimer?.cancel()
        if (isServiceBound) {
            requireContext().unbindService(serviceConnection)
            isServiceBound = false
        }
        cancelLeftAnimators()
        cancelRightAnimators()
        goldEggAnimator?.cancel()
        luckyAnimator?.cancel()
        digAnimator?.cancel()
        matchAnimator?.cancel()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

    }
    private var goldEggAnimator: ValueAnimator? = null
    private var luckyAnimator: ValueAnimator? = null
    /**
     * Controls whether bindCoinClicks starts or cancels the right-hand animators.
     */
    private var digEnabled = false

}
