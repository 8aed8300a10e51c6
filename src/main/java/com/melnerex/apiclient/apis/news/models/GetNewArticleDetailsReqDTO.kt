/*
 * Wraps only the Long Id identifying one news article's details.
 */
package com.melnerex.apiclient.apis.news.models

data class GetNewArticleDetailsReqDTO(
    val Id: Long
)
