/*
 * Runs openSystemNotice and returns its untyped body, throwing NullPointerException when none
 * arrives.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

suspend fun systemNotice(): BaseRsp<Any> = ActivitiesApi.activitiesService.openSystemNotice().execute().body()!!
