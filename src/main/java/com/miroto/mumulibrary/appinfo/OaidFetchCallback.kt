/*
 * Saves a non-empty OAID as both MY_OAID and DEVICE_NO, then always runs the wrapped callback.
 */
package com.miroto.mumulibrary.appinfo

class OaidFetchCallback(private val callback: () -> Unit) : (String) -> Unit {

    override fun invoke(oaid: String) {
        if (oaid.isNotEmpty()) {
            DeviceIdentity.MY_OAID = oaid
            DeviceIdentity.DEVICE_NO = oaid
        }
        callback()
    }
}
