/*
 * Pairs a joke category key with nullable display text and an IsShow flag.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.JokeCategoryType

data class JokeArticleCategoryDTO(
    val Key: JokeCategoryType,
    val Display: String?,
    val IsShow: Boolean
)
