package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes each non-null paged body to callback. Failed or empty responses pass a failed BasePageRsp.
 */
internal class ScratchTicketRewardLogCallback(
    private val callback:(BasePageRsp<ScratchTicketRewardLog>) -> Unit
) : Callback<BasePageRsp<ScratchTicketRewardLog>> {

    /**
     * Network and conversion failures end here and reach callback as a failed BasePageRsp.
     */
    override fun onFailure(call: Call<BasePageRsp<ScratchTicketRewardLog>>, t: Throwable) {
        callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
    }

    override fun onResponse(call: Call<BasePageRsp<ScratchTicketRewardLog>>, response: Response<BasePageRsp<ScratchTicketRewardLog>>) {
        val rsp = response.body()
        // A null body, as on non-2xx statuses, hands callback a failed BasePageRsp.
        rsp?.let {
            callback(it)
        } ?: callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
    }

}
