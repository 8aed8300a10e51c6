/*
 * Passes req unchanged to startSportTask, executes the call and returns the body; a null body
 * throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SportTaskReq

suspend fun startSportTaskCoroutine(req: SportTaskReq): BaseRsp<Any> {
    return ActivitiesApi.activitiesService.startSportTask(req).execute().body()!!
}
