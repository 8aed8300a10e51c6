/*
 * Loads the task center list through ActivitiesApi with a blocking execute() on the caller's
 * thread.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterList

/**
  获取任务列表
 */
internal fun TaskCenterListAction(): BaseRsp<GetTaskCenterList> {
    // A null body makes !! throw NullPointerException.
    return ActivitiesApi.activitiesService.getTaskCenterList().execute().body()!!
}
