/*
 * Runs fetchLuckWheel3Prize on the calling thread through execute() and returns the parsed body; a
 * null body throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckWheel3UserPrize

suspend fun fetchLuckWheel3PrizeCoroutine(): BaseRsp<LuckWheel3UserPrize> {
    return ActivitiesApi.activitiesService.fetchLuckWheel3Prize().execute().body()!!
}
