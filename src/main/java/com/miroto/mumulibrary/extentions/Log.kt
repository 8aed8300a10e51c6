@file:JvmName("Log")

package com.miroto.mumulibrary.extentions

import androidx.annotation.Keep
import com.miroto.mumulibrary.config.Config
import com.miroto.mumulibrary.log.Logger

@Keep
fun logWtf(msg: Any?) {
    // Arguments are evaluated before this check, so a costly msg is built even when logging is
    // off.
    if (!Config.isDebugEnabled) {
        return
    }
    Logger.wtf(msg.safeToString())
}

@Keep
fun loge(msg: Any?, throwable: Throwable? = null) {
    if (!Config.isDebugEnabled) {
        return
    }
    Logger.error(throwable, msg.safeToString())
}

@Keep
fun logw(msg: Any?) {
    if (!Config.isDebugEnabled) {
        return
    }
    Logger.warn(msg.safeToString())
}

@Keep
fun logd(msg: Any?) {
    if (!Config.isDebugEnabled) {
        return
    }
    Logger.debug(msg.safeToString())
}

@Keep
fun logv(msg: Any?) {
    if (!Config.isDebugEnabled) {
        return
    }
    Logger.verbose(msg.safeToString())
}

@Keep
fun logJson(json: Any?) {
    if (!Config.isDebugEnabled) {
        return
    }
    Logger.json(json.safeToString())
}

@Keep
fun logXml(xml: Any?) {
    if (!Config.isDebugEnabled) {
        return
    }
    Logger.xml(xml.safeToString())
}
