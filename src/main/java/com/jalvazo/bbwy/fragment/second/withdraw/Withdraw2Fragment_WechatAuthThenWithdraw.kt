/*
 * Takes the real name and passes authorizeWechat a Withdraw2Fragment_WechatBindAndWithdraw. That
 * object binds the given account and then submits withdrawId with isNormal.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

internal class Withdraw2Fragment_WechatAuthThenWithdraw(
    private val fragment: Withdraw2Fragment,
    private val owner: Withdraw2Fragment,
    private val withdrawId: Long,
    private val isNormal: Boolean
) : (String) -> Unit {

    override fun invoke(realName: String) {
        fragment.authorizeWechat(Withdraw2Fragment_WechatBindAndWithdraw(realName, owner, withdrawId, isNormal, fragment))
    }
}
