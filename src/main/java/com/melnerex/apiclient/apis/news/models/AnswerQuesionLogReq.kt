/*
 * Holds a user ID plus a page number and page size for a paged query.
 */
package com.melnerex.apiclient.apis.news.models

data class AnswerQuesionLogReq(
    val UserId:Long,
    val PageNum:Int,
    val PageSize:Int
)
