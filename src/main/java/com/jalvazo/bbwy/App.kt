/*
 * Sets up process-wide services when the application starts: multidex in attachBaseContext, then
 * the activity stack, database, analytics pre-init, float window, ad SDK and the shared Config
 * object in onCreate. Config receives small function objects for logging, toasts, event and error
 * reporting and Fragmentation setup. Its serializer and deserializer share one lazily built Gson.
 * Analytics is only pre-initialized here; LauncherActivity calls UMConfigure.init after the user
 * accepts the privacy dialog.
 */
package com.jalvazo.bbwy

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.multidex.MultiDex
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ifmvo.togetherad.core.TogetherAd
import com.jalvazo.bbwy.activity.LauncherActivity
import com.jalvazo.bbwy.activity.MainActivity
import com.jalvazo.bbwy.fragment.second.LoginFragment
import com.jalvazo.bbwy.reward.ChannelHelper
import com.jalvazo.liketime.controller.LikeTimeController
import com.jalvazo.liketime.database.DatabaseManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.miroto.mumulibrary.config.Config
import com.miroto.mumulibrary.log.ForwardingLogger
import com.miroto.mumulibrary.log.Logger
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.toast.ToastCompat
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import com.miroto.stepcounter.config.AppConfig
import me.yokeyword.fragmentation.Fragmentation
import java.lang.reflect.Type

class App : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so that the startup code after it can load
        // classes from secondary dex files.
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    /**
     * Built on first use by GsonFactory and then reused by both the serializer and the
     * deserializer installed in onCreate.
     */
    private val gsonLazy: Gson by lazy(GsonFactory)
    private fun obtainGson(): Gson = gsonLazy

    override fun onCreate() {
        super.onCreate()
        ActivityStackManager.init(this)
        DatabaseManager.init(this) // liketime's my_time_db
        // so the timing services that boot or unlock start before any screen open the app by its start (main needs its settings)
        LikeTimeController.activityClass = LauncherActivity::class.java
        // Only pre-initializes analytics with the app key and channel; the full UMConfigure.init
        // call waits for privacy consent in LauncherActivity.
        UMConfigure.preInit(this, getString(R.string.umeng_app_key), ChannelHelper.getChannel().toString())
        FloatWindowManager.init(this)
        TogetherAd.init(this)
        val config = Config.getInstance(this)
        config.enableCrashHandler()
        config.setDebug(false)
        config.setLogger(ProcessorInstaller)
        config.setToastMaker(ToastFactory)
        config.setMockHandler(EventReporter)
        config.setErrorHandler(ErrorReporter)
        // Lists are encoded with a type taken from their runtime class; every other value goes
        // through toJson(Any), which also uses the value's runtime class.
        config.setSerializer {
            if (it is List<*>)
                obtainGson().toJson(it, TypeToken.get(it.javaClass).type)
            else
                obtainGson().toJson(it)
        }
        // A supplied generic type wins over the raw class, so values such as List<Foo> keep their
        // element type. Null or empty input (a preference never written) decodes to null.
        config.setDeserializer { json: String?, cls: Class<*>, type: Type? ->
            if (type != null) {
                obtainGson().fromJson<Any>(json, type)
            } else {
                obtainGson().fromJson<Any>(json, cls)
            }
        }
        // AppConfig.init runs only when Config invokes this callback, not directly in onCreate.
        config.observeDebug {
            AppConfig.init(this@App, MainActivity::class.java, LoginFragment::class.java)
        }
        config.checkDebugAsync(FragmentationInstaller)
    }
    private object GsonFactory: () -> Gson {
        /**
         * Lenient parsing accepts slightly malformed JSON, maps with complex keys are written as
         * key/value arrays rather than toString keys, and HTML characters are left unescaped.
         */
        override fun invoke(): Gson =
            Gson().newBuilder().serializeNulls()// 允许序列化值为null的属性
                .setLenient().enableComplexMapKeySerialization()
                .disableHtmlEscaping().setPrettyPrinting().create()
    }

    private object ProcessorInstaller: (Logger) -> Unit {
        override fun invoke(logger: Logger) {
            logger.addPolicy(ForwardingLogger())
        }
    }

    private object ToastFactory : (Context, CharSequence, Int) -> Toast {
        override fun invoke(context: Context, text: CharSequence, duration: Int) =
            ToastCompat.makeText(context, text, duration)
    }

    /**
     * Events that Config passes to its mock handler are forwarded unchanged to Umeng analytics as
     * custom events.
     */
    private object EventReporter: (Context, String) -> Unit {
        override fun invoke(context: Context, event: String) {
            MobclickAgent.onEvent(context, event)
        }
    }
    /**
     * Errors that Config passes to its error handler are sent to Umeng's error report.
     */
    private object ErrorReporter: (Context, Throwable) -> Unit {
        override fun invoke(context: Context, error: Throwable) {
            MobclickAgent.reportError(context, error)
        }
    }

    private object FragmentationInstaller: (Boolean) -> Unit {
        override fun invoke(enabled: Boolean) {
            // Fragmentation is installed only when the async debug check passes true, with bubble
            // stack view and debug mode; false leaves it uninstalled.
            if (enabled) {
                Fragmentation.builder()
                    .stackViewMode(Fragmentation.BUBBLE)
                    .debug(true).handleException {
                    }
                    .install()
            }
        }
    }
}
