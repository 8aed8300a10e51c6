/*
 * Builds a Retrofit instance for a given ApiConfig on one shared OkHttpClient with a 20 MiB disk
 * cache, both held in the companion. ErrorInterceptor is added first as an application
 * interceptor, then CommonInterceptor and body logging, and NetworkInterceptor runs at network
 * level. In plaintext mode a host/sign interceptor is added last, while encrypted mode disables
 * proxies instead. Bodies go through ConverterFactory, and calls are adapted to RxJava 2.
 */
package app.network

import android.os.Environment
import app.factory.ConverterFactory
import app.interceptor.ErrorInterceptor
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.infrastructure.Md5Utils
import com.melnerex.apiclient.infrastructure.interceptor.CommonInterceptor
import com.melnerex.apiclient.infrastructure.interceptor.NetworkInterceptor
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
        @Volatile
        private var instance: RetrofitClient? = null

        /**
         * The cache lives under java.io.tmpdir and falls back to the device data directory when
         * that property is null.
         */
        private var cacheDir = (System.getProperty("java.io.tmpdir") ?: Environment.getDataDirectory().absolutePath) + "/collies_encrypt_retrofit_client_caches"

        /**
         * 1024 * 1024 * 20 = 20,971,520 bytes.
         */
        private var cache = Cache(File(cacheDir), 1024 * 1024 * 20L)

        /**
         * Each createRetrofit call derives its client from this one, so all of them share its
         * connection pool and dispatcher.
         */
        private val client: OkHttpClient = OkHttpClient()

        fun getInstance(): RetrofitClient? {
            if (instance == null) {
                synchronized(RetrofitClient::class.java) {
                    if (instance == null) {
                        instance = RetrofitClient()
                    }
                }
            }
            return instance
        }
    }


    private fun createLoggingInterceptor(): Interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private fun createHostInterceptor(apiConfig: ApiConfig): Interceptor = HostSignInterceptor(apiConfig)

    /**
     * This is an inner class because it reads signOf from the enclosing RetrofitClient.
     */
    inner class HostSignInterceptor(private val apiConfig: ApiConfig) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request().newBuilder()
                    .header("Host", apiConfig.apiHost.replace("http://", ""))
                    .header("Sign", signOf)
                    .build())
        }

    }

    /**
     * The value is recomputed for each request from the salt plus the current hour in the default
     * time zone, so the sign changes once per hour. If hashing throws, it falls back to an empty
     * string.
     */
    private val signOf: String
        get() = try {
            Md5Utils.md5("SIGN_SALT_PLACEHOLDER" + SimpleDateFormat("yyyy-MM-dd HH").format(Date(System.currentTimeMillis())))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    fun createRetrofit(apiConfig: ApiConfig): Retrofit {
        // Application interceptors run in the order they are added, so ErrorInterceptor wraps the
        // others and sees the final response. Network interceptors run only for real network
        // calls, after all of these.
        val okHttpClient = client.newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)     //设置读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)    //设置写的超时时间
                .connectTimeout(30, TimeUnit.SECONDS)  //设置连接超时时间
                .retryOnConnectionFailure(true)        //设置重试,重连
                .cache(cache)                  //设置缓存路径以及大小

                .addInterceptor(ErrorInterceptor(apiConfig))
                .addNetworkInterceptor(NetworkInterceptor())
                .addInterceptor(CommonInterceptor())
                .addInterceptor(createLoggingInterceptor())

                .let {
                    // Both branches return the builder, so let hands the same Builder on to
                    // build().
                    if (apiConfig.encrypt) {
                        it.proxy(Proxy.NO_PROXY)
                    } else {
                        it.addInterceptor(createHostInterceptor(apiConfig))
                    }
                }

                .build()

        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(apiConfig.apiHost)
                .addConverterFactory(ConverterFactory.createFactory(apiConfig))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }
}
