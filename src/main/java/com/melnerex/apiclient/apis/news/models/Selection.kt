package com.melnerex.apiclient.apis.news.models

/**
 * One choice of an answer question.
 */
data class Selection(
    val Key: String?,
    val Value: String?
)
