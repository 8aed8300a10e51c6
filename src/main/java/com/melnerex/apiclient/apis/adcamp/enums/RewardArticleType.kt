/*
 * Marks the item in a browsing report or a reward claim as either Article or Video.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class RewardArticleType {
    Article,
    Video
}
