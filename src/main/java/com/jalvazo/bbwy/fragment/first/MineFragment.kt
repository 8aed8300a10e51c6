/*
 * Builds the user's "mine" screen: a profile header, cash and gold balances, a banner carousel,
 * two menu grids, a scrolling message header, and entry points to settings, messages, withdrawal
 * and profile editing. initView wires everything once in a fixed order, and initPresenter must run
 * before setupGridViews because the grid provider is created there. Data arrives through
 * onChanged, which picks a branch by the runtime type of each pushed object. onSupportVisible and
 * onSupportInvisible refresh data and start or stop the marquee and banner autoplay. A gold
 * exchange runs from the gold balance click through requestGoldExchange and onExchangeResult to a
 * success dialog, which triggers another refresh.
 */
package com.jalvazo.bbwy.fragment.first

import com.jalvazo.liketime.util.DialogFonts
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chaychan.viewlib.NumberRunningTextView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.ads.MineMenuProvider
import com.jalvazo.bbwy.adapter2.CommonGridViewAdapter
import com.jalvazo.bbwy.data.enums.MaskPosition
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.dialog.VideoSignInDialog
import com.jalvazo.bbwy.fragment.second.BtnGridViewFragment
import com.jalvazo.bbwy.fragment.second.SettingFragment
import com.jalvazo.bbwy.fragment.second.UserInfoModifyFragment
import com.jalvazo.bbwy.fragment.second.message.MessageFragment
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.jalvazo.bbwy.fragment.second.withdraw.Withdraw2Fragment
import com.jalvazo.bbwy.link.InvitationShareManager
import com.jalvazo.bbwy.presenter.MineMessagePresenter
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.appinfo.RoundCornerTransformation
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.utillibrary.widget.CircleImageView
import com.miroto.utillibrary.widget.GridViewHeader
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp

/**
 * Implements Observer<Any?> so one callback can receive unrelated response types; onChanged
 * separates them with `is` checks, and any type not listed there is ignored.
 */
