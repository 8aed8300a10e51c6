/*
 * Wraps only the Int VideoId, unlike the news details' Long Id.
 */
package com.melnerex.apiclient.apis.news.models

data class GetVideoArticleDetailsReqDTO(
    val VideoId: Int,
)
