/*
 * Holds one lazily built Config that init returns after setting up ActivityStackManager with the
 * application. Each instance method stores or forwards one setting and returns the same object so
 * calls can be chained. The debug flag lives in the companion and is shared by every caller. The
 * toast maker, logger setup, serializer and deserializer are handed to their holders. The event
 * and error handlers go into shared handler variables.
 */
package com.miroto.mumulibrary.config

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.ValueCodec
import com.miroto.mumulibrary.extentions.eventHandler
import com.miroto.mumulibrary.extentions.throwableHandler
import com.miroto.mumulibrary.log.Logger
import com.miroto.mumulibrary.manager.ActivityStackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class Config private constructor() {

    companion object {
        /**
         * Starts false and lives in the companion, so isDebugMode works even before init and every
         * caller sees the same value.
         */
        private var debug = false
        private val lazyInstance = lazy { Config() }

        /**
         * Delegates to lazyInstance, so the single Config is built on first read and reused on
         * every later call.
         */
        private val config: Config by lazyInstance

        /**
         * 是否是DEBUG模式
         */
        fun isDebugMode(): Boolean {
            return debug
        }

        /**
         * 配置
         */
        @JvmStatic
        fun init(app: Application): Config {
            ActivityStackManager.init(app)
            return getInstance()
        }

        @JvmStatic
        fun getInstance(context: Context): Config = init(context.applicationContext as Application)

        private fun getInstance(): Config {
            return config
        }
    }

    /**
     * Calls action at once with the current flag, so it reflects setDebug only if setDebug ran
     * earlier in the chain.
     */
    fun observeDebug(action: (Boolean) -> Unit): Config {
        action(debug)
        return this
    }

    /**
     * Dispatchers.Main is not immediate, so from the main thread action runs after this chain
     * returns and reads the flag as it stands then.
     */
    fun checkDebugAsync(action: (Boolean) -> Unit): Config {
        CoroutineScope(Dispatchers.Main).launch {
            action(isDebugMode())
        }
        return this
    }

    fun setDebug(isDebug: Boolean): Config {
        debug = isDebug
        return this
    }

    fun setToastMaker(maker: (Context, CharSequence, Int) -> Toast): Config {
        ToastUtils.setToastMaker(maker)
        return this
    }

    fun setLogger(logger: (Logger) -> Unit): Config {
        // Hands the logger to the caller so it can set up logging.
        logger(Logger.instance)
        return this
    }

    fun setMockHandler(mock: (Context, String) -> Unit): Config {
        eventHandler = mock
        return this
    }

    fun setErrorHandler(throwable: (Context, Throwable) -> Unit): Config {
        throwableHandler = throwable
        return this
    }

    fun enableCrashHandler(): Config {
        CrashHandler.install()
        return this
    }

    fun setSerializer(parser: (Any?) -> String): Config {
        ValueCodec.setStringifier(parser)
        return this
    }

    fun setDeserializer(parser: (String?, Class<*>, Type?) -> Any?): Config {
        ValueCodec.setDecoder(parser)
        return this
    }
}
