/*
 * Runs the getBoxNumber call and returns its body, throwing NullPointerException when the body is
 * null.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BoxNumberDTO

suspend fun boxNumber(): BaseRsp<BoxNumberDTO> = ActivitiesApi.activitiesService.getBoxNumber().execute().body()!!
