/*
 * Loads one withdrawal by its id and shows its state. initView sets up the toolbar, the OK button
 * and a loading gif, then requests the details with a 10-second timeout tied to the fragment's
 * lifecycle. On success, showDetails picks one of three state views by cashState, and each hides
 * the gif and reveals ll_container. It then fills in the amount, time and channel lines for every
 * handled state. Failures only show a toast and log the error.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp
import java.util.concurrent.TimeUnit

class WithdrawState2Fragment: BaseFragment() {

    private fun setupToolBar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("提现")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(
            object : TopToolBar.OnTopBarClickListener {
                override fun onCloseClick(view: View?) {

                }

                override fun onRightClick(view: View?) {

                }

                override fun onLeftClick(view: View?) {
                    pop()
                }
            })
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw_state_two
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun initView(view: View) {
        setupToolBar()
        requireView().findViewById<TextView>(R.id.tv_withdraw_state_ok).setSafeClickListener { pop() }
        // requireArguments throws if no bundle was set, and getLong returns 0 when the key is
        // missing, so this screen should be built through newInstance.
        val withdrawId = requireArguments().getLong(KeyWithdrawId)
        requireView().findViewById<ImageView>(R.id.iv_loading).let {
            Glide.with(it).asGif().load(com.jalvazo.bbwy.R.drawable.on_loading).into(it)
        }
        // If no response arrives within 10 seconds, the timeout error reaches onLoadError.
        // bindToLifecycle ends the stream with this fragment's lifecycle, so no callback should
        // run after the view is gone.
        AdCampApiClientDataManager.getUserWithdrawDetails(withdrawId).observeIO()
            .timeout(10, TimeUnit.SECONDS)
            .bindToLifecycle(this)
            .iOToMain()
            .subscribe({ rsp ->
                showDetails(this, rsp)
            }, {e ->
                onLoadError(e)
            })
    }

    companion object {
        /**
         * Bundle key written by newInstance and read back in initView.
         */
        private const val KeyWithdrawId = "withdraw_id"

        fun newInstance(withdrawId: Long): WithdrawState2Fragment {
            val args = Bundle().
            apply {
                putLong(KeyWithdrawId, withdrawId)
            }
            val fragment = WithdrawState2Fragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * States fall into three groups: the three in-progress states show the reviewing view, the
         * seven failure states show the failure view, and DrawCashSuccess shows the success view.
         * For example, DrawCashFailure shows a fixed reason, while AuditFailure passes rsp.remark;
         * if that remark is null, no reason line is made visible. An unknown state shows a toast
         * and pops.
         */
        private fun showDetails(fragment: WithdrawState2Fragment, rsp: UserWithdrawDetailsRsp) {
            when(rsp.cashState) {
                WithdrawState.Auditing -> fragment.showReviewing(rsp)
                WithdrawState.DrawCashing -> fragment.showReviewing(rsp)
                WithdrawState.DefrayingCashPay -> fragment.showReviewing(rsp)
                WithdrawState.AuditFailure -> fragment.showFailure(rsp, rsp.remark)
                WithdrawState.AuditCashPay_Failed_Not_Refunded -> fragment.showFailure(rsp, rsp.remark)
                WithdrawState.AuditCashPay_Failed_Refunded -> fragment.showFailure(rsp, rsp.remark)
                WithdrawState.DrawCashFailure -> fragment.showFailure(rsp, "到账失败，请重新申请，或点击下方按钮联系客服")
                WithdrawState.DefrayingCashPay_Failed_Account -> fragment.showFailure(rsp, "你填写的实名信息不是真实姓名，或者你填写的实名信息与微信支付宝认证的实名信息不一致！（例如：你填写的实名信息为张三，但你的微信是李四的）")
                WithdrawState.DefrayingCashPay_Failed_Balance -> fragment.showFailure(rsp, "余额不足，请联系客服！")
                WithdrawState.DrawCashSuccess -> fragment.showSuccess(rsp)
                else -> { ToastUtils.showToast("提现状态未知，请联系客服").apply { fragment.pop() } }
            }
            // These summary lines are written after the state branch, on top of whichever state
            // view was chosen. A channel other than AliPay or WeChatPay leaves the channel label
            // with no name after the colon.
            fragment.requireView().findViewById<TextView>(R.id.tv_order_amount).text = "订单金额：${rsp.amountToCredit}元"
            fragment.requireView().findViewById<TextView>(R.id.tv_submit_time).text = "提交时间：${rsp.createTime}"
            fragment.requireView().findViewById<TextView>(R.id.tv_withdraw_channel).text = when(rsp.thirdChannel) {
                ThirdPaymentChannel.AliPay -> { "提现方式：支付宝" }
                ThirdPaymentChannel.WeChatPay -> { "提现方式：微信" }
                else -> { "提现方式：" }
            }
        }

        /**
         * Only a toast and a log entry. The loading gif is not hidden here, and no state view is
         * shown.
         */
        private fun onLoadError(e: Throwable) {
            ToastUtils.showToast("获取信息失败，请稍后重试").apply { Log.e(e) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showReviewing(rsp: UserWithdrawDetailsRsp) {
        // All three state views repeat this gif-hide and container-reveal pair. A new state view
        // needs the same two steps, or the loading gif stays on screen.
        requireView().findViewById<ImageView>(R.id.iv_loading).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_container).visibility =
            View.VISIBLE
        // Used for Auditing, DrawCashing and DefrayingCashPay alike, so those three states look
        // the same: a blue reviewing label and one fixed description.
        requireView().findViewById<ImageView>(R.id.iv_state).setImageResource(R.drawable.icon_reviewing)
        requireView().findViewById<TextView>(R.id.tv_state).text = "审核中"
        requireView().findViewById<TextView>(R.id.tv_state)
            .setTextColor(Color.parseColor("#4EB3F1"))
        requireView().findViewById<TextView>(R.id.tv_state_desc).text = "您的提现申请已提交"
    }

    @SuppressLint("SetTextI18n")
    private fun showSuccess(rsp: UserWithdrawDetailsRsp) {
        requireView().findViewById<ImageView>(R.id.iv_loading).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_container).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_state).setImageResource(R.drawable.icon_success)
        requireView().findViewById<TextView>(R.id.tv_state).text = "已到账"
        requireView().findViewById<TextView>(R.id.tv_state)
            .setTextColor(Color.parseColor("#4CC475"))
        requireView().findViewById<TextView>(R.id.tv_state_desc).text = "提现成功"
    }

    @SuppressLint("SetTextI18n")
    private fun showFailure(rsp: UserWithdrawDetailsRsp, s: String?) {
        requireView().findViewById<ImageView>(R.id.iv_loading).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_container).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_state).setImageResource(R.drawable.icon_fail)
        requireView().findViewById<TextView>(R.id.tv_state).text = "提现失败"
        requireView().findViewById<TextView>(R.id.tv_state)
            .setTextColor(Color.parseColor("#F74747"))
        if (s != null) {
            requireView().findViewById<TextView>(R.id.tv_fail_reason).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_fail_reason).text =
                "失败原因：${s}"
        }
        requireView().findViewById<TextView>(R.id.tv_state_desc).text = "提现失败"
    }
}
