/*
 * Wraps a fixed string as a function that returns it on every call.
 */
package com.jalvazo.bbwy.fragment.first

class StringKeyProvider(private val key: String) : () -> String {
    override fun invoke(): String {
        return key
    }
}
