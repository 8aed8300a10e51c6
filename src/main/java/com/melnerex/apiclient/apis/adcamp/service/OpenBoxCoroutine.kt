/*
 * Runs the openBox call and returns its body, throwing NullPointerException when none arrives.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenBoxRsp

suspend fun openBox(): BaseRsp<OpenBoxRsp> = ActivitiesApi.activitiesService.openBox().execute().body()!!
