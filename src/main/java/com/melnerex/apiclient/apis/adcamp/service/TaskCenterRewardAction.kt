/*
 * Sends the task center reward request and blocks the calling thread until the server replies.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardRsp

/**
   获取任务中心奖励
 */
internal fun TaskCenterRewardAction(req: GetTaskCenterRewardReq): BaseRsp<GetTaskCenterRewardRsp> {
    // The req value goes to getTaskCenterReward as given; when the reply has no body, !! throws
    // NullPointerException.
    return ActivitiesApi.activitiesService.getTaskCenterReward(req).execute().body()!!
}
