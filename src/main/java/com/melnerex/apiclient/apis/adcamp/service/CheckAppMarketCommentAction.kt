/*
 * Runs the app market comment check through ActivitiesApi and blocks the calling thread until
 * execute() returns.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp

/**
  检查应用商店评论
 */
internal fun CheckAppMarketCommentAction(): BaseRsp<CheckAppAppMarketCommentRsp> {
    // A null body, as on a non-2xx reply, makes !! throw NullPointerException.
    return ActivitiesApi.activitiesService.checkAppAppMarketComment().execute().body()!!
}
