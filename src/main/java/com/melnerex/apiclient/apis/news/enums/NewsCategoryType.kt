/*
 * A single-constant enum; Youlike is its only value.
 */
package com.melnerex.apiclient.apis.news.enums

enum class NewsCategoryType {
    Youlike
}
