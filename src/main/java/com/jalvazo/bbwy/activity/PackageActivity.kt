/*
 * Shows the user's cash balance, gold coins, withdrawable total and a horizontal daily sign-in
 * strip, and runs sign-in, WeChat account binding and withdrawal requests. onCreate wires the
 * views, creates a SignInPresenter that reports back through onChanged, and ends with loadData.
 * loadData asks the presenter for account info, base info and daily check info. onChanged then
 * sorts each result by its type and refreshes the views, the fields userBalance, withdrawableYuan
 * and todayReward, and the adapter's checkedIn and signedCount. The click handlers read those
 * fields to decide whether sign-in or withdrawal may go ahead. A withdrawal goes requestWithdraw →
 * showWithdrawDialog → showWithdrawApplied, which reloads data.
 */
package com.jalvazo.bbwy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.SignInAdapter
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.DailyCheckInfo
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.PackageMainBinding
import com.jalvazo.bbwy.dialog.WeChatWithdrawDialog
import com.jalvazo.bbwy.listspacing.ListSpacingItemBetweenHorizontal
import com.jalvazo.bbwy.presenter.SignInPresenter
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallback
import com.miroto.mumulibrary.extentions.dp2px
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.screenWidth
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import java.util.concurrent.TimeUnit

/**
 * Implements Observer<Any?> so the presenter can deliver results of several unrelated types to a
 * single onChanged callback.
 */
