/*
 * Small immutable pair of a long id and a name that may be null.
 */
package com.melnerex.apiclient.apis.news.models

data class AnswerArticleTagDTO(val Id: Long, val Name:String?)
