/*
 * Requests runtime permissions for a FragmentActivity through PermissionRequester, optionally
 * preceded by an explanation dialog. Callers pass a map from permission name to display alias.
 * When any permission is missing, a PermissionDialog lists the aliases and only its confirm button
 * starts the request. Results arrive one Permission at a time: a denial either toasts the alias or
 * opens the app settings page and then calls fail, while success fires once the last result
 * arrives and every permission checks as granted.
 */
package com.jalvazo.bbwy.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.permission.Permission
import com.miroto.mumulibrary.permission.PermissionRequester
import com.miroto.mumulibrary.view.elastic.ElasticTextView

class PermissionHelper(val activity: FragmentActivity) {

    /**
     * 权限未全部授予时先弹窗说明用途，确认后再申请
     */
    fun requestPermissionsWithRationale(
        name: String,
        permissionMap: ArrayMap<String, String>,
        success: () -> Unit,
        fail: () -> Unit
    ) {
        // Keys are the permission names; if all are already granted the dialog is skipped and the
        // request starts at once.
        val permissions = permissionMap.keys.toTypedArray().toCollection(ArrayList(permissionMap.size))
        if (!hasAllPermissions(permissions)) {
            showPermissionDialog(buildPermissionMessage(name, permissionMap)) {
                requestPermissionsFromMap(permissionMap, success, fail)
            }
        } else requestPermissionsFromMap(permissionMap, success, fail)
    }

    fun requestPermissions(permissions: ArrayList<String>, success: () -> Unit, fail: (p: Permission) -> Unit) {
        val requester = PermissionRequester.with(activity)
        requester.permissions(*(permissions.toTypedArray())).request { onPermissionResult(success, fail, it, permissions) }
    }

    private fun requestPermissionsFromMap(
        map: ArrayMap<String, String>,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        val permissions = map.keys.toTypedArray().toCollection(ArrayList(map.size))
        requestPermissions(permissions,
            onSuccess,
            { permission ->
                val failedPermissionAlias = map[permission.name]
                // If a rationale should still be shown, a toast asks the user to enable the
                // permission; otherwise the user is sent to the settings page.
                if (permission.shouldShowRequestPermissionRationale)
                    ToastUtils.showToast("请开启${failedPermissionAlias}权限")
                else openAppSettings()
                onFail.invoke()
            }
        )
    }

    private fun showPermissionDialog(
        message: String,
        onConfirm: () -> Unit
    ) {
        val inflater = LayoutInflater.from(activity)
        val content = inflater.inflate(R.layout.dialog_enum_item_content, null, false)
        val dialog = PermissionDialog(content)
        content.findViewById<TextView>(R.id.tv_content).text = message
        // Cancel only dismisses, so neither onConfirm nor any result callback runs.
        content.findViewById<ElasticTextView>(R.id.tv_cancel).setSafeClickListener { dialog.dialog.dismiss() }
        content.findViewById<ElasticTextView>(R.id.tv_confirm).setSafeClickListener {
            // Dismisses before invoking onConfirm, which starts the permission request.
            dialog.dialog.dismiss()
            onConfirm.invoke()
        }
        dialog.dialog.show()
    }

    private fun buildPermissionMessage(usage: String, permissionMap: ArrayMap<String, String>): String {
        return buildString {
            append("$usage\n需获取")
            // Aliases are joined by position. With A, B, C the first falls in 0..0 and gets 、, the
            // second matches size-2 and gets 和, and the last gets 权限. A single entry goes straight
            // to the else branch, because 0..-2 is empty and size-2 is -1.
            permissionMap.values.forEachIndexed { index, value ->
                append(
                    when (index) {
                        in 0..permissionMap.size - 3 -> "${value}、"
                        permissionMap.size - 2 -> "${value}和"
                        else -> "${value}权限"
                    }
                )
            }
        }
    }

    private fun hasAllPermissions(permissions: ArrayList<String>): Boolean {
        permissions.forEach { p ->
            val hasPermission = PermissionRequester.with(activity).isGranted(p)
            if (!hasPermission) return false
        }
        return true
    }

    private fun openAppSettings() {
        runCatching {
            // 跳转到APP设置界面
            val miIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:${activity.packageName}")
            miIntent.data = uri
            miIntent.addCategory(Intent.CATEGORY_DEFAULT)
            ActivityCompat.startActivityForResult(activity, miIntent, 10000, null)
        }.onFailure { it.log() }
    }

    private fun onPermissionResult(
        success: () -> Unit,
        fail: (p: Permission) -> Unit,
        permission: Permission,
        permissions: ArrayList<String>
    ): Boolean {
        if (permission.granted) {
            // Success needs both the last result and a fresh check of the whole list, so an
            // earlier granted result invokes nothing.
            if (permission.isLast() && hasAllPermissions(permissions)) success.invoke()
        } else fail.invoke(permission)
        return permission.granted
    }
}
