/*
 * Exposes the network library's availability check as a plain Boolean function.
 */
package com.jalvazo.bbwy.data.manager

import com.miroto.mumulibrary.appinfo.NetworkUtils

object NetworkAvailableCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return NetworkUtils.isNetworkAvailable()
    }
}
