package com.miroto.mumulibrary.appinfo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Reads the IMEI of the first and second SIM slot. A slot that cannot be read (no permission, no
 * such slot, API below 26) gives null.
 */
class ImeiReader private constructor() {

    private var telephonyManager: TelephonyManager? = null

    fun init(context: Context) {
        telephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    fun firstImei(): String? = imei(0)

    fun secondImei(): String? = imei(1)

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun imei(slot: Int): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        return runCatching { telephonyManager?.getImei(slot) }.getOrNull()
    }

    companion object {
        private val reader by lazy { ImeiReader() }

        @JvmStatic
        fun getInstance(): ImeiReader = reader
    }
}
