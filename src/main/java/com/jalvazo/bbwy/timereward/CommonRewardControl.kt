/*
 * Runs a reward timer in a floating window while the user reads an article or watches a video in a
 * scrolling list. Scrolling down pauses the timer. When the timer starts, the code either claims a
 * reward from the server at once or, on every timerRewardTimesControl-th reward, shows a badge and
 * a shaking icon and waits for a tap. Responses from reportBrowsingHistory and
 * receiveBrowserReward fill the shared fields continuousTiming, singleTimes, hasNextReward and
 * hasTodayReward, and syncTimerState reads them to set up the timer. bind sets started, which the
 * scroll handlers and pauseTimer need, and destroyed stops most async paths from touching the
 * timer or window.
 */
package com.jalvazo.bbwy.timereward

import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.enums.MaskPosition
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.enums.TimerPopupType
import com.jalvazo.bbwy.data.enums.TriggeredPosition
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.dialog.TimerRewardDialog
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.bbwy.popup.TimerNoticePopup
import com.miroto.mumulibrary.appinfo.AnimationHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.isOffMainThread
import com.miroto.mumulibrary.extentions.runOnMainThreadLater
import com.miroto.mumulibrary.extentions.launchInBackground
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.toWeakReference
import com.miroto.mumulibrary.extentions.withIoContext
import com.miroto.mumulibrary.extentions.withMainContext
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.tool.ITimer
import com.miroto.mumulibrary.tool.floattimer.FloatTimerManager
import com.miroto.mumulibrary.tool.floattimer.TimerCallbacks
import com.miroto.mumulibrary.tool.floattimer.TimerControl
import com.miroto.utillibrary.widget.ShineTextView
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

/**
 * Acts as scroll listener, timer control and timer listener at once. The fragment is held only
 * through a weak reference, and id is sent to the server through id.toLong(), so it must hold a
 * numeric string.
 */
