/*
 * Feeds the box-count reply from Retrofit into one Kotlin function. A decoded
 * BaseRsp<BoxNumberDTO> is passed straight through. An HTTP error or a thrown exception becomes a
 * BaseRsp with the failure code and null as its last argument. That way the function sees a
 * failure code rather than a missing value.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BoxNumberDTO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//获取宝箱数量回调
internal class GetBoxNumberCallback(private val callback: (BaseRsp<BoxNumberDTO>) -> Unit) :
    Callback<BaseRsp<BoxNumberDTO>> {
    override fun onResponse(
        call: Call<BaseRsp<BoxNumberDTO>>,
        response: Response<BaseRsp<BoxNumberDTO>>
    ) {
        // Non-2xx or empty replies give a null body(); callback then gets a failed
        // BaseRsp<BoxNumberDTO>.
        response.body()?.let {
            callback(it)
        } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * Transport or decoding errors arrive here. The exception message is used as the failure text,
     * and an empty string when it is null.
     */
    override fun onFailure(call: Call<BaseRsp<BoxNumberDTO>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
