/*
 * Wraps one fixed string as a function that returns it on every call.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

class KeySupplier(private val key: String) : () -> String {
    override fun invoke(): String {
        return key
    }
}
