/*
 * Wraps PermissionRequester with three request flows that differ in how results are routed.
 * request passes each result straight to success or fail, while requestAll and requestBasic hold a
 * shared allGranted flag so that success or afterAllGranted runs only when the last result is
 * granted and none was denied before it. On denial, requestBasic either shows a rationale dialog
 * that restarts the whole request or sends the user to the app's system settings screen.
 */
package com.miroto.mumulibrary.helper

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.permission.Permission
import com.miroto.mumulibrary.permission.PermissionRequester

object PermissionHelper {
    /**
     * Supplies the rationale dialog text; only permissions listed here get an explanation.
     */
    private val permissionItems = arrayOf(
        PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "用户您好，我们需要读写您的存储卡，以方便我们临时保存一些数据"),
        PermissionItem(Manifest.permission.READ_PHONE_STATE, "用户您好，我们需要访问您的手机状态，以确定这不是来自于机器人")
    )

    class PermissionItem(
        val permission: String?,
        val explain: String,
    )


    // 获取某个权限的说明
    private fun getExplanation(permission: String): String? {
        // Returns null for an unlisted permission, such as ACTIVITY_RECOGNITION, leaving the
        // dialog without a message.
        return permissionItems.find { it.permission == permission }?.explain
    }

    // 请求单个权限
    fun request(activity: FragmentActivity, permission: String, success: (Permission) -> Unit, fail: (Permission) -> Unit) {
        PermissionRequester.with(activity).permissions(permission).request { permissions ->
            dispatchResult(success, fail, permissions)
        }
    }

    // 请求一组权限，被拒绝时走失败回调
    fun requestAll(activity: FragmentActivity, permissions: ArrayList<String>, success: () -> Unit, fail: (Permission) -> Unit) {
        // Captured by the callback; once any result is denied it stays false for the rest of this
        // request.
        var allGranted = true
        PermissionRequester.with(activity).permissions(*permissions.toTypedArray()).request { permissions ->
            allGranted = allGranted && permissions.granted
            // After a denial, granted results are skipped and only further denials reach fail. For
            // example, with results granted, denied, then granted as the last: the first does
            // nothing because it is not last, the second calls fail, and the third is skipped, so
            // success never runs.
            if (allGranted || !permissions.granted) handleGrantedOrFail(success, fail, permissions)
        }
    }

    // 核心使用的权限的请求，凡事不同意都没法走下一步
    fun requestBasic(activity: FragmentActivity, afterAllGranted: () -> Unit) {
        val permissions = ArrayList<String>().apply {
            add(Manifest.permission.READ_PHONE_STATE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // ACTIVITY_RECOGNITION is a runtime permission only from Android Q (API 29), so it is
            // requested there and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                add(Manifest.permission.ACTIVITY_RECOGNITION)
            }
        }

        var allGranted = true
        PermissionRequester.with(activity).permissions(*permissions.toTypedArray()).request { permission ->
            allGranted = allGranted && permission.granted
            // Uses the same gating as requestAll, so afterAllGranted runs only if every result up
            // to the last was granted.
            if (allGranted || !permission.granted) handleAllGranted(afterAllGranted, activity, permission)
        }
    }

    // 打开权限设置界面
    fun openAppSettings(activity: FragmentActivity): Boolean {
        return runCatching {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Request code 10000 tags this launch for any onActivityResult handling.
            ActivityCompat.startActivityForResult(activity, intent, 10000, null)
            true
        }.getOrElse {
            Log.error(it)
            false
        }
    }

    private fun handleAllGranted(afterAllGranted: () -> Unit, activity: FragmentActivity, permission: Permission): Boolean {
        val granted = permission.granted

        if (granted) {
            if (permission.isLast()) {
                afterAllGranted()
            }
        } else {
            val shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale
            // True means the user can still be asked in-app, so confirming the dialog repeats
            // requestBasic for the full set.
            if (shouldShowRequestPermissionRationale) {
                AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(getExplanation(permission.name))
                    .setPositiveButton("确定") { _, _ ->
                        requestBasic(activity, afterAllGranted)
                    }
                    .show()
            } else {
                // Without a rationale the request cannot be shown again in-app, so the user is
                // sent to the settings screen.
                ToastUtils.showToast("部分权限被拒绝获取，将会影响后续功能的使用，建议重新打开")
                openAppSettings(activity)
            }
        }
        return granted
    }

    private fun handleGrantedOrFail(success: () -> Unit, fail: (Permission) -> Unit, permissions: Permission): Boolean {
        val granted = permissions.granted

        if (granted) {
            if (permissions.isLast()) {
                success()
            }
        } else {
            fail(permissions)
        }
        return granted
    }

    private fun dispatchResult(success: (Permission) -> Unit, fail: (Permission) -> Unit, permissions: Permission) =
        permissions.granted.also {
            if (it) {
                success(permissions)
            } else {
                fail(permissions)
            }
        }

}
