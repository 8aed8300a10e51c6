/*
 * Asks whether the user has finished the bask-income task by running the Retrofit call
 * synchronously and returning its parsed body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCompleteBaskIncomeTaskRsp

//查询用户是否完成晒收入任务
suspend fun checkUserCompleteBaskIncomeTaskCoroutine(): BaseRsp<CheckUserCompleteBaskIncomeTaskRsp> {
    // A non-2xx or empty reply leaves body() null, so !! throws.
    return ActivitiesApi.activitiesService.checkUserCompleteBaskIncomeTask().execute().body()!!
}
