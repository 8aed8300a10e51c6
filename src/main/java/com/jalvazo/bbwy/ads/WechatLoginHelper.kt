/*
 * Gets a user id for the caller, either from stored login data or by authorising WeChat through
 * InvitationShareManager and exchanging the result with AdCampApiClientDataManager.
 * loginWithUserId and the custom login flag are shortcuts that skip WeChat and the dialog.
 * Otherwise a loading dialog is shown on the top activity while authorisation and the account
 * request run. A false login result or an authorisation error also clears stored login data and
 * refreshes global settings before the dialog closes.
 */
package com.jalvazo.bbwy.ads

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.wechat.friends.Wechat
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.link.InvitationShareManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.widget.LoadDialogView
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 描述:微信登录工具
 */

class WechatLoginHelper {

    /**
     * One dialog per helper instance, reused by each login attempt made on it.
     */
    private val loadDialog = LoadDialogView()

    /**
     * 本地已有userId时直接返回，否则走微信登录
     */
    fun loginWithUserId(owner: LifecycleOwner, success: (userId: Long) -> Unit, fail: () -> Unit) {
        // 0 means no stored user id; any other value is reported at once without showing the
        // dialog.
        val userId = AdCampApiClientDataManager.userId
        if (userId != 0L) {
            success.invoke(userId)
        } else {
            loginWithWechat(owner, success, fail)
        }
    }

    /**
     * 微信登录
     */
    fun loginWithWechat(owner: LifecycleOwner, success: (userId: Long) -> Unit, fail: () -> Unit) {

        // 自定义登录标记
        val customLogin by PrefDelegate(keyProvider = { "custom_login" }, Long::class.java, 0L)

        //设置了自定义登录时直接使用本地userId
        if (customLogin != 0L) {
            // With the flag set, a stored id of 0 ends in fail without trying WeChat.
            val userId = AdCampApiClientDataManager.userId
            if (userId != 0L) {
                success.invoke(userId)
            } else {
                fail.invoke()
            }
            return
        }

        // If getTopActivity returns null this throws, and neither success nor fail is called.
        val topActivity = ActivityStackManager.getTopActivity()!!
        loadDialog.show(topActivity)

        InvitationShareManager.authorizePlatform(Wechat.NAME,
            object : PlatformActionListener {

                @SuppressLint("CheckResult")
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                    //授权成功
                    ThreadUtils.runOnMainThreadLater {
                        // The WeChat user id and token from the platform's db are exchanged for
                        // account data. The request times out after 10 seconds, delivers on the
                        // main thread and is tied to owner's lifecycle.
                        AdCampApiClientDataManager
                            .getUserBaseInfoByWeChatLogin(platform!!.db.get("userID"), platform.db.token)
                            .timeout(10, TimeUnit.SECONDS)
                            .iOToMain()
                            .bindToLifecycle(owner)
                            .subscribe({ aBoolean ->
                                //登陆成功
                                if (aBoolean) {
                                    // The id is read again after the request, and a 0 still counts
                                    // as failure.
                                    loadDialog.dismiss()
                                    val userId = AdCampApiClientDataManager.userId
                                    if (userId != 0L) {
                                        success.invoke(userId)
                                    } else {
                                        fail.invoke()
                                    }
                                } else {
                                    //登陆失败
                                    fail.invoke()
                                    //登陆失败清空登陆数据
                                    AdCampApiClientDataManager.clearByLogout()
                                    //重新获取全局配置后关闭加载框
                                    AdCampApiClientDataManager.getAppGlobalSetting().doOnCallbackIgnoreError {
                                        loadDialog.dismiss()
                                    }
                                }
                            }, { e ->
                                Log.e(e)
                                // Timeouts and request errors only dismiss and fail; stored login
                                // data is kept, unlike after a false result.
                                loadDialog.dismiss()
                                fail.invoke()
                            })
                    }
                }

                // Unlike onComplete, this does not post to the main thread. It follows the same
                // clear-and-refresh path as a false login result.
                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    ToastUtils.showToast("用户ID获取失败，请重新登录")
                    fail.invoke()
                    AdCampApiClientDataManager.clearByLogout()
                    AdCampApiClientDataManager.getAppGlobalSetting().doOnCallbackIgnoreError {
                        loadDialog.dismiss()
                    }
                }

                // A cancel closes the dialog at once and keeps stored login data.
                override fun onCancel(platform: Platform?, i: Int) {
                    ToastUtils.showToast("用户ID获取失败，请重新登录")
                    loadDialog.dismiss()
                    fail.invoke()
                }
            })
    }

}
