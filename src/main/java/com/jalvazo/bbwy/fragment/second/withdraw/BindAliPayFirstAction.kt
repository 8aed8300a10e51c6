/*
 * Opens the fragment's Alipay dialog with a prompt asking the user to bind Alipay first, and
 * forwards the withdraw settings and amount.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

internal class BindAliPayFirstAction(
    private val fragment: WithdrawTheWallFragment,
    private val rsp: UserWithdrawSettingRsp,
    private val amount: Double
) : () -> Unit {
    override fun invoke() {
        fragment.openAliPayDialog("请先绑定支付宝提现信息", rsp, amount, 0, false)
    }
}