abstract class CommonRewardControl(
    fragment: BaseFragment,
    val rewardArticleType: RewardArticleType,
    val category: String,
    id: String
) : RecyclerView.OnScrollListener(), TimerControl, ITimer.Listener {

    /**
     * Gives PrefDelegate its key in the function form it takes, always returning the fixed key.
     */
    class PrefKeyProvider(private val key: String) : () -> String {
        override fun invoke(): String = key
    }

    /**
     * Counts badge showings: showRewardBadge raises it, and after it passes 3 the badge is neither
     * shown nor hidden again.
     */
    abstract var rewardTimes: Long
    abstract var rewardCount: Int
    /**
     * Timer position saved by onTimerStop; syncTimerState resumes from it only when
     * continuousTiming is true, and receiveReward sets it to 0 before each claim.
     */
    abstract var progressFraction: Float

    /**
     * True only while the list moves downward; an upward scroll or the idle state clears it.
     */
    private var isScrolling = false
    private var started = false
    private var destroyed = false
    private var continuousTiming = false
    /**
     * Timer duration handed to timer.setDuration; 24 until a server response replaces it.
     */
    private var singleTimes = 0
    /**
     * Attempt counter for reportHistory, reset to 0 only after a successful report.
     */
    private var timesCount = 0
    /**
     * Makes onTimeMax act once per instance; nothing resets it.
     */
    private var touched = false
    /**
     * Starts true so start() does its first report or reset.
     */
    private var hasTodayReward = true
    /**
     * Reported through isClickable; the first onTimeMax sets it to false.
     */
    private var clickable = true
    private var lastScrollTime = System.currentTimeMillis()
    /**
     * Number of shake cycles run; the shake loop stops once it exceeds 30.
     */
    private var shakeCount = AtomicInteger(0)
    private val shakeWindowSeconds = 6
    private var hasNextReward = true
    override val id: String = id
    private val fragmentRef = fragment.toWeakReference()
    private val shakeAnimation by lazy { createRotateAnimation() }
    /**
     * Persisted count of shake rewards for videos, 0 when the preference is unset.
     */
    var commonVideoShakeRewardCount: Long by PrefDelegate(
        PrefKeyProvider("common_video_shake_reward_count"),
        Long::class.javaObjectType,
        0L,
    )

    override lateinit var timerFloatCallback: TimerCallbacks.Callback2
    override lateinit var floatWindow: FloatTimerManager
    override lateinit var timer: ITimer

    /**
     * True only while scrolling and within 6 seconds of the last scroll event; for example, still
     * scrolling with the last event 4 s ago gives true, 7 s ago gives false.
     */
    private val isWithinShakeWindow: Boolean
        get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastScrollTime) <= shakeWindowSeconds && isScrolling

    /**
     * Adding 9999 lifts the count above 30, so both checks in startShakeAnimation end the loop at
     * their next run.
     */
    private fun clearShakeAnimation() {
        // Pushes the counter past the limit so the pending shake loop stops
        shakeCount.getAndAdd(9999)
        floatWindow.getView(id)?.findViewById<View>(R.id.ic_notice)?.clearAnimation()
    }

    /**
     * Swings the view up to 25 degrees around its centre; CycleInterpolator(10) gives ten swings
     * per 3000 ms pass, one every 300 ms, repeating until cleared.
     */
    private fun createRotateAnimation(): Animation {
        val rotateAnimation = RotateAnimation(
            0f,
            25f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.interpolator = CycleInterpolator(10f)
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 3000
        return rotateAnimation
    }


    /**
     * Acts only while rewardTimes is 3 or less, the same range in which showRewardBadge made the
     * badge visible; layoutWindow refits the window after the size change.
     */
    private fun hideRewardBadge() {
        if (rewardTimes > 3L) return
        floatWindow.getView(id)?.findViewById<View>(R.id.red_point)?.let {
            it.visibility = View.GONE
            floatWindow.layoutWindow(id)
        }
    }

    private fun hideTimerTips() {
        floatWindow.getView(id)?.let {
            it.findViewById<View>(R.id.timer_tips).visibility = View.GONE
            floatWindow.layoutWindow(id)
        }
    }

    /**
     * Tapping the window then claims or opens a page; the tips stay visible only until the first
     * reward has been counted.
     */
    private fun bindRewardClick() {
        if (destroyed) return
        floatWindow.getView(id)?.setSafeClickListener { onRewardTimerFinished() }
        if (rewardCount > 0) {
            hideTimerTips()
        } else {
            showTimerTips()
        }
    }

    /**
     * With a control value of 3, counts 3, 6 and 9 give true and 1, 2 and 4 give false; a count of
     * 0 never does.
     */
    private fun shouldShowReward(): Boolean =
        rewardCount > 0 && rewardCount % AdCampApiClientDataManager.globalInitSetting.timerRewardTimesControl == 0

    /**
     * Defaults used on the logged-out path of start(): a 24-unit timer from zero with both limit
     * flags cleared, then the timer is started.
     */
    private fun resetRewardState() {
        continuousTiming = false
        singleTimes = 24
        hasNextReward = true
        hasTodayReward = true
        restartTimer()
    }

    /**
     * At a reward step a tap claims the reward; any other tap opens the configured reading page.
     */
    private fun onRewardTimerFinished() {
        if (shouldShowReward()) {
            hideRewardBadge()
            clearShakeAnimation()
            receiveReward()
        } else {
            openStaticPage(StaticPageKey.OnClickTheReadFloatingWindow)
        }
    }

    /**
     * Today's reward counts as available only when the server reports it and a reward config
     * together.
     */
    private fun applyReceiveRsp(rsp: ReceiveBrowserRewardRsp) {
        hasNextReward = rsp.hasNextReward
        hasTodayReward = (rsp.hasTodayReward && rsp.rewardConfig)
        continuousTiming = rsp.isContinuousTiming
        singleTimes = rsp.singleTimes
    }

    /**
     * isShake is read before rewardCount is raised, so it tells whether this claim came from a
     * tapped badge. With a control of 3 and a count of 2, the automatic claim gives false and the
     * count becomes 3; the next start then shows the badge, and the tapped claim gives true and a
     * count of 4. On failure both flags are cleared, so the next onTimerStart shows the
     * place-limit popup.
     */
    private fun receiveReward() {
        if (destroyed) return
        launchInBackground {
            progressFraction = 0f
            val result = AdCampApiClientDataManager.receiveBrowserReward(
                rewardArticleType, id.toLong(), category, singleTimes
            )
            if (destroyed) return@launchInBackground
            val rsp = result.busParam as? ReceiveBrowserRewardRsp
            if (result.isSuccess && rsp != null) {
                applyReceiveRsp(rsp)
                val toast =
                    if (rewardArticleType == RewardArticleType.Article) "新闻奖励${rsp.rewardPrice}金币已到帐"
                    else "视频奖励${rsp.rewardPrice}金币已到帐"
                val isShake = shouldShowReward()
                rewardCount++
                withIoContext {
                    timerFloatCallback.onRewardGranted(rsp.rewardPrice, id)
                    showRewardToast(rsp, toast, rsp.rewardPrice, isShake)
                }
            } else {
                hasNextReward = false
                continuousTiming = false
                syncTimerState()
            }
        }
    }

    /**
     * The gold "+N" animation runs first, and its finish calls syncTimerState to move the timer
     * on. Shake rewards also bump the video counter, post an event and show a dialog or toast.
     * Other rewards show the toast only while rewardCount is 3 or less, which covers the first
     * three claims, since the count has already been raised.
     */
    private fun showRewardToast(rsp: ReceiveBrowserRewardRsp, content: String, rewardAmount: Int, isShake: Boolean) {
        if (destroyed) return
        launchInBackground {
            showGoldText(rsp.rewardPrice) {
                if (destroyed) return@showGoldText
                syncTimerState()
            }

            if (isShake) {
                when (rewardArticleType) {
                    RewardArticleType.Video -> {
                        commonVideoShakeRewardCount++
                        TriggeredPosition.CommonVideoShakeRewardTriggered
                            .let {
                                LiveEventBus.get()
                                    .with("triggered_display", TriggeredPosition::class.java)
                                    .post(it)
                            }
                    }

                    else -> {}
                }
                withMainContext {
                    // The dialog needs a top activity; the !! throws if there is none.
                    if (MaskSettings.shouldMask(MaskPosition.TimerRewardDialogShow)) {
                        TimerRewardDialog.showTimerRewardDialog(
                            ActivityStackManager.getTopActivity()!!,
                            rewardAmount,
                            rewardArticleType
                        )
                    } else {
                        rewardAmount.let {
                            showToast(
                                "${"恭喜入账"}$it${R.string.gold.getString()}"
                            )
                        }
                    }

                }
            } else {
                if (rewardCount <= 3) {
                    showToast(content)
                }
            }
        }
    }

    /**
     * Each call raises timesCount, and a failure calls again while it is 3 or less. From 0 this
     * makes four attempts, with counts 1 to 4. The count is not reset after the last failure, so a
     * later start() tries only once.
     */
    private suspend fun reportHistory() {
        timesCount++
        withMainContext {
            val rsp = AdCampApiClientDataManager.reportBrowsingHistory(
                rewardArticleType, id.toLong(), category
            )
            val param = rsp.busParam as? ReportBrowsingHistoryRsp
            if (rsp.isSuccess && param != null) {
                applyReportRsp(param)
                restartTimer()
                timesCount = 0
            } else {
                if (timesCount <= 3) {
                    reportHistory()
                }
            }
        }
    }

    /**
     * Uses the same field mapping as applyReceiveRsp.
     */
    private fun applyReportRsp(rsp: ReportBrowsingHistoryRsp) {
        continuousTiming = rsp.isContinuousTiming
        singleTimes = rsp.singleTimes
        hasNextReward = rsp.hasNextReward
        hasTodayReward = (rsp.hasTodayReward && rsp.rewardConfig)
    }

    private fun restartTimer() {
        if (destroyed) return
        syncTimerState()
    }

    /**
     * Each cycle shakes for 2 s, stops, waits 2 s and starts again while the count is 30 or less.
     * From a fresh counter that gives 31 shakes, about two minutes, unless clearShakeAnimation
     * ends the loop sooner.
     */
    private fun startShakeAnimation(view: View) {
        shakeCount.incrementAndGet()
        view.startAnimation(shakeAnimation)
        view.postDelayed(2000L) {
            view.clearAnimation()
            if (shakeCount.get() > 30) {
                return@postDelayed
            }
            view.postDelayed(2000L) {
                if (shakeCount.get() <= 30) {
                    startShakeAnimation(view)
                }
            }
        }
    }

    /**
     * If either the gold text view or the notice icon is missing, nothing plays and the callback
     * never runs, so the timer is not resynced from here.
     */
    private suspend fun showGoldText(num: Int, callback: () -> Unit) {
        if (destroyed) return
        withMainContext {
            val goldNum = floatWindow.getView(id)
                ?.findViewById<ShineTextView>(R.id.jinbi)
                ?: return@withMainContext
            val text = String.format(
                Locale.getDefault(), "+%s",
                num,
            )
            val view = floatWindow.getView(id)
                ?.findViewById<View>(R.id.ic_notice) ?: return@withMainContext
            withMainContext {
                goldNum.text = text
                AnimationHelper.playSequence(
                    goldNum,
                    view
                ) {
                    if (destroyed) return@playSequence
                    callback()
                }

            }
        }
    }

    /**
     * rewardTimes is raised before the check, so the badge shows only on the first three reward
     * steps.
     */
    private fun showRewardBadge() {
        rewardTimes++
        if (rewardTimes > 3L) return
        floatWindow.getView(id)?.findViewById<View>(R.id.red_point)?.let {
            it.visibility = View.VISIBLE
            floatWindow.layoutWindow(id)
        }
    }

    private fun showTimerTips() {
        floatWindow.getView(id)?.let {
            it.findViewById<View>(R.id.timer_tips).visibility = View.VISIBLE
            floatWindow.layoutWindow(id)
        }
    }

    /**
     * Nothing opens when the page key has no configured page or the fragment has already been
     * collected.
     */
    private fun openStaticPage(key: StaticPageKey) {
        AdCampApiClientDataManager.getStaticPage(key.value)?.let { site ->
            fragmentRef.get()?.let {
                it.startAnotherTopFragment(
                    TbsWebViewFragment.create(
                        site.pageName,
                        site.dataUrl
                    )
                )
            }
        }
    }

    /**
     * Works as a toggle: a running timer is paused; otherwise it is given singleTimes and started.
     * For example, continuousTiming true with progressFraction 0.4 starts from 0.4, and
     * continuousTiming false starts from 0.
     */
    private fun syncTimerState() {
        if (destroyed) return
        if (timer.isRunning()) {
            timer.pause()
        } else {
            timer.setDuration(singleTimes)
            timer.setProgress(if (continuousTiming) progressFraction else 0f)
            timer.start()
        }
    }


    /**
     * Returns true to block the reward, checking in this order: not logged in, today's limit
     * reached, no further reward here. Only the two limit cases call onLimitReached. The popup
     * gets Video for every type except Article.
     */
    private fun checkRewardAllowed(): Boolean {
        if (!AdCampApiClientDataManager.isLogin) {
            fragmentRef.get()?.let {
                XPopup.Builder(ActivityStackManager.getTopActivity()).let { builder ->
                    builder.isDestroyOnDismiss(true)
                    builder.hasShadowBg(false)
                    builder.isCenterHorizontal(true)
                    builder.offsetY(200)
                    val timerNoticePopup =
                        TimerNoticePopup(
                            it,
                            ActivityStackManager.getTopActivity()!!,
                            TimerPopupType.UnLogin,
                            if (rewardArticleType != RewardArticleType.Article) RewardArticleType.Video else RewardArticleType.Article
                        )
                    builder.asCustom(timerNoticePopup)
                    timerNoticePopup.show()
                }
            }
            return true
        }
        if (!hasTodayReward) {
            fragmentRef.get()?.let {
                XPopup.Builder(ActivityStackManager.getTopActivity()).let { builder ->
                    builder.isDestroyOnDismiss(true)
                    builder.hasShadowBg(false)
                    builder.isCenterHorizontal(true)
                    builder.offsetY(200)
                    val timerNoticePopup =
                        TimerNoticePopup(
                            it,
                            ActivityStackManager.getTopActivity()!!,
                            TimerPopupType.TodayRewardLimit,
                            if (rewardArticleType != RewardArticleType.Article) RewardArticleType.Video else RewardArticleType.Article
                        )
                    builder.asCustom(timerNoticePopup)
                    timerNoticePopup.show()
                }
            }
            timerFloatCallback.onLimitReached(id)
            return true
        }
        if (!hasNextReward) {
            fragmentRef.get()?.let {
                XPopup.Builder(ActivityStackManager.getTopActivity()).let { builder ->
                    builder.isDestroyOnDismiss(true)
                    builder.hasShadowBg(false)
                    builder.isCenterHorizontal(true)
                    builder.offsetY(200)
                    val timerNoticePopup =
                        TimerNoticePopup(
                            it,
                            ActivityStackManager.getTopActivity()!!,
                            TimerPopupType.HereTimeLimit,
                            if (rewardArticleType != RewardArticleType.Article) RewardArticleType.Video else RewardArticleType.Article
                        )
                    builder.asCustom(timerNoticePopup)
                    timerNoticePopup.show()
                }
            }
            timerFloatCallback.onLimitReached(id)
            return true
        }
        return false
    }

    /**
     * Does nothing before bind.
     */
    fun pauseTimer() {
        if (!started) return
        timer.pause()
    }

    override fun onVisibilityChange(visibility: String) {
        super.onVisibilityChange(visibility)
    }

    /**
     * On the first call it wires the tap handler and shows the window; later calls return at
     * touched.
     */
    override fun onTimeMax(current: Float, total: Float, id: String) {
        // Timer events come from the timer's background thread; the float view needs the main one.
        if (isOffMainThread()) {
            runOnMainThreadLater { onTimeMax(current, total, id) }
            return
        }
        if (touched) return
        touched = true
        bindRewardClick()
        clickable = false
        floatWindow.showWindow(id)
        floatWindow.update(id)
    }

    /**
     * After the checks pass, a reward step shows the badge and shaking icon and waits for a tap;
     * otherwise the reward is claimed at once.
     */
    override fun onTimerStart(current: Float, total: Float, id: String) {
        // As in onTimeMax: the limit popups and the float view are shown from the main thread.
        if (isOffMainThread()) {
            runOnMainThreadLater { onTimerStart(current, total, id) }
            return
        }
        hideTimerTips()
        if (checkRewardAllowed()) return
        if (shouldShowReward()) {
            showRewardBadge()
            // A fresh counter gives the new badge the full 30-cycle shake budget.
            shakeCount = AtomicInteger(0)
            floatWindow.getView(id)?.findViewById<View>(R.id.ic_notice)?.let { icon ->
                startShakeAnimation(icon)
            }
        } else {
            receiveReward()
        }
    }

    override fun onTimerPause(current: Float, total: Float, id: String) {

    }

    /**
     * The timer is released before destroyed is set; start() clears the flag again.
     */
    override fun destroy() {
        timer.release()
        destroyed = true
    }

    override fun isClickable(): Boolean = clickable

    /**
     * A finished run stores 0 so the next run starts over; an unfinished one keeps its position
     * for continuous timing.
     */
    override fun onTimerStop(current: Float, total: Float, remaining: Float, id: String) {
        progressFraction = if (current >= total) {
            0f
        } else {
            current
        }

    }

    override fun bind(
        timerFloatCallback: TimerCallbacks.Callback2,
        floatWindow: FloatTimerManager,
        timer: ITimer,
    ) {
        // The listener is added after super.bind, and started is set last, enabling scroll
        // handling and pauseTimer.
        super.bind(timerFloatCallback, floatWindow, timer)
        this.timer.addListener(this)
        started = true
    }

    override fun onTimerTick(current: Float, total: Float, remaining: Float, id: String) {
        // On a tick where the seconds between current and the saved progress form an exact
        // multiple of 6, the timer is resumed unless isWithinShakeWindow holds. Scroll pauses are
        // lifted only here.
        if (ITimer.seconds(abs(progressFraction - current)) % (shakeWindowSeconds.toDouble()) == 0.0) {
            if (!isWithinShakeWindow)
                timer.resume()
        }
    }

    override fun onTimerResume(current: Float, total: Float, id: String) {

    }

    override fun onTimerReset(current: Float, total: Float, id: String) {


    }

    /**
     * Every state change refreshes lastScrollTime; only the idle state clears isScrolling.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!started) return
        lastScrollTime = System.currentTimeMillis()
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                isScrolling = false
            }
        }
    }

    /**
     * The timer is paused once, when downward scrolling begins. Upward or zero dy only clears the
     * flag and leaves resuming to onTimerTick.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!started) return
        lastScrollTime = System.currentTimeMillis()
        if (dy > 0) {
            if (!isScrolling) {
                isScrolling = true
                timer.pause()
            }
        } else {
            isScrolling = false
        }
    }

    /**
     * When today's reward may still be earned, a logged-in user's visit is reported first and the
     * response starts the timer. A logged-out user gets the defaults instead, and the first timer
     * start then shows the login popup.
     */
    override fun start() {
        launchInBackground {
            destroyed = false
            if (hasTodayReward) {
                if (AdCampApiClientDataManager.isLogin) {
                    reportHistory()
                } else {
                    resetRewardState()
                }
            }
        }
    }
}
