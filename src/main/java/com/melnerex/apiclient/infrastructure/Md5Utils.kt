/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes, or an empty string for null or empty
 * input or a missing algorithm.
 */
package com.melnerex.apiclient.infrastructure

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal fun md5(str: String?): String {
    if (str.isNullOrEmpty()) {
        return ""
    }
    return try {
        val instance = MessageDigest.getInstance("MD5")
        instance.update(str.toByteArray())
        val buffer = StringBuffer()
        val digest = instance.digest()
        digest.forEach {
            var s = it.toInt()
            // Bytes are signed, so -1 becomes 255. Values below 16 get a leading zero, so 10 gives
            // "0a" and each byte yields exactly two hex digits.
            if (s < 0) {
                s += 256
            }
            if (s < 16) {
                buffer.append("0")
            }
            buffer.append(Integer.toHexString(s))
        }
        buffer.toString()
    } catch (e: NoSuchAlgorithmException) {
        ""
    }
}

object Md5Utils {
    fun md5(str: String?): String = com.melnerex.apiclient.infrastructure.md5(str)
}
