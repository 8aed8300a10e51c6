/*
 * Builds the common request envelope from app, device and session state. Every value, including
 * the auth token and the timestamp, is read again on each invoke, so a changed token or clock is
 * picked up.
 */
package com.jalvazo.bbwy.data.manager

import android.content.Context
import android.os.Build
import com.jalvazo.bbwy.R
import com.umeng.commonsdk.UMConfigure
import com.miroto.mumulibrary.appinfo.AppInfo
import com.melnerex.apiclient.apis.adcamp.models.BaseReq
import java.text.SimpleDateFormat
import java.util.Date

class InitRequestProvider(private val context: Context) : () -> BaseReq<Any> {
    override fun invoke(): BaseReq<Any> {
        val appPackageKey = context.getString(R.string.app_package_key)
        val appVersionCode = AppInfo.getVersionCode(context)
        val authToken = AdCampApiClientDataManager.appAuthToken
        val channel = AppInfo.getUmengChannel(context)
        val deviceType = Build.MODEL.toString()
        // A missing device id becomes an empty string, not null.
        val deviceId = UMConfigure.getUMIDString(context) ?: ""
        val osVer = Build.VERSION.RELEASE.toString()
        // Formatted in the device's default time zone, to whole seconds.
        val requestTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // Arguments are positional, so their order must match the request constructor; the final
        // parameter is passed as null.
        return BaseReq<Any>(
            appPackageKey,
            appVersionCode,
            deviceId,
            osVer,
            deviceType,
            channel,
            requestTime,
            authToken,
            null
        )
    }
}
