package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//查询幸运与轮盘记录列表
class LuckyWheel2LogCallback(val callback: (BasePageRsp<LuckyWheelRewardLog>) -> Unit) :
    Callback<BasePageRsp<LuckyWheelRewardLog>> {

    override fun onResponse(
        call: Call<BasePageRsp<LuckyWheelRewardLog>>,
        response: Response<BasePageRsp<LuckyWheelRewardLog>>
    ) {
        // onResponse fires for every HTTP status, but only a parsed body reaches the callback.
        response.body()?.let(callback)
    }

    /**
     * Network and parsing failures end here without notifying the callback.
     */
    override fun onFailure(call: Call<BasePageRsp<LuckyWheelRewardLog>>, t: Throwable) {

    }
}
