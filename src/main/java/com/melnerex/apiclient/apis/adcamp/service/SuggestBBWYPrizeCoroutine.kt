/*
 * Runs getSuggestBBWYPrize and returns its body typed as GetCommentPrizeRsp; a null body throws
 * NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp

suspend fun suggestBBWYPrize(): BaseRsp<GetCommentPrizeRsp> =
    ActivitiesApi.activitiesService.getSuggestBBWYPrize().execute().body()!!
