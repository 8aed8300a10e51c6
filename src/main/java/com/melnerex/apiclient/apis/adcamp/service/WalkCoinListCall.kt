/*
 * Blocks on getWalkCoinList and returns its BaseRsp with possibly null data; a null body makes !!
 * throw NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp

//获取用户走路金币列表
class WalkCoinListCall {

    suspend operator fun invoke(): BaseRsp<GetWalkCoinListRsp?> =
        ActivitiesApi.activitiesService.getWalkCoinList()
            .execute().body()!!

}
