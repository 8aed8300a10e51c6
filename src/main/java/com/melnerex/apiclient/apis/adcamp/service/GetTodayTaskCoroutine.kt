/*
 * Fetches today's task list synchronously and returns the decoded BaseRsp wrapping it.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SameDayTaskDTO

//获取今日任务
suspend fun getTodayTaskCoroutine(): BaseRsp<List<SameDayTaskDTO>> {
    // A null body from an error reply makes !! throw.
    return ActivitiesApi.activitiesService.getTodayTask().execute().body()!!
}
