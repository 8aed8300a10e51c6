/*
 * Turns a response body into the target type and then passes any parsed BaseRsp to the config's
 * response interceptor. Bodies whose media type equals the JSON type are parsed directly. All
 * other bodies are decrypted first when encryption is on.
 */
package app.codec

import com.google.gson.TypeAdapter
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseRsp
import com.melnerex.apiclient.infrastructure.CryptoUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T>(private val apiConfig: ApiConfig, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    private val contentType = "application/json;charset=utf-8"

    private fun parseBody(value: ResponseBody): T? {
        return try {
            // This compares parsed MediaType objects. ErrorInterceptor builds its synthetic error
            // bodies with this same string, so those bodies skip decryption even in encrypted
            // mode.
            if (value.contentType() == contentType.toMediaTypeOrNull()) {
                adapter.fromJson(value.string())
            } else {
                adapter.fromJson(if (apiConfig.encrypt) {
                    CryptoUtil.decrypt(value.string(), "changeme")
                } else {
                    value.string()
                })
            }
        } catch (e: Exception) {
            // Failures are logged and rethrown unchanged, and the finally block still closes the
            // body on both paths.
            e.printStackTrace()
            throw e
        } finally {
            value.close()
        }
    }

    override fun convert(value: ResponseBody): T? {
        return parseBody(value).also {
            // Only results of type BaseRsp reach the interceptor; other result types are returned
            // untouched.
            if (it is BaseRsp<*>) {
                apiConfig.responseBodyInterceptor.invoke(it)
            }
        }
    }
}
