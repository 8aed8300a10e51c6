/*
 * Exposes one shared Gson instance, the same object to internal and public callers.
 */
package com.melnerex.apiclient.infrastructure

import com.google.gson.Gson

internal val gson: Gson = Gson()

object GsonProvider {
    val gson: Gson get() = com.melnerex.apiclient.infrastructure.gson
}
