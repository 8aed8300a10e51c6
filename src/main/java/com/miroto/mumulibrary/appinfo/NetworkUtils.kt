/*
 * Answers whether the device has a network that reports internet capability, using the application
 * context held by ActivityStackManager.
 */
package com.miroto.mumulibrary.appinfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.miroto.mumulibrary.manager.ActivityStackManager

object NetworkUtils {
    /** Whether the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // The safe cast turns a missing or unexpected service into a false answer.
        val manager = ActivityStackManager.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // INTERNET means the network claims internet access; it does not mean that access was
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
