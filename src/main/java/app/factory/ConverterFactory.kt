/*
 * Plugs the codec converters into Retrofit, sharing one config and the Gson from GsonProvider.
 * Response conversion uses a Gson adapter for each method's declared return type. Request
 * conversion ignores the parameter type, because every body is wrapped in the base request
 * envelope.
 */
package app.factory

import app.codec.RequestBodyConverter
import app.codec.ResponseBodyConverter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.infrastructure.GsonProvider
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class ConverterFactory private constructor(private val apiConfig: ApiConfig, private val gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun createFactory(apiConfig: ApiConfig): Converter.Factory {
            return ConverterFactory(apiConfig, GsonProvider.gson)
        }
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // The adapter is looked up from the full generic Type, so a return type such as
        // BaseRsp<List<X>> keeps its type arguments.
        val typeAdapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return ResponseBodyConverter(apiConfig, typeAdapter)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        // This factory never declines a request body, whatever the type or annotations.
        return RequestBodyConverter<Any>(apiConfig, gson)
    }

}
