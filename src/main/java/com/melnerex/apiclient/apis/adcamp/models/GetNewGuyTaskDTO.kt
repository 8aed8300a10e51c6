/*
 * A newbie task block: a flag for whether every task is done, and a list of tasks. Each task has a
 * SameDayTaskActivityType UrlType, nullable text fields and a Double RewardPrice.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType

data class GetNewGuyTaskDTO(
    @SerializedName("IsAllTasksCompleted") val isAllTasksCompleted: Boolean,
    @SerializedName("NewGuyTasks") val newGuyTasks: List<NewGuyTask>
) {
    /**
     * urlType is typed non-null, but Gson leaves it null when the wire sends a name that matches
     * no constant.
     */
    data class NewGuyTask(
        @SerializedName("UrlType") val urlType: SameDayTaskActivityType,
        @SerializedName("RewardExplain") val rewardExplain: String?,
        @SerializedName("Url") val url: String?,
        @SerializedName("Name") val name: String?,
        @SerializedName("RewardPrice") val rewardPrice: Double
    )
}
