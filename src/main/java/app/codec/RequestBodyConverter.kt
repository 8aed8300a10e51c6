/*
 * Wraps each outgoing Retrofit body in a fresh base request from the config and serializes it with
 * Gson. When the config enables encryption the JSON is DES-encrypted and sent as text; otherwise
 * it is sent as plain JSON.
 */
package app.codec

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseReq
import com.melnerex.apiclient.infrastructure.CryptoUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(private val apiConfig: ApiConfig, private val gson: Gson) : Converter<T, RequestBody> {

    companion object {
        private val JSON_TEXT_TYPE = "text/plain; charset=UTF-8".toMediaTypeOrNull()
        private val JSON_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }

    @SuppressLint("SimpleDateFormat")
    override fun convert(value: T): RequestBody {
        @Suppress("UNCHECKED_CAST")
        val req: BaseReq<Any> = apiConfig.createBaseReq.invoke() as BaseReq<Any>
        req.busParam = value

        return if (apiConfig.encrypt) {
            // Encrypted payloads are labelled text/plain, because the body is no longer raw JSON.
            RequestBody.create(JSON_TEXT_TYPE, CryptoUtil.encryptDES(gson.toJson(req), "changeme"))

        } else {
            RequestBody.create(JSON_TYPE, gson.toJson(req))
        }
    }
}
