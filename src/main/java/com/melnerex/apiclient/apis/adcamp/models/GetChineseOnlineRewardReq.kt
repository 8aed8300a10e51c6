/*
 * Three string keys, Id, BookName and ChapterName, sent under those exact names.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetChineseOnlineRewardReq(
    val Id: String,
    val BookName: String,
    val ChapterName: String
)
