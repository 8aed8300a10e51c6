package com.melnerex.apiclient.apis.adcamp.service

import network.EncryptRetrofitClient
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.AddFeelBackReq
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackDetailReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackDetailRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackNotReadCountRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UserFeelBackApi{
    fun getUserFeelBackService(): UserFeelBackService {
        return EncryptRetrofitClient.getInstance()!!.retrofit(ApiConfig.getInstance())
            .create(UserFeelBackService::class.java)
    }

    fun addFeelBack(req: AddFeelBackReq, callback:(BaseRsp<Any>)->Unit){

        getUserFeelBackService().addFeelBack(req).enqueue(object : Callback<BaseRsp<Any>>{
            override fun onResponse(
                call: Call<BaseRsp<Any>>,
                response: Response<BaseRsp<Any>>
            ) {
                response.body()?.let {
                    callback.invoke(it)
                } ?: callback.invoke(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback.invoke(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    suspend fun addFeelBack(req: AddFeelBackReq) = withContext(Dispatchers.IO) {
        val response = getUserFeelBackService().addFeelBack(req)
        response.execute().body()!!
    }

    fun getFeelBackDetail(req: FeelBackDetailReq, callback:(BaseRsp<FeelBackDetailRsp>)->Unit){

        getUserFeelBackService().getFeelBackDetail(req).enqueue(object : Callback<BaseRsp<FeelBackDetailRsp>>{
            override fun onResponse(
                call: Call<BaseRsp<FeelBackDetailRsp>>,
                response: Response<BaseRsp<FeelBackDetailRsp>>
            ) {
                response.body()?.let {
                    callback.invoke(it)
                } ?: callback.invoke(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<FeelBackDetailRsp>>, t: Throwable) {
                callback.invoke(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    suspend fun getFeelBackDetail(req: FeelBackDetailReq) = withContext(Dispatchers.IO) {
        val response = getUserFeelBackService().getFeelBackDetail(req)
        response.execute().body()!!
    }

    fun getFeelBackList(req: FeelBackListReq, callback:(BasePageRsp<FeelBackListRsp>)->Unit){

        getUserFeelBackService().getFeelBackList(req).enqueue(object : Callback<BasePageRsp<FeelBackListRsp>>{
            override fun onResponse(
                call: Call<BasePageRsp<FeelBackListRsp>>,
                response: Response<BasePageRsp<FeelBackListRsp>>
            ) {
                response.body()?.let {
                    callback.invoke(it)
                } ?: callback.invoke(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
            }

            override fun onFailure(call: Call<BasePageRsp<FeelBackListRsp>>, t: Throwable) {
                callback.invoke(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
            }

        })
    }

    suspend fun getFeelBackList(req: FeelBackListReq) = withContext(Dispatchers.IO) {
        val response = getUserFeelBackService().getFeelBackList(req)
        response.execute().body()!!
    }

    fun getFeelBackNotReadCount(callback:(BaseRsp<FeelBackNotReadCountRsp>)->Unit){

        getUserFeelBackService().getFeelBackNotReadCount().enqueue(object : Callback<BaseRsp<FeelBackNotReadCountRsp>>{
            override fun onResponse(
                call: Call<BaseRsp<FeelBackNotReadCountRsp>>,
                response: Response<BaseRsp<FeelBackNotReadCountRsp>>
            ) {
                response.body()?.let {
                    callback.invoke(it)
                } ?: callback.invoke(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<FeelBackNotReadCountRsp>>, t: Throwable) {
                callback.invoke(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    suspend fun getFeelBackNotReadCount() = withContext(Dispatchers.IO) {
        val response = getUserFeelBackService().getFeelBackNotReadCount()
        response.execute().body()!!
    }

    fun setFeelBackRead(req: FeelBackDetailReq, callback:(BaseRsp<Any>)->Unit){

        getUserFeelBackService().setFeelBackRead(req).enqueue(object : Callback<BaseRsp<Any>>{
            override fun onResponse(
                call: Call<BaseRsp<Any>>,
                response: Response<BaseRsp<Any>>
            ) {
                response.body()?.let {
                    callback.invoke(it)
                } ?: callback.invoke(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
                callback.invoke(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    suspend fun setFeelBackRead(req: FeelBackDetailReq) = withContext(Dispatchers.IO) {
        val response = getUserFeelBackService().setFeelBackRead(req)
        response.execute().body()!!
    }

}
