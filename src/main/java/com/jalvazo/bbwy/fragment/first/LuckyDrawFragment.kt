/*
 * Runs an eight-cell prize wheel screen. It loads the user's prize info through the presenter and
 * shows the remaining draws, either a countdown or a watch-video prompt, a fragment progress bar,
 * and a rotating list of announcement lines. A draw posts a stepping message to the handler before
 * the prize request, so the highlight moves every 100 ms while the request runs. Once the server
 * answers, the stop cell is set a second later, and the wheel halts there and shows a coin or
 * fragment dialog. Prize data arrives only through onChanged, and onDestroy clears both
 * self-reposting handler loops.
 */
package com.jalvazo.bbwy.fragment.first

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.RewardAdManager
import com.jalvazo.bbwy.data.bean.FetchPrize
import com.jalvazo.bbwy.data.bean.Prize
import com.jalvazo.bbwy.data.bean.PrizeList
import com.jalvazo.bbwy.data.bean.TaskId
import com.jalvazo.bbwy.data.bean.TaskType
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.dialog.GetCoinsSuccessAlert
import com.jalvazo.bbwy.dialog.GetFragmentSucceedAlert
import com.jalvazo.bbwy.dialog.LuckDrawRulesAlert
import com.jalvazo.bbwy.presenter.LuckDrawPresenter
import com.jalvazo.bbwy.reward.CallbackHandler
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.toast
import com.melnerex.apiclient.apis.adcamp.models.GetLuckyWheel3PrizeInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckWheel3UserPrize

/**
 * Serves as the handler callback for both message kinds. It is also the observer the presenter
 * feeds prize-info responses into, and onChanged ignores any other data type.
 */
