/*
 * One report row: a nullable task name, plus two Ints, Temperature and FromPlatform.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class BattlefieldReport(
    @SerializedName("TaskName") val taskName: String?,
    @SerializedName("Temperature") val temperature: Int,
    @SerializedName("FromPlatform") val fromPlatform: Int
)
