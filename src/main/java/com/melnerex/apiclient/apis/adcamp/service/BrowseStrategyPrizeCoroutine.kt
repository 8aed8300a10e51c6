/*
 * Runs the browse-strategy prize call and returns its body, throwing NullPointerException if
 * Retrofit yields none.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetBrowseStrategyPrizeRsp

suspend fun browseStrategyPrize(): BaseRsp<GetBrowseStrategyPrizeRsp> =
    ActivitiesApi.activitiesService.getBrowseStrategyPrize().execute().body()!!
