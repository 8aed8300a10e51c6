package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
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
        // onResponse fires for every HTTP status; a null body becomes a failed BasePageRsp.
        response.body()?.let(callback) ?: callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
    }

    /**
     * Network and parsing failures end here and hand the callback a failed BasePageRsp.
     */
    override fun onFailure(call: Call<BasePageRsp<LuckyWheelRewardLog>>, t: Throwable) {
        callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
    }
}
