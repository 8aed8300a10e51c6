/*
 * Holds one rule row: a task name and its FinshTaskType, two Int counts read from FinshedTaskCount
 * and FinshTaskCount, and an icon link and a download link that may be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.FinshTaskType

data class ActivityWithdrawalRuleRsp(
    @SerializedName("Id") val id: Long,
    @SerializedName("FinshTaskName") val finshTaskName: String,
    @SerializedName("FinshTaskType") val finshTaskType: FinshTaskType,
    @SerializedName("FinshedTaskCount") val finshedTaskCount: Int,
    @SerializedName("FinshTaskCount") val finshTaskCount: Int,
    @SerializedName("DownloadAppIconLink") val downloadAppIconLink: String?,
    @SerializedName("DownloadAppLink") val downloadAppLink: String?
)
