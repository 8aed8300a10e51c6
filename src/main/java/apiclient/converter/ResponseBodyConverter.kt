/*
 * Turns a Retrofit response body into the declared type with a Gson adapter. It decrypts with
 * keyConstant when ApiConfig.isEncrypt is set and the body is not labelled with the exact JSON
 * content type. Parsed results that are BaseRsp envelopes are passed to
 * ApiConfig.responseBodyInterceptor before Retrofit receives them.
 */
package apiclient.converter

import com.google.gson.TypeAdapter
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.infrastructure.CryptoUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T : Any?>(
    private val apiConfig: ApiConfig,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    private val contentType = "application/json;charset=utf-8"
    private fun parseBody(value: ResponseBody): T? {
        // The body is closed in every outcome, and parse failures are rethrown so Retrofit reports
        // them to the caller.
        try {
            // Bodies of this JSON type skip decryption, including those built by ErrorInterceptor.
            // Each branch reads the body string only once.
            return if (value.contentType() == contentType.toMediaTypeOrNull()) adapter.fromJson(value.string()) else
                adapter.fromJson(if (apiConfig.isEncrypt) CryptoUtil.decrypt(
                    value.string(),
                    keyConstant
                ) else value.string())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            value.close()
        }
        return null
    }

    override fun convert(value: ResponseBody): T? {
        val t = parseBody(value)
        t?.apply {
            if (this is BaseRsp<*>)
                apiConfig.responseBodyInterceptor.invoke(this)
        }
        return t
    }

}
