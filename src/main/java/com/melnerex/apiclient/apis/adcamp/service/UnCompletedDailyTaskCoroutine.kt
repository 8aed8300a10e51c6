/*
 * Executes getUnCompletedDailyTask synchronously and returns its body, throwing
 * NullPointerException when the body is null.
 */
package com.melnerex.apiclient.apis.adcamp.service

internal suspend fun unCompletedDailyTaskCoroutine() = ActivitiesApi.activitiesService.getUnCompletedDailyTask().execute().body()!!
