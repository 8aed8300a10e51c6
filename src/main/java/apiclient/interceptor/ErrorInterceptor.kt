/*
 * An OkHttp interceptor that turns network and HTTP failures into HTTP 200 responses whose body is
 * a failed BaseRsp JSON. If ApiConfig reports no network, the chain is never called and a
 * synthetic response is returned. Otherwise, any non-2xx response has its body replaced by an
 * error envelope. Callers then receive a BaseRsp with success false and a BaseRspCode instead of a
 * Retrofit HTTP error.
 */
package apiclient.interceptor

import com.google.gson.reflect.TypeToken
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.infrastructure.GsonProvider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ErrorInterceptor(
    private val apiConfig: ApiConfig
) : Interceptor {
    /**
     * This is the same string ResponseBodyConverter compares against, so the error JSON is parsed
     * there without decryption.
     */
    private val contentType = "application/json;charset=utf-8"

    private fun toErrorJson(code: BaseRspCode, msg: String): String {
        return GsonProvider.gson.toJson(
            BaseRsp(
                code = code.value,
                msg = msg,
                success = false,
                busMsg = "",
                requestId = "",
                data = null
            ), BaseRspTypeToken().type
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Response.Builder.build requires request, protocol, code and message, so each one is set
        // here even though nothing was sent.
        if (!apiConfig.checkNetWork()) return Response.Builder()
            .code(200)
            .protocol(Protocol.HTTP_2)
            .message("Network is not available")
            .body(
                toErrorJson(
                    BaseRspCode.NetWorkUnavailable,
                    "网络不可用"
                ).toResponseBody(contentType.toMediaTypeOrNull())
            )
            .request(chain.request()).build()

        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val jsonStr: String = when (response.code) {
                404 -> toErrorJson(
                    BaseRspCode.NotFound, "404服务器未找到"
                )
                500 -> toErrorJson(
                    BaseRspCode.NotFound, "500服务器异常"
                )
                502 -> toErrorJson(
                    BaseRspCode.NotFound, "502服务器网关错误"
                )
                else -> toErrorJson(
                    BaseRspCode.NotFound, response.code.toString() + "其他错误码"
                )
            }
            // The original body is closed before it is replaced, because it will no longer be
            // read.
            response.close()
            return response
                .newBuilder()
                .code(200)
                .body(jsonStr.toResponseBody(contentType.toMediaTypeOrNull()))
                .build()
        }
        return response
    }

    private class BaseRspTypeToken : TypeToken<BaseRsp<*>>()
}
