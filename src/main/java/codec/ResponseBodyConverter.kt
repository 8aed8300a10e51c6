/*
 * Turns a response body into the target type with a Gson TypeAdapter. If the body is not tagged
 * with the exact JSON content type below and apiConfig.encrypt is set, it is DES-decrypted first.
 * Any BaseRsp result is then passed to apiConfig.responseBodyInterceptor before it goes back to
 * Retrofit.
 */
package codec

import com.google.gson.TypeAdapter
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.infrastructure.CryptoUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val apiConfig: ApiConfig,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T?> {
    private val jsonContentType = "application/json;charset=utf-8"

    /**
     * 将ResponseBody转化为JavaBean
     */
    private fun parseBody(value: ResponseBody): T? {
        return try {
            // Bodies tagged with exactly this content type skip decryption even when encryption is
            // on, and the error bodies built by ErrorResponseInterceptor use the same string.
            if (value.contentType() == jsonContentType.toMediaTypeOrNull()) {
                adapter.fromJson(value.string())
            } else {
                adapter.fromJson(
                    if (apiConfig.encrypt) CryptoUtil.decryptDES(
                        value.string(),
                        "CHANGEME"
                    ) else value.string()
                ) //解密

            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // The body is closed in every outcome, including parse failures, which are logged and
            // then rethrown.
            value.close()
        }
    }


    override fun convert(value: ResponseBody): T? {
        val gsonValue = parseBody(value)
        if (gsonValue is BaseRsp<*>) {
            apiConfig.responseBodyInterceptor.invoke(gsonValue)
        }
        return gsonValue
    }
}
