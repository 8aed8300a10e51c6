/*
 * Executes insertIntervalIncentiveVideoRecord and returns its untyped BaseRsp body; a null body
 * throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

suspend fun insertIntervalIncentiveVideoRecordCoroutine(): BaseRsp<Any> {
    return ActivitiesApi.activitiesService.insertIntervalIncentiveVideoRecord().execute().body()!!
}
