/*
 * Lets the user view or bind an inviter code through XPopup dialogs on the top activity.
 * checkInviteBinding decides which dialog to open. If a parent user id is already stored, it is
 * shown as the code with a copy-to-clipboard action. Otherwise an input dialog collects a code,
 * validates it and sends it to the server.
 */
package com.jalvazo.bbwy.dialog

import com.lxj.xpopup.XPopup
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.manager.ActivityStackManager
import java.util.regex.Pattern

object InvitationCodeHelper {

    /** 是不是数字 */
    private fun isNumeric(str: String): Boolean {
        // The pattern also matches an empty string, which is why onBindInput rejects empty input
        // first.
        return Pattern.compile("^[0-9]*$").matcher(str).matches()
    }

    /** 展示邀请码 */
    private fun showInviteCode(inviteCode: String) {
        XPopup.Builder(ActivityStackManager.getTopActivity())
            .asConfirm("师傅邀请码",
                inviteCode,
                "取消",
                "复制到剪切板",
                { copyInviteCode(inviteCode) },
                null,
                false)
            .show()
    }

    /** 复制邀请码 */
    private fun copyInviteCode(inviteCode: String) {
        AppInfo.copyToClipboard(inviteCode)
        ToastUtils.showToast("您师傅的邀请码已复制到剪切板")
    }

    private fun showBindDialog() {
        XPopup.Builder(ActivityStackManager.getTopActivity())
            .hasStatusBarShadow(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .asInputConfirm("绑定师傅邀请码",
                null,
                null,
                "请输入邀请码",
                { str -> onBindInput(str) })
            .show()
    }

    /**
     * Null or empty input is rejected before the digits check. For example "12a" fails it and
     * "123" passes.
     */
    private fun onBindInput(str: String?) {
        if (str.isNullOrEmpty()) {
            ToastUtils.showToast("输入不能为空")
            return
        }
        if (!isNumeric(str)) {
            ToastUtils.showToast("邀请码必须为数字")
            return
        }

        // Only success gives feedback here, a refresh_current event and a toast. A false result
        // shows nothing.
        AdCampApiClientDataManager.bindInvitationCode(str) { ok ->
            if (ok) {
                LiveEventBus.get().with("refresh_current", Boolean::class.javaObjectType).post(true)
                ToastUtils.showToast("绑定成功！")
            }
        }
    }

    fun checkInviteBinding() {
        //未绑定,展示绑定框
        val userBaseInfo = AdCampApiClientDataManager.initUserBaseInfo
        // Both null and 0 count as unbound, so a zero id opens the bind dialog rather than showing
        // "0".
        if (userBaseInfo?.parentUserId != null && userBaseInfo.parentUserId != 0L) {
            //已绑定邀请码，弹出让被邀请人复制的弹框
            showInviteCode(userBaseInfo.parentUserId.toString())
        } else {
            showBindDialog()
        }
    }
}
