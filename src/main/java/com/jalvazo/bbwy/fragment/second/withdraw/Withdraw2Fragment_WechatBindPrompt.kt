/*
 * Takes no arguments and opens the fragment's WeChat dialog with a prompt to bind WeChat first. It
 * forwards the setting and the selected grid item's id and isNormal flag.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.jalvazo.bbwy.adapter2.WithdrawChooseNum2GridViewAdapter.GridViewItem as WithdrawChooseNum2GridViewItem
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

internal class Withdraw2Fragment_WechatBindPrompt(
    private val fragment: Withdraw2Fragment,
    private val rsp: UserWithdrawSettingRsp,
    private val data: WithdrawChooseNum2GridViewItem
) : () -> Unit {

    override fun invoke() {
        fragment.showWechatDialog("请先绑定微信提现信息", rsp, data.id, data.isNormal)
    }
}
