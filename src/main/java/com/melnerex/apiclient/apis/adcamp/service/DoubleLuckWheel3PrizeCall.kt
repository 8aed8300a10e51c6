/*
 * Runs doubleLuckWheel3Prize for the stored request within invoke; a non-2xx reply gives a null
 * body, so !! throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleLuckWheel3PrizeReq

class DoubleLuckWheel3PrizeCall(private val req: DoubleLuckWheel3PrizeReq) {

    suspend operator fun invoke(): BaseRsp<Any?> =
        ActivitiesApi.activitiesService.doubleLuckWheel3Prize(req).execute().body()!!
}
