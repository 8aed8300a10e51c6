/*
 * Fetches the game prize marquee entries through ActivitiesApi with a blocking execute() on the
 * calling thread.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp

/**
 获取游戏中奖跑马灯信息
 */
internal fun GamePrizeHorseraceLampsAction(): BaseRsp<GetPrizeHorseraceLampsRsp> {
    // A missing body makes !! throw NullPointerException to the caller.
    return ActivitiesApi.activitiesService.getGamePrizeHorseraceLamps().execute().body()!!
}
