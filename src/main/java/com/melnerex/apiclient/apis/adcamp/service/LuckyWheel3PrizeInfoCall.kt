/*
 * Blocks on getLuckyWheel3PrizeInfo and returns its BaseRsp, whose data may be null; a null
 * response body makes !! throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetLuckyWheel3PrizeInfoRsp

//查询幸运转盘3奖品信息
class LuckyWheel3PrizeInfoCall {

    suspend operator fun invoke(): BaseRsp<GetLuckyWheel3PrizeInfoRsp?> =
        ActivitiesApi.activitiesService.getLuckyWheel3PrizeInfo()
            .execute().body()!!
}
