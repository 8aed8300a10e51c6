/*
 * Request that carries a user id and a category id, both as non-null numbers.
 */
package com.melnerex.apiclient.apis.news.models

data class AnswerArticleQuestionReq(val UserId:Long,val CategoryId:Int)
