package network

import android.os.Handler
import android.os.Looper
import apiclient.factory.ConverterFactory
import apiclient.interceptor.ErrorInterceptor
import com.melnerex.apiclient.apis.adcamp.ApiConfig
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
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Retrofit of the adcamp API: envelope converters, error interceptor and, unencrypted, the Host and Sign headers.
 */
class EncryptRetrofitClient private constructor() {

    companion object {
        @Volatile
        private var instance: EncryptRetrofitClient? = null

        private val cache = Cache(File(System.getProperty("java.io.tmpdir") + "/adcamp_encrypt_retrofit_client_caches"), 1024 * 1024 * 20L)

        private val client: OkHttpClient = OkHttpClient()

        fun getInstance(): EncryptRetrofitClient? =
            instance ?: synchronized(EncryptRetrofitClient::class.java) { instance ?: EncryptRetrofitClient().also { instance = it } }

        fun instance(): EncryptRetrofitClient? = getInstance()
    }

    // MD5 of the salt followed by the current date and hour; empty on failure
    private val signOf: String
        get() = try {
            Md5Utils.md5("SIGN_SALT_PLACEHOLDER" + SimpleDateFormat("yyyy-MM-dd HH").format(Date(System.currentTimeMillis())))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    private fun hostSignInterceptor(apiConfig: ApiConfig) = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder()
            .header("Host", apiConfig.apiHost.replace("http://", "").trimEnd('/'))
            .header("Sign", signOf)
            .build())
    }

    fun retrofit(apiConfig: ApiConfig): Retrofit {
        val okHttpClient = client.newBuilder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cache(cache)
            .addInterceptor(ErrorInterceptor(apiConfig))
            .addNetworkInterceptor(NetworkInterceptor())
            .addInterceptor(CommonInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .let { if (apiConfig.isEncrypt) it.proxy(Proxy.NO_PROXY) else it.addInterceptor(hostSignInterceptor(apiConfig)) }
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(apiConfig.apiHost)
            .addConverterFactory(ConverterFactory.create(apiConfig))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) } // as Retrofit does on Android: callbacks touch views
            .build()
    }

    fun createRetrofit(apiConfig: com.melnerex.apiclient.apis.news.ApiConfig): Retrofit =
        app.news.retrofit.RetrofitClient.getInstance()!!.createRetrofit(apiConfig)
}
