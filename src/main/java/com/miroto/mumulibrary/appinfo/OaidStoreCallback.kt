/*
 * Caches a non-empty OAID in MY_OAID; empty results leave it unchanged.
 */
package com.miroto.mumulibrary.appinfo

object OaidStoreCallback : (String) -> Unit {

    override fun invoke(oaid: String) {
        if (oaid.isNotEmpty()) {
            DeviceIdentity.MY_OAID = oaid
        }
    }
}
