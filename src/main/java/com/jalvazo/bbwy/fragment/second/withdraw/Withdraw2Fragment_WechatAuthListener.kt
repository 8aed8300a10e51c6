/*
 * Receives ShareSDK's result for a WeChat authorization, and every outcome first dismisses the
 * loading dialog. Cancel and error only show a toast. Completion schedules a
 * Withdraw2Fragment_WechatUserIdDelivery through ThreadUtils.runOnMainThreadLater, which passes
 * the platform's stored user ID to callback.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.annotation.SuppressLint
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.widget.LoadDialogView
import java.util.HashMap

class Withdraw2Fragment_WechatAuthListener(
    private val view: LoadDialogView,
    private val callback: (String) -> Unit
) : PlatformActionListener {

    override fun onCancel(platform: Platform?, action: Int) {
        view.dismiss()
        ToastUtils.showToast("微信验证已取消")
    }

    @SuppressLint("CheckResult")
    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
        // The data map is not read here; the ID is taken from the platform instead.
        view.dismiss()
        ThreadUtils.runOnMainThreadLater(Withdraw2Fragment_WechatUserIdDelivery(callback, platform))
    }

    override fun onError(platform: Platform?, action: Int, t: Throwable?) {
        view.dismiss()
        ToastUtils.showToast("微信验证失败")
    }
}
