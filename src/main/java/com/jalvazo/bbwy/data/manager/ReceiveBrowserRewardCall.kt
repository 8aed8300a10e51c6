/*
 * Sends one browsing-reward claim built from the article type, id, category and duration, and
 * returns the server's parsed response body.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRep
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.service.ArticleApi

class ReceiveBrowserRewardCall(
    private val type: RewardArticleType,
    private val id: Long,
    private val categoryType: String,
    private val duration: Int) {

    suspend operator fun invoke(): BaseRsp<ReceiveBrowserRewardRsp> {

        // execute() blocks the calling thread until the response arrives, so invoke must run where
        // blocking is allowed.
        return ArticleApi.articleService.receiveBrowserReward(
            ReceiveBrowserRewardRep(
                type,
                id,
                categoryType,
                duration
            )
        ).execute().body()!!
    }
}
