/*
 * Declares the Retrofit calls for user feedback: submitting feedback, listing it page by page,
 * reading one item's detail, fetching the not-read count and marking an item read. All of them
 * return plain Calls; the list uses the paged BasePageRsp envelope and the rest use BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.AddFeelBackReq
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackDetailReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackDetailRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackNotReadCountRsp
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoints under /feelback/; paths are derived from the method names.
 */
interface UserFeelBackService {
    @POST("/feelback/add_feel_back")
    fun addFeelBack(@Body req : AddFeelBackReq) : Call<BaseRsp<Any>>

    @POST("/feelback/feel_back_detail")
    fun getFeelBackDetail(@Body req : FeelBackDetailReq) : Call<BaseRsp<FeelBackDetailRsp>>

    @POST("/feelback/feel_back_list")
    fun getFeelBackList(@Body req : FeelBackListReq) : Call<BasePageRsp<FeelBackListRsp>>

    @POST("/feelback/feel_back_not_read_count")
    fun getFeelBackNotReadCount(@Body body : String = "") : Call<BaseRsp<FeelBackNotReadCountRsp>>

    /**
     * Takes the same FeelBackDetailReq as getFeelBackDetail, so the request used to open an item
     * can also mark it read.
     */
    @POST("/feelback/set_feel_back_read")
    fun setFeelBackRead(@Body req : FeelBackDetailReq) : Call<BaseRsp<Any>>
}
