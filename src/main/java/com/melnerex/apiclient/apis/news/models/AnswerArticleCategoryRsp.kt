/*
 * Response that keeps two separate lists of the same category type; Kotlin declares neither list
 * nullable.
 */
package com.melnerex.apiclient.apis.news.models

data class AnswerArticleCategoryRsp (
   val RecommendList: List<AnswerArticleCategoryDTO>,
   val AnswerList: List<AnswerArticleCategoryDTO>
) {

}
