/*
 * Shows one day's walking record (steps, distance, calories, walk time, fast-walk time, speed and
 * a goal ring) and a line chart of one chosen metric over a date range. The day view reads the
 * record for currentDateKey from StepDao. While that key is today, a bound StepService is polled
 * every 500 ms through Messengers, and its what == 1 replies reach handleMessage, which refreshes
 * the same views. Previous/next buttons and the date picker move the shared calendar, and
 * updateDateDisplay then rebuilds the key and reloads. The chart is built off the main thread by
 * buildChartData into fields that loadChartData reads on the main thread. initView must run before
 * onLazyInitView, which picks the sensor, permission or service path, and onDestroy stops polling,
 * unbinds and disposes.
 */
package com.jalvazo.bbwy.fragment.first

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.dinuscxj.progressbar.CircleProgressBar
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.picker.WalkTypeAdapter
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.liketime.bean.HabitStatisticTypeBean
import com.jalvazo.liketime.util.CalendarUtils
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.util.TodoDateUtil
import com.jalvazo.liketime.util.StatisticTypeDialog
import com.jalvazo.liketime.util.DayAxisFormatter
import com.jalvazo.liketime.util.WeekAxisFormatter
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.sp
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.toast
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.stepcounter.db.StepDao
import com.miroto.stepcounter.data.WalkTarget
import com.miroto.stepcounter.data.WalkDataType
import com.miroto.stepcounter.service.StepService
import com.miroto.stepcounter.utils.DateUtil
import com.miroto.stepcounter.utils.SensorChecker
import com.miroto.utillibrary.widget.TopToolBar
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