class PackageActivity : BaseFragmentActivity(), Observer<Any?> {
    companion object {
        /**
         * Launches this screen with no extras, so every value shown is fetched after creation.
         */
        fun start(context: Context) {
            val intent = Intent(context, PackageActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: PackageMainBinding
    lateinit var presenter: SignInPresenter

    private lateinit var signInAdapter: SignInAdapter
    /**
     * Set from UserAccountInfoRsp in onChanged; the primary button compares it against 0.3.
     */
    private var userBalance = 0.0    // 当前余额
    /**
     * Cash balance plus gold converted to yuan, summed in whole cents; the secondary button checks
     * input against it.
     */
    private var withdrawableYuan = 0.0    // 可提现金额(元)
    /**
     * Reward for the next sign-in slot; null until daily check info arrives, or when the slot
     * index is past the list.
     */
    private var todayReward: DailyCheckDTO? = null      // 今日签到可获得的奖励


    /**
     * 请求提现
     */
    @SuppressLint("CheckResult")
    private fun requestWithdraw() {
        // Fetches the pay account settings first so the dialog can show the current binding.
        // Because 0.3 is greater than zero, showWithdrawDialog runs its bind-and-withdraw branch,
        // not the bind-only one.
        AdCampApiClientDataManager.getPayAccountInfo().doOnCallback {
            val message: String
            message = "请先绑定微信提现信息"
            showWithdrawDialog(message, it, 0.3,0)
        }
    }

    /**
     * 显示提现申请成功界面
     */
    private fun showWithdrawApplied(
        rsp: AdCampApiClientDataManager.SubmitWithdrawApplyRsp
    ) {
        // Hides the header and reloads all three data sets, so the views match the balance after
        // the withdrawal.
        mBinding.headerLayout.visibility = View.GONE
        loadData()
        // Records the current time in MaskSettings.isLaunchWithdraw; onChanged resets it to 0 when
        // the user has not taken the new-user prize.
        WithdrawStateActivity.start(this, rsp.Id)
        MaskSettings.isLaunchWithdraw = System.currentTimeMillis()
    }

    /**
     * 加载相关数据
     */
    private fun loadData() {
        // All three requests report back through onChanged, one call per result type, in whatever
        // order they finish.
        presenter.loadUserAccountInfo(true)
        presenter.loadUserBaseInfo(true)
        presenter.loadDailyCheckInfo()
    }

    @SuppressLint("CheckResult")
    private fun showWithdrawDialog(message: String, payAccountInfo: UserWithdrawSettingRsp, amount: Double,newUserRedEnvelope: Long) {
        // Bind-only mode applies only when neither an amount nor a red-envelope value is positive;
        // for example amount 0.3 and envelope 0 give false.
        val isBind = amount <= 0 && newUserRedEnvelope <= 0
        WeChatWithdrawDialog(
            this, payAccountInfo, message, isBind
        ) { dialog, weChatNickname, weChatAccount ->
            dialog.dismiss()
            if (isBind) {
                // If the values entered match the stored ones, it shows success and makes no
                // network call.
                if (weChatNickname == payAccountInfo.weChatRealName && weChatAccount == payAccountInfo.weChatAccount) {
                    ToastUtils.showToast("修改成功")
                    return@WeChatWithdrawDialog
                }
                // Saves the account only, with a 10-second timeout; the subscription is tied to
                // the activity lifecycle.
                AdCampApiClientDataManager
                    .setWeChatAccountInfo(weChatNickname, weChatAccount)
                    .timeout(10, TimeUnit.SECONDS)
                    .iOToMain()
                    .bindToLifecycle(this)
                    .subscribe(
                    {
                        if (it.isSuccess) {
                            ToastUtils.showToast("修改成功")
                        } else {
                            ToastUtils.showToast("修改失败，请稍后重试")
                        }
                    },
                    {
                        Log.error(it)
                        ToastUtils.showToast("修改失败，请稍后重试")
                    }
                )
            } else {
                // Chains binding and withdrawal: the withdrawal request is made only after the
                // binding succeeds.
                AdCampApiClientDataManager
                    .setWeChatAccountInfo(
                        weChatNickname, weChatAccount
                    )
                    .flatMap {
                        if (it.isSuccess) {
                            AdCampApiClientDataManager
                                .submitNormalWithdrawApply2(
                                    amount,
                                    ThirdPaymentChannel.WeChatPay
                                )
                        } else {
                            // Throwing inside flatMap sends the stream to the error handler below,
                            // where the text is matched to pick a toast.
                            throw Exception("绑定失败")
                        }
                    }
                    .observeIO()
                    .iOToMain()
                    .bindToLifecycle(this)
                    .subscribe(
                    {
                        showWithdrawApplied(it)
                    },
                    {
                        Log.error(it)
                        // Errors are matched by exact message text; any other error shows a general
                        // failure toast.
                        when (it.message) {
                            "绑定失败" -> {
                                ToastUtils.showToast("绑定失败，请稍后重试")
                            }
                            "提交一般提现申请失败" -> {
                                ToastUtils.showToast("提交提现申请失败，请稍后重试")
                            }
                            "提交活动提现申请失败" -> {
                                ToastUtils.showToast("提交提现申请失败，请稍后重试")
                            }
                            else -> {
                                ToastUtils.showToast("提交提现申请失败，请稍后重试")
                            }
                        }
                    }
                )
            }
        }.show()
    }

    /**
     * 签到
     */
    private fun signIn() {
        // The presenter runs this block after a successful sign-in; the reward toast uses
        // todayReward as captured before the reload.
        presenter.signIn {
            todayReward?.let {
                if (it.priceUnit == NoviceUserPriceUnit.Rmb) {
                    ToastUtils.showToast("恭喜获得${it.rewardPrice}元")
                } else {
                    // Non-RMB rewards are shown as whole coins, so a rewardPrice of 50.0 shows as
                    // 50.
                    ToastUtils.showToast("${it.rewardPrice.toInt()}金币已入账")
                }
            }

            loadData()
        }
    }

    /**
     * 收到动态数据通知
     */
    @SuppressLint("SetTextI18n")
    override fun onChanged(t: Any?) {
        // Any exception while updating views is logged and dropped, so one bad payload does not
        // crash the screen.
        try {
            when (t) {
                is UserBaseInfoRsp -> {
                    // 1 means the new-user prize was taken and the header is hidden; any other
                    // value shows it and clears the withdraw timestamp.
                    if (t.isNewerPrize == 1) {
                        // 已领红包
                        mBinding.headerLayout.visibility = View.GONE
                    } else {
                        // 还没领红包
                        MaskSettings.isLaunchWithdraw = 0
                        mBinding.headerLayout.visibility = View.VISIBLE
                    }
                }
                is UserAccountInfoRsp -> {
                    userBalance = t.userBalance
                    val goldCoinBalance = t.userGoldCoinBalance
                    mBinding.footerText.setText(String.format("%.2f", userBalance) + "元")
                    mBinding.noteText.setText(goldCoinBalance.toString() +"金币")
                    // Converts coins to yuan at globalInitSetting's goldToRmb rate, rounded to two
                    // decimals through String.format; 5000 coins at a rate of 10000 give 0.50.
                    val tiXianOfGold = String.format(
                        "%.2f",
                        goldCoinBalance / AdCampApiClientDataManager.globalInitSetting.appSetting.goldToRmb.toDouble()
                    ).toDouble()
                    mBinding.titleText.setText(tiXianOfGold.toString() + "元")
                    // Each part is cut to whole cents before summing, so no fraction of a cent
                    // adds up: balance 1.234 → 123, gold 0.5 → 50, total 173 / 100 = 1.73.
                    withdrawableYuan =
                        ((userBalance.toBigDecimal().movePointRight(2).toInt() + tiXianOfGold.toBigDecimal().movePointRight(2).toInt()) / 100.0)
                    mBinding.subtitleText.setText(withdrawableYuan.toString() + "元")
                    // Below 10 yuan it shows the threshold note; otherwise it points to the 0.3
                    // yuan claim.
                    if (withdrawableYuan < 10.0) {
                        mBinding.statusText.text = "说明: 满10元且连续签到3天可提现，每日无限额"
                    }else{
                        mBinding.statusText.text = "说明：请先领取微信立即到账0.3元，再来申请"
                    }
                }
                is DailyCheckInfo -> {
                    // With a 7-entry list, a count of 7 and no sign-in today, the count resets to
                    // 0 and todayReward becomes list[0]; once signed in, the count stays 7.
                    var signedCount = t.today.signInDayCount
                    val checkedIn = t.today.todayIsSignIn
                    // 已签满一轮且今日未签到时重新从头计数
                    if (signedCount == t.list.size && !checkedIn) {
                        signedCount = 0
                    }
                    // The adapter keeps the sign-in state, and the action and primary buttons read
                    // it back from there later.
                    signInAdapter.checkedIn = checkedIn
                    signInAdapter.signedCount = signedCount
                    mBinding.countText.text = signedCount.toString()
                    if (!checkedIn) {
                        // todayReward is null when signedCount is not a valid index into t.list.
                        todayReward = t.list.getOrNull(signedCount)
                        //未签到可点
                        mBinding.actionButton.setTextColor(Color.parseColor("#ffffffff"))
                        mBinding.actionButton.text = "立即签到"
                        mBinding.actionButton.background =
                            ContextCompat.getDrawable(this, R.drawable.label_bg_signin_action_btn)
                    } else {
                        //已签到不可点
                        mBinding.actionButton.setTextColor(Color.parseColor("#FF000000"))
                        mBinding.actionButton.text = "今日已签"
                        mBinding.actionButton.background =
                            ContextCompat.getDrawable(this, R.drawable.item_shape_1)
                    }

                    // An empty list leaves the adapter's old data as it is and hides the header.
                    if (t.list.isNotEmpty()) {
                        signInAdapter.setNewData(t.list.toMutableList())
                    } else {
                        mBinding.headerLayout.visibility = View.GONE
                    }
                }
                is Int -> {
                    // An Int result is treated as a status code; only 500 changes the view.
                    if (t == 500) {
                        mBinding.headerLayout.visibility = View.GONE
                    }

                }
            }
        } catch (e: Exception) {
            Log.error(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        // The binding must exist before the presenter starts delivering, because onChanged writes
        // to it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.package_main)
        presenter = SignInPresenter(this)
        // Registers this activity as the receiver of all presenter results.
        presenter.observeData(this)

        mBinding.iconImage.setSafeClickListener {
            finish()
        }
        mBinding.priceText.setSafeClickListener {
            WithdrawRecordActivity.start(this)
        }

        // The checks run in order: empty input, non-numeric input, more than withdrawableYuan,
        // then the 10-yuan minimum. Passing all four only shows a toast.
        mBinding.secondaryButton.setSafeClickListener {
            val input = mBinding.searchInput.text.toString()
            if (input.isEmpty()) {
                ToastUtils.showToast("请输入金额")
                return@setSafeClickListener
            }
            val inputNum = input.toDoubleOrNull()
            if (inputNum == null) {
                ToastUtils.showToast("请输入金额")
                return@setSafeClickListener
            }
            // The input is compared with the derived total, not with the cash balance alone.
            if (inputNum > withdrawableYuan) {
                ToastUtils.showToast("余额不足")
                return@setSafeClickListener
            }
            //小于10元不可提现
            if(withdrawableYuan<10.0){
                ToastUtils.showToast("提现金额最低为10元")
                return@setSafeClickListener
            }

            ToastUtils.showToast("请先领取微信立即到账0.3元，重启后试试")

        }

        signInAdapter = SignInAdapter()
        mBinding.itemList.adapter = signInAdapter

        mBinding.itemList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Side margins of 16 dp on each side, counted together.
        val hmargin = dp2px(16f) * 2

        val itemWidth = dp2px(43f)
        // Space left after seven 43 dp items, the margins and 12 dp of padding on each side. At
        // 1080 px and 2 px per dp: 1080 − 602 − 64 − 48 = 366, and 366 / 6 = 61 px for each of the
        // six gaps.
        val idleWidth = screenWidth - itemWidth * 7 - hmargin - dp2px(12f) * 2
        mBinding.itemList.addItemDecoration(
            ListSpacingItemBetweenHorizontal(
                idleWidth / 6
            )
        )

        mBinding.actionButton.setSafeClickListener {
            // Blocks a repeat sign-in using the adapter state last set by onChanged.
            if (signInAdapter.checkedIn) {
                ToastUtils.showToast("今日已完成签到")
                return@setSafeClickListener
            }
            this.signIn()
        }

        // Requires a count of at least 3, which can be the value reset to 0 at the start of a new
        // round. A balance of exactly 0.3 is also refused.
        mBinding.primaryButton.setSafeClickListener {
            //判断条件
            if (signInAdapter.signedCount < 3) {
                ToastUtils.showToast("连续签到3天才能领取")
                return@setSafeClickListener
            }
            if (userBalance <= 0.3) {
                ToastUtils.showToast("现金不足，试试领取新手红包")
                return@setSafeClickListener
            }
            this.requestWithdraw()
        }

        // Runs last, after the adapter and item list are set up, because daily check results write
        // to signInAdapter.
        loadData()
    }
}
