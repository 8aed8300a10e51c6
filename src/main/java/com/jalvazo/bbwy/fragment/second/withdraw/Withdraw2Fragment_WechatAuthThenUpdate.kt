/*
 * Takes the real name entered for WeChat and passes authorizeWechat a
 * Withdraw2Fragment_WechatAccountUpdate, which saves that name together with whatever account it
 * is later given.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

internal class Withdraw2Fragment_WechatAuthThenUpdate(
    private val fragment: Withdraw2Fragment,
    private val setting: UserWithdrawSettingRsp,
    private val owner: Withdraw2Fragment
) : (String) -> Unit {

    override fun invoke(realName: String) {
        fragment.authorizeWechat(Withdraw2Fragment_WechatAccountUpdate(realName, setting, owner))
    }
}
