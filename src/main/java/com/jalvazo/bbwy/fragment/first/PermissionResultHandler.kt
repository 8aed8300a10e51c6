/*
 * Handles a refused permission by showing tip 2 on the fragment, then toasting. If a rationale may
 * still be shown, the toast asks the user to allow access. Otherwise it reports the refusal and
 * opens the app settings after a postDelayed of 1000.
 */
package com.jalvazo.bbwy.fragment.first

import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.permission.Permission

class PermissionResultHandler(private val fragment: WalkStatisticFragment) : (Permission) -> Unit {
    override fun invoke(permission: Permission) {
        fragment.showTips(2)
        if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast("请允许获取健身运动信息，不然不能为你计步哦~")
        } else {
            ToastUtils.showToast("健身运动信息权限被拒绝获取，建议打开")
            fragment.postDelayed(1000, AppSettingsOpener(fragment))
        }
    }
}
