// Stand-in for the Moku offer-wall SDK's start options (not served by Maven Central).
package com.fendasz.moku.planet.entity

class MokuOptions {
    private val values = HashMap<String, Any?>()

    fun putString(key: String, value: String?) {
        values[key] = value
    }

    fun putInteger(key: String, value: Int) {
        values[key] = value
    }

    internal fun getString(key: String) = values[key] as? String
}
