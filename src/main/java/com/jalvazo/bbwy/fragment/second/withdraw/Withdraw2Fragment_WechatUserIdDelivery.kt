/*
 * Passes the value stored under "userID" in the platform's db to callback. A null platform throws
 * at the !! operator.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import cn.sharesdk.framework.Platform

internal class Withdraw2Fragment_WechatUserIdDelivery(
    private val callback: (String) -> Unit,
    private val platform: Platform?
) : () -> Unit {

    override fun invoke() {
        callback(platform!!.db.get("userID"))
    }
}
