/*
 * Forwards the app-market comment prize reply to callback only when Retrofit decoded a body. A
 * non-2xx or empty reply and every transport error end here without calling the function, unlike
 * the sibling callbacks in this package.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//应用商城好评领奖回调
internal class GetAppMarketCommentPrizeCallback(private val callback: (BaseRsp<GetCommentPrizeRsp>) -> Unit) :
    Callback<BaseRsp<GetCommentPrizeRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetCommentPrizeRsp>>,
        response: Response<BaseRsp<GetCommentPrizeRsp>>
    ) {
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<GetCommentPrizeRsp>>, t: Throwable) {
    }
}
