/*
 * Wraps the MdidSdkHelper SDK. initOaid starts it with this object as the listener, the SDK
 * delivers an IdSupplier to OnSupport, and the OAID read from that supplier goes to the optional
 * callback. The numeric return codes of InitSdk are only passed to mock with a label and logged;
 * none of them stops the flow or calls the callback.
 */
package com.miroto.mumulibrary.appinfo

import android.content.Context
import android.util.Log
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.miroto.mumulibrary.extentions.mock

/**
 * OAID助手
 */
class OaidHelper(private val callback: OaidCallback?) : IIdentifierListener {

    interface OaidCallback {
        fun onOaidResult(oaid: String)
    }

    private fun initSdk(context: Context): Int {
        return MdidSdkHelper.InitSdk(context, true, this)
    }

    override fun OnSupport(isSupport: Boolean, _supplier: IdSupplier) {
        val oaid = _supplier.oaid
        callback?.onOaidResult(oaid)
    }

    fun initOaid(cxt: Context) {
        val initSdk = initSdk(cxt)
        when (initSdk) {
            1008615 -> mock("OAID_INIT_HELPER_CALL_ERROR")
            1008612 -> mock("OAID_INIT_ERROR_DEVICE_NOSUPPORT")
            1008613 -> mock("OAID_INIT_ERROR_LOAD_CONFIGFILE")
            1008611 -> mock("OAID_INIT_ERROR_MANUFACTURER_NOSUPPORT")
            1008614 -> mock("OAID_INIT_ERROR_RESULT_DELAY")
        }
        Log.d(OaidHelper::class.java.simpleName, "return value: $initSdk")
    }
}
