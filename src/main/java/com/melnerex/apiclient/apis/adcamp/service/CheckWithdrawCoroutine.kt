/*
 * Executes the checkWithdraw call synchronously and returns its body, throwing
 * NullPointerException when the body is null.
 */
package com.melnerex.apiclient.apis.adcamp.service

internal suspend fun checkWithdrawCoroutine() = ActivitiesApi.activitiesService.checkWithdraw().execute().body()!!
