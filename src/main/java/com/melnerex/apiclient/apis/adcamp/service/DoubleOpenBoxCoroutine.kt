/*
 * Sends the double open box call with execute() and returns the body, throwing if it is null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleOpenBoxRsp

suspend fun doubleOpenBoxCoroutine(): BaseRsp<DoubleOpenBoxRsp> {
    return ActivitiesApi.activitiesService.doubleOpenBox().execute().body()!!
}
