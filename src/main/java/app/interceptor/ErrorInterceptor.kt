/*
 * Turns network failures into ordinary 200 responses that carry a JSON BaseRsp error, so
 * downstream converters parse errors the same way as data. When the config reports no network, it
 * returns a synthetic response without calling the chain. Otherwise it proceeds and replaces the
 * body of any unsuccessful response with a message chosen by status code.
 */
package app.interceptor

import com.google.gson.reflect.TypeToken
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseRsp
import com.melnerex.apiclient.infrastructure.GsonProvider
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class ErrorInterceptor(private val apiConfig: ApiConfig) : Interceptor {

    /**
     * This must stay identical to ResponseBodyConverter's string, so that these bodies are parsed
     * as JSON and not decrypted.
     */
    private val contentType = "application/json;charset=utf-8"

    /**
     * 构建一个错误信息
     */
    private fun buildErrorBody(msg: String): String {
        // The message is passed as both of the first two arguments, with the flag set to false and
        // the data set to null.
        val rsp = BaseRsp<String>(msg, msg, false, null)
        // An anonymous TypeToken keeps the generic String argument for serialization.
        val type = object : TypeToken<BaseRsp<String>>() {}.type
        return GsonProvider.gson.toJson(rsp, type)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!apiConfig.checkNetWork.invoke()) {
            // OkHttp's Response.Builder requires a request, protocol, code and message, so all
            // four are set here on the synthetic response.
            return Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("Network is not available")
                    .body(ResponseBody.create(contentType.toMediaTypeOrNull(), buildErrorBody("网络不可用")))
                    .request(chain.request())
                    .build()
        }
        var response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val body = when (response.code) {
                404 -> buildErrorBody("404服务器未找到")
                500 -> buildErrorBody("500服务器异常")
                502 -> buildErrorBody("502服务器网关错误")
                else -> buildErrorBody(response.code.toString() + "其他错误码")
            }
            // The original body is closed before it is replaced, which releases the underlying
            // connection.
            response.body?.close()
            // newBuilder keeps the original headers and request. For example, a 503 falls to the
            // else branch and yields "503" followed by the generic suffix.
            response = response.newBuilder()
                    .code(200)
                    .body(ResponseBody.create(contentType.toMediaTypeOrNull(), body))
                    .build()
        }
        return response

    }
}
