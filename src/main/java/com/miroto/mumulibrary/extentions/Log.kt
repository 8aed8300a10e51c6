package com.miroto.mumulibrary.extentions

import androidx.annotation.Keep
import com.miroto.mumulibrary.config.Config
import com.miroto.mumulibrary.log.Logger

@Keep
fun logWtf(msg: Any?) {
    // Arguments are evaluated before this check, so a costly msg is built even when logging is
    // off.
    if (!Config.isDebugMode()) {
        return
    }
    Logger.wtf(safeToString(msg))
}

@Keep
fun loge(msg: Any?, throwable: Throwable? = null) {
    if (!Config.isDebugMode()) {
        return
    }
    Logger.throwable(throwable, safeToString(msg))
}

@Keep
fun logw(msg: Any?) {
    if (!Config.isDebugMode()) {
        return
    }
    Logger.warn(safeToString(msg))
}

@Keep
fun logd(msg: Any?) {
    if (!Config.isDebugMode()) {
        return
    }
    Logger.debug(safeToString(msg))
}

@Keep
fun logv(msg: Any?) {
    if (!Config.isDebugMode()) {
        return
    }
    Logger.verbose(safeToString(msg))
}

@Keep
fun logJson(json: Any?) {
    if (!Config.isDebugMode()) {
        return
    }
    Logger.json(safeToString(json))
}

@Keep
fun logXml(xml: Any?) {
    if (!Config.isDebugMode()) {
        return
    }
    Logger.xml(safeToString(xml))
}

/** Logs the throwable with its stack trace (debug builds only). */
fun logError(throwable: Throwable?) {
    loge(throwable?.message, throwable)
}

@JvmName("logThis")
fun Throwable?.log() = logError(this)

/** Logs the text as an error message (debug builds only). */
@JvmName("logText")
fun String?.log() = loge(this)

@JvmName("logErrorThis")
fun Throwable?.logError() = logError(this)

/**
 * Entry point for callers that name the log functions through `Log.`.
 */
object Log {
    /** A throwable is logged with its stack trace, anything else as an error message. */
    @JvmStatic
    fun e(msg: Any?) = if (msg is Throwable) logError(msg) else loge(msg)

    @JvmStatic
    fun error(throwable: Throwable?) = logError(throwable)

    @JvmStatic
    fun logThrowable(throwable: Throwable?) = logError(throwable)

    @JvmStatic
    fun logException(throwable: Throwable?) = logError(throwable)

    @JvmStatic
    fun print(msg: Any?) = logd(msg)

    @JvmStatic
    fun debug(msg: Any?) = logd(msg)
}
