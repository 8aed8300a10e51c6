/*
 * Shows the state of a single withdrawal whose id arrives as the withdraw_id extra. onCreate binds
 * the layout, sets up the tool bar and creates a WithdrawStatePresenter. It subscribes this
 * activity as the presenter's observer before asking it to load the details, so results come back
 * through onChanged. onChanged picks one of three displays (under review, credited or failed) from
 * the withdrawal state, then fills in amount, submission time and payment channel and reveals the
 * content. The confirm button and the tool bar's first callback both just finish the activity.
 */
package com.jalvazo.bbwy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.databinding.ActivityWithdrawStateBinding
import com.jalvazo.bbwy.presenter.WithdrawStatePresenter
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getStatusBarHeight
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp

class WithdrawStateActivity : BaseFragmentActivity(), Observer<Any?> {

    companion object{
        /**
         * Passes the id as a Long extra; onCreate reads it back with 0 as the fallback, so an
         * intent built without this helper loads id 0.
         */
        fun start(context: Context,withdrawId : Long ){
            context.startActivity(Intent(context,WithdrawStateActivity::class.java)
                .also {
                    it.putExtra("withdraw_id",withdrawId)
                }
            )
        }
    }
    lateinit var mBinding : ActivityWithdrawStateBinding
    lateinit var presenter : WithdrawStatePresenter

    @SuppressLint("SetTextI18n")
    private fun showAuditing(rsp: UserWithdrawDetailsRsp){
        mBinding.statusIcon.setImageResource(R.mipmap.ic_icon_auditing)
        mBinding.statusText.text = "审核中"
        mBinding.statusText.setTextColor(Color.parseColor("#4EB3F1"))
        mBinding.statusDesc.text = "您的提现申请已提交"

    }

    @SuppressLint("SetTextI18n")
    private fun showSuccess(rsp: UserWithdrawDetailsRsp){
        mBinding.statusIcon.setImageResource(R.mipmap.ic_icon_success)
        mBinding.statusText.text = "已到账"
        mBinding.statusText.setTextColor(Color.parseColor("#4CC475"))
        mBinding.statusDesc.text = "提现成功"
    }

    @SuppressLint("SetTextI18n")
    private fun showFailure(rsp: UserWithdrawDetailsRsp,reason : String?){
        mBinding.statusIcon.setImageResource(R.mipmap.ic_icon_failure)
        mBinding.statusText.text = "提现失败"
        mBinding.statusText.setTextColor(Color.parseColor("#F74747"))
        reason?.let {
            mBinding.failureReasonText.visibility = View.VISIBLE
            mBinding.failureReasonText.text = "失败原因：$it"
        }
        mBinding.statusDesc.text = "提现失败"
    }

    private fun setupTopBar(){
        // Keep the tool bar below the status bar
        (mBinding.topToolBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getStatusBarHeight()
        mBinding.topToolBar.setTitle("提现状态")
        mBinding.topToolBar.setTitleColor(R.color.black)
        // The first callback closes the screen and the second is a no-op.
        mBinding.topToolBar.setClickListeners({
            closeActivity()
        },{
            doNothing()
        })
    }

    private fun closeActivity(){
        finish()
    }

    private fun doNothing(){

    }

    private fun initPresenter(){
        presenter = WithdrawStatePresenter(this)
        // Subscribing happens here, before onCreate requests the details, so results delivered
        // after the load call reach onChanged.
        presenter.observeDetails(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_withdraw_state) as ActivityWithdrawStateBinding
        setupTopBar()
        initPresenter()
        mBinding.confirmButton.setSafeClickListener { closeActivity() }
        intent?.let{
            // A missing extra yields 0, which is still passed to the presenter.
            val withdrawId = it.getLongExtra("withdraw_id",0)
            presenter.loadWithdrawDetails(withdrawId)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(data: Any?) {
        // Any exception while reading or displaying the details is logged and swallowed, leaving
        // whatever fields were already set.
        try {
            (data as? UserWithdrawDetailsRsp)?.let { details ->
                when(details.cashState){
                    // These three states are all shown as still in progress.
                    WithdrawState.Auditing,
                    WithdrawState.DrawCashing,
                    WithdrawState.DefrayingCashPay->{
                        showAuditing(details)
                    }
                    // Review failures use the details' remark as the reason, so a null remark
                    // shows no reason line.
                    WithdrawState.AuditFailure,
                    WithdrawState.AuditCashPay_Failed_Not_Refunded,
                    WithdrawState.AuditCashPay_Failed_Refunded->{
                        showFailure(details,details.remark)
                    }
                    // The remaining failure states replace the remark with a fixed message per
                    // state.
                    WithdrawState.DrawCashFailure->{
                        showFailure(details,"到账失败，请重新申请，或点击下方按钮联系客服")
                    }
                    WithdrawState.DefrayingCashPay_Failed_Account->{
                        showFailure(details,"你填写的实名信息不是真实姓名，或者你填写的实名信息与微信支付宝认证的实名信息不一致！（例如：你填写的实名信息为张三，但你的微信是李四的）")
                    }
                    WithdrawState.DefrayingCashPay_Failed_Balance->{
                        showFailure(details,"余额不足，请联系客服！")
                    }
                    WithdrawState.DrawCashSuccess->{
                        showSuccess(details)
                    }

                    else -> {
                        // finish() does not return, so the amount, time and channel lines below
                        // are still filled for an unknown state.
                        ToastUtils.showToast("提现状态未知，请联系客服")
                        finish()
                    }
                }
                mBinding.amountText.text = "订单金额：${details.amountToCredit}元"
                mBinding.timeText.text = "提交时间：${details.createTime}"
                // Only WeChatPay and AliPay have a label; any other channel, null included, leaves
                // the text ending right after the colon.
                mBinding.channelText.text = "提现方式：${when(details.thirdChannel){
                    ThirdPaymentChannel.WeChatPay->{
                        "微信"
                    }
                    ThirdPaymentChannel.AliPay->{
                        "支付宝"
                    }
                    else -> ""
                }}"

                // Content is revealed only after every field is set, and only for data of type
                // UserWithdrawDetailsRsp; anything else, including null, is ignored.
                mBinding.loadingView.showContent(true)

            }
        } catch (e: Exception) {
            Log.error(e)
        }
    }
}
