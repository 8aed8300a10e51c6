/*
 * Builds Retrofit instances for a news API from an ApiConfig, all sharing one OkHttp base client
 * and one disk cache held by a lazily created singleton. createRetrofit copies the base client,
 * adds timeouts, retries, the cache and a chain of interceptors, then picks one of two paths from
 * the config's encrypt flag: no proxy, or extra Host and Sign headers. The Sign header comes from
 * buildSignature, so it changes each hour.
 */
package app.news.retrofit

import android.os.Environment
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.infrastructure.Md5Utils
import com.melnerex.apiclient.infrastructure.interceptor.NetworkInterceptor
import com.melnerex.apiclient.infrastructure.interceptor.ResponseInterceptor
import converter.ConverterFactory
import interceptor.ErrorResponseInterceptor
import java.io.File
import java.net.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitClient private constructor() {

    companion object {
        /**
         * Volatile so a thread reading instance outside the lock sees a fully built object, which
         * the double-checked getInstance relies on.
         */
        @Volatile private var instance: RetrofitClient? = null
        private val cacheDir = System.getProperty("java.io.tmpdir") + "/news_encrypt_retrofit_client_caches"
        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes, and every Retrofit built here writes to this same
         * directory.
         */
        private val cache = Cache(File(cacheDir),20*1024*1024.toLong())
        /**
         * Each createRetrofit call derives from this client through newBuilder, so all of them
         * share its connection pool and dispatcher.
         */
        private val httpClient = OkHttpClient()

        fun getInstance(): RetrofitClient? {
            return instance ?: synchronized(RetrofitClient::class.java) {
                instance ?: RetrofitClient().also { instance = it }
            }
        }
    }

    private fun createLoggingInterceptor(): Interceptor {
        return HttpLoggingInterceptor().apply{
            // BODY records full request and response bodies along with headers.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    private fun createHeaderInterceptor(config: ApiConfig): Interceptor {
        return HeaderInterceptor(config, this)
    }

    // Adds the Host header (API host without "http://") and the hourly Sign header
    private class HeaderInterceptor(private val apiConfig: ApiConfig,
                                    private val retrofitClient: RetrofitClient): Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val request = chain.request().newBuilder()
                .header("Host", apiConfig.apiHost.replace("http://", ""))
                .header("Sign", retrofitClient.buildSignature())
                .build()
            return chain.proceed(request)
        }
    }

    // MD5 of the fixed prefix followed by the current date and hour; empty on failure
    private fun buildSignature(): String{
        var signature = ""
        try {
            var signatureInput = "melnerex"
            // Hour precision means 14:00 and 14:59 give the same input and the same hash, which
            // changes at 15:00; the device's default time zone decides the hour.
            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH")
            val nowTime = Date(System.currentTimeMillis())
            val time1 = sdf1.format(nowTime)
            signatureInput += time1
            signature = Md5Utils.md5(signatureInput)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return signature
    }

    fun createRetrofit(apiConfig: ApiConfig): Retrofit {
        // Application interceptors run in the order added, so the logger sees the request before
        // the header interceptor added below sets Host and Sign.
        var okHttpBuilder: OkHttpClient.Builder = httpClient.newBuilder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cache(cache)
            .addInterceptor(ErrorResponseInterceptor(apiConfig))
            .addNetworkInterceptor(NetworkInterceptor())
            .addInterceptor(ResponseInterceptor())
            .addInterceptor(createLoggingInterceptor())
        // Encrypted configs bypass any proxy and send no Host or Sign headers; the rest get the
        // header interceptor as the last application interceptor.
        if(apiConfig.encrypt){
            okHttpBuilder.proxy(Proxy.NO_PROXY)
        }else{
            okHttpBuilder.addInterceptor(createHeaderInterceptor(apiConfig))
        }
        val httpClientBuilder = okHttpBuilder.build()
        // Both the converter and the base URL come from the config, so configs with different
        // hosts get separate Retrofit instances.
        return Retrofit.Builder()
            .client(httpClientBuilder)
            .baseUrl(apiConfig.apiHost)
            .addConverterFactory(ConverterFactory.create(apiConfig))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
