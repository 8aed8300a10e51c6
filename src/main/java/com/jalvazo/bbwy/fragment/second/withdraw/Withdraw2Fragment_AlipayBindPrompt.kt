/*
 * Takes no arguments and opens the fragment's Alipay dialog with a prompt to bind Alipay first. It
 * forwards the withdraw setting and the selected grid item's id and isNormal flag.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.jalvazo.bbwy.adapter2.WithdrawChooseNum2GridViewAdapter.GridViewItem as WithdrawChooseNum2GridViewItem
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

internal class Withdraw2Fragment_AlipayBindPrompt(
    private val fragment: Withdraw2Fragment,
    private val rsp: UserWithdrawSettingRsp,
    private val data: WithdrawChooseNum2GridViewItem
) : () -> Unit {

    override fun invoke() {
        fragment.showAlipayDialog("请先绑定支付宝提现信息", rsp, data.id, data.isNormal)
    }
}
