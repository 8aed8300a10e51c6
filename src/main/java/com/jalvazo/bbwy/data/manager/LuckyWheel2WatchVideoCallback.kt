/*
 * Hands the returned user info to the success action only when the response succeeded and carries
 * a non-null payload; otherwise nothing happens.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo

class LuckyWheel2WatchVideoCallback(private val success: (LuckyWheel2UserInfo) -> Unit) :
    (BaseRsp<LuckyWheel2UserInfo>) -> Unit {
        override fun invoke(rsp: BaseRsp<LuckyWheel2UserInfo>) {
        if (rsp.isSuccess && rsp.busParam != null) {
            success(rsp.busParam as LuckyWheel2UserInfo)
        }
    }
}
