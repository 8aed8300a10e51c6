/*
 * Lets a logged-in user withdraw a balance to WeChat or Alipay. initView binds the layout,
 * registers the fragment as the presenter's observer and requests activity info and prize data,
 * which arrive in onChanged. onSupportVisible reloads the balance and credit score. Each amount
 * edit and each balance refresh runs AmountInputAction on the amount field. A withdraw tap first
 * fetches the pay accounts: if the chosen channel has no account, a bind-first action takes the
 * fragment, response and amount; otherwise submit runs at once, and success opens the state page.
 * openWeChatDialog and openAliPayDialog build the binding dialogs.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.databinding.FragmentWithdrawTheWallBinding
import com.jalvazo.bbwy.dialog.WeChatWithdrawDialog
import com.jalvazo.bbwy.presenter.WithdrawTheWallPresenter
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.models.UserTheWallInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityPrizeRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.showToast
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.CircleShape
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

/**
 * 墙收益快速提现：可提现余额、待入账金额与信用分，输入金额后经微信或支付宝提现；
 * 未绑定提现账号时先弹出绑定对话框，绑定后直接提交（AliPay/WeChatBindDialogCallback）。
 */
class WithdrawTheWallFragment : BaseFragment(), Observer<Any> {

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_SHOW_GUIDE = "show_guide"

