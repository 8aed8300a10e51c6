/*
 * On a successful response with a payload, caches the user info in the shared data manager before
 * running the success action, so the action can read the new value.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo

class LuckyWheelUserInfoCallback(private val success: () -> Unit):
    (BaseRsp<LuckyWheel2UserInfo>) -> Unit {
    override fun invoke(rsp: BaseRsp<LuckyWheel2UserInfo>) {
        if (rsp.isSuccess && rsp.busParam != null) {
            AdCampApiClientDataManager.luckyWheelUserInfo = rsp.busParam
            success()
        }
    }
}
