package com.melnerex.apiclient.apis.adcamp.models

data class FeelBackListReq(
    val TopicId: Int,
    val Index: Int
)
