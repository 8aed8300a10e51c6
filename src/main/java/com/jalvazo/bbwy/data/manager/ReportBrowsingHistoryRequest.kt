/*
 * Reports one browsing-history entry by blocking on execute and returning the parsed body; the
 * call throws NullPointerException when body() is null.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryReq
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import com.melnerex.apiclient.apis.adcamp.service.ArticleApi

internal suspend fun reportBrowsingHistoryRequest(
    type: RewardArticleType,
    id: Long,
    clazz: String
): BaseRsp<ReportBrowsingHistoryRsp> {
    // type, id and clazz are passed into ReportBrowsingHistoryReq unchanged, in that order.
    val execute =
        ArticleApi.articleService.reportArticleBrowsingHistory(
            ReportBrowsingHistoryReq(
                type,
                id,
                clazz
            )
        )
            .execute()
    return execute.body()!!
}
