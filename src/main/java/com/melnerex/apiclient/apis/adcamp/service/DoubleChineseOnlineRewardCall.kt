/*
 * Sends the request through ActivitiesApi.activitiesService, blocks on execute() and returns the
 * body; a null body makes !! throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleChineseOnlineRewardReq

class DoubleChineseOnlineRewardCall(private val req: DoubleChineseOnlineRewardReq) {
    suspend operator fun invoke(): BaseRsp<Any?> =
        ActivitiesApi.activitiesService.doubleChineseOnlineReward(req)
            .execute().body()!!
}
