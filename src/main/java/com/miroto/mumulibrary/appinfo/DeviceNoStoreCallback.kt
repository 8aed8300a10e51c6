/*
 * Stores a non-empty OAID result as the device number.
 */
package com.miroto.mumulibrary.appinfo

object DeviceNoStoreCallback : (String) -> Unit {

    override fun invoke(oaid: String) {
        if (oaid.isNotEmpty()) {
            DeviceIdentity.DEVICE_NO = oaid
        }
    }
}
