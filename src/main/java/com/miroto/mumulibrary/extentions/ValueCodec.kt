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

/** Decodes this string into an instance of [clazz] with the injected decoder. */
@JvmName("decodeAs")
fun String?.decode(clazz: Class<*>): Any? = decoder(this, clazz, null)

fun safeToString(value: Any?): String {
    // Falls back to toString if the injected stringifier throws; null becomes "null".
    return runCatching { stringifier(value) }.getOrElse { value.toString() }
}

/**
 * Entry point for callers that name the codec through `ValueCodec.`.
 */
object ValueCodec {
    @JvmStatic
    fun setStringifier(parser: (Any?) -> String) {
        stringifier = parser
    }

    @JvmStatic
    fun setDecoder(parser: (String?, Class<*>, Type?) -> Any?) {
        decoder = parser
    }

    @JvmStatic
    fun safeToString(value: Any?): String = com.miroto.mumulibrary.extentions.safeToString(value)

    @JvmStatic
    @JvmOverloads
    fun <T : Any> decode(value: String?, clazz: Class<T>, type: Type? = null): T? =
        com.miroto.mumulibrary.extentions.decode(value, clazz, type)
}
