/*
 * Wraps the joke-article endpoints of JokeArticleService in two calling styles: suspend functions
 * that run a blocking execute() on Dispatchers.IO and return the parsed body, and callback
 * overloads that enqueue the call and hand the callback a response object. Each call, in either
 * style, first obtains its service through getJokeArticleService, and the object keeps no fields
 * of its own between requests. The two styles treat errors differently: the suspend versions let
 * exceptions escape to the caller, while the callback versions turn missing bodies and transport
 * failures into a response whose code is BaseRspCode.Fail.
 */
package com.melnerex.apiclient.apis.news.service

import app.news.retrofit.RetrofitClient
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.enums.BaseRspCode
import com.melnerex.apiclient.apis.news.models.BasePageRsp
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.apis.news.models.GetJokeArticleDetailsReqDTO
import com.melnerex.apiclient.apis.news.models.GetJokeArticleRecommendReqDTO
import com.melnerex.apiclient.apis.news.models.GetJokeArticleRowsReqDTO
import com.melnerex.apiclient.apis.news.models.JokeArticleCategoryDTO
import com.melnerex.apiclient.apis.news.models.JokeArticleCategoryReq
import com.melnerex.apiclient.apis.news.models.JokeArticleDetailsDTO
import com.melnerex.apiclient.apis.news.models.JokeArticleRowDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object JokeArticleApi {
    /**
     * Looks up the RetrofitClient and ApiConfig singletons on every call and asks Retrofit for a
     * JokeArticleService proxy; the !! throws NullPointerException if RetrofitClient.getInstance()
     * returns null.
     */
    fun getJokeArticleService(): JokeArticleService {
        return RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance()).create(
            JokeArticleService::class.java
        )
    }

    // 在 IO 线程上同步执行请求
    suspend fun getCategories(req: JokeArticleCategoryReq): BaseRsp<List<JokeArticleCategoryDTO>> {
        return withContext(Dispatchers.IO) {
            // execute() blocks the IO thread until the exchange ends, and an IOException from it
            // propagates out of the suspend call; body()!! throws NullPointerException whenever
            // Retrofit yields no body, for example on a 404 response.
            getJokeArticleService().getCategories(req).execute().body()!!
        }
    }

    /**
     * Follows the same pattern as the suspend getCategories, so a non-2xx reply reaches the caller
     * as an exception rather than as a failed BaseRsp.
     */
    suspend fun getDetails(dto: GetJokeArticleDetailsReqDTO): BaseRsp<JokeArticleDetailsDTO> {
        return withContext(Dispatchers.IO) {
            getJokeArticleService().getDetails(dto).execute().body()!!
        }
    }

    suspend fun getRecommend(dto: GetJokeArticleRecommendReqDTO): BaseRsp<List<JokeArticleRowDTO>> {
        return withContext(Dispatchers.IO) {
            getJokeArticleService().getRecommend(dto).execute().body()!!
        }
    }

    /**
     * Returns the paged BasePageRsp wrapper, with the same blocking and null-body behaviour as the
     * other suspend functions.
     */
    suspend fun getRows(dto: GetJokeArticleRowsReqDTO): BasePageRsp<JokeArticleRowDTO> {
        return withContext(Dispatchers.IO) {
            getJokeArticleService().getRows(dto).execute().body()!!
        }
    }


    /**
     * This is the non-blocking counterpart: enqueue returns at once, and Retrofit later calls
     * exactly one of onResponse or onFailure, so the callback fires exactly once per request.
     */
    fun getCategories(req: JokeArticleCategoryReq,callback: (BaseRsp<List<JokeArticleCategoryDTO>>) -> Unit) {
        getJokeArticleService().getCategories(req).enqueue(object : Callback<BaseRsp<List<JokeArticleCategoryDTO>>> {
            override fun onResponse(
                call: Call<BaseRsp<List<JokeArticleCategoryDTO>>?>,
                response: Response<BaseRsp<List<JokeArticleCategoryDTO>>?>
            ) {
                // The callback gets the body when present; a non-2xx response or a failure calls it
                // with a failed BaseRsp.
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(
                call: Call<BaseRsp<List<JokeArticleCategoryDTO>>?>,
                t: Throwable
            ) {
                // Transport errors such as timeouts or refused connections end up here; a
                // Throwable with no message produces an empty message string.
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    /**
     * Has the same shape as the callback getCategories; only the request and payload types differ.
     */
    fun getDetails(req: GetJokeArticleDetailsReqDTO,callback: (BaseRsp<JokeArticleDetailsDTO>) -> Unit) {
        getJokeArticleService().getDetails(req).enqueue(object : Callback<BaseRsp<JokeArticleDetailsDTO>> {
            override fun onResponse(
                call: Call<BaseRsp<JokeArticleDetailsDTO>?>,
                response: Response<BaseRsp<JokeArticleDetailsDTO>?>
            ) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(
                call: Call<BaseRsp<JokeArticleDetailsDTO>?>,
                t: Throwable
            ) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    /**
     * Mirrors the callback getDetails, but the payload is a list of JokeArticleRowDTO.
     */
    fun getRecommend(req: GetJokeArticleRecommendReqDTO,callback: (BaseRsp<List<JokeArticleRowDTO>>) -> Unit) {
        getJokeArticleService().getRecommend(req).enqueue(object : Callback<BaseRsp<List<JokeArticleRowDTO>>> {
            override fun onResponse(
                call: Call<BaseRsp<List<JokeArticleRowDTO>>?>,
                response: Response<BaseRsp<List<JokeArticleRowDTO>>?>
            ) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BaseRsp(BaseRspCode.Fail.value, response.message(), false, "", "", null))
            }

            override fun onFailure(
                call: Call<BaseRsp<List<JokeArticleRowDTO>>?>,
                t: Throwable
            ) {
                callback(BaseRsp(BaseRspCode.Fail.value, t.message ?: "", false, "", "", null))
            }

        })
    }

    fun getRows(req: GetJokeArticleRowsReqDTO,callback: (BasePageRsp<JokeArticleRowDTO>) -> Unit) {
        // This is the paged variant. The body is BasePageRsp rather than BaseRsp, and a null one
        // reaches the callback as a failed BasePageRsp.
        getJokeArticleService().getRows(req).enqueue(object : Callback<BasePageRsp<JokeArticleRowDTO>> {
            override fun onResponse(
                call: Call<BasePageRsp<JokeArticleRowDTO>?>,
                response: Response<BasePageRsp<JokeArticleRowDTO>?>
            ) {
                response.body()?.let {
                    callback(it)
                } ?: callback(BasePageRsp(BaseRspCode.Fail.value, response.message(), false, null, 0, false))
            }

            override fun onFailure(
                call: Call<BasePageRsp<JokeArticleRowDTO>?>,
                t: Throwable
            ) {
                // As in onResponse for a missing body, the failure object fills the remaining
                // fields with null, 0 and false, and its message comes from the throwable or falls
                // back to an empty string.
                callback(BasePageRsp(BaseRspCode.Fail.value, t.message ?: "", false, null, 0, false))
            }

        })
    }
}
