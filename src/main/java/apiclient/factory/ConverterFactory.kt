/*
 * A Retrofit converter factory that binds RequestBodyConverter and ResponseBodyConverter to one
 * ApiConfig and the shared GsonProvider Gson. Retrofit asks requestBodyConverter for each body
 * parameter and responseBodyConverter for each return type. Both ignore the annotations and never
 * decline, so every request is wrapped in the BaseReq envelope and every response passes through
 * ResponseBodyConverter.
 */
package apiclient.factory

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import apiclient.converter.RequestBodyConverter
import apiclient.converter.ResponseBodyConverter
import com.melnerex.apiclient.infrastructure.GsonProvider
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import com.google.gson.reflect.TypeToken

class ConverterFactory private constructor(
    private val apiConfig: ApiConfig,
    private val gson: Gson
) : Converter.Factory() {
    companion object {
        /**
         * This is the only way to build the factory, because the constructor is private.
         */
        @JvmStatic
        fun create(apiConfig: ApiConfig): Converter.Factory {
            return ConverterFactory(apiConfig, GsonProvider.gson)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        return RequestBodyConverter<Any?>(apiConfig, gson)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up for the declared return type and cast to Any?, so one converter
        // class serves every endpoint.
        val adapter: TypeAdapter<Any?> = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return ResponseBodyConverter(apiConfig, adapter)
    }
}
