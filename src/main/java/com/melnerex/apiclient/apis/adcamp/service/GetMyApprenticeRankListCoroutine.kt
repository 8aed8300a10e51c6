/*
 * Executes getMyApprenticeRankList in place and returns its BaseRsp; error statuses give a null
 * body, so !! throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeRankListRsp

suspend fun getMyApprenticeRankListCoroutine(): BaseRsp<GetMyApprenticeRankListRsp> {
    return ActivitiesApi.activitiesService.getMyApprenticeRankList().execute().body()!!
}
