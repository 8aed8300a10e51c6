/*
 * One feedback topic together with its reply. Each side has its content and up to three image
 * links, and the add and reply times are kept as raw strings. Every text field may be null.
 * topicState is the only non-string field; if the wire sends a name that matches no constant, Gson
 * leaves it null.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.FeelBackTopicState

data class FeelBackListRsp(
    @SerializedName("TopicContent") val topicContent: String?,
    @SerializedName("TopicImg1") val topicImg1: String?,
    @SerializedName("TopicImg2") val topicImg2: String?,
    @SerializedName("TopicImg3") val topicImg3: String?,
    @SerializedName("ReplySysName") val replySysName: String?,
    @SerializedName("ReplyContent") val replyContent: String?,
    @SerializedName("ReplyImg1") val replyImg1: String?,
    @SerializedName("ReplyImg2") val replyImg2: String?,
    @SerializedName("ReplyImg3") val replyImg3: String?,
    @SerializedName("AddTime") val addTime: String?,
    @SerializedName("ReplyTime") val replyTime: String?,
    @SerializedName("TopicState") val topicState: FeelBackTopicState
)
