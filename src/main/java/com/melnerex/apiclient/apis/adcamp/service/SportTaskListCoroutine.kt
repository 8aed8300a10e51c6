/*
 * Runs getSportTaskList and returns its body holding a list of CommonTask; a null body throws
 * NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CommonTask

suspend fun sportTaskList(): BaseRsp<List<CommonTask>> =
    ActivitiesApi.activitiesService.getSportTaskList().execute().body()!!
