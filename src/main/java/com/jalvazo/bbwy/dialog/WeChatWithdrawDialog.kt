/*
 * Shows a centred DialogPlus with a message, a real-name field and a confirm label, and turns a
 * confirm into a WeChat authorisation through ShareSDK. A non-blank name starts authorize. Its
 * listener posts the authorised user id to the main thread and hands the dialog, name and id to
 * onConfirm; errors and cancellations only show a toast. Nothing here dismisses the dialog after a
 * confirm, which is why onConfirm receives it.
 */
package com.jalvazo.bbwy.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.jalvazo.bbwy.R
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.showToast
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * 微信提现信息对话框：填写真实姓名，确定后经微信授权取得账号，再把 (对话框, 姓名, 账号) 交给 [onConfirm]。
 * [isBind] 为 true 时已绑定过，预填当前的姓名。
 */
class WeChatWithdrawDialog(
    private val activity: Activity,
    private val setting: UserWithdrawSettingRsp,
    private val msg: String,
    private val isBind: Boolean,
    private val onConfirm: (DialogPlus, String, String) -> Unit
) {

    fun show() {
        val content = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_wechat_info, null) as LinearLayout
        // Inserted at index 0 so the message sits above the inflated fields; the confirm label is
        // appended last.
        content.addView(TextView(activity).apply { text = msg; gravity = Gravity.CENTER }, 0)
        val nameEdit = content.findViewById<EditText>(R.id.et_wechat_real_name)
        if (isBind) setting.weChatRealName?.let { nameEdit.setText(it) }
        val confirm = TextView(activity).apply { text = if (isBind) "确定修改" else "绑定并提现"; gravity = Gravity.CENTER }
        content.addView(confirm)
        val dialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(content))
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .setCancelable(true)
            .create()
        confirm.setOnClickListener {
            val name = nameEdit.text.toString().trim()
            // The name is trimmed first, so a name of only spaces counts as empty and no
            // authorisation starts.
            if (name.isEmpty()) {
                showToast("姓名不能为空")
                return@setOnClickListener
            }
            authorize { account -> onConfirm(dialog, name, account) }
        }
        dialog.show()
    }

    // The WeChat account is the user id of the WeChat authorisation
    private fun authorize(onAuthorized: (String) -> Unit) {
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(p: Platform?, action: Int, data: HashMap<String, Any>?) {
                // Posted to the main thread so onConfirm runs there; the account passed on is the
                // userID entry in the platform's db.
                ThreadUtils.runOnMainThreadLater { onAuthorized(p!!.db.get("userID")) }
            }

            override fun onError(p: Platform?, action: Int, t: Throwable?) {
                showToast("微信验证失败")
            }

            override fun onCancel(p: Platform?, action: Int) {
                showToast("微信验证已取消")
            }
        }
        platform.authorize()
    }
}
