package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenBoxRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenBoxCallback(private val callback: (BaseRsp<OpenBoxRsp>) -> Unit): Callback<BaseRsp<OpenBoxRsp>> {
    override fun onResponse(call: Call<BaseRsp<OpenBoxRsp>>, response: Response<BaseRsp<OpenBoxRsp>>) {
        // Error statuses give a null body, so callback gets a failed BaseRsp.
        response.body()?.let { callback(it) } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
    }

    /**
     * Network failures reach callback as a failed BaseRsp.
     */
    override fun onFailure(call: Call<BaseRsp<OpenBoxRsp>>, t: Throwable) {
        callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
    }
}
