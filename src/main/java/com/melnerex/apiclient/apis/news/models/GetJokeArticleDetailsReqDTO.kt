/*
 * Requests the details of one joke article by its ID.
 */
package com.melnerex.apiclient.apis.news.models

data class GetJokeArticleDetailsReqDTO(
    val Id:Long
)
