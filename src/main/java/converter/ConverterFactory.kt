/*
 * Retrofit converter factory that sends every request body through RequestBodyConverter and every
 * response body through ResponseBodyConverter. Both share one ApiConfig and the Gson instance from
 * GsonProvider. The constructor is private, so instances come only from create.
 */
package converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.infrastructure.GsonProvider
import codec.RequestBodyConverter
import codec.ResponseBodyConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ConverterFactory private constructor(
    private val apiConfig: ApiConfig,
    private val gson: Gson
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The declared parameter type is ignored, so every body argument is wrapped the same way.
        return RequestBodyConverter<Any>(apiConfig, gson)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up for the full declared type, so generic arguments such as those
        // of BaseRsp are kept. Because this method never returns null, it claims every type, and
        // factories added after it are not asked.
        return ResponseBodyConverter<Any?>(
            apiConfig,
            gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        )

    }

    companion object {
        @JvmStatic
        fun create(apiConfig: ApiConfig): Converter.Factory =
            ConverterFactory(apiConfig, GsonProvider.gson)
    }
}