@Suppress("OverrideDeprecatedMigration")
class WalkStatisticFragment : BaseFragment(), Handler.Callback,
        DatePickerDialog.OnDateSetListener {



    /**
     * Receives the service's replies on the main looper with this fragment as the Callback, so
     * handleMessage can touch views directly. The timer task passes it as replyTo on every
     * request.
     */
    val callbackMessenger = Messenger(Handler(Looper.getMainLooper(),this))
    /**
     * Stays null until onServiceConnected wraps the binder. The timer task reads it with a safe
     * call, so a request sent before then is skipped.
     */
    var serviceMessenger: Messenger? = null
    /**
     * Holds the result of the latest bindService call. onDestroy unbinds only when it is true.
     */
    private var serviceBound = false
    /**
     * The timer and its task are created in onServiceConnected. Any earlier timer is cancelled
     * first, so a reconnect does not leave two timers polling.
     */
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    private var selectedDataType: Int = 0

    /**
     * The chart's date range. startDate and endDate are strings that DateUtils parses. type 0 or 2
     * selects the day axis and per-weekday x offset, and any other type uses the week axis with x
     * starting at 1. initStatisticView fills it with the last 7 days, and setHabitStatisticType
     * replaces it.
     */
    private var habitStatisticType: HabitStatisticTypeBean? = null

    //子项目
    private var subProjectAdapter: MultiTypeAdapter? = null
    /**
     * Holds subProjectTypes for the metric selector. selectedTypeIndex indexes that list and
     * decides which record field the chart plots and which unit getUnitText returns.
     */
    private var items: Items? = null
    private var dataTypeSelector: WalkTypeAdapter? = null
    private var selectedTypeIndex = 0

    /**
     * Set to true once a loaded step count reaches the first goal (5400). Nothing in this class
     * sets it back to false, so later clicks on any pendant open the web page.
     */
    private var pendantUnlocked = false
    /**
     * Passed unchanged to StatisticTypeDialog.showDialog. A value of -1 means no start or end has
     * been chosen here.
     */
    var statisticTypeIndex = 0
    var statisticStartIndex = -1
    var statisticEndIndex = -1

    //年月日
    private var year = 0
    private var month = 0
    private var day = 0
    private var todayYear = 0
    private var todayDay = 0
    private var todayMonth = 0

    /**
     * Lazy because it needs requireContext(), so the first access must happen while the fragment
     * is attached.
     */
    private val stepRepository by lazy { StepDao(requireContext()) }

    /**
     * Uses StepDateUtils.formatDate; comparing it with DateUtil.getToday() decides whether live
     * updates, the "today" tip and the in-progress ring apply.
     */
    private var currentDateKey: String = ""

    /**
     * Written by buildChartData on an io thread before it emits, and read in loadChartData's
     * onNext on the main thread after the emission.
     */
    private var lineData: LineData? = null
    private var totalSteps: Int = 0
    private var disposable: CompositeDisposable? = null


    /**
     * Loads the record for currentDateKey. A missing record shows zeros. A record with any of the
     * three fields null updates nothing, so the views keep whatever they showed before.
     */
    private fun loadStatistics() {
        val stepDbBean = stepRepository.queryByDate(currentDateKey)
        if (stepDbBean != null) {
            val steps = stepDbBean.totalSteps?.toInt()
            val stepTimeStr = stepDbBean.stepTime?.toInt()
            val fastStepTimeStr = stepDbBean.fastStepTime?.toInt()
            if (steps != null && stepTimeStr != null && fastStepTimeStr != null) {
                updateStepViews(steps, stepTimeStr, fastStepTimeStr)
            }
        } else {
            updateStepViews(0, 0, 0)
        }
    }

    /**
     * Consecutive goal bands, where updateProgress treats minStep as exclusive and maxStep as
     * inclusive. Each desc shows the band's width rather than its upper bound: 6000 − 5400 gives
     * 600, 7900 − 6000 gives 1900, 10000 − 7900 gives 2100 and 20000 − 10000 gives 10000.
     */
    private val statisticRanges = arrayListOf(
            WalkTarget(0, 5400, "当前目标<span style=\"color:#32C5FF;\">5400</span>步"),
            WalkTarget(5400, 6000, "当前目标<span style=\"color:#32C5FF;\">600</span>步"),
            WalkTarget(6000, 7900, "当前目标<span style=\"color:#32C5FF;\">1900</span>步"),
            WalkTarget(7900, 10000, "当前目标<span style=\"color:#32C5FF;\">2100</span>步"),
            WalkTarget(10000, 20000, "当前目标<span style=\"color:#32C5FF;\">10000</span>步")
    )

    /**
     * Treats each step as 0.6 m and converts to km. For example, 10000 steps gives "6.00".
     * String.format uses the default locale, which may print a decimal comma, and updateStepViews
     * handles that before parsing.
     */
    private fun formatDistanceKm(steps: Int): String {
        return String.format("%.2f", steps * 0.6f / 1000)
    }

    /**
     * Works out to distance in km × 60 × 1.036. For example, 10000 steps gives 0.6 × 10000 × 60 ×
     * 1.036 / 1000 = 372.96, shown as "373.0".
     */
    private fun formatCalories(steps: Int): String {
        return String.format("%.1f", steps * 0.6f * 60 * 1.036f / 1000)
    }

    /**
     * Splits minutes into hours and the remainder once they reach 60. For example, 135 gives
     * "2小时15分钟" and 45 gives "45分钟".
     */
    private fun formatStepTime(minutes: Int): String {
        return when {
            minutes < 60 -> {
                "${minutes}分钟"
            }
            minutes >= 60 -> {
                val hour = minutes / 60
                val min = minutes - hour * 60
                "${hour}小时${min}分钟"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Compares against the first band's maxStep (5400). It only ever switches the pendant image
     * and label to the unlocked look, and it never switches them back.
     */
    private fun updatePendantState(steps: Int) {
        //开始斜挎包的显示状态
        if (steps >= statisticRanges[0].maxStep) {
            view?.findViewById<ImageView>(R.id.pendant_1)
                    ?.setImageResource(R.mipmap.icon_pd_20)
            view?.findViewById<TextView>(R.id.tv_pendant)
                    ?.setTextColor(Color.parseColor("#2a90fc"))
            pendantUnlocked = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress(steps: Int) {
        //获取该步数展示的状态
        var currentRange: WalkTarget? = null
        currentRange = if (steps != 0) {
            statisticRanges.firstOrNull {
                it.minStep < steps && steps <= it.maxStep
            }
        } else {
            statisticRanges[0]
        }
        var maxCurrent = 0
        var currentProgress = 0
        var desc = ""

        // Above 20000 no band matches, so the last band is reused and the progress wraps every
        // 10000. For example, 23500 gives a ring max of 10000 and progress of 23500 − 20000 =
        // 3500.
        if (currentRange == null) {
            currentRange = statisticRanges[statisticRanges.size - 1]
            maxCurrent = currentRange.maxStep - currentRange.minStep
            currentProgress = steps - ((steps / maxCurrent) * maxCurrent)
            desc = currentRange.desc
        } else {
            maxCurrent = currentRange.maxStep - currentRange.minStep
            currentProgress = steps - currentRange.minStep
            desc = currentRange.desc
        }


        // For a past day the ring shows the highest goal fully reached instead of the in-band
        // progress. reachRange is the last band whose maxStep ≤ steps. For example, 12000 steps
        // picks the 7900–10000 band, so the ring is full and the text says 10000 was completed.
        if (currentDateKey != DateUtil.getToday()) {
            view?.findViewById<TextView>(R.id.tv_statistic_title)?.text = "当日数据"
            val reachRange = statisticRanges.lastOrNull {
                it.maxStep <= steps
            }
            // Below 5400 no goal was reached, so a past day is drawn like today, with partial
            // progress in the first band.
            if (reachRange == null) {
                view?.findViewById<CircleProgressBar>(R.id.walk_step_progress)
                        ?.setMax(maxCurrent)
                view?.findViewById<CircleProgressBar>(R.id.walk_step_progress)
                        ?.setProgress(currentProgress)
                view?.findViewById<TextView>(R.id.tv_desc)
                        ?.text = Html.fromHtml(desc)
                view?.findViewById<TextView>(R.id.tv_steps)?.text = "${currentProgress}步"
            } else {
                view?.findViewById<CircleProgressBar>(R.id.walk_step_progress)
                        ?.setMax(reachRange.maxStep)
                view?.findViewById<CircleProgressBar>(R.id.walk_step_progress)
                        ?.setProgress(reachRange.maxStep)
                // For the top band the completed amount is rounded down to a multiple of 10000.
                // For example, 25000 gives 25000 / 10000 × 10000 = 20000.
                if (reachRange.maxStep == statisticRanges[statisticRanges.size - 1].maxStep) {
                    val max = reachRange.maxStep - reachRange.minStep
                    val completeStep = steps / max * max
                    view?.findViewById<TextView>(R.id.tv_desc)
                            ?.text = Html.fromHtml("完成目标<span style=\"color:#32C5FF;\">${completeStep}</span>步")
                } else {
                    view?.findViewById<TextView>(R.id.tv_desc)
                            ?.text = Html.fromHtml("完成目标<span style=\"color:#32C5FF;\">${reachRange.maxStep}</span>步")
                }
                // A past day shows the full step count, while today and the no-goal case show only
                // the progress within the band.
                view?.findViewById<TextView>(R.id.tv_steps)?.text = "${steps}步"
            }
        } else {
            view?.findViewById<TextView>(R.id.tv_statistic_title)?.text = "今日数据"
            view?.findViewById<CircleProgressBar>(R.id.walk_step_progress)
                    ?.setMax(maxCurrent)
            view?.findViewById<CircleProgressBar>(R.id.walk_step_progress)
                    ?.setProgress(currentProgress)
            view?.findViewById<TextView>(R.id.tv_desc)
                    ?.text = Html.fromHtml(desc)
            view?.findViewById<TextView>(R.id.tv_steps)?.text = "${currentProgress}步"
        }
        // Runs with the raw step count for whatever day is shown, so viewing any past day with
        // 5400 or more steps also unlocks the pendants.
        updatePendantState(steps)
    }

    /**
     * The list order matters: selectedTypeIndex indexes this list. typeId 1 maps to totalSteps,
     * typeId 2 to stepTime, and anything else to fastStepTime, both in buildChartData and in
     * getUnitText.
     */
    private val subProjectTypes = arrayListOf(
            WalkDataType(1, "走路步数", Color.parseColor("#FF16A5D7")),
            WalkDataType(2, "走路时间", Color.parseColor("#ff726d")),
            WalkDataType(3, "快步时间", Color.parseColor("#b48def"))
    )


    /**
     * The viewed date, changed by the previous/next buttons and by onDateSet. initCalendar reads
     * it as "today" on its first access, before any navigation has moved it.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }

    //精确到天
    private var dayCount = 7

    /**
     * A value read from shared preferences through the sp delegate, with 167 as the default. It is
     * only shown in the strategy dialog as the steps-per-minute threshold for fast walking.
     */
    private val fastStepStandard: Int by sp("fast_step_standard", 167)

    /**
     * Adds 1 so the month matches the 1-based month that updateDateDisplay compares against. It
     * must run after the view exists, because updateDateDisplay dereferences views with !!.
     */
    private fun initCalendar() {
        todayYear = calendar.get(Calendar.YEAR)
        todayMonth = calendar.get(Calendar.MONTH) + 1
        todayDay = calendar.get(Calendar.DATE)
        updateDateDisplay()
    }

    /**
     * Tapping a point toasts its value with the current unit, but only when the value is above 0.
     * This is the only way to read a value, because buildChartData's formatter blanks every point
     * label.
     */
    private fun setupChart(chatView: LineChart) {
        chatView.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                val value = e.y.toInt()
                if (value > 0) {
                    toast(e.y.toInt().toString() + getUnitText())
                }
            }

            override fun onNothingSelected() {

            }
        })
        chatView.setDrawGridBackground(false)

        // no description text
        chatView.description.isEnabled = false

        chatView.setDrawBorders(true)

        chatView.axisLeft.isEnabled = true//显示y轴
        chatView.axisRight.isEnabled = false
        chatView.axisRight.setDrawAxisLine(true)
        chatView.axisRight.setDrawGridLines(true)
        // This day formatter is a starting default. loadChartData swaps in a day or week formatter
        // to match habitStatisticType.type whenever data is loaded.
        chatView.xAxis.setDrawAxisLine(false)
        chatView.xAxis.setDrawGridLines(true)

        val dayFormatter = DayAxisFormatter()
        val xAxis = chatView.xAxis
        xAxis.valueFormatter = dayFormatter
        xAxis.granularity = 1F

        val axisLeft = chatView.axisLeft
        // Y starts at 0 with a granularity of 1, which fits counts and minutes that are never
        // fractional.
        axisLeft.axisMinimum = 0f
        axisLeft.granularity =1f
        axisLeft.setDrawTopYLabelEntry(true)



        chatView.setTouchEnabled(true)

        // enable scaling and dragging
        chatView.setDragEnabled(true)
        chatView.setScaleXEnabled(true)
        // Only horizontal zoom is allowed, so long ranges can be stretched along x while the y
        // scale stays fixed.
        chatView.setScaleYEnabled(false)
        chatView.setPinchZoom(false)

        chatView.legend.isEnabled = false
    }


    /**
     * Each of the five pendant frames gets its own floating animation and a click handler. A frame
     * that is missing from the layout is skipped by the safe call.
     */
    private fun initPendants() {
        view?.findViewById<FrameLayout>(R.id.fl_pendant_1)?.let {
            startPendantAnimation(it)
            it.setSafeClickListener {

                onPendantClicked(1)
            }
        }
        view?.findViewById<FrameLayout>(R.id.fl_pendant_2)?.let {
            startPendantAnimation(it)
            it.setSafeClickListener {
                onPendantClicked(2)
            }
        }
        view?.findViewById<FrameLayout>(R.id.fl_pendant_3)?.let {
            startPendantAnimation(it)
            it.setSafeClickListener {
                onPendantClicked(3)
            }
        }
        view?.findViewById<FrameLayout>(R.id.fl_pendant_4)?.let {
            startPendantAnimation(it)
            it.setSafeClickListener {
                onPendantClicked(4)
            }
        }
        view?.findViewById<FrameLayout>(R.id.pendant_5)?.let {
            startPendantAnimation(it)
            it.setSafeClickListener {

                onPendantClicked(5)
            }
        }
    }

    private fun startPendantAnimation(view: View) {
        // A view that is GONE gets no animation, so hidden pendants use no animator.
        if (view.visibility == View.GONE) {
            return
        }
        val animatorSets = ArrayList<com.nineoldandroids.animation.Animator>()
        // The amplitude is a random whole number from 6 to 10 and the duration is random between
        // 2500 and 3500 ms, so the pendants drift out of step with each other. The motion starts
        // and ends at −value, so every repeat joins smoothly, and a repeat count of −1 repeats it
        // without end.
        val value = (6..10).random().toFloat()
        val yAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", -value, value, -value)
        yAnim.setDuration((2500..3500).random().toLong())
        yAnim.setRepeatCount(-1)
        yAnim.setRepeatMode(-1)
        yAnim.start()
        animatorSets.add(yAnim)
        val animatorSet = com.nineoldandroids.animation.AnimatorSet()
        animatorSet.playTogether(animatorSets)
        animatorSet.start()
    }

    private fun onPendantClicked(index: Int) {
        // Once unlocked, a click opens the web page. Otherwise the reward dialog opens, first
        // behind a reward video when MaskSettings.shouldMask() is true.
        if (pendantUnlocked) {
            startAnotherTopFragment(TbsWebViewFragment.create("走路赢话费", "http://articles.example/ArticleDetail/10004"))
        } else {
            if (!MaskSettings.shouldMask()) {
                showRewardDialog()
            } else {
                // The first lambda gets true only when the video was watched to the end. On false
                // it asks the user to be patient and does not open the dialog. The second lambda
                // does nothing.
                RewardAdManager.showConfirmTips(requireActivity(),
                        "播放广告视频获得话费券奖励", {
                    if (!it) {
                        toast("请耐心看完视频")
                    } else {
                        showRewardDialog()
                    }
                }, { })
            }

        }
    }

    /**
     * The dialog cannot be cancelled by a back press or an outside tap, so only the button or an
     * html link closes it. lifecycleOwner ties it to this fragment, so it closes along with the
     * fragment.
     */
    private fun showRewardDialog() {
        val typeface = FontUtils.getTypeface(requireActivity())
        MaterialDialog(requireActivity()).show {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(text = "话费领取")
            val content =
                    """
<span style="color:#E53333;">限时活动开始啦~</span><br/>
为回馈新老用户，现步步为赢APP特推出“走路赢话费”的活动<br/>
1. 最低强度：5400步<br/>
2. 中等强度：6000步<br/>
3. 增进健康：7900步<br/>
4. 高强度：10000步+<br/>
凡达到以上步数标准的，系统会随机点亮1元、2元、5元、10元、20元的话费领取按钮。<br/>
点击按钮即可跳转领取界面。<br/>
<span style="color:#E53333;">先来先得，快来参与吧~</span><br/>
""".trimIndent()
            message(text = content) {
                html { dismiss() }
            }
            positiveButton(text = "确定") {
                dismiss()
            }
            cancelOnTouchOutside(false)
            cancelable(false)
            lifecycleOwner(this@WalkStatisticFragment)
        }
    }

    //检查运动权限
    private fun checkActivityPermission() {
        // A running service means counting already works, so the permission tip is left as it is
        // and the fragment only loads today's record and binds to it.
        if (isServiceRunning()) {
            loadStatistics()
            bindStepService()
            return
        }
        // When granted, this clears only the permission tip (state 2) and starts counting. When
        // denied, it shows tip 2, which initTipsClick turns into a permission request.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION)
                == PackageManager.PERMISSION_GRANTED) {
            hideTipsIfMatch(2)
            startStepCounting()
        } else {
            showTips(2)
        }
    }

    private fun isServiceRunning(): Boolean {
        return StepService.isServiceRunning(requireContext())

    }

    @SuppressLint("SetTextI18n")
    private fun updateStepViews(steps: Int, stepTime: Int, fastStepTime: Int) {
        if (steps != 0 || currentDateKey != DateUtil.getToday()) {
            hideTipsIfMatch(0)
        } else {
            showTips(0)
        }
        view?.findViewById<TextView>(R.id.tv_steps_total)?.text = "${steps}步"
        val distanceKm = formatDistanceKm(steps)
        view?.findViewById<TextView>(R.id.tv_distance)?.text = distanceKm + "公里"
        val calories = formatCalories(steps)
        view?.findViewById<TextView>(R.id.tv_cal)?.text = calories + "千卡"
        view?.findViewById<TextView>(R.id.tv_step_time)?.text = formatStepTime(stepTime)
        view?.findViewById<TextView>(R.id.tv_fast_step_time)?.text = formatStepTime(fastStepTime)
        var speed = "0.00"
        // Speed is km divided by hours walked, with stepTime in minutes. For example, "6.00" km
        // over 60 minutes gives "6.00". The comma is replaced because the formatted distance may
        // use a locale decimal comma that toFloat cannot parse.
        if (stepTime > 0) {
            speed = String.format("%.2f", distanceKm.replace(',', '.').toFloat() / (stepTime.toFloat() / 60))
        }
        view?.findViewById<TextView>(R.id.tv_speed)?.text = speed + "公里/小时"
        updateProgress(steps)
    }

    @SuppressLint("SetTextI18n")
    private fun updateStepsPerMinute(stepsPerMinute: Int, stepsCountTime: Int) {
    }

    /**
     * With a step sensor present, this clears the no-sensor tip, shows the stored record and binds
     * the service. Without one, it shows tip 1 and zeros. The following updateStepViews(0, 0, 0)
     * asks for tip 0, but tip 1 outranks it and stays on screen.
     */
    fun startStepCounting() {
        if (SensorChecker.isStepSensorAvailable(requireContext())) {
            hideTipsIfMatch(1)
            loadStatistics()
            bindStepService()
        } else {
            showTips(1)
            updateStepViews(0, 0, 0)
        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        //连接上服务端后回调
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Polling starts at once and repeats every 500 ms on the Timer's own thread. Each
            // reply comes back through callbackMessenger to handleMessage on the main thread.
            serviceMessenger = Messenger(service)
            // 定时向计步服务请求最新数据，结果回到 handleMessage
            timerTask = object : TimerTask() {
                override fun run() {
                    try {
                        // A what of 0 is the request. The replies handled in handleMessage use a
                        // what of 1.
                        val msg = Message.obtain(null, 0)
                        msg.replyTo = callbackMessenger
                        serviceMessenger?.send(msg)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
            timer?.cancel()
            timer = Timer()
            timer!!.schedule(timerTask, 0L, 500L)
        }

        //与服务的连接断开时回调
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }


    /**
     * Reads the calendar into year, month and day and compares them with today. On today the
     * next-day button is disabled and greyed, so navigation cannot go past today. DAY_OF_WEEK − 1
     * gives Sunday 0 through Saturday 6 for weekDayName. The method then recomputes currentDateKey
     * and reloads that day's record.
     */
    private fun updateDateDisplay() {

        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DATE)
        if (todayYear == year
                && todayMonth == month
                && todayDay == day) {
            view?.findViewById<TextView>(R.id.tv_current_day)!!.text = "今天"
            view?.findViewById<TextView>(R.id.tv_next_day)!!.isEnabled = false
            view?.findViewById<TextView>(R.id.tv_next_day)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.title_text_color))
        } else {
            view?.findViewById<TextView>(R.id.tv_current_day)!!.text = DateFormatUtil.formatMonthDay(month, day)
            view?.findViewById<TextView>(R.id.tv_next_day)!!.isEnabled = true
            view?.findViewById<TextView>(R.id.tv_next_day)!!.setTextColor(Color.parseColor("#ff666666"))
        }
        view?.findViewById<TextView>(R.id.tv_week_day)!!.text =
                TodoDateUtil.weekDayName(calendar.get(Calendar.DAY_OF_WEEK) - 1)

        currentDateKey = DateUtil.formatDate(calendar.time)
        loadStatistics()
    }

    /**
     * The strategy dialog inserts fastStepStandard into its text. Like the reward dialog, it can
     * only be closed with its button or a link.
     */
    private fun initListener() {
        view?.findViewById<LinearLayout>(R.id.ll_walk_strategy)?.setSafeClickListener { view ->
            val typeface = FontUtils.getTypeface(requireActivity())
            MaterialDialog(requireActivity()).show {
                DialogFonts.apply(this, typeface, typeface, typeface)
                title(text = "走路攻略")
                val content =
                        """
                       1. 最低强度：5400步<br/>
                       2. 中等强度：6000步<br/>
                       3. 增进健康：7900步<br/>
                       4. 高强度：10000步+<br/>
                       快步健康标准：高于${fastStepStandard}步/分钟<br/><br/>
以我国健康指南为标准，人每天行走<span style="color:#E53333;">5400步</span>到<span style="color:#E53333;">7900步</span>最佳，不仅可以增加运动量，还可以降低行走对关节的磨损。<br/>
成年人每天应达到相当于步行<span style="color:#E53333;">6000步</span>的中等强度运动，这对成年人来说很轻松，但是并不够。<br/>
对于身体状况较好的人，则需要更多的步数，步行<span style="color:#E53333;">7900步</span>就可以达到增进健康的目的。<br/>
运动量要和身体情况匹配，对于偏胖的，体能较差的，有慢性疾病的<span style="color:#E53333;">5400步</span>就可以达到增进健康的目的。<br/>
每天适当走走可以促进消化，特别是在饭后散步行走，能够促进全身血液循环，加强肠胃道蠕动能力，从而帮助消化食物。<br/>
有消化不良，积食，腹胀症状的人，适合在每天饭后散散步，对身体健康好处颇多。<br/>
在走路锻炼时，应该保持快步走的状态，如果身体条件允许，多走一些也是没有问题的，关于走路的配速，一般控制在<span style="color:#E53333;">8~10分钟一公里</span>，还是比较合理的，当然也要根据具体的身体情况，对于一些老年朋友，这个速度跟不上的，也可以适当的放宽。<br/>
但要起到的锻炼的效果，必须要做到走路运动的过程中，会感觉到心率的加快，通常走路运动，保持心率在<span style="color:#E53333;">140</span>左右（对于老年朋友，还可以更低一些）就是可以的，这样每天走上<span style="color:#E53333;">四五十分钟</span>，<span style="color:#E53333;">6000步</span>是没有问题的。<br/>
而对于身体也会是有效的锻炼，然后逐渐放缓速度，慢慢的让心率降下来，这样一种锻炼方式，对于高血压的控制，就是很好的一种走路锻炼方式。<br/>
                    """.trimIndent()
                message(text = content) {
                    html { dismiss() }
                }
                positiveButton(text = "确定") {
                    dismiss()
                }
                cancelOnTouchOutside(false)
                cancelable(false)
                lifecycleOwner(this@WalkStatisticFragment)
            }
        }
    }

    /**
     * Moves the viewed date by one day and refreshes. Next is disabled on today by
     * updateDateDisplay, and previous has no lower bound.
     */
    private fun bindClickListeners() {
        view?.findViewById<TextView>(R.id.tv_pre_day)!!.setOnClickListener {
            calendar.add(Calendar.DATE, -1)
            updateDateDisplay()
        }
        view?.findViewById<TextView>(R.id.tv_next_day)!!.setOnClickListener {
            calendar.add(Calendar.DATE, 1)
            updateDateDisplay()
        }
        view?.findViewById<LinearLayout>(R.id.ll_change_day)!!.setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * The tip states are: −1 none, 0 "starts after ten steps", 1 no sensor and 2 no permission. A
     * higher state wins, because showTips only replaces a lower state or no tip at all. For
     * example, while state 2 is showing, showTips(0) does nothing.
     */
    fun getTipsState() = tipsState
    private var tipsState = -1

    fun showTips(index: Int) {
        when (index) {
            0 -> {
                if (tipsState < 0) {
                    view?.findViewById<TextView>(R.id.tv_tips)?.text = "注意：当连续运动十步后开始计步"
                    view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.VISIBLE
                    tipsState = 0
                }
            }
            1 -> {
                if (tipsState < 1) {
                    view?.findViewById<TextView>(R.id.tv_tips)?.text = "该设备不支持计步"
                    view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.VISIBLE
                    tipsState = 1
                }
            }
            2 -> {
                if (tipsState < 2) {
                    view?.findViewById<TextView>(R.id.tv_tips)?.text = "未获取运动权限，点我获取"
                    view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.VISIBLE
                    tipsState = 2
                }
            }
        }
    }

    /**
     * Clears the tip only if the given state is the one on screen, so clearing a lower tip never
     * hides a higher one. INVISIBLE keeps the tip's layout space.
     */
    fun hideTipsIfMatch(index: Int) {
        if (tipsState == index) {
            view?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.INVISIBLE
            tipsState = -1
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE and also calls StepService.start with the same intent. This can
     * run more than once, for example from both the login event and onLazyInitView.
     */
    private fun bindStepService() {
        val intent = Intent(requireContext(), StepService::class.java)
        serviceBound = requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        StepService.start(requireContext(), intent)
    }


    private fun showDatePicker() {
        // The picker expects a 0-based month, so month − 1 undoes the +1 applied in
        // updateDateDisplay. The max date of now keeps future days out, and the choice comes back
        // through onDateSet.
        val datePickerDialog = DatePickerDialog.newInstance(
                this,
                year,
                month - 1,
                day
        )

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2)
        val color: Int = ContextCompat.getColor(requireContext(), com.jalvazo.bbwy.R.color.subject_color)
        datePickerDialog.setAccentColor(color)
        datePickerDialog.setTitle("选择日期")
        datePickerDialog.show(requireActivity().supportFragmentManager, "Datepickerdialog")
        datePickerDialog.setMaxDate(Calendar.getInstance())
    }


    //子项目选择器
    private fun initStatisticView() {
        // The default range is today minus 6 days through today, which is 7 calendar days, with
        // type 0 so the chart uses the day axis. This must run before loadChartData, which
        // dereferences habitStatisticType with !!.
        habitStatisticType = HabitStatisticTypeBean()
        habitStatisticType!!.type = 0
        habitStatisticType!!.title = "最近7天"
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.add(Calendar.DAY_OF_MONTH, -6)
        habitStatisticType!!.startDate = DateUtils.formatDate(startCalendar.time)
        habitStatisticType!!.endDate = DateUtils.formatDate(endCalendar.time)

        view?.findViewById<TextView>(R.id.tv_statistictype)!!.text = habitStatisticType!!.title
        StatisticTypeDialog.getInstance().reloadItems()

        view?.findViewById<TextView>(R.id.tv_statistictype)?.setSafeClickListener {
            StatisticTypeDialog.getInstance().showDialog(requireContext(), statisticTypeIndex,
                    statisticStartIndex, statisticEndIndex, StatisticTypeSelectedListener(this))
        }
        items = Items()
        dataTypeSelector = WalkTypeAdapter(requireContext(), selectedTypeIndex)
        dataTypeSelector!!.setOnItemSelectListener(object : WalkTypeAdapter.OnItemSelectListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemSelected(position: Int) {
                selectedTypeIndex = position
                selectedDataType = subProjectTypes[position].typeId
                subProjectAdapter!!.notifyDataSetChanged()
                loadChartData()
            }
        })
        subProjectAdapter = MultiTypeAdapter()
        subProjectAdapter!!.register(WalkDataType::class.java, dataTypeSelector!!)
        subProjectAdapter!!.items = items!!

        // A single-row horizontal grid that shows the metric choices side by side. The items are
        // filled only after the adapter is attached, and then the current selection is restored
        // and scrolled into view.
        view?.findViewById<RecyclerView>(R.id.rv_habit_sub_project)!!.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
        view?.findViewById<RecyclerView>(R.id.rv_habit_sub_project)!!.adapter = subProjectAdapter
        items!!.clear()
        items!!.addAll(subProjectTypes)
        dataTypeSelector!!.setSelectedPosition(selectedTypeIndex)
        view?.findViewById<RecyclerView>(R.id.rv_habit_sub_project)!!.scrollToPosition(selectedTypeIndex)
    }

    /**
     * Both time metrics are counted in minutes, so every typeId other than 1 uses "分钟".
     */
    fun getUnitText(): String = if (subProjectTypes[selectedTypeIndex].typeId == 1) "步" else "分钟"

    private fun initToolBar() {
        // When the argument is true, the toolbar is hidden and its background made transparent. A
        // missing argument gives null, which leaves the toolbar as it is.
        val isFirst = arguments?.getBoolean("is_first_fragment")
        if (isFirst == true) {
            view?.findViewById<TopToolBar>(R.id.top_tool_bar)!!.hideToolBar()
            view?.findViewById<TopToolBar>(R.id.top_tool_bar)!!.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    /**
     * buildChartData runs on an io thread and emits true once its fields are set. onNext then
     * applies them on the main thread. onSubscribe adds to disposable with !!, so initView must
     * create it before the first call.
     */
    fun loadChartData() {
        Observable.create<Boolean> { emitter -> buildChartData(emitter) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(it: Boolean) {
                        if (it) {
                            val xAxis = view?.findViewById<LineChart>(R.id.line_chart)!!.xAxis
                            // Type 0 or 2 gets the day formatter and every other type gets the
                            // week formatter, matching how buildChartData chose the x offset.
                            if (habitStatisticType!!.type == 0 || habitStatisticType!!.type == 2) {
                                val dayFormatter = DayAxisFormatter()
                                xAxis.valueFormatter = dayFormatter
                            }else{
                                val formatter = WeekAxisFormatter()
                                xAxis.valueFormatter = formatter
                            }
                           view?.findViewById<LineChart>(R.id.line_chart)!!.axisLeft.valueFormatter =
                                    object : ValueFormatter() {
                                        override fun getFormattedValue(value: Float): String {
                                            return value.toInt().toString()
                                        }
                                    }
                            view?.findViewById<LineChart>(R.id.line_chart)!!.data = lineData
                            view?.findViewById<LineChart>(R.id.line_chart)!!.invalidate()
                            // dayCount holds buildChartData's days value, so dayCount + 1 is the
                            // number of plotted points. For example, 42000 steps over 7 points
                            // shows a daily average of 6000. Integer division drops any remainder.
                            view?.findViewById<TextView>(R.id.tv_total)!!.text =
                                    "共${totalSteps}${getUnitText()}" + "  日均${totalSteps / (dayCount + 1)}${getUnitText()}"

                        }
                    }

                    override fun onError(e: Throwable) {
                        logError(e)
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable!!.add(d)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Runs on the io thread and reads habitStatisticType and selectedTypeIndex as they stand at
     * that moment. It sets totalSteps, dayCount and lineData before emitting.
     */
    private fun buildChartData(emitter: ObservableEmitter<Boolean>) {
        val preStartDate = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        preStartDate.time = DateUtils.parseDate(habitStatisticType!!.startDate)
        endCalendar.time = DateUtils.parseDate(habitStatisticType!!.endDate)
        // The loop below is inclusive, so the chart has days + 1 points.
        val days = TodoDateUtil.daysBetween(TodoDateUtil.dateFormat.format(endCalendar.time),
                TodoDateUtil.dateFormat.format(preStartDate.time))
        val list = StepDao(requireContext()).queryRange(
                DateUtil.toChineseDate(habitStatisticType!!.startDate),
                DateUtil.toChineseDate(habitStatisticType!!.endDate)
        )
        // 横轴起点：按天统计时与起始日的星期对齐
        val xOffset = if (habitStatisticType!!.type == 0 || habitStatisticType!!.type == 2) {
            var dayOfWeek = preStartDate.get(Calendar.DAY_OF_WEEK) - 1
            if (dayOfWeek != 1) {
                dayOfWeek -= 7
            }
            dayOfWeek
        } else {
            1
        }
        val values = ArrayList<Entry>()
        var total = 0
        val walkDataType = subProjectTypes[selectedTypeIndex]
        for (i in 0..days) {
            val dateStatisticStr = DateUtil.formatDate(preStartDate.time)
            // A day with no stored record plots as 0 and adds nothing to the total. The record
            // dates are matched in DateUtil.formatDate's format.
            val findEntity = list.firstOrNull { it.curDate == dateStatisticStr }
            val value = when (walkDataType.typeId) {
                1 -> {
                    findEntity?.totalSteps?.toFloat() ?: 0f
                }
                2 -> {
                    findEntity?.stepTime?.toFloat() ?: 0f
                }
                else -> {
                    findEntity?.fastStepTime?.toFloat() ?: 0f
                }
            }
            values.add(Entry((xOffset + i).toFloat(), value))
            // The total sums each value truncated to an int, and it is shown with the same unit as
            // the chart.
            total += value.toInt()
            preStartDate.add(Calendar.DAY_OF_MONTH, 1)
        }
        val set1 = LineDataSet(values, walkDataType.typeName)
        set1.lineWidth = 1f
        set1.circleRadius = 3f
        set1.circleHoleRadius = 2f
        set1.color = Color.BLACK
        set1.setCircleColor(Color.BLACK)
        set1.highLightColor = walkDataType.typeColor
        set1.valueTextColor = Color.BLACK
        // A smaller text size is used for ranges of more than 10 days, although the formatter set
        // below returns an empty string for every point, so no value text appears.
        if (days <= 10) {
            set1.valueTextSize = 10f
        } else {
            set1.valueTextSize = 8f
        }
        set1.setDrawValues(true)

        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        dataSets.add(set1) // add the data sets


        // create a data object with the data sets
        val data = LineData(*dataSets.toTypedArray())

        // set data
        totalSteps = total
        dayCount = days
        lineData = data
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        })
        emitter.onNext(true)
        emitter.onComplete()
    }

    /**
     * Setting this does not redraw anything. The new range takes effect on the next loadChartData
     * call.
     */
    fun getHabitStatisticType(): HabitStatisticTypeBean? {
        return habitStatisticType
    }

    fun setHabitStatisticType(habitStatisticType: HabitStatisticTypeBean?) {
        this.habitStatisticType = habitStatisticType
    }


    /**
     * Applies live counts only while today is on screen, so replies that arrive while a past day
     * is viewed do not overwrite it. Returning false lets the Handler go on to its own
     * handleMessage, which does nothing for a plain Handler.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                if (currentDateKey == DateUtil.getToday()) {
                    val steps = msg.data.getInt("steps")
                    val stepTime = msg.data.getInt("step_time")
                    val fastStepTime = msg.data.getInt("fast_step_time")
                    updateStepViews(steps, stepTime, fastStepTime)
                    val stepsPerMinute = msg.data.getInt("steps_per_minute")
                    val stepsCountTime = msg.data.getInt("steps_count_time")
                    updateStepsPerMinute(stepsPerMinute, stepsCountTime)
                }
            }
            else -> {

            }
        }
        return false
    }

    /**
     * The call order matters: disposable must exist before loadChartData, initCalendar sets the
     * today fields and does the first load, and initStatisticView must set habitStatisticType
     * before the chart loads. A true "login" event, observed for this fragment's lifecycle, runs
     * the permission check again.
     */
    override fun initView(view: View) {
        disposable = CompositeDisposable()
        initCalendar()
        bindClickListeners()
        currentDateKey = DateUtil.getToday()
        initListener()
        initToolBar()
        initStatisticView()
        val lineChart = this.view?.findViewById<LineChart>(R.id.line_chart)!!
        setupChart(lineChart)
        loadChartData()
        initTipsClick()
        val tokenObserver: (Boolean?) -> Unit = {
            if (it == true) {
                checkActivityPermission()
            }
        }

        LiveEventBus.get().with("login", Boolean::class.java)
                .observe(this, tokenObserver)

        initPendants()
    }

    private fun initTipsClick() {
        // Only the permission tip (state 2) reacts to a tap. It asks for ACTIVITY_RECOGNITION,
        // starts counting when granted, and shows the same tip again when refused.
        view?.findViewById<TextView>(R.id.tv_tips)?.setSafeClickListener {
            val state = getTipsState()
            if (state == 2) {
                PermissionHelper.request(requireActivity(), Manifest.permission.ACTIVITY_RECOGNITION, {
                    hideTipsIfMatch(2)
                    startStepCounting()
                }, {
                    showTips(2)
                })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_walk_statistic
    }

    /**
     * Below API 29 activity recognition needs no runtime permission, so the choice is only between
     * starting the counting and reusing a running service. From API 29 on, the permission check
     * decides.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (Build.VERSION.SDK_INT < 29) {
            if (!isServiceRunning()) {
                startStepCounting()
            } else {
                loadStatistics()
                bindStepService()
            }
        } else {
            checkActivityPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A request code of 10000 repeats the permission check, and onActivityResult does the same
        // for that code.
        if (requestCode == 10000) {
            checkActivityPermission()
        }
    }

    /**
     * monthOfYear is already 0-based, as Calendar.MONTH expects, so it is set directly. The time
     * of day is kept, and only the date fields change before the display reloads.
     */
    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateDisplay()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000) {
            checkActivityPermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops the 500 ms requests before the service is unbound. Disposing
        // ends any chart load that is still running, so it no longer reaches the UI.
        timer?.cancel()
        timer = null
        if (serviceBound) {
            requireActivity().unbindService(serviceConnection)
        }
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

}
