/*
 * Search request with a keyword that may be null, plus a page number and a page size.
 */
package com.melnerex.apiclient.apis.news.models

data class AnswerArticleSearchCategoryReq(
    val KeyWord:String?, val PageNum:Int, val PageSize:Int
)
