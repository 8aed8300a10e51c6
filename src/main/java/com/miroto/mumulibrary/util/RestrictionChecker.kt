package com.miroto.mumulibrary.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * Whether the user has restricted the app's background work (Android 9+); never on older systems.
 */
object RestrictionChecker {
    @JvmStatic
    fun isRestricted(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val manager = ActivityStackManager.getApplicationContext()
            .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.isBackgroundRestricted
    }
}
