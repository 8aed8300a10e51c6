/*
 * Immutable record of one question: its question and category ids, nullable text and link fields,
 * a list of selections, a list of answer strings, an integer type, width and height, and correct
 * and wrong counts.
 */
package com.melnerex.apiclient.apis.news.models

data class AnswerArticleQuestionDTO(
    val QuestionId:Int,
    val CategoryId: Int,
    val CategoryName: String?,
    val Description: String?,
    val Selections: List<Selection>,
    val Answers: List<String>,
    val QuestionType: Int,
    val ExtraUrl: String?,
    val Width:Int,
    val Height:Int,
    val CorrectCount: Int,
    val WrongCount:Int
)
