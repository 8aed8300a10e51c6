/*
 * Asks through ActivitiesApi whether the newbie task is completed, with a blocking execute() on
 * the caller's thread.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckNewbieTaskCompletedRsp

/**
  检查新手任务是否完成
 */
internal fun CheckNewbieTaskCompletedAction(): BaseRsp<CheckNewbieTaskCompletedRsp> {
    // With no body, !! throws NullPointerException back to the caller.
    return ActivitiesApi.activitiesService.checkNewbieTaskCompleted().execute().body()!!
}
