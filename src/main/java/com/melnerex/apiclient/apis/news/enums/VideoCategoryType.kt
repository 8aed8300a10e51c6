/*
 * An enum with one constant, Youlike, and nothing else.
 */
package com.melnerex.apiclient.apis.news.enums

enum class VideoCategoryType {
    Youlike
}
