/*
 * Asks for a list of runtime permissions through PermissionRequester and reduces its
 * per-permission results to two callbacks. It also offers a dialog that opens this app's system
 * settings page. Each result from the request goes to onPermissionResult. That method calls
 * onPermissionFail once for every denied permission, and calls onPermissionSuccess only when a
 * granted result is flagged as the last one.
 */
package com.jalvazo.bbwy.ads

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.dialog.ConfirmDialog
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.permission.Permission
import com.miroto.mumulibrary.permission.PermissionRequester

class PermissionHelper {

    fun requestPermissions(
        activity: FragmentActivity,
        permissions: ArrayList<String>,
        onPermissionSuccess: () -> Unit,
        onPermissionFail: (permission: Permission) -> Unit
    ) {
        PermissionRequester.with(activity)
            .permissions(
                *permissions.toTypedArray(),
            )
            .request { permission ->
                onPermissionResult(onPermissionSuccess, onPermissionFail, permission)
            }
    }

    fun showPermissionDeniedDialog(activity: FragmentActivity, msg: String) {
        ConfirmDialog(activity, msg, "确定", "取消", ok = {
            try {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.packageName)
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // Request code 10_000 is what the activity's onActivityResult receives. If the
                // settings screen cannot be started, for example because no activity handles the
                // intent, the exception is caught and logged instead of crashing.
                ActivityCompat.startActivityForResult(
                    activity,
                    intent,
                    10_000,
                    null
                )
            } catch (throwable: Throwable) {
                throwable.log()
            }
        }, cancel = {

        }).showDialog()
    }

    private fun onPermissionResult(
        onPermissionSuccess: () -> Unit,
        onPermissionFail: (permission: Permission) -> Unit,
        permission: Permission
    ): Boolean {
        if (permission.granted) {
            // Success fires at most once, on the granted result marked last. An earlier denial
            // that was already passed to onPermissionFail does not stop it.
            if (permission.isLast()) {
                onPermissionSuccess()
            }
        } else {
            onPermissionFail(permission)
        }
        return permission.granted
    }
}
