/*
 * Loads the invitation ranking list by blocking on the Retrofit call and returning the decoded
 * body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetInvitationRankListRsp

//获取邀请好友排行榜
suspend fun getInvitationRankListCoroutine(): BaseRsp<GetInvitationRankListRsp> {
    // If the reply body is null, !! throws instead of returning.
    return ActivitiesApi.activitiesService.getInvitationRankList().execute().body()!!
}
