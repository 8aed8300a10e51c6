/*
 * Turns a Retrofit call argument into an HTTP request body. The argument becomes busParam inside a
 * BaseReq made by apiConfig.createBaseReq, and that envelope is serialized with Gson. It is then
 * sent as DES-encrypted text or as plain JSON, depending on apiConfig.encrypt.
 */
package codec

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.models.BaseReq
import com.melnerex.apiclient.infrastructure.CryptoUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(private val apiConfig: ApiConfig, private val gson: Gson) :
    Converter<T, RequestBody> {


    companion object {
        /**
         * Encrypted bodies are labelled text/plain because the ciphertext is no longer JSON.
         */
        private val textMediaType = "text/plain; charset=UTF-8".toMediaTypeOrNull()
        private val jsonMediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }

    @SuppressLint("SimpleDateFormat")
    override fun convert(value: T): RequestBody {
        // The unchecked cast assumes that createBaseReq returns a BaseReq; the caller's value is
        // stored only in its busParam.
        val req = apiConfig.createBaseReq.invoke() as BaseReq<T>
        req.busParam = value
        return if (apiConfig.encrypt) {
            RequestBody.create(textMediaType, CryptoUtil.encryptDES(gson.toJson(req), "CHANGEME"))
        } else {
            RequestBody.create(jsonMediaType, gson.toJson(req))
        }
    }

}