class LuckyDrawFragment : BaseFragment() , CallbackHandler.HandlerCallback, Observer<Any?> {
    companion object {
        /**
         * Returns the fragment with an empty argument bundle, and nothing here reads from it.
         */
        fun newInstance(): LuckyDrawFragment {
            val fragment = LuckyDrawFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val DRAW_MESSAGE = 1024 //转盘抽奖消息
    private val HORN_MESSAGE = 1025 //喇叭信息栏滚动消息

    /**
     * Both the wheel loop and the announcement loop use this handler. hasMessages(DRAW_MESSAGE) on
     * it tells whether a spin is still in progress.
     */
    private val handler: CallbackHandler = CallbackHandler(this)
    private lateinit var presenter: LuckDrawPresenter
    /**
     * Holds the fragment count from the last fragment-type draw, kept as text. "0" means no
     * fragment result is pending, and handleMessage resets it to "0" after showing a dialog.
     */
    private var pendingFragment: String = "0" //预抽中的碎片
    /**
     * Nonzero only between a coin-type draw result and the wheel stopping. handleMessage checks it
     * before pendingFragment, so a coin result wins if both are set.
     */
    private var pendingIncrCoins = 0 //预抽中的金币
    /**
     * Coin total from the coin draw result, shown in the coin dialog together with its money
     * value.
     */
    private var pendingCoins = 0
    /**
     * Layout index the spin stops on, or -1 while no stop is set. It is 0-based while the server's
     * position is 1-based. After a stop it keeps that index, so the next spin starts from the same
     * cell.
     */
    private var targetPosition = -1
    /**
     * Copied from currentPrize in refreshPrizeUi. While it is above zero, a click draws directly
     * instead of offering an ad.
     */
    private var lotteryCount = 0 //剩余抽奖次数
    /**
     * A positive value both starts the on-screen timer and blocks the ad offer in onDrawClicked.
     */
    private var countDownSeconds = 0 //抽奖倒计时时间（秒）
    private var countDownTimer: CountDownTimer? = null //抽奖倒计时

    /**
     * Working copy of hornSource that the announcement loop indexes into. handleMessage reads its
     * size to wrap around.
     */
    private val hornItems = arrayListOf<String>()
    private val hornSource = arrayListOf<String>(
        "恭喜用户130****6039集齐手机碎片获得华为P40一部",
        "恭喜用户130****7219集齐手机碎片获得华为P40一部",
        "恭喜用户130****2895集齐手机碎片获得华为P40一部",
        "恭喜用户130****2319集齐手机碎片获得华为P40一部",
        "恭喜用户130****3319集齐手机碎片获得华为P40一部",
        "恭喜用户130****7736集齐手机碎片获得华为P40一部",
        "恭喜用户130****5877集齐手机碎片获得华为P40一部",
        "恭喜用户130****1388集齐手机碎片获得华为P40一部",
        "恭喜用户130****1683集齐手机碎片获得华为P40一部",
        "恭喜用户130****1236集齐手机碎片获得华为P40一部",
    )

    /**
     * Keyed 0 to 7, so the index from prizeList.forEachIndexed picks the cell label. A missing key
     * is skipped by the ?. call.
     */
    private val prizeTextViews: MutableMap<Int, TextView> = mutableMapOf() //存储8个TextView
    /**
     * List order is the order the wheel highlight steps through. Its size of 8 sets where a step
     * wraps back to 0.
     */
    private val prizeLayouts: MutableList<LinearLayout> = mutableListOf() //存储8个LinearLayout

    /**
     * Read at each use, so the area answer of a login after the fragment was created is picked up.
     */
    private val canDrawToday: Boolean get() = MaskSettings.shouldMask()

    /**
     * Replaced on each successful draw. scheduleWheelStop reads type 1 as coins and type 2 as
     * fragments, and position is 1-based.
     */
    private var fetchedPrize = FetchPrize( 0, 0, "0", 1, 1)            //从服务器返回的抽中的数据
    /**
     * Placeholder with zero draws, no fragments and no countdown until the first response arrives
     * in onChanged.
     */
    private var currentPrize: Prize = Prize().also { it.fragment = "0"; it.lotteryCount = 0;it.seconds = 0 }      //当前卡片数据
    /**
     * Rebuilt on each response. Its indexes must line up with the cell keys of prizeTextViews.
     */
    private var prizeList: List<PrizeList> = mutableListOf()    //8个抽奖列表

    override fun getLayoutId(): Int {
        return R.layout.fragment_wheel_lucky_draw
    }

    override fun initView(view: View) {
        // The presenter must exist before fetchPrizeInfo uses the lateinit field. The views must
        // be bound before any response can redraw them.
        createPresenter()
        bindViews()

        fetchPrizeInfo()
        startHornScroll()

        // Both bus events reload prize info only when the posted value is true. They are observed
        // with this fragment as the lifecycle owner.
        LiveEventBus.getInstance().getOrCreate("refresh_current", Boolean::class.javaObjectType)
            .observe(this) {
                if (it == true) {
                    fetchPrizeInfo()
                }
            }

        LiveEventBus.getInstance().getOrCreate("login", Boolean::class.javaObjectType)
            .observe(this) {
                if (it == true) {
                    fetchPrizeInfo()
                }
            }
    }
    // 初始化喇叭滚动
    private fun startHornScroll() {
        // Reloaded from hornSource each time, so a repeat call does not double the list.
        hornItems.clear()
        hornItems.addAll(hornSource)
        if (hornItems.isNotEmpty()) {
            // The factory is set before setText because the switcher builds its child views from
            // it.
            requireView().findViewById<TextSwitcher>(R.id.hornTextSwitcher)
                .setFactory { createHornTextView() }
            requireView().findViewById<TextSwitcher>(R.id.hornTextSwitcher).setText(hornItems[0])
            animateHornSwitch()
            // Starts the announcement loop at index 0. Each HORN_MESSAGE shows the next line and
            // reposts itself after 2000 ms.
            handler.sendMessageDelayed(
                handler.obtainMessage()
                    .also { it.what = HORN_MESSAGE; it.obj = 0 },
                2000
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshPrizeUi() {
        requireView().findViewById<TextView>(R.id.luckDrawCountTextView).text =
            "剩余抽奖次数：${currentPrize.lotteryCount}"
        // Stores the count and countdown that the click handler checks, so draw gating follows the
        // last response.
        lotteryCount = currentPrize.lotteryCount
        countDownSeconds = currentPrize.seconds
        // With no draws left and drawing allowed today, either a countdown runs or the watch-video
        // prompt shows. If drawing is not allowed, both groups keep their current visibility.
        if (lotteryCount == 0) {
            if (canDrawToday) {
                requireView().findViewById<ImageView>(R.id.luckDrawDescImageView).visibility = View.GONE
                if (countDownSeconds > 0) {
                    // Any earlier timer is cancelled, so only one counts down and calls
                    // fetchPrizeInfo when it ends.
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(countDownSeconds * 1000L, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Formats the time as minutes:seconds. For example, 125000 ms is 125
                            // s, which gives minutes 2 and seconds 5, padded to "2:05".
                            val second: Long = millisUntilFinished / 1000 % 60
                            val text = StringBuilder((millisUntilFinished / 1000 / 60).toString())
                            text.append(":")
                            if (second < 10) {
                                text.append(0)
                            }
                            text.append(second)
                            requireView().findViewById<TextView>(R.id.countDownDesc2).text =
                                text.toString()
                        }

                        override fun onFinish() {
                            // Reloading when time runs out fetches the new count and seconds,
                            // which redraws this section.
                            fetchPrizeInfo()
                        }
                    }
                    countDownTimer?.start()

                    requireView().findViewById<Group>(R.id.watchVideoGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.countDownGroup).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Group>(R.id.countDownGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.watchVideoGroup).visibility =
                        View.VISIBLE
                }
            }
        } else {
            requireView().findViewById<Group>(R.id.countDownGroup).visibility = View.GONE
            requireView().findViewById<Group>(R.id.watchVideoGroup).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.luckDrawDescImageView).visibility = View.VISIBLE
        }
        //碎片进度条
        requireView().findViewById<TextView>(R.id.huaweiFragmentProgressTextView).text =
            "${currentPrize.fragment}/10"
        val progress = currentPrize.fragment.toDouble() * 100.0 / 10.0
        requireView().findViewById<ProgressBar>(R.id.progressBar).setProgress(progress.toInt())
        //更新奖品列表数据
        prizeList.forEachIndexed { index, item ->
            if (item.type == 1) {
                prizeTextViews[index]?.text = "金币${item.coins}"
            } else {
                prizeTextViews[index]?.text = "手机碎片X${item.fragment}"
            }
        }
    }


    private fun bindViews() {
        // 初始化8个TextView
        prizeTextViews[0] = requireView().findViewById<TextView>(R.id.luckDrawTextView1)
        prizeTextViews[1] = requireView().findViewById<TextView>(R.id.luckDrawTextView2)
        prizeTextViews[2] = requireView().findViewById<TextView>(R.id.luckDrawTextView3)
        prizeTextViews[3] = requireView().findViewById<TextView>(R.id.luckDrawTextView4)
        prizeTextViews[4] = requireView().findViewById<TextView>(R.id.luckDrawTextView5)
        prizeTextViews[5] = requireView().findViewById<TextView>(R.id.luckDrawTextView6)
        prizeTextViews[6] = requireView().findViewById<TextView>(R.id.luckDrawTextView7)
        prizeTextViews[7] = requireView().findViewById<TextView>(R.id.luckDrawTextView8)

        // 初始化8个LinearLayout
        prizeLayouts.add(requireView().findViewById<LinearLayout>(R.id.luckDrawLayout1))
        prizeLayouts.add(requireView().findViewById<LinearLayout>(R.id.luckDrawLayout2))
        prizeLayouts.add(requireView().findViewById<LinearLayout>(R.id.luckDrawLayout3))
        prizeLayouts.add(requireView().findViewById<LinearLayout>(R.id.luckDrawLayout4))
        prizeLayouts.add(requireView().findViewById<LinearLayout>(R.id.luckDrawLayout5))
        prizeLayouts.add(requireView().findViewById<LinearLayout>(R.id.luckDrawLayout6))
        prizeLayouts.add(requireView().findViewById<LinearLayout>(R.id.luckDrawLayout7))
        prizeLayouts.add(requireView().findViewById<LinearLayout>(R.id.luckDrawLayout8))
        //开始抽奖
        requireView().findViewById<ConstraintLayout>(R.id.startLuckDrawButtonLayout).setSafeClickListener {
            // Draws only when checkLoginOrGo returns true. Any other result, including null, does
            // nothing here.
            if (AdCampApiClientDataManager.checkLoginOrGo(this) == true) {
                onDrawClicked()
            }
        }
        //查看规则
        requireView().findViewById<ImageView>(R.id.rulesImageView)
            .setSafeClickListener { LuckDrawRulesAlert(requireActivity()).show() }
        //提现
        requireView().findViewById<Button>(R.id.withdrawHuaweiButton)
            .setSafeClickListener { toast("您的手机碎片还不够哦, 继续加油~") }
    }

    private fun fetchPrizeInfo() {
        // Logged-out users get no request. The response reaches onChanged through the observer
        // registered in createPresenter.
        if (AdCampApiClientDataManager.isLogin == true)
            presenter.loadPrizeInfo()
    }

    private fun createPresenter() {
        presenter = LuckDrawPresenter(this)
        // Registers this fragment as the observer, so onChanged is the single place where prize
        // info lands.
        presenter.observePrizeInfo(this)
    }

    @SuppressLint("CheckResult")
    private fun onDrawClicked() {
        // A pending DRAW_MESSAGE means a spin is running. It is posted before the request and
        // removed when the wheel stops or the draw fails, so this blocks overlapping draws.
        if (handler.hasMessages(DRAW_MESSAGE)) {
            toast("抽奖进行中~")
            return
        }
        // With draws left, the spin starts at once. Otherwise the user may watch an ad, but only
        // when drawing is allowed today and no countdown is running.
        if (lotteryCount > 0) {
            requestDraw()
        } else {
            if (!canDrawToday) {
                toast("明天再来抽奖吧~")
                return
            }
            if (countDownSeconds > 0) {
                toast("抽奖倒计时中，过会再来试试手气吧~")
                return
            }

            if (context == null) return

            RewardAdManager.showConfirmTips(
                requireActivity(),
                "看广告视频获得抽奖机会",
                {
                    // it is the ad result flag. false means the video was not completed, so no
                    // chance is requested.
                    if (!it) {
                        toast("看完视频后获得抽奖机会！")
                        return@showConfirmTips
                    }
                    // On success, the reload updates lotteryCount through onChanged, so the next
                    // click draws.
                    AdCampApiClientDataManager.watchVideoToGetLuckWheel3Chance()
                        .observeIO()
                        .bindToLifecycle(this)
                        .iOToMain()
                        .subscribe({ rsp ->
                            if (rsp.isSuccess) {
                                presenter.loadPrizeInfo()
                            } else {
                                toast(rsp.msg)
                            }
                        }) {
                            logError(it)
                            toast(it.message)
                        }
                },
                {
                    toast("播放视频失败，请稍后重试！")
                }
            )

        }
    }

    //向服务器发送请求
    @SuppressLint("CheckResult")
    private fun requestDraw() {
        // The first step is posted before the request, so the wheel moves while waiting. It starts
        // from the last stop index, or from -1, in which case cell 0 is lit first.
        val message = handler.obtainMessage()
        message.what = DRAW_MESSAGE
        message.obj = targetPosition
        handler.sendMessageDelayed(message, 100)
        // Cleared right away, so an old target cannot stop the new spin before the server's answer
        // sets a new one.
        targetPosition = -1

        AdCampApiClientDataManager.fetchLuckWheel3Prize()
            .observeIO()
            .bindToLifecycle(this)
            .iOToMain()
            .subscribe({ rsp ->
                if (rsp.isSuccess && rsp.busParam != null) {
                    val prize = rsp.busParam as LuckWheel3UserPrize
                    // A missing incrFragment becomes "0", which handleMessage treats as no
                    // fragment prize.
                    fetchedPrize = FetchPrize(prize.coins, prize.incrCoins, prize.incrFragment ?: "0",  prize.position, prize.type)
                    scheduleWheelStop() // 预约指针停止
                } else {
                    // Removing the pending step halts the spin and lets the click handler accept a
                    // new draw.
                    handler.removeMessages(DRAW_MESSAGE)
                    toast(rsp.msg)
                }
            }) {
                handler.removeMessages(DRAW_MESSAGE)
                logError(it)
                toast(it.message)
            }
    }

    //预约转盘停止
    private fun scheduleWheelStop() {
        // Only types 1 and 2 set pending values. With any other type neither is set, and the wheel
        // halts on the target without showing a dialog.
        if (fetchedPrize.type == 1) {
            //预存：[金币抽奖]  金币
            pendingIncrCoins = fetchedPrize.incrCoins
            pendingCoins = fetchedPrize.coins
        } else if (fetchedPrize.type == 2) {
            //预存：[碎片抽奖]  碎片
            pendingFragment = fetchedPrize.incrFragment
        }
        // The stop is set one second later, so the wheel keeps stepping for about ten more 100 ms
        // steps. For example, position 3 becomes index 2, and the wheel halts the next time the
        // highlight reaches that cell.
        postDelayed(1000) {
            targetPosition = fetchedPrize.position - 1
        }
    }

    override fun handleMessage(message: Message) {
        if (message.what == DRAW_MESSAGE) {
            //转盘滚动
            val current = message.obj as Int
            if (current >= 0 && current < prizeLayouts.size) {
                prizeLayouts[current].background = getDrawable(R.drawable.table1)
            }
            // Wraps from the last cell, index 7, back to 0.
            val nextPos = if (current == prizeLayouts.size - 1) 0 else current + 1
            prizeLayouts[nextPos].background = getDrawable(R.drawable.table2)
            // Reaching the target ends the loop, because no further step is posted in this branch.
            if (nextPos == targetPosition) {
                // Coin results are checked first, and both pending values are reset after either
                // dialog so the next spin cannot reuse them. The dialog's money text divides
                // pendingCoins by goldToRmb to two decimals, so 5000 and 10000 give "0.50元".
                if (pendingIncrCoins != 0) {
                    //金币抽奖
                    GetCoinsSuccessAlert(
                        requireActivity(),
                        TaskId.LUCK_DRAW.value,
                        TaskType.UNKNOWN.value,
                        current,
                        pendingIncrCoins,
                        pendingCoins,
                        "${String.format("%.2f", pendingCoins.toDouble() / AdCampApiClientDataManager.globalInitSetting.appSetting.goldToRmb)}元",
                        false,
                        ""
                    ).apply {
                        ownerActivity = requireActivity()
                        show()
                    }
                    // Reloads so the draw count and fragment progress are refreshed after the
                    // prize.
                    fetchPrizeInfo()
                    pendingIncrCoins = 0
                    pendingFragment = "0"
                    // Clears any queued step, so hasMessages reports no spin in progress.
                    handler.removeMessages(DRAW_MESSAGE)
                } else if (pendingFragment != "0") {
                    //碎片抽奖
                    GetFragmentSucceedAlert(requireActivity(), pendingFragment).apply {
                        ownerActivity = requireActivity()
                        show()
                    }

                    fetchPrizeInfo()
                    pendingIncrCoins = 0
                    pendingFragment = "0"
                    handler.removeMessages(DRAW_MESSAGE)
                }

            } else {
                // Posts the next step in 100 ms, carrying the new index as obj.
                handler.sendMessageDelayed(
                    handler.obtainMessage()
                        .also { it.what = DRAW_MESSAGE; it.obj = nextPos },
                    100
                )
            }
        } else if (message.what == HORN_MESSAGE) {
            //喇叭信息栏滚动
            val current = message.obj as Int
            // Wraps back to the first line after the last one.
            val nextPos = if (current == hornItems.size - 1) 0 else current + 1
            requireView().findViewById<TextSwitcher>(R.id.hornTextSwitcher).setText(hornItems[nextPos])
            handler.sendMessageDelayed(
                handler.obtainMessage()
                    .also { it.what = HORN_MESSAGE; it.obj = nextPos },
                2000
            )
        }
    }

    override fun onChanged(data: Any?) {
        // Other data types are ignored.
        if (data is GetLuckyWheel3PrizeInfoRsp) {
            currentPrize = Prize().also {
                it.fragment = data.prizeInfo.fragment
                it.lotteryCount = data.prizeInfo.lotteryCount
                it.seconds = data.prizeInfo.seconds
            }
            // Each item is copied into a PrizeList, so refreshPrizeUi reads only these local
            // beans.
            prizeList = data.prizeList.map { item ->
                PrizeList().also {
                    it.coins = item.coins
                    it.fragment = item.fragment
                    it.position = item.position
                    it.taskId = item.taskId
                    it.taskType = item.taskType
                    it.type = item.type
                }
            }.toMutableList()

            refreshPrizeUi()
        }
    }

    //创建转盘喇叭的文字布局
    private fun createHornTextView(): View {
        val text = TextView(requireContext())
        text.setTextSize( 10.66f)
        text.setTextColor(Color.parseColor("#ffffffff"))
        return text
    }

    //切换文字滚动动画
    private fun animateHornSwitch() {
        var firstView: View? = requireView().findViewById<TextSwitcher>(R.id.hornTextSwitcher)
        // height is 0 before layout. In that case the switcher is measured with unspecified specs
        // to get a slide distance.
        var textSwitcherHeight: Int = firstView?.height ?: 0
        if (textSwitcherHeight <= 0) {
            requireView().findViewById<TextSwitcher>(R.id.hornTextSwitcher)?.measure(0, 0)
            textSwitcherHeight = requireView().findViewById<TextSwitcher>(R.id.hornTextSwitcher).measuredHeight
        }
        // New text fades in while sliding up from one switcher height below its place.
        val inAnimation: Animation = AnimationSet(true).also {
            val alphaAnimation = AlphaAnimation(0f, 1.0f)
            val translateAnimation: TranslateAnimation = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, textSwitcherHeight.toFloat(),
                Animation.ABSOLUTE, 0f
            )
            it.addAnimation(alphaAnimation)
            it.addAnimation(translateAnimation)
            it.duration = 500
        }
        // Old text fades out while sliding up by one height, so both lines move the same way over
        // 500 ms.
        val outAnimation: Animation = AnimationSet(true).also {
            val alphaAnimation = AlphaAnimation(1.0f, 0f)
            val translateAnimation: TranslateAnimation = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -textSwitcherHeight.toFloat()
            )
            it.addAnimation(alphaAnimation)
            it.addAnimation(translateAnimation)
            it.duration = 500
        }
        requireView().findViewById<TextSwitcher>(R.id.hornTextSwitcher).inAnimation = inAnimation
        requireView().findViewById<TextSwitcher>(R.id.hornTextSwitcher).outAnimation = outAnimation

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer and every queued wheel and announcement message, so no callback
        // reaches requireView after the fragment is gone.
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
