/*
 * Turns a score-report response into a ReportScoreRsp. On failure it passes ReportScoreRsp(0, 0),
 * so success runs for every response.
 */
package com.jalvazo.bbwy.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp

internal class ReportScoreCallback(private val success: (ReportScoreRsp) -> Unit) : (BaseRsp<ReportScoreRsp>) -> Unit {
    override fun invoke(it: BaseRsp<ReportScoreRsp>) {
        if (it.isSuccess) {
            // A successful response must carry a non-null busParam, or the cast throws.
            success(it.busParam as ReportScoreRsp)
        } else {
            success(ReportScoreRsp(0, 0))
        }
    }
}
