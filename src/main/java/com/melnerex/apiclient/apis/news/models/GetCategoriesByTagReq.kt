/*
 * Requests one page of categories for a given tag ID.
 */
package com.melnerex.apiclient.apis.news.models

data class GetCategoriesByTagReq(
val TagId:Long,
val PageNum:Int,
val PageSize:Int
)
