/*
 * Immutable holder for one category's integer id, nullable icon, name and description, and its
 * question and answer counts.
 */
package com.melnerex.apiclient.apis.news.models

data class AnswerArticleCategoryDTO(val Id:Int, val Icon: String?, val Name: String?, val Description: String?,
                                    val QuestionCount: Int, val AnswerCount: Int)
