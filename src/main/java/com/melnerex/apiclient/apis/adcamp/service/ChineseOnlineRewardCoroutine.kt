/*
 * Passes req to getChineseOnlineReward on ActivitiesApi's service, runs the call and returns the
 * body; a null body throws NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardRsp

suspend fun chineseOnlineReward(req: GetChineseOnlineRewardReq): BaseRsp<GetChineseOnlineRewardRsp> =
    ActivitiesApi.activitiesService.getChineseOnlineReward(req).execute().body()!!
