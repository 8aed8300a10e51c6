/*
 * Request values for paging categories: a user id, a load-more flag, a page number and a page
 * size.
 */
package com.melnerex.apiclient.apis.news.models

data class AnswerArticleCategoryReq (val UserId:Long,val IsLoadMore:Boolean, val PageNum:Int, val PageSize:Int)
