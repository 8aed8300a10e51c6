/*
 * Requests the newbie task reward and blocks until it returns; the payload type is Any.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

/**
  领取新人任务奖励
 */
internal fun NewbieTaskRewardAction(): BaseRsp<Any> {
    return ActivitiesApi.activitiesService.receiveNewbieTaskReward().execute().body()!!
}
