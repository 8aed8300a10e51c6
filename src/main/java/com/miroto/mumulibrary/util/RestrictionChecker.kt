package com.miroto.mumulibrary.util

import com.miroto.mumulibrary.appinfo.NetworkUtils

/**
 * Whether this session runs under the backend's control (its global settings, masks and splash ad):
 * it does whenever a network can reach the internet. Offline, callers go on with the app's embedded
 * settings instead.
 */
object RestrictionChecker {
    @JvmStatic
    fun isRestricted(): Boolean = NetworkUtils.isNetworkAvailable()
}
