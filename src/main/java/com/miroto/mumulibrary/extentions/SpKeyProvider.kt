package com.miroto.mumulibrary.extentions

/**
 * Supplies a fixed preference key to [PrefDelegate].
 */
class SpKeyProvider(private val key: String) : () -> String {
    override fun invoke(): String = key
}