class MineFragment :
    BaseFragment(),
    Observer<Any?> {

    /**
     * Assigned only in initPresenter; refreshData and the List branch of onChanged read it, so
     * they must not run before initView.
     */
    private lateinit var presenter: MineMessagePresenter
    /**
     * Created in initPresenter and read by setupGridViews, which is why initView calls
     * initPresenter first.
     */
    private lateinit var gridViewController: MineMenuProvider

    /**
     * Adapter of the common-usage grid, which also serves as that grid's item click listener.
     */
    private var gridAdapter: CommonGridViewAdapter? = null
    /**
     * Set to true only at the end of setupBanner; the visibility callbacks check it so autoplay is
     * not started or stopped before the banner has its loader and items.
     */
    private var bannerReady = false

    /**
     * Wraps a banner item so the banner hands it back to the image loader as its `path` argument.
     */
    data class BannerData<DataType>(val data: DataType)
    /**
     * `key` selects the click action in displayImage; `source` is a drawable resource id.
     */
    data class BannerButton(val key: String, val source: Int)

    override fun initView(view: View) {
        /**
         * isUserSignedIn always returns false, so this panel's visibility depends only on
         * MaskSettings.isEnabled().
         */
        requireView().findViewById<LinearLayout>(R.id.ll_panel).run {
            if (isUserSignedIn().not() && MaskSettings.isEnabled())
                setVisibility(View.VISIBLE)
            else
                setVisibility(View.GONE)
        }

        /**
         * Must run before setupGridViews, which reads gridViewController.
         */
        initPresenter()

        val bannerList = ArrayList<BannerData<BannerButton>>()
        /**
         * With masking enabled the banner gets two items (Alipay and invite); otherwise it gets
         * three (health, contact, bbwy).
         */
        if (MaskSettings.isEnabled()) {
            bannerList.add(
                BannerData(
                    BannerButton(
                        "ali_pay_ad",
                        R.drawable.ic_banner_alipay
                    )
                )
            )
            bannerList.add(
                BannerData(
                    BannerButton(
                        "invite_people",
                        R.drawable.ic_banner_invite_friends
                    )
                )
            )
        } else {
            bannerList.add(
                BannerData(
                    BannerButton(
                        "all_health",
                        R.drawable.ic_all_health
                    )
                )
            )
            bannerList.add(
                BannerData(
                    BannerButton(
                        "touch_us",
                        R.drawable.ic_touch_us
                    )
                )
            )
            bannerList.add(
                BannerData(
                    BannerButton(
                        "bbwy",
                        R.drawable.ic_banner_bbwy
                    )
                )
            )
        }
        /**
         * Generic types are erased at runtime, so this cast checks nothing; displayImage re-checks
         * each element with `is BannerButton`.
         */
        setupBanner(bannerList as List<BannerData<Any>>)

        // 初始化常用功能GridView
        setupGridViews()

        /**
         * The 1 passed here matches the 1 passed to createAdapter for the common-usage grid, so
         * the full-page view opens the same menu group.
         */
        requireView().findViewById<GridViewHeader>(R.id.gvh_common_usage).setOnNavigationClick {
            startAnotherTopFragment(
                BtnGridViewFragment.newInstance(
                    1
                )
            )
        }

        /**
         * The 2 matches the help-center grid's adapter in setupGridViews.
         */
        requireView().findViewById<GridViewHeader>(R.id.gvh_help_center).setOnNavigationClick {
            startAnotherTopFragment(
                BtnGridViewFragment.newInstance(
                    2
                )
            )
        }

        setupMenuClicks()

        // 每日签到入口
        updateSignInVisibility()

        setupBalanceClicks()

        setupMessageHeader()

        /**
         * Subscriptions are tied to this fragment as lifecycle owner.
         */
        observeLiveEvents()
    }

    /**
     * Shows the container, sets a 5000 ms slide delay, installs the loader and only then supplies
     * the items, so the loader exists when the first images are drawn.
     */
    private fun setupBanner(bannerList: List<BannerData<Any>>) {
        requireView().findViewById<LinearLayout>(R.id.ll_banner_container).setVisibility(View.VISIBLE)

        requireView().findViewById<Banner>(R.id.mine_banner)?.setDelayTime(5000)
        // The loader runs for every item the banner displays; it both sets the image and attaches
        // that item's click action to the ImageView.
        requireView().findViewById<Banner>(R.id.mine_banner)?.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                if (imageView == null) {
                    return
                }

                (path as? BannerData<*>)?.data?.let { bannerData ->
                    if (bannerData is BannerButton) {
                        // 10 dp converted to pixels and applied on all four sides.
                        val padding: Int = 10f.dpToPx()
                        imageView.setPadding(padding, padding, padding, padding)

                        // In masked mode the drawable is set directly. Otherwise Glide loads it;
                        // dontTransform clears the centerCrop set before it, so only the
                        // rounded-corner transformation added after it takes effect.
                        if (MaskSettings.isEnabled()) {
                            imageView.setImageResource(bannerData.source)
                        } else {
                            Glide
                                .with(imageView)
                                .asDrawable()
                                .load(bannerData.source)
                                .apply(
                                    RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .centerCrop()
                                        .dontTransform()
                                        .dontAnimate()
                                        .transform(RoundCornerTransformation(imageView.context, 5f, 5f, 5f, 5f))//实现圆角
                                )
                                .into(imageView)
                        }

                        // Keys with no matching branch, and "ali_pay_ad", get no click listener.
                        when (bannerData.key) {
                            "all_health" -> imageView.setSafeClickListener {
                                showToast("没有全面健康，就没有全面小康！")
                            }
                            "bbwy" -> imageView.setSafeClickListener {
                                showToast("步步为赢，通往成功的第一步！")
                            }
                            "touch_us" -> imageView.setSafeClickListener {
                                requireContext().let {
                                    InvitationShareManager.openQqGroup(it)
                                }
                            }
                            "invite_people" -> imageView.setSafeClickListener {
                                // Requests invitation info with argument 1; what happens with the
                                // result is decided inside InvitationShareManager.
                                InvitationShareManager.fetchInvitationInfo(1)
                            }
                            "ali_pay_ad" -> {
                            }
                        }
                    }
                }
            }
        })

        // bannerReady is set only after the items are supplied, so the visibility callbacks skip
        // autoplay until this point.
        requireView().findViewById<Banner>(R.id.mine_banner)?.update(bannerList)
        bannerReady = true
    }

    /**
     * Builds both menu grids from the same provider; the numbers 1 and 2 select which menu group
     * each adapter holds, and each adapter also handles its grid's item clicks.
     */
    private fun setupGridViews() {
        gridAdapter = gridViewController.createAdapter(1, requireActivity())
        requireView().findViewById<GridView>(R.id.common_usage_grid_view).setAdapter(gridAdapter)
        requireView().findViewById<GridView>(R.id.common_usage_grid_view).setOnItemClickListener(
            gridAdapter
        )

        val helpCenterAdapter =
            gridViewController.createAdapter(2, requireActivity())
        requireView().findViewById<GridView>(R.id.help_center_grid_view).setAdapter(helpCenterAdapter)
        requireView().findViewById<GridView>(R.id.help_center_grid_view).setOnItemClickListener(
            helpCenterAdapter
        )
    }

    private fun setupMenuClicks() {
        requireView().findViewById<ImageView>(R.id.mine_setting).setSafeClickListener {
            startAnotherTopFragment(
                SettingFragment.create()
            )
        }

        requireView().findViewById<ImageView>(R.id.mine_customer_service).setSafeClickListener {
            requireContext().let {
                InvitationShareManager.openQqGroup(it)
            }
        }

        requireView().findViewById<ImageView>(R.id.mine_msg).setSafeClickListener {
            // MessageFragment opens only when checkLoginOrGo returns true; otherwise nothing is
            // pushed from here.
            if (AdCampApiClientDataManager.checkLoginOrGo(this)) {
                startAnotherTopFragment(
                    MessageFragment.newInstance()
                )
            }
        }

        // INVISIBLE, unlike GONE, keeps the row's space in the layout when masking is off.
        if (MaskSettings.isEnabled()) {
            requireView().findViewById<LinearLayout>(R.id.ll_invite_code).setVisibility(View.VISIBLE)

            requireView().findViewById<LinearLayout>(R.id.ll_invite_code).setSafeClickListener {
                // Does nothing while userBaseInfo is null; `!!` makes a null invitationCode throw
                // instead of copying.
                AdCampApiClientDataManager.userBaseInfo?.let {
                    val invitationCode: String = it.invitationCode!!
                    AppInfo.copyToClipboard(invitationCode)
                    showToast("您的邀请码已复制到剪切板")
                }
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_invite_code).setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Creates the message presenter and passes this fragment to it. The red packet presenter is
     * bound only when the host is MainActivity; otherwise the safe cast yields null and nothing is
     * bound.
     */
    private fun initPresenter() {
        presenter = MineMessagePresenter(this)
        presenter.observeMessages(this)

        (requireActivity() as? MainActivity)
            ?.redPacketPresenter()
            ?.bind(this)

        gridViewController = MineMenuProvider(this)
    }

    /**
     * Always returns false, so every check on it reduces to its other operand.
     */
    private fun isUserSignedIn(): Boolean {
        return false
    }

    /**
     * Because isUserSignedIn is false, the sign-in icon shows only when masking is enabled, and
     * only then does it get the click that opens VideoSignInDialog.
     */
    private fun updateSignInVisibility() {
        if (isUserSignedIn() || MaskSettings.isEnabled().not()) {
            requireView().findViewById<ImageView>(R.id.iv_mine_sign_in).setVisibility(View.GONE)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_mine_sign_in).setVisibility(View.VISIBLE)

            requireView().findViewById<ImageView>(R.id.iv_mine_sign_in).setSafeClickListener {
                VideoSignInDialog.showDialog(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    /**
     * Each branch catches and logs its own exceptions, so a failed update (for example requireView
     * throwing after the view is gone) does not crash the fragment.
     */
    override fun onChanged(data: Any?) {
        when (data) {
            is UserBaseInfoRsp -> {
                try {
                    // Placeholder and error images are the same default avatar, so a missing or
                    // failing userHead URL still shows it.
                    val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontTransform()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_bbwy_no_phone)
                        .error(R.drawable.ic_bbwy_no_phone)

                    Glide
                        .with(this)
                        .load(data.userHead)
                        .apply(options)
                        .into(requireView().findViewById<ImageView>(R.id.icon_header))

                    requireView().findViewById<TextView>(R.id.tv_user_name).text = data.nickName
                    requireView().findViewById<TextView>(R.id.tv_invitation_code).text = data.invitationCode
                } catch (e: Exception) {
                    e.logError()
                }
            }
            is UserAccountInfoRsp -> {
                try {
                    // "%.2f" rounds to two decimals, e.g. 3.456 becomes "3.46". String.format
                    // without a Locale uses the default locale, so the decimal separator follows
                    // device settings.
                    requireView().findViewById<NumberRunningTextView>(R.id.nr_tv_cash_balance)
                        .setContent(String.format("%.2f", data.userBalance))

                    // Written as a plain integer string; setupBalanceClicks later parses this text
                    // back with toInt().
                    requireView().findViewById<NumberRunningTextView>(R.id.nr_tv_gold_balance)
                        .setContent(data.userGoldCoinBalance.toString())

                    requireView().findViewById<NumberRunningTextView>(R.id.nr_tv_accumulated_earnings)
                        .setContent(String.format("%.2f", data.totalAmount))
                } catch (e: Exception) {
                    e.logError()
                }
            }
            is List<*> -> {
                try {
                    // An empty list asks the presenter for an important message instead of showing
                    // anything.
                    if (data.size != 0) {
                        // Rebinds the header to open the message list, since the GetH5AdRsp branch
                        // may have pointed it at an ad page.
                        setupMessageHeader()
                        // The unchecked cast checks nothing; a non-String element fails inside map
                        // and is caught below.
                        val list = data as List<String>
                        // Messages longer than 15 characters are cut, e.g. a 20-character message
                        // becomes its first 15 characters followed by "...".
                        val msgList =
                            list
                                .map { value ->
                                    if (value.length > 15) {
                                        "${value.substring(0, 15)}..."
                                    } else {
                                        value
                                    }
                                }
                                .toMutableList()
                        showMarqueeMessages(msgList)
                    } else {
                        presenter.loadImportantMessage()
                    }
                } catch (e: Exception) {
                    e.logError()
                }
            }
            is GetH5AdRsp -> {
                try {
                    // Shown only when masking applies to H5BannerShow; a null adTitle leaves the
                    // header unchanged.
                    if (MaskSettings.shouldMask(MaskPosition.H5BannerShow)) {
                        val adTitle = data.adTitle
                        if (adTitle != null) {
                            // The title is cut to 10 characters plus "..." for the marquee, but
                            // the click below passes the full title to the web view.
                            val filteredList = listOf(
                                adTitle.let {
                                    if (it.length > 10) {
                                        "${it.substring(0, 10)}..."
                                    } else {
                                        it
                                    }
                                }
                            ).toMutableList()

                            showMarqueeMessages(filteredList)
                            requireView().findViewById<GridViewHeader>(R.id.gvh_msg).setOnNavigationClick {
                                startAnotherTopFragment(
                                    TbsWebViewFragment.create(
                                        title = adTitle,
                                        url = (data as GetH5AdRsp).adUrl
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.logError()
                }
            }
        }
    }

    /**
     * Red packet and welcome reward checks run only when the host is MainActivity and its
     * presenter is bound to this fragment; loadQuickMessages runs on every call.
     */
    private fun refreshData() {
        (requireActivity() as? MainActivity)?.let {
            if (it.redPacketPresenter().isBoundTo(this)) {
                it.redPacketPresenter().checkRedPacket()
                it.redPacketPresenter().checkWelcomeReward()
            }
        }

        presenter.loadQuickMessages()
    }

    override fun onDestroyView() {
        // `view?` is used because the view may already be null here; the banner is released before
        // super tears the view down.
        view?.findViewById<Banner>(R.id.mine_banner)?.releaseBanner()
        super.onDestroyView()
    }

    /**
     * Stops the marquee, and stops autoplay only once setupBanner has finished.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        requireView().findViewById<GridViewHeader>(R.id.gvh_msg).let {
            it.stopMarquee()
        }

        if (bannerReady) {
            view?.findViewById<Banner>(R.id.mine_banner)?.let {
                it.stopAutoPlay()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs each time the fragment becomes visible, so balances and messages reload on every
        // return to this screen.
        refreshData()

        if (bannerReady) {
            view?.findViewById<Banner>(R.id.mine_banner)?.let {
                it.startAutoPlay()
            }
        }
    }

    /**
     * "refresh_current" and "login" ignore null values; "logout" does not check its value and
     * always resets the name to "未登录" and the avatar to the default image.
     */
    private fun observeLiveEvents() {
        LiveEventBus.getInstance().getOrCreate(
            "refresh_current",
            Boolean::class.javaObjectType
        ).observe(this, Observer {
            if (it == null) {
                return@Observer
            }

            refreshData()
        })

        LiveEventBus.getInstance().getOrCreate(
            "login",
            Boolean::class.javaObjectType
        ).observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            presenter.loadQuickMessages()
        })

        LiveEventBus.getInstance().getOrCreate(
            "logout",
            Boolean::class.javaObjectType
        ).observe(this, Observer {
            view?.findViewById<TextView>(R.id.tv_user_name)?.text = "未登录"
            view?.findViewById<CircleImageView>(R.id.icon_header)?.setImageResource(R.drawable.ic_bbwy_no_phone)
        })
    }

    private fun setupBalanceClicks() {
        requireView().findViewById<NumberRunningTextView>(R.id.nr_tv_cash_balance).setSafeClickListener {
            startAnotherTopFragment(
                Withdraw2Fragment.newInstance()
            )
        }

        requireView().findViewById<NumberRunningTextView>(R.id.nr_tv_gold_balance).setSafeClickListener()  {
            // The gold amount is read back from the displayed text, not from a stored value.
            val goldCoins = it.text.toString().toInt()
            // Integer division: for goldToRmb 10000, rate is 1000; with 2500 coins shown, 2500 /
            // 1000 = 2 units are requested, and the remaining 500 coins are kept.
            val rate = AdCampApiClientDataManager.globalInitSetting.appSetting.goldToRmb / 10

            if (goldCoins < rate) {
                showMessageDialog("剩余金币不足，无法兑换")
            } else {
                requestGoldExchange(goldCoins / rate, rate)
            }
        }

        // The edit page opens only when checkLoginOrGo returns true.
        requireView().findViewById<LinearLayout>(R.id.ll_user_info_modify).setSafeClickListener {
            if (AdCampApiClientDataManager.checkLoginOrGo(this)) {
                startAnotherTopFragment(
                    UserInfoModifyFragment.newInstance()
                )
            }
        }
    }

    /**
     * Points the message header at the message list; the GetH5AdRsp branch of onChanged may later
     * rebind it to an ad page, and the List branch calls this again.
     */
    private fun setupMessageHeader() {
        requireView().findViewById<GridViewHeader>(R.id.gvh_msg).setOnNavigationClick {
            if (AdCampApiClientDataManager.checkLoginOrGo(this)) {
                startAnotherTopFragment(
                    MessageFragment.newInstance()
                )
            }
        }
    }

    /**
     * Handles the server reply for an exchange of cashYuan * rate coins.
     */
    private fun onExchangeResult(
        fragment: MineFragment,
        cashYuan: Int,
        rate: Int,
        result: BaseRsp<*>
    ) {
        if (result.isSuccess) {
            // Reduces to cashYuan / 10 as a Float: cashYuan 2 with rate 1000 gives 2000 / 1000 /
            // 10 = 0.2, shown as "0.2元".
            val price = (cashYuan * rate).toFloat() / rate / 10

            fragment.showExchangeSuccessDialog(price)
        } else {
            showToast("兑换失败，请稍后重试！")
        }
    }

    /**
     * Transport errors show the same toast as an unsuccessful reply, after logging.
     */
    private fun onExchangeError(e: Throwable) {
        e.logError()
        showToast("兑换失败，请稍后重试！")
    }

    /**
     * The returned Disposable is not kept, hence the suppression; bindToLifecycle ties the request
     * to this fragment's lifecycle. The coin amount sent is cashYuan * rate, the whole number of
     * units the balance covers.
     */
    @SuppressLint("CheckResult")
    private fun requestGoldExchange(cashYuan: Int, rate: Int) {
        AdCampApiClientDataManager.changeGoldToRmb(cashYuan * rate)
            .observeIO()
            .bindToLifecycle(this)
            .iOToMain()
            .subscribe({ result ->
                onExchangeResult(this, cashYuan, rate, result)
            }, { e ->
                onExchangeError(e)
            })
    }

    /**
     * The title is always "兑换失败" whatever the content; the content is placed unescaped inside the
     * HTML paragraph.
     */
    private fun showMessageDialog(content: String) {
        val font = FontUtils.getTypeface(requireActivity())

        MaterialDialog(requireActivity()).show {
            DialogFonts.apply(this, font, font, font)

            title(text = "兑换失败")
            message(
                text = """
<p>
  <span style="color:#999999;">$content</span>
</p>
                    """.trimIndent()
            ) {
                html()
                // A tapped link dismisses the dialog and opens it in TbsWebViewFragment.
                html { link ->
                    dismiss()
                    startAnotherTopFragment(
                        TbsWebViewFragment.create("支付包送钱啦！！", link)
                    )
                }
                lineSpacing(1.4f)
            }
            // The dialog can be closed only with the positive button or a link, and lifecycleOwner
            // ties it to this fragment.
            cancelable(false)
            cancelOnTouchOutside(false)
            lifecycleOwner(this@MineFragment)
            positiveButton(text = "确定") {
                dismiss()
            }
        }
    }

    /**
     * Shows the amount with the same HTML dialog setup as showMessageDialog, with the price in a
     * highlighted colour.
     */
    private fun showExchangeSuccessDialog(price: Float) {
        val font = FontUtils.getTypeface(requireActivity())

        MaterialDialog(requireActivity()).show {
            DialogFonts.apply(this, font, font, font)

            title(text = "兑换成功")
            message(
                text = """
<p>
  <span style="color:#999999;">恭喜获得</span>
  <span style="color:#FF9900;">${price}元</span>
</p>
                    """.trimIndent()
            ) {
                html()
                html { link ->
                    dismiss()
                    startAnotherTopFragment(
                        TbsWebViewFragment.create("支付包送钱啦！！", link)
                    )
                }
                lineSpacing(1.4f)
            }
            cancelable(false)
            cancelOnTouchOutside(false)
            lifecycleOwner(this@MineFragment)
            positiveButton(text = "确定") {
                dismiss()
            }

            // Called while the dialog is being built, not when it is dismissed, so balances reload
            // as the dialog appears.
            refreshData()
        }
    }

    /**
     * The end-of-loop listener stops the marquee after a loop completes, so the messages scroll
     * through once instead of repeating.
     */
    private fun showMarqueeMessages(msgList: List<String>) {
        requireView().findViewById<GridViewHeader>(R.id.gvh_msg)
            .setMarqueeOnEndOfALoopListener { loopCount, marqueeLoopCount ->
                requireView().findViewById<GridViewHeader>(R.id.gvh_msg).stopMarquee()
            }
        requireView().findViewById<GridViewHeader>(R.id.gvh_msg).setMarqueeInfo(
            msgList
                .toMutableList()
                .map { it.stripReasonPrefix() }
        )
    }

    /**
     * Returns the same constant for every receiver string.
     */
    private val String.reasonPrefix
        get() = "点击查看原因-"

    /**
     * Applies only when the text contains the prefix and splitting on "-" yields exactly two
     * parts; then the part before the hyphen is kept. E.g. "X点击查看原因-12" becomes "X点击查看原因", while
     * text with two or more hyphens is returned unchanged.
     */
    private fun String.stripReasonPrefix(): String {
        val prefix = reasonPrefix
        var text = this
        if (prefix in text) {
            try {
                val parts = text.split("-")
                if (parts.size == 2) {
                    text = parts[0]
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
        return text
    }
}
