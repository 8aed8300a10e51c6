package com.jalvazo.bbwy.ads

import com.jalnolio.workwall.download.AdListStarter
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager

object DeviceShareHelper {
    fun showDeviceShare(sharedId: Long, deviceId: String, xwdeviceid: String) {
        // Returns without showing anything when no activity is on the stack.
        val activity = ActivityStackManager.getTopActivity() ?: return
        // An empty deviceId is replaced by xwdeviceid. The last argument is a FileProvider
        // authority built from the package name, e.g. com.jalvazo.bbwy.fileProvider.
        AdListStarter.startAdList(
            activity,
            getString(R.string.wallCodeKey),
            getString(R.string.cpAppServerToken),
            sharedId.toString(),
            deviceId.ifEmpty { xwdeviceid },
            xwdeviceid,
            activity.application.packageName + ".fileProvider"
        )
    }
}
