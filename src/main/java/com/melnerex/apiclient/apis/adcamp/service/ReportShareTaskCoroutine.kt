/*
 * Reports the share task through a synchronous Retrofit call.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

//上报分享任务信息
suspend fun reportShareTaskCoroutine(): BaseRsp<Any> {
    // The call throws when the body is null.
    return ActivitiesApi.activitiesService.reportShareTask().execute().body()!!
}