        /**
         * Both values go into the arguments bundle, so they survive re-creation; initView reads
         * the guide flag back through requireArguments.
         */
        fun newInstance(type: Int, showGuide: Boolean): WithdrawTheWallFragment {
            val fragment = WithdrawTheWallFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putBoolean(KEY_SHOW_GUIDE, showGuide)
            }
            return fragment
        }
    }

    lateinit var mBinding: FragmentWithdrawTheWallBinding

    /** 引导（余额 / 信用分）看完的时间，0 表示尚未显示过 */
    var mHasShowGuide3: Long by PrefDelegate(KeySupplier("has_show_guide_3"), Long::class.javaObjectType, 0L)

    private lateinit var presenter: WithdrawTheWallPresenter

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_the_wall

    override fun initView(view: View) {
        // A logged-out user is popped straight away, before mBinding or presenter are set.
        if (!AdCampApiClientDataManager.isLogin) {
            pop()
            return
        }
        mBinding = DataBindingUtil.bind(view)!!
        presenter = WithdrawTheWallPresenter(this)
        // Passes this fragment as the Observer<Any>; onChanged sorts the incoming objects by type.
        presenter.observeActivity(this)
        presenter.loadTimeActivityInfo()
        presenter.loadTimeActivityPrize()

        val amountEdit = view.findViewById<EditText>(R.id.et_withdraw_amount)
        // Runs on every text change, including a change to empty text; a null Editable is skipped.
        amountEdit.doAfterTextChanged { it?.let { editable -> AmountInputAction(editable, this).invoke() } }
        view.findViewById<View>(R.id.btn_withdraw_wechat).setSafeClickListener {
            amountEdit.text.toString().toDoubleOrNull()?.let { withdraw(it, ThirdPaymentChannel.WeChatPay) } ?: showToast("请输入金额")
        }
        view.findViewById<View>(R.id.btn_withdraw_alipay).setSafeClickListener {
            amountEdit.text.toString().toDoubleOrNull()?.let { withdraw(it, ThirdPaymentChannel.AliPay) } ?: showToast("请输入金额")
        }
        // The guide appears only when the arguments ask for it and the stored time is still 0.
        // Posting delays it until the view's message queue runs, after initView has returned.
        if (requireArguments().getBoolean(KEY_SHOW_GUIDE) && mHasShowGuide3 == 0L) {
            mBinding.balanceAmount.post(ShowSpotlightRunnable(mBinding.balanceAmount, this))
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        loadTheWallInfo() // what is left, again after each withdrawal
    }

    private fun loadTheWallInfo() {
        with(AdCampApiClientDataManager) {
            // A null result is ignored, which leaves the previous balance and credit text on
            // screen.
            getUserTheWallInfo(true) { info -> info?.let { showTheWallInfo(it) } }
        }
    }

    private fun showTheWallInfo(info: UserTheWallInfoRsp) {
        // Formats to two decimal places in the default locale; for example, 3.456 becomes "3.46".
        mBinding.balanceAmount.text = String.format("%.2f", info.limit)
        mBinding.tvCredit.text = "信用分：${info.creditScore}"
        view?.findViewById<EditText>(R.id.et_withdraw_amount)?.let { AmountInputAction(it.text, this).invoke() } // the amount typed, against it
    }

    /**
     * Objects of any other type are ignored. Pending shows 0.00 when IsShow is false, whatever
     * PendingAmount holds.
     */
    override fun onChanged(data: Any) {
        when (data) {
            is UserTimeActivityInfoRsp -> mBinding.pendingAmount.text = String.format("%.2f", if (data.IsShow) data.PendingAmount else 0.0)
            is UserTimeActivityPrizeRsp -> if (!data.IsPrize) {
                // A failed prize shows its reason, if there is one, and reloads nothing.
                data.Reason?.let { showToast(it) }
            } else { // paid: what is left and what is pending have changed
                loadTheWallInfo()
                presenter.loadTimeActivityInfo()
            }
        }
    }

    /**
     * 仅当 0 < 金额 ≤ 可提现余额时可以提现；待入账金额不可提现。
     */
    fun refreshWithdrawState(amount: Double, balance: Double, pending: Double) {
        // With a balance of 10.0, an amount of 0 or 10.01 disables both buttons, while 0.01 or
        // 10.0 enables them. The pending value plays no part in the result.
        val enabled = amount > 0 && amount <= balance
        requireView().findViewById<View>(R.id.btn_withdraw_wechat).isEnabled = enabled
        requireView().findViewById<View>(R.id.btn_withdraw_alipay).isEnabled = enabled
    }

    @SuppressLint("CheckResult")
    private fun withdraw(amount: Double, channel: ThirdPaymentChannel) {
        // Account info is fetched fresh on each tap, and bindToLifecycle ties the subscription to
        // the fragment's lifecycle.
        AdCampApiClientDataManager.getPayAccountInfo()
            .observeIO()
            .bindToLifecycle(this)
            .iOToMain()
            .subscribe({ rsp ->
                when {
                    // Only the chosen channel's account counts: WeChatPay with an empty
                    // weChatAccount goes to the bind flow even when an Alipay account exists.
                    channel == ThirdPaymentChannel.WeChatPay && rsp.weChatAccount.isNullOrEmpty() ->
                        BindWeChatFirstAction(this, rsp, amount).invoke()
                    channel == ThirdPaymentChannel.AliPay && rsp.aliPayAccount.isNullOrEmpty() ->
                        BindAliPayFirstAction(this, rsp, amount).invoke()
                    else -> submit(amount, channel)
                }
            }, {
                Log.error(it)
                showToast("获取支付账户信息失败，请稍后重试")
            })
    }

    @SuppressLint("CheckResult")
    private fun submit(amount: Double, channel: ThirdPaymentChannel) {
        // Sends the amount and channel as they are. An error is logged and shown as a toast;
        // success hands the response to navigateAfterSubmit.
        AdCampApiClientDataManager.submitNormalWithdrawApply3(amount, channel)
            .observeIO()
            .bindToLifecycle(this)
            .iOToMain()
            .subscribe({ navigateAfterSubmit(it) }, {
                Log.error(it)
                showToast("提交提现申请失败，请稍后重试")
            })
    }

    /** 提交成功后转到提现状态页 */
    fun navigateAfterSubmit(rsp: AdCampApiClientDataManager.SubmitWithdrawApplyRsp) {
        // The new application's Id is passed to the status fragment, which is started on top of
        // this one.
        startAnotherTopFragment(WithdrawState2Fragment.newInstance(rsp.Id))
    }

    /**
     * @param type 0：绑定后提现，其他：修改绑定信息
     */
    fun openWeChatDialog(msg: String, rsp: UserWithdrawSettingRsp, amount: Double, type: Int, isModify: Boolean) {
        // isModify becomes the dialog's isBind, which pre-fills the name and labels the button.
        // The callback carries the same flag, the response and the amount.
        WeChatWithdrawDialog(requireActivity(), rsp, msg, isModify, WeChatBindDialogCallback(isModify, rsp, this, amount)).show()
    }

    fun openAliPayDialog(msg: String, rsp: UserWithdrawSettingRsp, amount: Double, type: Int, isModify: Boolean) {
        // Builds the Alipay dialog inline. Unlike the WeChat dialog, the account is typed by the
        // user rather than obtained by authorisation, and setCancelable is not called.
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.layout_dialog_alipay_info, null) as LinearLayout
        content.addView(TextView(requireContext()).apply { text = msg; gravity = Gravity.CENTER }, 0)
        val nameEdit = content.findViewById<EditText>(R.id.et_alipay_real_name)
        val accountEdit = content.findViewById<EditText>(R.id.et_alipay_account)
        // Fields are pre-filled only when modifying; a null stored value leaves its field empty.
        if (isModify) {
            rsp.aliPayRealName?.let { nameEdit.setText(it) }
            rsp.aliPayAccount?.let { accountEdit.setText(it) }
        }
        val confirm = TextView(requireContext()).apply { text = if (isModify) "确定修改" else "绑定并提现"; gravity = Gravity.CENTER }
        content.addView(confirm)
        val dialog = DialogPlus.newDialog(requireContext())
            .setContentHolder(ViewHolder(content))
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .create()
        val callback = AliPayBindDialogCallback(isModify, rsp, this, amount)
        // Both inputs are trimmed, and the name is checked before the account, so with both empty
        // only the name toast shows. The dialog goes to the callback without being dismissed here.
        confirm.setSafeClickListener {
            val name = nameEdit.text.toString().trim()
            val account = accountEdit.text.toString().trim()
            when {
                name.isEmpty() -> showToast("姓名不能为空")
                account.isEmpty() -> showToast("账号不能为空")
                else -> callback(dialog, name, account)
            }
        }
        dialog.show()
    }

    /** 引导高亮：以 [anchor] 为中心的圆形，[overlay] 为说明 */
    fun createSpotlightFor(anchor: View, overlay: View): Target {
        // The circle has a fixed radius of 100 whatever the anchor's size, and it is centred on
        // the anchor.
        return Target.Builder()
            .setAnchor(anchor)
            .setShape(CircleShape(100f))
            .setOverlay(overlay)
            .setOnTargetListener(EmptySpotlightListener())
            .build()
    }
}
