package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes each non-null paged body to callback. Failed or empty responses produce no call.
 */
internal class ScratchTicketRewardLogCallback(
    private val callback:(BasePageRsp<ScratchTicketRewardLog>) -> Unit
) : Callback<BasePageRsp<ScratchTicketRewardLog>> {

    /**
     * Network and conversion failures end here without reaching callback.
     */
    override fun onFailure(call: Call<BasePageRsp<ScratchTicketRewardLog>>, t: Throwable) {
    }

    override fun onResponse(call: Call<BasePageRsp<ScratchTicketRewardLog>>, response: Response<BasePageRsp<ScratchTicketRewardLog>>) {
        val rsp = response.body()
        // A null body, as on non-2xx statuses, leaves callback uncalled.
        rsp?.let {
            callback(it)
        }
    }

}
