/*
 * Gson maps each PascalCase JSON key to a camelCase property holding amount and task count for one
 * platform code.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class TheWallRankItemDetail(
    @SerializedName("FromPlatform") val fromPlatform: Int,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("TaskCount") val taskCount: Int
)
