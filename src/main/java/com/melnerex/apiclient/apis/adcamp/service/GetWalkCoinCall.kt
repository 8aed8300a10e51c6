/*
 * Posts the stored GetWalkCoinReq via getWalkCoin and returns the decoded BaseRsp; a missing body
 * makes !! throw NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinReq

//领取金币
class GetWalkCoinCall(private val req: GetWalkCoinReq) {

    suspend operator fun invoke(): BaseRsp<Any?> =
        ActivitiesApi.activitiesService.getWalkCoin(req)
            .execute().body()!!
}
