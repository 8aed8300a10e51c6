/*
 * Opens the fragment's WeChat dialog with a prompt asking the user to bind WeChat first, and
 * forwards the withdraw settings and amount.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

internal class BindWeChatFirstAction(
    private val fragment: WithdrawTheWallFragment,
    private val rsp: UserWithdrawSettingRsp,
    private val amount: Double
) : () -> Unit {
    override fun invoke() {
        fragment.openWeChatDialog("请先绑定微信提现信息", rsp, amount, 0, false)
    }
}
