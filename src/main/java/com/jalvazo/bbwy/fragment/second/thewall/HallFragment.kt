/*
 * Runs a task-hall screen: a carousel of sample tasks loaded after a login step, a tab strip over
 * a pager of task lists, a scrolling notice marquee, a timed reward-video entry and a one-time
 * spotlight guide. initView wires every part. Tasks arrive through startLogin and then reloadTasks
 * into the banner adapter, and failures switch the loading view to its error state, whose retry
 * button picks the next step from loadFailed. Notices reach onChanged from the presenter, and
 * showNotices builds avatar-prefixed texts. The countdown shares countDownSeconds and
 * countdownTimer between startCountdownTimer and the reward callback in showWithdrawDialog.
 */
package com.jalvazo.bbwy.fragment.second.thewall

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fendasz.moku.planet.entity.ApiDataCallBack
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.mig35.carousellayoutmanager.CenterScrollListener
import com.mig35.carousellayoutmanager.DefaultChildSelectionListener
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.HallBannerAdapter
import com.jalvazo.bbwy.ads.MokuManager
import com.jalvazo.bbwy.ads.TaskApi
import com.jalvazo.bbwy.ads.VoiceAdManager
import com.jalvazo.bbwy.ads.WechatLoginHelper
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentHallBinding
import com.jalvazo.bbwy.dialog.SimpleTipDialog
import com.jalvazo.bbwy.fragment.first.LuckyDrawFragment
import com.jalvazo.bbwy.fragment.second.scratchticket.ScratchTicketFragment
import com.jalvazo.bbwy.presenter.HallPresenter
import com.jalvazo.bbwy.reward.TransparentDialogFactory
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.CircleShape
import com.xujiaji.happybubble.BubbleDialog
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.appinfo.AvatarDrawable
import com.miroto.mumulibrary.appinfo.DrawableSpan
import com.miroto.mumulibrary.appinfo.startPulse
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.dp2px
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.postToMainThread
import com.miroto.mumulibrary.extentions.runOnMainThreadLater
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.viewpager.FragmentAdapter
import com.melnerex.apiclient.apis.adcamp.models.TheWallNotice
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class HallFragment :
    BaseFragment(),
    Observer<Any> {
    /**
     * Set in getRootView, so every other member that touches views must run after the fragment's
     * root view has been created.
     */
    private lateinit var mBinding: FragmentHallBinding
    /**
     * Holds the pulse animation on the shop icon so cancelPulse can stop it once the user taps the
     * shop entry or any tab.
     */
    private var countdownAnimator: ValueAnimator? = null
    /**
     * Set on the first startLogin call, so that onSupportVisible does not start a second login
     * when initView already started one.
     */
    private var loginStarted = false
    /**
     * Set by hideLoading once a task load has failed; the retry button then reloads tasks instead
     * of repeating the whole login flow.
     */
    private var loadFailed = false
    /**
     * Makes showNotices run at most once, whatever further updates reach onChanged.
     */
    private var noticesBuilt = false
    /**
     * Makes the marquee receive its list only once, even though every later avatar callback also
     * reaches the check.
     */
    private var noticesReady = false

    lateinit var hallBannerAdapter: HallBannerAdapter

    private lateinit var presenter: HallPresenter
    lateinit var pagerAdapter: FragmentAdapter<String>
    /**
     * The tab title view whose label equals allTabName, captured in getTitleView; showGuide
     * anchors its first spotlight on it and does nothing while it is null.
     */
    private var guideView: View? = null
    private var countdownTimer: Timer? = null
    /**
     * Remaining seconds for the countdown label, decremented on the main thread by the timer task
     * and replaced on each startCountdownTimer call.
     */
    private var countDownSeconds = 0


    /**
     * First tab's key and label; getTitleView compares titles against it to find the guide anchor.
     */
    private val allTabName = "采蘑菇"


    companion object Factory {
        /**
         * Returns a fragment with an empty argument bundle; nothing in this class reads the
         * arguments.
         */
        fun newInstance(): HallFragment {
            val args = Bundle()
            val fragment = HallFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_hall
    }

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // The binding gets this fragment as lifecycle owner, and the loading view starts in its
        // loading state, which later code checks with isLoading before switching to an error.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = this
        mBinding.loadingView.showLoading()
        return mBinding.root
    }

    override fun initView(view: View) {
        // The presenter pushes notice lists back into onChanged, because this fragment is
        // registered as the observer here.
        presenter = HallPresenter(this).apply { observeList(this@HallFragment) }
        // Starts login right away when a session already exists; otherwise onSupportVisible starts
        // it on first visibility.
        if (AdCampApiClientDataManager.isLogin) {
            startLogin()
        }
        initCarousel()
        // setupPager must run before initTabs, because the tab adapter reads the pager adapter's
        // count and items.
        setupPager(listOf(allTabName, "1小时审核", "推荐", "简单任务", "游戏试玩", "注册下载", "其他"))
        initTabs()
        // Retry repeats only the failed step: after a failed task load it reloads tasks, otherwise
        // it restarts the login and permission flow.
        mBinding.loadingView.setOnRetryClickListener {
            if (loadFailed) {
                reloadTasks()
            } else {
                startLogin()
            }
        }
        // Which action runs depends on the label the tab clicks set: the first tab shows the
        // cottage label and opens the wall, any other tab shows the my-tasks label and opens the
        // user's own tasks.
        mBinding.evShop.setSafeClickListener { container ->
            cancelPulse()
            if (container.findViewById<TextView>(R.id.textViewFirst).text == "蘑菇小屋") {
                WechatLoginHelper().loginWithUserId(this, {
                    MokuManager.openWall(it)
                }, {})
            } else {
                WechatLoginHelper().loginWithUserId(this, {
                    TaskApi.showMine(requireContext(), it)
                }, {})
            }
        }
        mBinding.elasticImageSecond.setSafeClickListener {
            startAnotherTopFragment(ScratchTicketFragment.create())
        }
        mBinding.elasticImageFirst.setSafeClickListener {
            startAnotherTopFragment(LuckyDrawFragment.newInstance())
        }

        // Pulses the shop icon to 1.05 scale over 2000 ms until cancelPulse stops it.
        countdownAnimator = startPulse(mBinding.imageView, 1.05f, 2000)
        presenter.loadTheWallNotices()
        startCountdown()
    }

    private fun initCarousel() {
        hallBannerAdapter = HallBannerAdapter()
        // Only these four child views produce item-child clicks; the name and tag views show the
        // full text in a bubble when it is too long to read in the card.
        hallBannerAdapter.addChildClickViewIds(R.id.tv_name, R.id.tv_tag, R.id.tv_tag2, R.id.btn_action)
        hallBannerAdapter.setOnItemChildClickListener { _, view, position ->
            if (position < 0) return@setOnItemChildClickListener
            val d = hallBannerAdapter.data[position] as ClientSampleTaskData
            when (view.id) {
                R.id.btn_action -> {
                    WechatLoginHelper().loginWithUserId(this, { MokuManager.openTask(it, requireActivity(), d) }, {})
                }

                R.id.tv_name -> {
                    // Names of up to six characters are shown in full on the card, so the bubble
                    // opens only for longer names.
                    if (d.showName.length > 0 && d.showName.length > 6) {
                        val bubbleView = LayoutInflater.from(context).inflate(R.layout.bubble_layout, null)
                        val tv: TextView? = bubbleView.findViewById(R.id.text)
                        tv?.text = d.showName
                        val helper = BubbleDialog<BubbleDialog<*>>(context)
                        helper.addContentView(bubbleView)
                        helper.setClickedView(view)
                        helper.setTransParentBackground()
                        helper.show()
                    }
                }

                R.id.tv_tag -> {
                    // The first tag gets a bubble only when it exists and is longer than four
                    // characters.
                    if (d.tagNameStr.size > 0 && d.tagNameStr[0].tagName.length > 4) {
                        val bubbleView = LayoutInflater.from(context).inflate(R.layout.bubble_layout, null)
                        val tv: TextView? = bubbleView.findViewById(R.id.text)
                        tv?.text = d.tagNameStr[0].tagName
                        val helper = BubbleDialog<BubbleDialog<*>>(context)
                        helper.addContentView(bubbleView)
                        helper.setClickedView(view)
                        helper.setTransParentBackground()
                        helper.show()
                    }
                }

                R.id.tv_tag2 -> {
                    // The second tag view shows the second tag when it is longer than four
                    // characters; otherwise it falls back to the first entry of toCTagNameStr
                    // under the same length rule.
                    if (d.tagNameStr.size > 1 && d.tagNameStr[1].tagName.length > 4) {
                        val bubbleView = LayoutInflater.from(context).inflate(R.layout.bubble_layout, null)
                        val tv: TextView? = bubbleView.findViewById(R.id.text)
                        tv?.text = d.tagNameStr[1].tagName
                        val helper = BubbleDialog<BubbleDialog<*>>(context)
                        helper.addContentView(bubbleView)
                        helper.setClickedView(view)
                        helper.setTransParentBackground()
                        helper.show()
                    } else if (d.toCTagNameStr != null && d.toCTagNameStr.size > 0 && d.toCTagNameStr[0].tagName.length > 4) {
                        val bubbleView = LayoutInflater.from(context).inflate(R.layout.bubble_layout, null)
                        val tv: TextView? = bubbleView.findViewById(R.id.text)
                        tv?.text = d.toCTagNameStr[0].tagName
                        val helper = BubbleDialog<BubbleDialog<*>>(context)
                        helper.addContentView(bubbleView)
                        helper.setClickedView(view)
                        helper.setTransParentBackground()
                        helper.show()
                    }
                }
            }
        }

        // Horizontal carousel; the true flag turns on the library's circular layout, and the zoom
        // listener scales items by their distance from the center.
        val layoutManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true)
        // 设置缩放大小
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        // Only one item is laid out on each side of the center at a time.
        layoutManager.setMaxVisibleItems(1)
        mBinding.slideRecyclerView.layoutManager = layoutManager
        mBinding.slideRecyclerView.setHasFixedSize(true)
        mBinding.slideRecyclerView.adapter = hallBannerAdapter
        // Snaps the nearest item to the center when scrolling stops.
        mBinding.slideRecyclerView.addOnScrollListener(CenterScrollListener())
        // A tap on the centered item opens its task after the login step; a negative layout
        // position means the tapped view is detached and is ignored.
        DefaultChildSelectionListener.initCenterItemListener({ recyclerView, _, itemView ->
            val layoutPosition = recyclerView.getChildLayoutPosition(itemView)
            if (layoutPosition >= 0) {
                val bean = hallBannerAdapter.data[layoutPosition] as ClientSampleTaskData
                WechatLoginHelper().loginWithUserId(this, { MokuManager.openTask(it, requireActivity(), bean) }, {})
            }
        }, mBinding.slideRecyclerView, layoutManager)
        layoutManager.addOnItemSelectionListener { }
    }

    private fun initTabs() {

        val commonNavigator = CommonNavigator(requireContext())
        // A pivot of 0.65 keeps the selected tab a little right of the strip's center while the
        // tabs scroll.
        commonNavigator.setScrollPivotX(0.65f)
        val adapter: CommonNavigatorAdapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return pagerAdapter.count
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator =
                        LinePagerIndicator(
                            context,
                        )
                    // MODE_EXACTLY draws a fixed 26 by 6 dp line with 3 dp corners under the
                    // selected tab, rather than one sized to the title.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                    indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 6.0).toFloat())
                    indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 26.0).toFloat())
                    indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0).toFloat())
                    indicator.setStartInterpolator(AccelerateInterpolator())
                    indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                    indicator.setColors(Color.parseColor("#F74747"))
                    return indicator
                }

                override fun getTitleView(
                    context: Context,
                    index: Int,
                ): IPagerTitleView {
                    val titleView = CommonPagerTitleView(context)
                    val view = LayoutInflater.from(context).inflate(R.layout.tabs_view, null)
                    val titleTextView = view.findViewById<TextView>(R.id.tv_title)
                    // Titles come from the pager items, so the tab at index i always matches the
                    // page at index i.
                    pagerAdapter.getItems()?.let {
                        val title = it[index]
                        if (title == allTabName) {
                            guideView = view
                        }
                        titleTextView.text = title
                    }
                    titleView.setContentView(view)
                    titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(
                            index: Int,
                            totalCount: Int,
                        ) {}

                        override fun onDeselected(
                            index: Int,
                            totalCount: Int,
                        ) {}

                        // Scales the title from 0.9 to 1.3 as the tab becomes selected; for
                        // example an enterPercent of 0.5 gives 0.9 + 0.4 * 0.5 = 1.1.
                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean,
                        ) { // 进入
                            titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textBGDarkTwo))
                            titleTextView.setTypeface(null, Typeface.BOLD)
                            titleTextView.scaleX = 0.9f + (1.3f - 0.9f) * enterPercent
                            titleTextView.scaleY = 0.9f + (1.3f - 0.9f) * enterPercent
                        }

                        // Mirrors onEnter, shrinking from 1.3 back to 0.9 as leavePercent goes
                        // from 0 to 1 and returning to the normal typeface and darker gray color.
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean,
                        ) {
                            // 离开
                            titleTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textBGDarkThree))
                            titleTextView.setTypeface(null, Typeface.NORMAL)
                            titleTextView.scaleX = 1.3f + (0.9f - 1.3f) * leavePercent
                            titleTextView.scaleY = 1.3f + (0.9f - 1.3f) * leavePercent
                        }
                    })
                    // Besides switching the page, a tab click sets the shop entry's icon and
                    // label, which the evShop click handler later reads to pick its action.
                    titleView.setOnClickListener {
                        if (index == 0) {
                            mBinding.imageView.setImageResource(R.drawable.icon_xiaowu)
                            mBinding.textViewFirst.text = "蘑菇小屋"
                        } else {
                            mBinding.imageView.setImageResource(R.drawable.icon_the_wall_fire)
                            mBinding.textViewFirst.text = "我的任务"
                        }
                        cancelPulse()
                        mBinding.viewPager.currentItem = index
                    }
                    return titleView
                }
            }
        commonNavigator.setAdapter(adapter)
        mBinding.magicIndicator.setNavigator(commonNavigator)
        val magicIndicator: MagicIndicator = mBinding.magicIndicator
        // Binds the indicator to the pager so swipes and tab clicks stay in sync.
        ViewPagerHelper.bind(magicIndicator, mBinding.viewPager)
        // The navigator's inner horizontal scroll view, when found, swaps the platform overscroll
        // glow for the decorator's bounce effect.
        val scrollView = mBinding.magicIndicator.findViewById<HorizontalScrollView>(R.id.scroll_view)
        scrollView?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            OverScrollDecoratorHelper.setUpOverScroll(it)
        }
    }

    /**
     * Time stamps stored through PrefDelegate under these keys, defaulting to 0. The second guide
     * shows only when the first flag is non-zero and the second is still 0; this file reads the
     * first flag and writes only the second.
     */
    private var hasShowGuide by PrefDelegate({ "the_wall_guide_has_show" }, Long::class.javaObjectType, 0L)
    private var hasShowGuide2 by PrefDelegate({ "the_wall_guide_has_show2" }, Long::class.javaObjectType, 0L)

    /**
     * firstVisible limits both the fallback login and the guide to the first time this fragment
     * becomes visible; it is cleared at the end regardless.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (!loginStarted && firstVisible) {
            startLogin()
        }
        if (hasShowGuide != 0L && hasShowGuide2 == 0L && firstVisible) {
            showGuide()
        }
        firstVisible = false
    }

    private fun startLogin() {
        if (!loginStarted) {
            loginStarted = true
        }
        // Login and permission requests run in sequence: a user id comes first, then the wall with
        // its permissions, and only on success are tasks loaded. Either failure shows the error
        // state, but only while the loading view is still up, so content already shown is never
        // replaced.
        WechatLoginHelper()
            .loginWithUserId(this, {
                MokuManager.openWallWithPermissions(requireActivity(), it, {
                    reloadTasks()
                }, {
                    if (mBinding.loadingView.isLoading) {
                        mBinding.loadingView.showError(true)
                    }
                })
            }, {
                if (mBinding.loadingView.isLoading) {
                    mBinding.loadingView.showError(true)
                }
            })
    }

    private fun reloadTasks() {
        // A success callback with a non-zero apiRet counts as a failure. Only apiRet 0 reveals the
        // content and replaces the carousel data with the returned list.
        MokuManager.loadCplTaskList(requireContext(), object : ApiDataCallBack<ClientSampleTaskDataList>() {
            override fun success(
                apiRet: Int,
                res: ClientSampleTaskDataList,
            ) {
                if (apiRet == 0) {
                    mBinding.loadingView.showContent(true)
                    hallBannerAdapter.setList(res.list)
                } else {
                    hideLoading()
                }
            }

            override fun error(
                code: Int,
                msg: String?,
            ) {
                hideLoading()
                showToast(msg)
            }
        }, {
            showToast(it)
            hideLoading()
        })
    }

    private fun hideLoading() {
        // Records the failure for the retry button and shows the error only if content has not
        // already replaced the loading state.
        loadFailed = true
        if (mBinding.loadingView.isLoading) {
            mBinding.loadingView.showError(true)
        }
    }

    /**
     * Time in milliseconds of the last rewarded voice ad, set in showWithdrawDialog; the default 0
     * makes the elapsed time huge, so the first countdown is 0.
     */
    private var lastWatchSpeechVoiceTime by PrefDelegate({ "last_watch_speech_voice_time" }, Long::class.javaObjectType, 0L)

    /**
     * Picks a fresh random wait for each call, from a range that grows with today's watch count,
     * and subtracts the seconds since the last reward. For example, with a count of 2 the range is
     * 30 to 40; if 35 is drawn and 10 seconds have passed, the result is 25, and after 50 seconds
     * it is clamped to 0. It reaches the upper clamp only when the stored time lies in the future.
     */
    private fun getRemainingWatchSeconds(): Long {
        val todayCount = AppInfo.getCount("today_watch_speech_voice_count")

        // 根据今日观看次数设置倒计时范围
        val (min, max) =
            when (todayCount) {
                0L -> 0 to 10
                1L -> 20 to 30
                2L -> 30 to 40
                3L -> 60 to 80
                4L -> 90 to 100
                5L -> 120 to 200
                else -> 300 to 400
            }
        // 随机生成一个目标秒数
        val limit = (min..max).random()
        val limit2 = limit.toLong()
        // 已经过去的时间（秒）
        val elapsed = (System.currentTimeMillis() - lastWatchSpeechVoiceTime) / 1000

        // 计算剩余倒计时，限制在 0 到目标秒数之间
        val remaining = limit2 - elapsed
        return when {
            remaining < 0 -> 0L

            remaining > limit2 -> limit2

            else -> remaining
        }
    }

    /**
     * Only non-empty lists are handled. The element cast is unchecked, so a failure from the wrong
     * item type or during notice building is caught and logged instead of propagating.
     */
    override fun onChanged(data: Any) {
        try {
            if (data is List<*> && data.isNotEmpty()) {
                showNotices(data as List<TheWallNotice>)
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    override fun onDestroy() {
        // Releases the manager's resources and stops the countdown timer so its task no longer
        // touches the views.
        MokuManager.dispose()
        super.onDestroy()
        countdownTimer?.cancel()
    }

    private fun cancelPulse() {
        if (countdownAnimator != null) {
            countdownAnimator?.cancel()
            countdownAnimator = null
        }
    }

    /**
     * Swaps the static lucky-draw image for the countdown frame. The voice ad manager is set up
     * before the first countdown is computed and before any reward ad can load.
     */
    private fun startCountdown() {
        mBinding.elasticImageFirst.visibility = View.GONE
        mBinding.elasticFrameFirst.visibility = View.VISIBLE
        VoiceAdManager.init(requireContext())

        val countdownSeconds1 = getRemainingWatchSeconds()

        // A zero result means the wait is already over, so the label shows the ready text straight
        // away and no timer starts.
        if (countdownSeconds1 <= 0) {
            mBinding.textViewSecond.text = "超高奖励 立即提现"
        } else {
            startCountdownTimer(countdownSeconds1)
        }
        mBinding.elasticFrameFirst.setSafeClickListener {
            // More than six rewards today closes the entry for the day; otherwise the label text
            // is what decides whether the countdown has finished.
            if (AppInfo.getCount("today_watch_speech_voice_count") > 6) {
                showToast("今日现金红包场已结束，请明日再来！")
            } else {
                // 超高收入 立即提现
                if (mBinding.textViewSecond.text == "超高奖励 立即提现") {
                    val tip = "观看任务视频，可获得随机现金奖励，100%拿钱\n按照提示完成任务，可获得更高的现金分成奖励，可立即提现"
                    // The bold span covers the six characters of the marked phrase, from indexOf
                    // to indexOf + 6.
                    val indexOf = tip.indexOf("100%拿钱")
                    val spannableString: SpannableString = SpannableString(tip)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), indexOf, indexOf + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Confirming the tip opens the reward-ad flow in showWithdrawDialog.
                    SimpleTipDialog.showTipDialog(requireActivity(), spannableString, {
                        showWithdrawDialog()
                    })
                } else {
                    showToast("倒计时完成即可进入")
                }
            }
        }
    }

    private fun startCountdownTimer(seconds: Long) {
        // Any running timer is cancelled first, so only one task ever decrements countDownSeconds.
        countdownTimer?.cancel()
        countdownTimer = Timer()
        countDownSeconds = seconds.toInt()
        // With a zero delay and a 1000 ms period, the first tick runs at once. Starting from 90,
        // the label shows 01:29 immediately and then counts down each second until the ready text
        // replaces it.
        countdownTimer?.schedule(
            object : TimerTask() {
                override fun run() {
                    // The timer thread only posts work; the decrement and the label update both
                    // happen on the main thread.
                    runOnMainThreadLater {
                        countDownSeconds--
                        if (countDownSeconds <= 0) {
                            countdownTimer?.cancel()
                            countdownTimer?.purge()
                            mBinding.textViewSecond.text = "超高奖励 立即提现"
                        } else {
                            mBinding.textViewSecond.text = formatCountdown(countDownSeconds)
                        }
                    }
                }
            },
            0,
            1000,
        )
    }

    /**
     * Splits seconds into zero-padded minutes and seconds; for example 125 becomes 02:05.
     */
    private fun formatCountdown(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    private fun showWithdrawDialog() {
        // A transparent dialog covers the screen while the ad loads, and the first callback
        // dismisses it.
        val loadingDialog = TransparentDialogFactory.createDialog()
        loadingDialog.show()
        VoiceAdManager.loadRewardAd(requireContext(), {
            loadingDialog.dismiss()
        }, { _, price, shouldReward, shouldCompensation ->
            val totalPrice = price / 1000 * 0.5f
            // A full reward stores the time, restarts the countdown with a range chosen from the
            // count before it is incremented, and then bumps today's count. A compensation only
            // shows the toast.
            if (shouldReward == 1) {
                showToast("${(totalPrice * 100).roundToInt() / 100f}元已到账！按提示完成任务获取更多现金！")
                lastWatchSpeechVoiceTime = System.currentTimeMillis()
                val countdownSeconds = getRemainingWatchSeconds()
                startCountdownTimer(countdownSeconds)
                AppInfo.addCount("today_watch_speech_voice_count")
            } else if (shouldCompensation) {
                showToast("${(totalPrice * 100).roundToInt() / 100f}元已到账！")
            }
        }, {
            showToast("加载失败，请稍后重试！")
        })
    }

    /**
     * Builds one spotlight step: a 100-pixel-radius circle cut out around the anchor, with the
     * overlay view drawn on top. The target listener callbacks do nothing.
     */
    private fun buildSpotlight(
        anchor: View,
        target: View,
    ): Target {
        val builder = Target.Builder()
        builder.setAnchor(anchor)
        builder.setShape(CircleShape(100f))
        builder.setOverlay(target)
        builder.setOnTargetListener(
            object : OnTargetListener {
                override fun onStarted() {
                }

                override fun onEnded() {
                }
            },
        )
        return builder.build()
    }

    // 引导：依次高亮第一个标签和蘑菇小屋入口，点击引导文案进入下一步
    private fun showGuide() {
        // Waits for the tab view's next pre-draw, so the first circle is placed on its laid-out
        // position; nothing happens if the tab view was never captured.
        guideView?.doOnPreDraw { view ->
            val targets = ArrayList<Target>()
            // Each step inflates its own overlay from the same layout. The first overlay's text
            // sits at the left and the second at the right end, both 330 dp from the top.
            val overlay = LayoutInflater.from(activity).inflate(R.layout.the_wall_guide, FrameLayout(requireContext()))
            val guideText = overlay.findViewById<TextView>(R.id.guide_text)
            val params = guideText.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = dp2px(10f)
            params.topMargin = dp2px(330f)
            guideText.layoutParams = params
            guideText.text = "采蘑菇的小菇凉，背着一个大箩筐"
            targets.add(buildSpotlight(view, overlay))

            val overlay2 = LayoutInflater.from(activity).inflate(R.layout.the_wall_guide, FrameLayout(requireContext()))
            val guideText2 = overlay2.findViewById<TextView>(R.id.guide_text)
            val params2 = guideText2.layoutParams as FrameLayout.LayoutParams
            params2.gravity = Gravity.END
            params2.rightMargin = dp2px(10f)
            params2.topMargin = dp2px(330f)
            guideText2.layoutParams = params2
            guideText2.text = "发现蘑菇小屋，这里有大量蘑菇"
            targets.add(buildSpotlight(mBinding.evShop, overlay2))

            val spotlight = Spotlight.Builder(requireActivity())
                .setTargets(targets)
                .setBackgroundColor(Color.parseColor("#BF000000"))
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2.0f))
                .setOnSpotlightListener(
                    object : OnSpotlightListener {
                        override fun onStarted() {
                        }

                        // Storing the end time keeps the guide from showing again on later visits.
                        override fun onEnded() {
                            hasShowGuide2 = System.currentTimeMillis()
                        }
                    },
                )
                .build()
            spotlight.start()
            // Tapping either overlay moves the spotlight to its next target, and it ends after the
            // second.
            for (target in targets) {
                target.overlay?.setSafeClickListener {
                    spotlight.next()
                }
            }
        }
    }

    /**
     * Read by onSupportVisible; it is initialized with the instance, before any visibility
     * callback can run.
     */
    private var firstVisible = true

    @SuppressLint("CheckResult")
    private fun loadUserHead(
        url: String,
        onLoaded: (Drawable) -> Unit,
    ) {
        // Decodes the avatar as a 16 by 16 dp bitmap. Success wraps it in an AvatarDrawable, and
        // failure falls back to the default drawable; in both cases the bounds are set to the
        // intrinsic size before onLoaded runs. Nothing is delivered if the fallback drawable
        // cannot be found.
        val simpleTarget =
            object : CustomTarget<Bitmap>(
                dp2px(16f),
                dp2px(16f),
            ) {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    getDrawable(R.drawable.empty_default)?.let {
                        it.apply {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        }
                        onLoaded(it)
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    val drawable = AvatarDrawable(resource)
                    drawable.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
                    onLoaded(drawable)
                }
            }
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .apply(RequestOptions().centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
            .into(simpleTarget)
    }

    /**
     * Builds a notice line whose first character, a space, is replaced by the avatar span,
     * followed by the green user name and a red amount. Names longer than five characters become
     * five plus an asterisk. For example, with type 1, a name cut to six characters, a
     * two-character channel and a money text of four characters, the amount span runs from 6 + 1 +
     * 2 + 4 = 13 to 13 + 4 + 1 = 18, covering the number and its currency character.
     */
    private fun buildNoticeText(drawable: Drawable, mNewTheWallNotice: TheWallNotice): SpannableString {
        var userName = mNewTheWallNotice.nickName ?: ""
        var userName2 = ""
        if (userName.length > 5) {
            userName = userName.substring(0, 5)
            userName += "*"
        }
        val money = mNewTheWallNotice.userGetPrice.toString()
        // Channel 1 and 2 each add a payment channel label; any other value leaves it empty, so
        // its length adds nothing to the offsets.
        when (mNewTheWallNotice.thirdChannel) {
            1 -> userName2 = "微信"
            2 -> userName2 = "支付宝"
        }
        val moneyStart: Int
        val moneyEnd: Int
        val noticeText: SpannableString
        val drawableSpan: DrawableSpan = DrawableSpan(drawable)
        // Type 0 is an earning notice, with the task name when there is one. Type 1 is a
        // withdrawal request, and any other type is a finished withdrawal.
        when (mNewTheWallNotice.type) {
            0 -> {
                var name = mNewTheWallNotice.taskName
                if (name != null && name.isNotEmpty()) {
                    if (name.length > 13) {
                        name = name.substring(0, 13)
                        name += "*"
                    }
                    noticeText = SpannableString(" " + userName + "完成" + name + "赚了" + money + "元")
                    // The task name starts after the leading space, the user name and the
                    // two-character completion word; names longer than 13 characters are cut to 13
                    // plus an asterisk.
                    val taskStart = userName.length + 1 + "完成".length
                    val taskEnd = name.length + taskStart
                    noticeText.setSpan(ForegroundColorSpan(Color.parseColor("#ff4e87f1")), taskStart, taskEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    moneyStart = taskEnd + "赚了".length
                    moneyEnd = moneyStart + money.length + "元".length
                } else {
                    noticeText = SpannableString(" " + userName + "刚赚了" + money + "元")
                    moneyStart = userName.length + 1 + "刚赚了".length
                    moneyEnd = moneyStart + money.length + "元".length
                }
            }
            1 -> {
                noticeText = SpannableString(" " + userName + userName2 + "申请提现" + money + "元")
                moneyStart = userName.length + 1 + userName2.length + "申请提现".length
                moneyEnd = moneyStart + money.length + "元".length
            }
            else -> {
                noticeText = SpannableString(" " + userName + userName2 + "提现" + money + "元已到账")
                moneyStart = userName.length + 1 + userName2.length + "提现".length
                moneyEnd = moneyStart + money.length + "元".length
            }
        }
        // The span over the leading space puts the avatar in front of the text.
        noticeText.setSpan(drawableSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        noticeText.setSpan(ForegroundColorSpan(Color.parseColor("#4CC475")), 1, userName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        noticeText.setSpan(ForegroundColorSpan(Color.parseColor("#F74747")), moneyStart, moneyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return noticeText
    }

    /**
     * Builds the marquee once. Every notice loads its avatar asynchronously, and the texts are
     * added in the order the loads finish, not the list order.
     */
    private fun showNotices(noticeList: List<TheWallNotice>) {
        if (noticesBuilt) return
        noticesBuilt = true


        val noticeTextList = ArrayList<SpannableString>()
        postToMainThread {
            for (notice in noticeList) {
                loadUserHead(notice.userHead ?: "") { drawable ->
                    val text = buildNoticeText(drawable, notice)
                    noticeTextList.add(text)
                    // The marquee is handed the shared list once the second text arrives, so one
                    // notice alone never starts it. Later texts are still appended to the same
                    // list object.
                    if (noticeTextList.size > 1) {
                        runOnMainThreadLater {
                            if (!noticesReady) {
                                noticesReady = true
                                mBinding.marqueeView.showNotices(noticeTextList)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupPager(categoryList: List<String>) {
        // Each tab key creates a HallListFragment for that key. Caching is turned off in the
        // adapter, and the title provider returns the key itself as the page title.
        pagerAdapter =
            FragmentAdapter<String>(childFragmentManager) { key: String, _: Int ->
                HallListFragment.newInstance(key)
            }.apply {
                setItems(categoryList)
                setCacheEnabled(false)
                setTitleProvider { key: String, _: Int -> key }
            }
        mBinding.viewPager.adapter = pagerAdapter
    }
}
