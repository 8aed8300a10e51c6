/*
 * Executes watchVideoToGetLuckWheel3Chance and returns the BaseRsp<Any> body, throwing when no
 * body arrives.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

suspend fun watchVideoToGetLuckWheel3ChanceCoroutine(): BaseRsp<Any> {
    return ActivitiesApi.activitiesService.watchVideoToGetLuckWheel3Chance().execute().body()!!
}
