/*
 * Task card data: nullable titles and icon, then Ints for coins, counts, ids, seconds, status and
 * type. isDouble and isSport are Ints rather than booleans, so the wire must send numbers such as
 * 0 or 1 for them.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class CommonTask(
    @SerializedName("BigTitle") val bigTitle: String?,
    @SerializedName("SmallTitle") val smallTitle: String?,
    @SerializedName("IconUrl") val iconUrl: String?,
    @SerializedName("Coins") val coins: Int,
    @SerializedName("DoneCount") val doneCount: Int,
    @SerializedName("TaskId") val taskId: Int,
    @SerializedName("IsDouble") val isDouble: Int,
    @SerializedName("IsSport") val isSport: Int,
    @SerializedName("Seconds") val seconds: Int,
    @SerializedName("Status") val status: Int,
    @SerializedName("TaskType") val taskType: Int,
    @SerializedName("UpCount") val upCount: Int
)
