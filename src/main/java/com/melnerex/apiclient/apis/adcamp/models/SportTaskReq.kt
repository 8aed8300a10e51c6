/*
 * Request body with one Int, shared by startSportTask and receiveSportTaskReward.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class SportTaskReq(
    val WalkCoinId: Int
)
