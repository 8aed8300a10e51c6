/*
 * Runs a withdrawal screen that shows the balance and coin figures, a grid of withdrawal
 * thresholds, a WeChat or Alipay choice and an apply button. The button's text and colour report
 * whether the checked threshold can be withdrawn. Each time the screen becomes visible it fetches
 * account info into onChanged, then zips activity and normal threshold lists into grid items and
 * checks the cheapest one. selectedRule, the stored popup offsets and conditionPopup are shared by
 * the grid, the task popup, refreshApplyButton and the apply handler. Applying fetches payment
 * account info, then either schedules a bind prompt or submits and opens a status screen.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chaychan.viewlib.NumberRunningTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.ads.GoldExchangeDialog
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.adapter2.WithdrawChooseNum2GridViewAdapter
import com.jalvazo.bbwy.adapter2.WithdrawChooseNum2GridViewAdapter.GridViewItem as WithdrawChooseNum2GridViewItem
import com.jalvazo.bbwy.data.enums.MaskPosition
import com.jalvazo.bbwy.data.enums.TriggeredPosition
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.link.InvitationShareManager
import com.jalvazo.bbwy.popup.WithdrawConditionPopup
import com.jalvazo.bbwy.presenter.WithdrawPresenter
import com.jalvazo.liketime.util.DialogFonts
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.dp2px
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.runOnMainThreadLater
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.widget.LinkTransformationMethod
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.utillibrary.widget.MyGridView
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawalAuditType
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import java.util.concurrent.TimeUnit

/**
 * Plays three listener roles at once. Grid item clicks pick a threshold. Observer<Any> receives
 * both account info and an Int card count through onChanged. View.OnClickListener handles only the
 * two payment icons.
 */
class Withdraw2Fragment : BaseFragment(), AdapterView.OnItemClickListener, Observer<Any>, View.OnClickListener {

