/*
 * A score report: the ad source type, an encoded ad string and an Int score.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType

data class ReportScoreReq(
    val AdsnType: IncentiveVideoType,
    val IncentiveAdEnCode: String,
    val Score: Int
)
