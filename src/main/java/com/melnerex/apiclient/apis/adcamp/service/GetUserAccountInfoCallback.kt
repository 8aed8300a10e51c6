package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * see AccountApi#getUserAccountInfo()
 */
class GetUserAccountInfoCallback(
    private val callback: (BaseRsp<UserAccountInfoRsp>) -> Unit
) : Callback<BaseRsp<UserAccountInfoRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<UserAccountInfoRsp>>,
        response: Response<BaseRsp<UserAccountInfoRsp>>
    ) {
        // callback is invoked only with a non-null body. Error statuses and empty responses
        // produce no call, so callers get no reply.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<UserAccountInfoRsp>>, t: Throwable) {

    }
}