    companion object WithdrawFragmentFactory {

        /**
         * The flag is read back on every onSupportVisible and handed to setMainTabRefresh; when
         * the arguments are missing, that read falls back to false.
         */
        fun newInstance(isForceGetAccountInfo: Boolean = false): Withdraw2Fragment {
            val fragment = Withdraw2Fragment()
            val bundle = Bundle().apply {
                putBoolean("isForceGetAccountInfo", isForceGetAccountInfo)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw2_screen
    }

    /**
     * Assigned in initPresenter during initView. onSupportVisible calls loadCardNum on it, so the
     * lateinit access throws if that runs before initView.
     */
    private lateinit var presenter: WithdrawPresenter

    /**
     * The grid's items. loadWithdrawalData replaces the whole list and onItemClick flips isChecked
     * in place, so at most one item is checked after either runs.
     */
    private var rules: ArrayList<WithdrawChooseNum2GridViewItem> = arrayListOf()
    private var ruleAdapter: WithdrawChooseNum2GridViewAdapter? = null
    /**
     * The item last given to showRulePopup, which may be one without tasks. It stays null until a
     * grid tap or a rule load, and refreshApplyButton does nothing while it is null.
     */
    private var selectedRule: WithdrawChooseNum2GridViewItem? = null
    /**
     * Holds the x offset of the last condition popup, and popupOffsetY holds its y offset. Both
     * stay 0 until a popup has been shown and are never reset. The apply handler reads nonzero
     * values as a spot where the popup can be reopened.
     */
    private var ruleType: Int = 0
    private var popupOffsetY: Int = 0
    /**
     * The last condition popup shown. onSupportVisible dismisses it, and refreshApplyButton reads
     * its isShow.
     */
    private var conditionPopup: BasePopupView? = null

    /**
     * One shared dialog instance, built on first use, so the show and the dismiss in
     * loadWithdrawalData act on the same view.
     */
    private val loadDialogLazy = lazy {
        LoadDialogView()
    }

    private fun getLoadDialog(): LoadDialogView {
        return loadDialogLazy.value
    }

    /**
     * The apply button's text doubles as its state. A click only submits when the text equals one
     * of these two labels, and refreshApplyButton sets them only in its final, allowed state.
     */
    private val wechatLabel = "提现到微信"
    private val alipayLabel = "提现到支付宝"

    /**
     * initPresenter sets the presenter that onSupportVisible uses. initPaymentIcons preselects a
     * channel while selectedRule is still null, so its refreshApplyButton call returns at once and
     * the button is first labelled after rules load.
     */
    override fun initView(view: View) {
        initTopBar()
        initPresenter()
        initPaymentIcons()
        initRuleGrid()
        initModifyEntry()
        bindApplyButton()
        initDescription()

        // A true value on this bus key turns on the main tab refresh flag; false or null is
        // ignored. The observation is tied to this fragment's lifecycle.
        LiveEventBus.get().getOrCreate("refresh_current", Boolean::class.java)
            .observe(this) { if (it == true) setMainTabRefresh(true) }

        requireView().findViewById<LinearLayout>(R.id.ll_exchange).setSafeClickListener {
            // The coin count comes from the displayed text, which onChanged fills with the integer
            // coin balance. Text that is not a plain integer makes toInt throw.
            val num = requireView().findViewById<NumberRunningTextView>(R.id.tv_gold_coin_num).text.toString().toInt()
            GoldExchangeDialog.exchange(num, this)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_withdraw).setSafeClickListener {
            startAnotherTopFragment(WithdrawRecordFragment.newInstance())
        }
    }

    /**
     * Runs each time the fragment becomes visible, so card count, balance and rules are refetched
     * on every return. Any leftover condition popup is closed before new ones are anchored.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        setMainTabRefresh(arguments?.getBoolean("isForceGetAccountInfo") ?: false)
        presenter.loadCardNum()
        conditionPopup?.dismiss()
        // The balance that the apply button checks is shown first, then the rules load (on the UI thread: a
        // timeout fails on a worker).
        with(AdCampApiClientDataManager) { getUserAccountInfo(true) { activity?.runOnUiThread { it?.let { info -> onChanged(info) }; loadWithdrawalData(true, true) } } }
    }

    /**
     * Only the left button acts, popping this fragment; the right and close callbacks are left
     * empty.
     */
    private fun initTopBar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("提现")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
            .setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(view: View?) {
                    pop()
                }

                override fun onRightClick(view: View?) {
                }

                override fun onCloseClick(view: View?) {
                }
            })
    }

    /**
     * Registers with the host's tab refresh helper only when the host is MainActivity.
     * setMainTabRefresh checks that registration, so in any other host it does nothing.
     */
    private fun initPresenter() {
        presenter = WithdrawPresenter(this)
        presenter.observeCardNum(this)
        (requireActivity() as? MainActivity)?.tabRefreshHelper()?.register(this)
    }

    /**
     * Each icon is shown, with this fragment as its click listener, only when the global settings
     * enable its channel. A channel is then preselected by calling onClick directly, WeChat first.
     * With Alipay on and WeChat off, Alipay is selected; with both off, neither is, and the button
     * never gets a channel label.
     */
    private fun initPaymentIcons() {
        if (AdCampApiClientDataManager.globalInitSetting.cashWithdrawalItemSetting.aliPay) {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).setOnClickListener(this)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).visibility = View.GONE
        }
        if (AdCampApiClientDataManager.globalInitSetting.cashWithdrawalItemSetting.wechatPay) {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).setOnClickListener(this)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).visibility = View.GONE
        }
        if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).visibility == View.VISIBLE) {
            onClick(requireView().findViewById<View>(R.id.iv_withdraw_wechat))
        } else if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).visibility == View.VISIBLE) {
            onClick(requireView().findViewById<View>(R.id.iv_withdraw_alipay))
        }
    }

    /**
     * Starts with the empty rules list; loadWithdrawalData later swaps in a new adapter and sets
     * this listener again.
     */
    private fun initRuleGrid() {
        ruleAdapter = WithdrawChooseNum2GridViewAdapter(requireContext(), rules, R.layout.item_withdraw_choose_num2)
        requireView().findViewById<MyGridView>(R.id.withdraw_choose_num_grid_view).adapter = ruleAdapter
        requireView().findViewById<MyGridView>(R.id.withdraw_choose_num_grid_view).onItemClickListener = this
    }

    /**
     * Checks only the tapped item and anchors its popup 36 dp right of and 50 dp below the item's
     * on-screen top-left corner. For example, an item at (100, 400) px gives (100 px + 36 dp, 400
     * px + 50 dp). A null view leaves the selection unchanged.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        view?.let { itemView ->
            val loc = IntArray(2)
            itemView.getLocationOnScreen(loc)
            for (i in rules.indices) {
                val rule = rules[i]
                // When position is in range exactly one index matches it, so showRulePopup runs
                // once per tap and every other item is unchecked.
                rule.isChecked = i == position
                if (rule.isChecked) {
                    showRulePopup(loc[0] + dp2px(36f), loc[1] + dp2px(50f), rule, true)
                }
            }
            // Hands the same list back and redraws, so the check marks follow the new isChecked
            // values.
            ruleAdapter?.setItems(rules)
            ruleAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Always records item as selectedRule, even when no popup appears. The popup opens only when
     * click is true and the item has at least one unfinished task while the fragment is visible; a
     * null or empty task list never opens it. The button refresh is deferred through
     * runOnMainThreadLater rather than run inside this call, which can also be reached from the
     * combiner in loadWithdrawalData.
     */
    private fun showRulePopup(offsetX: Int, offsetY: Int, item: WithdrawChooseNum2GridViewItem?, click: Boolean) {
        selectedRule = item
        item?.let { inner ->
            inner.ruleList?.let { rules ->
                if (shouldShowConditionPopup(rules) && click) {
                    showConditionPopup(offsetX, offsetY, this, rules)
                }
            }
        }
        runOnMainThreadLater { refreshApplyButton() }
    }

    /**
     * Example: tasks at 2 of 3 and 1 of 1 with the fragment visible give true. An empty list, all
     * tasks done or a hidden fragment gives false.
     */
    private fun shouldShowConditionPopup(rules: List<ActivityWithdrawalRuleRsp>): Boolean {
        return rules.size > 0 && !allRulesFinished(rules) && isSupportVisible
    }

    /**
     * Stores both offsets so the apply handler can reopen the popup at the same spot. The x offset
     * goes to WithdrawConditionPopup itself, while the y offset, horizontal centring and dismiss
     * callback go to the builder.
     */
    private fun showConditionPopup(
        offsetX: Int,
        offsetY: Int,
        fragment: BaseFragment,
        rules: List<ActivityWithdrawalRuleRsp>
    ) {
        ruleType = offsetX
        popupOffsetY = offsetY

        val builder = XPopup.Builder(requireContext()).apply {
            this.offsetY(offsetY)
            this.isCenterHorizontal(true)
            this.hasShadowBg(false)
            this.setPopupCallback(object : XPopupCallback {
                // Dismissing re-evaluates the button, which would otherwise keep the "complete
                // tasks first" text set while the popup was showing.
                override fun onDismiss(popupView: BasePopupView?) {
                    refreshApplyButton()
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun beforeShow(popupView: BasePopupView?) {
                }

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
                }

                override fun onShow(popupView: BasePopupView?) {
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }
            })
        }
        val popup: BasePopupView = WithdrawConditionPopup(requireContext(), offsetX, fragment, rules)
        // asCustom binds the builder's offset, centring and callback to this popup, so it runs
        // before show.
        builder.asCustom(popup)

        conditionPopup = popup
        conditionPopup?.show()
    }

    /**
     * A tap first reopens the task popup when the selected threshold still has unfinished tasks
     * and a popup was shown earlier. Only otherwise does the label decide whether to submit. If no
     * popup has been shown yet, the offsets are 0 and this check is skipped.
     */
    @SuppressLint("CheckResult")
    private fun bindApplyButton() {
        requireView().findViewById<TextView>(R.id.iv_apply_withdraw).setSafeClickListener { v ->
            val rule = selectedRule
            if (rule != null && !allRulesFinished(rule.ruleList) && ruleType != 0 && popupOffsetY != 0) {
                showRulePopup(ruleType, popupOffsetY, rule, true)
                return@setSafeClickListener
            }

            // Any other text, such as the insufficient-balance or unsupported-amount state, makes
            // the tap do nothing.
            if (v.text == wechatLabel || v.text == alipayLabel) {
                val accountSub =
                    AdCampApiClientDataManager.getPayAccountInfo().flatMap {
                        // The threshold is read again when account info arrives. A null one fails
                        // the chain with the message that the error branch maps to a restart hint.
                        val rule = selectedRule ?: throw Exception("当前选中提现门槛数据为空")
                        when (v.text) {
                            wechatLabel -> {
                                val realName = it.weChatRealName
                                // WeChat needs only a real name on file; Alipay below needs both
                                // an account and a real name.
                                if (realName.isNullOrEmpty()) {
                                    // The bind prompt is posted for later and the chain then fails
                                    // with a message the error branch handles silently, so no
                                    // toast appears over the prompt.
                                    runOnMainThreadLater(Withdraw2Fragment_WechatBindPrompt(this@Withdraw2Fragment, it, rule))
                                    throw Exception("未绑定微信提现信息")
                                }
                                AdCampApiClientDataManager.submitWithdrawApply(
                                    rule.id,
                                    ThirdPaymentChannel.WeChatPay,
                                    rule.isNormal
                                )
                            }

                            alipayLabel -> {
                                val account = it.aliPayAccount
                                // Either field missing opens the Alipay bind prompt with the
                                // fetched settings and the chosen threshold.
                                if (account.isNullOrEmpty() || it.aliPayRealName.isNullOrEmpty()) {
                                    runOnMainThreadLater(Withdraw2Fragment_AlipayBindPrompt(this@Withdraw2Fragment, it, rule))
                                    throw Exception("未绑定支付宝提现信息")
                                }
                                AdCampApiClientDataManager.submitWithdrawApply(rule.id, ThirdPaymentChannel.AliPay, rule.isNormal)
                            }

                            else -> {
                                throw Exception("无效的渠道")
                            }
                        }
                    }

                // The 10-second timeout covers the account fetch and the submit together, and a
                // timeout reaches the else case in the error branch. bindToLifecycle ends the
                // subscription with the fragment's lifecycle.
                accountSub.observeIO().timeout(10, TimeUnit.SECONDS)
                    .bindToLifecycle(this).iOToMain().subscribe({
                        onApplySubmitted(it)
                    }, {
                        // Errors are told apart only by exact message text, so these strings must
                        // match the throws in the flatMap above word for word. The two
                        // submit-failure strings and the account-info string are not thrown in
                        // this file. Any other error, such as a timeout, shows a general failure
                        // toast.
                        when (it.message) {
                            "提交一般提现申请失败",
                            "提交活动提现申请失败" -> {
                                showToast("提交提现申请失败，请稍后重试")
                            }

                            "未绑定微信提现信息",
                            "未绑定支付宝提现信息",
                            "无效的渠道" -> {

                            }

                            "获取支付账户信息失败" -> {
                                showToast("获取支付账户信息失败，请稍后重试")
                            }

                            "当前选中提现门槛数据为空" -> {
                                showToast("获取信息失败，请重启试试")
                            }

                            else -> {
                                showToast("提交提现申请失败，请稍后重试")
                            }
                        }
                        // Every error is logged after its case runs, including the silent ones.
                        Log.e(it)
                    })
            }
        }
    }

    /**
     * After a successful submit it marks the main tab for refresh, reloads thresholds without the
     * loading dialog, opens the status screen for the returned Id and posts WithDrawTriggered on
     * the bus. The reload comes before navigation, and loadWithdrawalData returns at once whenever
     * isSupportVisible is false.
     */
    internal fun onApplySubmitted(rsp: AdCampApiClientDataManager.SubmitWithdrawApplyRsp) {
        setMainTabRefresh(true)
        loadWithdrawalData(false)
        startAnotherTopFragment(WithdrawState2Fragment.newInstance(rsp.Id))

        LiveEventBus.get().getOrCreate("triggered_display", TriggeredPosition::class.java)
            .post(TriggeredPosition.WithDrawTriggered)
    }

    /**
     * Picks the first state that applies, in this order: WeChat selected with a threshold under
     * 0.3; unfinished tasks while the task popup shows; balance below the threshold; otherwise the
     * selected channel's label and colour. Example: a threshold of 0.1 with WeChat shows
     * "微信不支持0.1元的提现", but with Alipay it falls through to the balance check.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshApplyButton() {
        val rule = selectedRule ?: return
        if (rule.withdrawSill < 0.3 && requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected) {
            requireView().findViewById<TextView>(R.id.iv_apply_withdraw).setBackgroundResource(R.drawable.shape_gradient_888888_10)
            requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text = "微信不支持${rule.withdrawSill}元的提现"
            return
        }
        // Unfinished tasks block only while the popup is showing. Once it is dismissed, its
        // callback calls this method again and the later checks decide.
        if (!allRulesFinished(rule.ruleList)) {
            if (conditionPopup?.isShow == true) {
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw).setBackgroundResource(R.drawable.shape_gradient_888888_10)
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text = "请先完成提现任务"
                return
            }
        }
        // The balance last fetched, not the shown text, which counts up from 0. Example: 12.50
        // against a threshold of 20 shows the insufficient-balance state.
        if ((AdCampApiClientDataManager.userAccountInfo?.userBalance ?: 0.0) < rule.withdrawSill) {
            requireView().findViewById<TextView>(R.id.iv_apply_withdraw).setBackgroundResource(R.drawable.shape_gradient_888888_10)
            requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text = "余额不足"
            return
        }
        // With neither icon selected both branches are skipped, so the button keeps its previous
        // text and background.
        if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected) {
            requireView().findViewById<TextView>(R.id.iv_apply_withdraw)
                .setBackgroundResource(R.drawable.shape_gradient_ff6c3e_15)
            requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text = wechatLabel
        } else {
            if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected) {
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw)
                    .setBackgroundResource(R.drawable.shape_gradient_2e67ff_10)
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text = alipayLabel
            }
        }
    }

    /**
     * 所有任务是否已经完成
     */
    private fun allRulesFinished(rules: List<ActivityWithdrawalRuleRsp>): Boolean {
        // An empty list counts as finished. Example: rules at 3 of 5 and 5 of 5 finished tasks
        // give false; the loop keeps going after a miss, but the result is the same.
        var finished = true
        for (i in rules) {
            if (i.finshedTaskCount < i.finshTaskCount) {
                finished = false
            }
        }
        return finished
    }


    /**
     * Handles two payloads and ignores all others. Account info fills the balance (two decimals),
     * the coin count, and the coin value as coins divided by goldToRmb; for example, 2500 coins at
     * a rate of 10000 shows "0.25". An Int sets the card count text. The view lookups are
     * null-safe, so a call with no view does nothing, and any exception is logged.
     */
    @SuppressLint("SetTextI18n")
    override fun onChanged(data: Any) {
        if (data is UserAccountInfoRsp) {
            try {
                view?.findViewById<NumberRunningTextView>(R.id.tv_withdraw_num)
                    ?.setContent(String.format("%.2f", data.userBalance))
                view?.findViewById<NumberRunningTextView>(R.id.tv_gold_coin_num)
                    ?.setContent("${data.userGoldCoinBalance}")
                view?.findViewById<NumberRunningTextView>(R.id.tv_exchange_rate)
                    ?.setContent(
                        String.format("%.2f", data.userGoldCoinBalance.toDouble() / (AdCampApiClientDataManager.globalInitSetting.appSetting.goldToRmb))
                    )
            } catch (e: Exception) {
                Log.e(e)
            }
        } else if (data is Int) {
            try {
                view?.findViewById<TextView>(R.id.tv_withdraw_card_num)?.text =
                    "提现券${data}张"
            } catch (e: Exception) {
                Log.e(e)
            }
        }
    }

    /**
     * Does nothing unless the fragment is visible. refresh controls the loading dialog. click is
     * passed to showRulePopup and decides whether the first item's task popup may open.
     */
    @SuppressLint("CheckResult")
    private fun loadWithdrawalData(refresh: Boolean = true, click: Boolean = true) {
        if (!isSupportVisible) {
            return
        }
        if (refresh) {
            getLoadDialog().show(requireContext())
        }
        val ruleObs1 = AdCampApiClientDataManager.getActivityWithdrawalList()
        val ruleObs2 = AdCampApiClientDataManager.getNormalWithdrawalList()
        // The two lists are combined only when both requests succeed. Either one failing, or the
        // pair taking over 15 seconds, reaches the error branch.
        ruleObs1.zipWith(ruleObs2) { activityRuleList, normalRuleList ->
            val newRules = arrayListOf<WithdrawChooseNum2GridViewItem>()

            // Activity thresholds are added only when MaskSettings.shouldMask returns true for
            // this position; otherwise the grid holds normal thresholds alone.
            if (MaskSettings.shouldMask(MaskPosition.AddActivityWithdrawList)) {
                activityRuleList.map { item ->
                    WithdrawChooseNum2GridViewItem(
                        false,
                        false,
                        item.id,
                        item.withdrawalSill,
                        item.cashRemark ?: "",
                        item.rouleList,
                        item.auditType == WithdrawalAuditType.Audit
                    )
                }.map { newRules.add(it) }
            }
            // Normal items pass an empty list in the slot where activity items pass
            // item.rouleList. They also pass true where activity items pass whether auditType is
            // Audit.
            normalRuleList.map { item ->
                WithdrawChooseNum2GridViewItem(
                    false,
                    true,
                    item.id,
                    item.amount,
                    item.cashRemark ?: "",
                    arrayListOf(),
                    true
                )
            }.map { newRules.add(it) }
            // Sorted ascending by threshold, so 5, 0.3 and 1 become 0.3, 1, 5. sortBy is stable,
            // so equal thresholds keep activity items ahead of normal ones.
            if (newRules.size > 1) {
                newRules.sortBy { it.withdrawSill }
            }

            // The cheapest item is checked and selected inside the combiner, before the list
            // reaches the adapter. Its popup is anchored 52.5 dp from the left and 74 dp below the
            // title's top. An empty result leaves selectedRule as it was.
            if (newRules.size > 0) {
                newRules[0].isChecked = true
                val loc = IntArray(2)
                requireView().findViewById<TextView>(R.id.tv_title).getLocationOnScreen(loc)
                showRulePopup(dp2px(52.5f), loc[1] + dp2px(74f), newRules[0], click)
            }
            newRules
        }.observeIO().timeout(15, TimeUnit.SECONDS).bindToLifecycle(this).iOToMain().subscribe({
            rules = it
            // A new adapter is built on the new list rather than updating the old one, so the
            // click listener is set again with it.
            ruleAdapter = WithdrawChooseNum2GridViewAdapter(requireContext(), rules, R.layout.item_withdraw_choose_num2)
            requireView().findViewById<MyGridView>(R.id.withdraw_choose_num_grid_view).adapter = ruleAdapter
            requireView().findViewById<MyGridView>(R.id.withdraw_choose_num_grid_view).onItemClickListener = this
            if (refresh) {
                getLoadDialog().dismiss()
            }

        }, {
            // The loading dialog is closed on this path too, covering request failures and the
            // timeout alike, but only when this call showed it.
            if (refresh) {
                getLoadDialog().dismiss()
            }
            showToast("加载异常，请稍后重试")
            Log.e(it)
        })
    }

    /**
     * Keeps the two icons mutually exclusive, then redraws the icons and re-evaluates the button;
     * taps on any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_withdraw_wechat -> {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected = true
                requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected = false
                updatePaymentIcons()
                refreshApplyButton()
            }

            R.id.iv_withdraw_alipay -> {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected = false
                requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected = true
                updatePaymentIcons()
                refreshApplyButton()
            }
        }
    }

    /**
     * Only visible icons get their image swapped; a hidden icon keeps its image.
     */
    private fun updatePaymentIcons() {
        if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).visibility == View.VISIBLE) {
            if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected) {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).setImageResource(R.mipmap.icon_wechat_selected)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).setImageResource(R.mipmap.icon_wechat_not_selected)
            }
        }
        if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).visibility == View.VISIBLE) {
            if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected) {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).setImageResource(R.mipmap.icon_ali_pay_selected)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).setImageResource(R.mipmap.icon_ali_pay_not_selected)
            }
        }
    }

    /**
     * On tap, fetches the current account info within 5 seconds and opens the dialog for whichever
     * channel is selected. The dialog opens in edit mode, since no withdrawal id is passed. With
     * no channel selected the fetch still runs, but nothing opens.
     */
    @SuppressLint("CheckResult")
    private fun initModifyEntry() {
        // 修改提现信息
        requireView().findViewById<TextView>(R.id.tv_modify_withdraw_info).paint.flags =
            Paint.UNDERLINE_TEXT_FLAG //下划线
        requireView().findViewById<TextView>(R.id.tv_modify_withdraw_info).paint.isAntiAlias =
            true //抗锯齿
        requireView().findViewById<TextView>(R.id.tv_modify_withdraw_info).setSafeClickListener {
            AdCampApiClientDataManager.getPayAccountInfo().observeIO().timeout(5, TimeUnit.SECONDS)
                .bindToLifecycle(this).iOToMain().subscribe({
                    if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected) {
                        showWechatDialog("修改微信提现信息", it)
                    } else if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected) {
                        showAlipayDialog("修改支付宝提现信息", it)
                    }
                }, {
                    showToast("获取信息失败，请稍后重试")
                    Log.e(it)
                })
        }
    }


    /**
     * Builds the dialog on the top activity from the stack, not on this fragment's context, and
     * asserts that one exists. A positive withdrawId switches the button to bind-and-withdraw mode
     * with that id and isNormal; 0 or less gives edit mode. The saved real name is prefilled after
     * show, and the dialog is tied to this fragment's lifecycle.
     */
    @SuppressLint("CheckResult")
    internal fun showWechatDialog(
        title: String,
        userWithdrawSetting: UserWithdrawSettingRsp,
        withdrawId: Long = 0,
        isNormal: Boolean = false
    ) {
        val top = ActivityStackManager.getTopActivity()!!
        val tf = FontUtils.getTypeface(top)
        MaterialDialog(top)
            .let { DialogFonts.apply(it, tf, tf, tf) }
            .title(null, title)
            .customView(R.layout.layout_dialog_wechat_info, null, true, false, true, false)
            .apply {
                if (withdrawId > 0) {
                    // The callback object receives the name only when readWechatInput accepts it.
                    positiveButton(null, "绑定并提现", { dialog ->
                        readWechatInput(dialog, Withdraw2Fragment_WechatAuthThenWithdraw(this@Withdraw2Fragment, this@Withdraw2Fragment, withdrawId, isNormal))
                    })
                } else {
                    positiveButton(null, "确定修改", { dialog ->
                        readWechatInput(dialog, Withdraw2Fragment_WechatAuthThenUpdate(this@Withdraw2Fragment, userWithdrawSetting, this@Withdraw2Fragment))
                    })
                }
            }
            .negativeButton(null, "取消")
            .lifecycleOwner(this)
            .apply {
                show()
                val v = getCustomView()
                userWithdrawSetting.weChatRealName?.let {
                    v.findViewById<EditText>(R.id.et_wechat_real_name).setText(it)
                }
            }
    }

    /**
     * Follows the same pattern as showWechatDialog, with two fields. Real name and account are
     * each prefilled when present, and the positive button's mode again depends on withdrawId
     * being above 0.
     */
    @SuppressLint("CheckResult")
    internal fun showAlipayDialog(
        title: String,
        userWithdrawSetting: UserWithdrawSettingRsp,
        withdrawId: Long = 0,
        isNormal: Boolean = false
    ) {
        val top = ActivityStackManager.getTopActivity()!!
        val tf = FontUtils.getTypeface(top)
        MaterialDialog(top)
            .let { DialogFonts.apply(it, tf, tf, tf) }
            .title(null, title)
            .customView(R.layout.layout_dialog_alipay_info, null, true, false, true, false)
            .apply {
                if (withdrawId > 0) {
                    positiveButton(null, "绑定并提现", { dialog ->
                        readAlipayInput(dialog, Withdraw2Fragment_AlipayBindAndWithdraw(this@Withdraw2Fragment, withdrawId, isNormal, this@Withdraw2Fragment))
                    })
                } else {
                    positiveButton(null, "确定修改", { dialog ->
                        readAlipayInput(dialog, Withdraw2Fragment_AlipayAccountUpdate(userWithdrawSetting, this@Withdraw2Fragment))
                    })
                }
            }
            .negativeButton(null, "取消")
            .lifecycleOwner(this)
            .apply {
                show()
                val v = getCustomView()
                userWithdrawSetting.aliPayRealName?.let {
                    v.findViewById<EditText>(R.id.et_alipay_real_name).setText(it)
                }
                userWithdrawSetting.aliPayAccount?.let {
                    v.findViewById<EditText>(R.id.et_alipay_account).setText(it)
                }
            }
    }

    /**
     * Both fields are trimmed first, so whitespace-only input counts as empty and is refused with
     * a toast. onInput gets the name first, then the account.
     */
    private fun readAlipayInput(dialog: MaterialDialog, onInput: (String, String) -> Unit) {
        val nameEdit = dialog.getCustomView().findViewById<EditText>(R.id.et_alipay_real_name)
        val accountEdit = dialog.getCustomView().findViewById<EditText>(R.id.et_alipay_account)
        val name = nameEdit.text.toString().trim()
        val account = accountEdit.text.toString().trim()
        if (checkAlipayInput(name, account)) {
            onInput(name, account)
        }
    }

    /**
     * Trimmed the same way as the Alipay fields, so a blank name is refused and onInput is not
     * called.
     */
    private fun readWechatInput(dialog: MaterialDialog, onInput: (String) -> Unit) {
        val nameEdit = dialog.getCustomView().findViewById<EditText>(R.id.et_wechat_real_name)
        val name = nameEdit.text.toString().trim()
        if (checkWechatInput(name)) {
            onInput(name)
        }
    }

    /**
     * Authorizes through ShareSDK's WeChat platform. The result arrives later through the
     * listener, which receives a new LoadDialogView together with onAuthorized.
     */
    internal fun authorizeWechat(onAuthorized: (String) -> Unit) {
        val loadDialog = LoadDialogView()
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        platform.setPlatformActionListener(Withdraw2Fragment_WechatAuthListener(loadDialog, onAuthorized))
        platform.authorize()
    }

    /**
     * The name is checked first, so with both fields empty only the name toast appears.
     */
    private fun checkAlipayInput(name: String?, account: String?): Boolean {
        if (name.isNullOrEmpty()) {
            showToast("姓名不能为空")
            return false
        }
        if (account.isNullOrEmpty()) {
            showToast("账号不能为空")
            return false
        }
        return true
    }

    private fun checkWechatInput(name: String?): Boolean {
        if (name.isNullOrEmpty()) {
            showToast("姓名不能为空")
            return false
        }
        return true
    }

    /**
     * Does nothing when the host is not MainActivity or this fragment is not registered with its
     * tab refresh helper.
     */
    private fun setMainTabRefresh(refresh: Boolean) {
        (requireActivity() as? MainActivity)?.let { activity ->
            if (activity.tabRefreshHelper().isRegistered(this)) {
                activity.tabRefreshHelper().setRefresh(refresh)
            }
        }
    }

    /**
     * The configured QQ value serves as both the link target and part of the link text.
     */
    private fun initDescription() {
        val text = """
<p>
提现说明：<br />
1、3元以上提现需人工审核，一般1个工作日到账<br />
2、请如实填写真实姓名，姓名与提现账号不符会提现失败<br />
3、如审核发现有作弊行为，平台有权扣除提现金额，并追究法律责任<br />
4、如有疑问请联系客服<a href='${AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.qq}'>QQ群${AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.qq}</a>，客服工作日在线
</p>
        """.trimIndent()
        // Html.fromHtml turns the markup into styled text with the QQ link as a span.
        requireView().findViewById<TextView>(R.id.tv_withdraw_desc).text = Html.fromHtml(text)
        // Link taps are routed to InvitationShareManager.openQqGroup with the handler's value
        // instead of opening the link directly.
        requireView().findViewById<TextView>(R.id.tv_withdraw_desc).transformationMethod =
            LinkTransformationMethod {
                InvitationShareManager.openQqGroup(requireContext(), it)
            }
        // Without this movement method the link spans would not respond to taps.
        requireView().findViewById<TextView>(R.id.tv_withdraw_desc).movementMethod =
            LinkMovementMethod.getInstance()
    }
}
