/*
 * The current Score and the NextScore, both Ints, read from PascalCase keys.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class ReportScoreRsp(
    @SerializedName("Score") val score: Int,
    @SerializedName("NextScore") val nextScore: Int
)
