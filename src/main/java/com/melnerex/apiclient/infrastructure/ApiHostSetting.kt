package com.melnerex.apiclient.infrastructure

/**
 * Base URL of the app's backend: the system property apiclient.baseUrl, else this machine.
 */
object ApiHostSetting {
    const val PROPERTY = "apiclient.baseUrl"
    const val DEFAULT = "http://127.0.0.1:18080/"

    val baseUrl: String get() = System.getProperty(PROPERTY) ?: DEFAULT
}
