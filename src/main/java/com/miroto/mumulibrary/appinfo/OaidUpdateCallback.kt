/*
 * Writes a non-empty OAID to MY_OAID and ignores empty results.
 */
package com.miroto.mumulibrary.appinfo

object OaidUpdateCallback : (String) -> Unit {

    override fun invoke(oaid: String) {
        if (oaid.isNotEmpty()) {
            DeviceIdentity.MY_OAID = oaid
        }
    }
}
