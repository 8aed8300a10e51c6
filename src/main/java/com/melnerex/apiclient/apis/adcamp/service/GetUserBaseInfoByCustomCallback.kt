package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取定制用户基本信息
 * [callback]为请求响应
 */
class GetUserBaseInfoByCustomCallback(
    private val callback: (BaseRsp<UserBaseInfoRsp>) -> Unit
) : Callback<BaseRsp<UserBaseInfoRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<UserBaseInfoRsp>>,
        response: Response<BaseRsp<UserBaseInfoRsp>>
    ) {
        // Only a successful, non-empty response reaches callback. Any other outcome ends here with
        // no call to it.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp>>, t: Throwable) {

    }

}
