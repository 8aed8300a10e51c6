/*
 * Fetches the app-market comment prize synchronously through ActivitiesApi; a non-2xx or empty
 * response leaves body() null, so !! throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp

internal suspend fun appMarketCommentPrizeCall(): BaseRsp<GetCommentPrizeRsp> = ActivitiesApi.activitiesService.getAppMarketCommentPrize().execute().body()!!
