/*
 * OkHttp interceptor that turns connection and HTTP failures into ordinary 200 responses whose
 * JSON body is a BaseRsp error, so callers see every failure through the same model. When
 * apiConfig.checkNetWork reports no network, it answers at once without calling the chain.
 * Otherwise it proceeds with the request. For any non-2xx status it closes the real response and
 * substitutes a body carrying a BaseRspCode and a message.
 */
package interceptor

import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.enums.BaseRspCode
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.infrastructure.GsonProvider
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.lang.reflect.Type

class ErrorResponseInterceptor(private val apiConfig: ApiConfig) : Interceptor {
    private val jsonContentType = "application/json;charset=utf-8"

    /**
     * 构造错误json数据
     */
    private fun buildErrorBody(code: BaseRspCode, msg: String): String {
        val gsonBaseRsp = BaseRsp<Any?>(code.value, msg, false, "", "", null)
        // Serializing against the BaseRspType token keeps the generic type BaseRsp<Any?> when Gson
        // writes the object.
        val type: Type = BaseRspType().type
        return GsonProvider.gson.toJson(gsonBaseRsp, type)
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //判断是否有网
        if (!apiConfig.checkNetWork.invoke()) {
            // The synthetic response reports code 200 so that Retrofit passes it to the body
            // converter rather than treating it as an HTTP error.
            return Response.Builder().code(200).protocol(Protocol.HTTP_2).body(
                ResponseBody.create(
                    jsonContentType.toMediaTypeOrNull(),
                    buildErrorBody(BaseRspCode.NetWorkUnavailable, "网络不可用")
                )
            ).message("Network is not available").request(chain.request()).build()
        }
        var response = chain.proceed(chain.request())
        //非200状态  比如404等
        if (!response.isSuccessful) {
            val responseString: String = when (response.code) {
                // 500, 404, 502 and every other failing code all map to BaseRspCode.NotFound, and
                // only the message differs; for example, a 503 produces "503其他错误码".
                500 -> buildErrorBody(BaseRspCode.NotFound, "500服务器异常")
                404 -> buildErrorBody(BaseRspCode.NotFound, "404服务器未找到")
                502 -> buildErrorBody(BaseRspCode.NotFound, "502服务器网关错误")
                else -> buildErrorBody(
                    BaseRspCode.NotFound,
                    response.code.toString() + "其他错误码"
                )
            }
            // The original body is released before newBuilder replaces it, and the rebuilt
            // response keeps the original headers and request.
            response.close()
            response = response.newBuilder().code(200).body(
                ResponseBody.create(jsonContentType.toMediaTypeOrNull(), responseString)
            ).build()
        }
        return response
    }

    /**
     * gson 转化类型
     */
    class BaseRspType : TypeToken<BaseRsp<Any?>>()
}
