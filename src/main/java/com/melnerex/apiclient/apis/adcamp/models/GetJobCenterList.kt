/*
 * The job center payload: a DailyTasks list plus one NewGuyTask block.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName

data class GetJobCenterList(
    @SerializedName("DailyTasks") val dailyTasks: List<GetDailyTaskDTO>,
    @SerializedName("NewGuyTask") val newGuyTask: GetNewGuyTaskDTO
)
