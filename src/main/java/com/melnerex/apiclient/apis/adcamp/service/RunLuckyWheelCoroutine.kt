/*
 * Sends req through runLuckyWheel synchronously and returns the response body, throwing
 * NullPointerException when the body is null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelReq

internal suspend fun runLuckyWheelCoroutine(req: RunLuckyWheelReq) = ActivitiesApi.activitiesService.runLuckyWheel(req).execute().body()!!
