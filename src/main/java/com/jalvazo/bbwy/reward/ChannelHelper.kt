/*
 * Returns the integer UMENG_CHANNEL meta-data of the application's own package, or 0 when that key
 * is absent. The package name always comes from the application context, whatever context is
 * passed.
 */
package com.jalvazo.bbwy.reward

import android.content.Context
import android.content.pm.PackageManager
import com.miroto.mumulibrary.manager.ActivityStackManager

object ChannelHelper {
    fun getChannel(content: Context = ActivityStackManager.getApplicationContext()): Int {
        return content.packageManager.getApplicationInfo(
            ActivityStackManager.getApplicationContext().packageName, PackageManager.GET_META_DATA
        ).metaData.getInt("UMENG_CHANNEL", 0)
    }
}
