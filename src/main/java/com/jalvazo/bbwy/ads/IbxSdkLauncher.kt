/*
 * Starts the IBX module with the application, the app id and secret from resources, the inviter id
 * as text, and the top activity. launchIbxSdk catches any exception, logs it and shows its message
 * as a toast.
 */
package com.jalvazo.bbwy.ads

import com.aiyingli.ibxmodule.IBXSdk
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager

object IbxSdkLauncher {

    fun launchIbxSdk(inviterMemberId: Long) {

        try {

            IBXSdk.getInstance()
                .init(
                    ActivityStackManager.getApplication(),
                    getString(R.string.ibx_app_id),
                    getString(R.string.ibx_app_secret),
                    inviterMemberId.toString()
                )
                .start(ActivityStackManager.getTopActivity())
        } catch (e: Exception) {

            e.log()

            showToast(e.message)
        }
    }

    /**
     * Unlike launchIbxSdk, exceptions here reach the caller, and init receives the inviter id
     * third and the secret last, after the oaid.
     */
    fun launchIbxSdkWithOaid(inviterMemberId: Long, oaid: String) {

        IBXSdk.getInstance()
            .init(
                ActivityStackManager.getApplication(),
                getString(R.string.ibx_app_id),
                inviterMemberId.toString(),
                oaid,
                getString(R.string.ibx_app_secret)
            )
            .start(ActivityStackManager.getTopActivity())
    }
}
