/*
 * Claims a sport task reward by sending sportTaskReq through a blocking Retrofit call and
 * returning the decoded reply.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SportTaskReq

//领取运动任务奖励
suspend fun receiveSportTaskRewardCoroutine(sportTaskReq: SportTaskReq): BaseRsp<Any> {
    // A non-2xx or empty reply leaves body() null and !! throws.
    return ActivitiesApi.activitiesService.receiveSportTaskReward(sportTaskReq).execute().body()!!
}
