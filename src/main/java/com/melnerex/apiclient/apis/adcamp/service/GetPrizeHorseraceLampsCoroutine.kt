/*
 * Calls getLuckyWheelPrizeHorseraceLamps with execute() and returns its body; a reply without a
 * body throws a NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp

suspend fun getPrizeHorseraceLampsCoroutine(): BaseRsp<GetPrizeHorseraceLampsRsp> {
    return ActivitiesApi.activitiesService.getLuckyWheelPrizeHorseraceLamps().execute().body()!!
}
