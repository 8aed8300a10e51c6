/*
 * Fetches lucky-wheel reward logs for req as a BasePageRsp, synchronously; a missing body throws
 * at !! instead of yielding a failed page.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2LogReq
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog

internal suspend fun luckyWheel2LogCall(req: LuckyWheel2LogReq): BasePageRsp<LuckyWheelRewardLog> {
    return ActivitiesApi.activitiesService.luckyWheel2Log(req).execute().body()!!
}
