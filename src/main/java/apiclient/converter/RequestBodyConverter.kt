/*
 * Serializes every outgoing Retrofit request body into a BaseReq envelope from ApiConfig, with the
 * caller's object stored as busParam. When ApiConfig.isEncrypt is set, the envelope's JSON is
 * DES-encrypted with keyConstant and sent as plain text. Otherwise it is sent as JSON.
 */
package apiclient.converter

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.models.BaseReq
import com.melnerex.apiclient.infrastructure.CryptoUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

// DES key shared by request encryption and response decryption
internal const val keyConstant = "CHANGEME"

/**
 * Accepts any value type, because ConverterFactory returns this converter for every body
 * parameter.
 */
class RequestBodyConverter<T : Any?>(
    private val apiConfig: ApiConfig,
    private val gson: Gson
) :
    Converter<T, RequestBody> {
    companion object {
        private val textMediaType = "text/plain; charset=UTF-8".toMediaTypeOrNull()
        private val jsonMediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()

    }

    @SuppressLint("SimpleDateFormat")
    override fun convert(value: T): RequestBody {
        val baseReq= apiConfig.createBaseReq()
        baseReq.busParam=value
        return if (apiConfig.isEncrypt) RequestBody.create(
            textMediaType,
            CryptoUtil.encryptDES(gson.toJson(baseReq),keyConstant)
        ) else RequestBody.create(
            jsonMediaType,
            gson.toJson(baseReq)
        )
    }
}
