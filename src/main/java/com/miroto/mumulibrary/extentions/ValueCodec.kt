package com.miroto.mumulibrary.extentions

import java.lang.reflect.Type

/**
 * 由外层注入字符串转换器。
 */
var stringifier: (Any?) -> String = { it.toString() }

/**
 * 由外层注入字符串反序列化逻辑。
 */
var decoder: (String?, Class<*>, Type?) -> Any? = { _, _, _ -> null }

fun <T : Any> decode(value: String?, clazz: Class<T>, type: Type? = null): T? {
    return decoder(value, clazz, type) as T?
}

fun safeToString(value: Any?): String {
    // Falls back to toString if the injected stringifier throws; null becomes "null".
    return runCatching { stringifier(value) }.getOrElse { value.toString() }
}
