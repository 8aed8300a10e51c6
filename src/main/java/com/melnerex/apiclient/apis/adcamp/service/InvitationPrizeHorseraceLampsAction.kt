/*
 * Fetches the invitation prize marquee entries with a blocking call; it returns the same response
 * type as the game prize marquee.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp

/**
  获取邀请中奖跑马灯信息
 */
internal fun InvitationPrizeHorseraceLampsAction(): BaseRsp<GetPrizeHorseraceLampsRsp> {
    // When the body is null, !! throws NullPointerException instead of returning.
    return ActivitiesApi.activitiesService.getInvitationPrizeHorseraceLamps().execute().body()!!
}
