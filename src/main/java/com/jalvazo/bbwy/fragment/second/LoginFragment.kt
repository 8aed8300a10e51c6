/*
 * Shows a login screen that signs the user in through QQ or WeChat authorization, gated by a
 * privacy-agreement toggle. A click handler records the chosen platform and calls loginWithQQ or
 * loginWithWechat. Each of those shows a loading dialog, asks the SDK platform to authorize, and
 * on completion sends the platform's stored user ID and token to AdCampApiClientDataManager from
 * the main thread. A true answer leads to onLoginSuccess, which posts true on the "login" event
 * and pops the fragment. A false answer clears the session, refetches the global settings and then
 * reports failure.
 */
package com.jalvazo.bbwy.fragment.second

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.enums.LoginCallerType
import com.jalvazo.bbwy.data.enums.StaticPageKey
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.webview.TbsWebViewFragment
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.mumulibrary.widget.LoadDialogView
import kotlinx.android.synthetic.main.fragment_login.*
import java.util.concurrent.TimeUnit

class LoginFragment : BaseFragment() {

    companion object {
        /**
         * Creates the fragment with an empty argument bundle, so initView finds no pages and
         * showWelcomePacket finds no caller type.
         */
        fun newInstance(): LoginFragment {
            val bundle = Bundle()
            val fragment = LoginFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Stores both page keys in the arguments; failToGoPage is the one kept in a field, for
         * onBackPressedSupport.
         */
        fun newInstanceWithPages(successToGoPage: String, failToGoPage: String): LoginFragment {
            val bundle = Bundle()
            bundle.putString("successToGoPage", successToGoPage)
            bundle.putString("failToGoPage", failToGoPage)
            val fragment = LoginFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The caller type is stored as a Serializable and read back by showWelcomePacket after a
         * successful login.
         */
        fun newInstanceWithCallerType(loginCallerType: LoginCallerType): LoginFragment {
            val bundle = Bundle()
            bundle.putSerializable("login_caller_type", loginCallerType)
            val fragment = LoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var failToGoPage: String? = null
    private val loadDialog = LoadDialogView()
    /**
     * Remembers the last tapped platform so onActivityResult can retry the same login; the click
     * handlers set it before each attempt.
     */
    private var isWechatLogin = true
    /**
     * Checked at the start of both login methods; held in memory only, while clickPrivacy is its
     * persisted form.
     */
    private var agreedToPrivacy = false

    /**
     * Persisted preference that is set to true when a login started with
     * LoginCallerType.WelcomePacket succeeds; it defaults to false.
     */
    private var loginCallerWelcomeRedPackageOn: Boolean by PrefDelegate({ "login_caller_welcome_red_packet_on" }, Boolean::class.javaObjectType, false)

    /**
     * Timestamp of the last login attempt made with the agreement checked, and 0 if there has been
     * none. Unchecking the box does not reset it.
     */
    private var clickPrivacy: Long by PrefDelegate({ "click_privacy" }, Long::class.javaObjectType, 0L)
    private fun toggleAgreement() {
        agreedToPrivacy = !agreedToPrivacy
        updateAgreeIcon()
    }

    /**
     * Shows the failure toast and closes the screen; every caller dismisses the loading dialog
     * first.
     */
    private fun onLoginFailed() {
        ToastUtils.showToast("登录失败！请稍后再试！")
        this@LoginFragment.pop()
    }
    private fun restoreAgreement() {
        // Example: a clickPrivacy of 0 gives false, and any earlier login timestamp gives true, so
        // after one such attempt a new instance starts agreed.
        agreedToPrivacy = clickPrivacy != 0L
    }
    private fun loginWithQQ() {
        if (!agreedToPrivacy) {
            ToastUtils.showToast("勾选下方已阅读并同意，才可以登录")
            return
        }
        // Persists the agreement before authorizing, so later instances restore the checked state.
        clickPrivacy = System.currentTimeMillis()
        loadDialog.show(requireActivity())
        // The listener is set before authorize, since the SDK reports the outcome through it.
        val qq = ShareSDK.getPlatform(QQ.NAME)
        qq.setPlatformActionListener(object : PlatformActionListener {
            override fun onCancel(platform: Platform?, action: Int) {
                //       登录取消
                loadDialog.dismiss()
            }

            @SuppressLint("CheckResult")
            override fun onComplete(platform: Platform?, action: Int, res: HashMap<String, Any>?) {
                //       登录成功
                ThreadUtils.runOnMainThreadLater {

                    // platform is asserted non-null; its db holds the user ID and token from the
                    // authorization, which are passed to the server login.
                    platform!!.run {
                        // The request errors after 10 seconds, runs on IO with results delivered
                        // on main, and is bound to the fragment's lifecycle so it is disposed
                        // along with the fragment.
                        AdCampApiClientDataManager.getUserBaseInfoByQQLogin(
                            db.get("userID"), db.token
                        ).timeout(10, TimeUnit.SECONDS)
                            .iOToMain()
                            .bindToLifecycle(this@LoginFragment)
                            .subscribe(
                                {
                                    // True means the server accepted the login.
                                    if (it) {
                                        loadDialog.dismiss()
                                        onLoginSuccess()
                                    } else {
                                        // A false answer drops any partial session and reloads the
                                        // global settings; the failure toast and pop wait until
                                        // that request ends, whether it succeeds or not.
                                        AdCampApiClientDataManager.clearByLogout()
                                        AdCampApiClientDataManager.getAppGlobalSetting()
                                            .doOnCallbackIgnoreError {
                                                loadDialog.dismiss()
                                                onLoginFailed()
                                            }
                                    }
                                },
                                {
                                    // Errors, including the timeout, are logged and reported as a
                                    // failure without clearing the session.
                                    Log.e(it)
                                    loadDialog.dismiss()
                                    onLoginFailed()
                                }
                            )
                    }
                }
            }

            // An SDK error only clears the session and hides the dialog once the settings reload
            // ends; the screen stays open and no toast is shown.
            override fun onError(platform: Platform?, action: Int, t: Throwable?) {
                //       登录失败
                AdCampApiClientDataManager.clearByLogout()
                AdCampApiClientDataManager.getAppGlobalSetting()
                    .doOnCallbackIgnoreError {
                        loadDialog.dismiss()
                    }
            }


        })
        //       执行登录
        qq.authorize()
    }

    /**
     * Same flow as loginWithQQ, but with the WeChat platform and the answer-user login call; here
     * onComplete receives a non-null platform.
     */
    private fun loginWithWechat() {
        if (!agreedToPrivacy) {
            ToastUtils.showToast("勾选下方已阅读并同意，才可以登录")
            return
        }
        clickPrivacy = System.currentTimeMillis()
        loadDialog.show(requireActivity())
        val wc = ShareSDK.getPlatform(Wechat.NAME)
        wc.setPlatformActionListener(object : PlatformActionListener {
            override fun onCancel(platform: Platform?, action: Int) {
                //       登录取消
                loadDialog.dismiss()
            }

            @SuppressLint("CheckResult")
            override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>?) {

                // Same timeout, threading and lifecycle binding as the QQ path.
                ThreadUtils.runOnMainThreadLater {
                    AdCampApiClientDataManager.getAnswerUserBaseInfoByWeChatLogin(
                        platform.db.get(
                            "userID"
                        ), platform.db.token
                    ).timeout(10, TimeUnit.SECONDS)
                        .iOToMain()
                        .bindToLifecycle(this@LoginFragment)
                        .subscribe(
                            {
                                if (it) {
                                    loadDialog.dismiss()
                                    onLoginSuccess()
                                } else {
                                    AdCampApiClientDataManager.clearByLogout()
                                    AdCampApiClientDataManager.getAppGlobalSetting()
                                        .doOnCallbackIgnoreError {
                                            loadDialog.dismiss()
                                            onLoginFailed()
                                        }
                                }
                            },
                            {
                                Log.e(it)
                                loadDialog.dismiss()
                                onLoginFailed()
                            }
                        )

                }


            }

            // Same handling as the QQ error path: no toast and no pop.
            override fun onError(platform: Platform?, action: Int, t: Throwable?) {
                //       登录失败
                AdCampApiClientDataManager.clearByLogout()
                AdCampApiClientDataManager.getAppGlobalSetting()
                    .doOnCallbackIgnoreError {
                        loadDialog.dismiss()
                    }
            }

        })
        //       执行登录
        wc.authorize()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        arguments?.getString("successToGoPage")
        // This is null when the fragment was made by newInstance or newInstanceWithCallerType,
        // which disables the back-press post.
        failToGoPage = arguments?.getString("failToGoPage")
        bindClickListeners()
        tv_login_slogan.text = "欢迎来到" + getString(R.string.app_name)
        // Must run before updateAgreeIcon so that the icon shows the persisted state.
        restoreAgreement()
        updateAgreeIcon()
    }
    private fun showWelcomePacket() {
        // Reached only from onLoginSuccess; a caller type other than WelcomePacket, or no caller
        // type, leaves the preference unchanged.
        arguments?.getSerializable("login_caller_type")?.let {
            if (it is LoginCallerType) {
                when (it) {
                    LoginCallerType.WelcomePacket -> {
                        loginCallerWelcomeRedPackageOn = true
                        ToastUtils.showToast("新人红包发送中，请稍等片刻~")
                    }
                    else -> {
                        //       do nothing
                    }
                }
            }
        }
    }

    private fun bindClickListeners() {
        login_wechat.setSafeClickListener {
            // The platform is recorded before the attempt so that onActivityResult retries the
            // same one.
            isWechatLogin = true
            loginWithWechat()
        }
        login_qq.setSafeClickListener {
            isWechatLogin = false
            loginWithQQ()
        }
        // The agreement text and its icon both flip the same flag.
        tv_the_agree.setSafeClickListener {
            toggleAgreement()
        }
        iv_btn_agree.setSafeClickListener {
            toggleAgreement()
        }
        tv_user_agreement.setSafeClickListener {
            startStaticPage(StaticPageKey.UserAgreement)
        }
        tv_user_privacy_agreement.setSafeClickListener {
            startStaticPage(StaticPageKey.PrivacyAgreement)
        }
        iv_btn_back.setSafeClickListener {
            this.pop()
        }
    }

    private fun startStaticPage(key: StaticPageKey) {
        // If the manager returns no page for the key, nothing opens.
        AdCampApiClientDataManager.getStaticPage(key.value)?.let {
            startAnotherTopFragment(
                TbsWebViewFragment.create(
                    it.pageName,
                    it.dataUrl
                )
            )
        }
    }

    /**
     * Called after every change to agreedToPrivacy so the icon matches the flag.
     */
    private fun updateAgreeIcon() {
        if (agreedToPrivacy) {
            iv_btn_agree.setImageResource(R.drawable.ic_lever)
        } else {
            iv_btn_agree.setImageResource(R.drawable.ic_lever_off)
        }
    }

    private fun onLoginSuccess() {
        ToastUtils.showToast("登录成功！")
        showWelcomePacket()
        // Subscribers on the "login" channel receive true; nothing is posted on that channel when
        // a login fails.
        LiveEventBus.get().getOrCreate("login", Boolean::class.java).post(true)
        this@LoginFragment.pop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Retry the chosen login once the user comes back from the settings screen
        if (requestCode == 10000) {
            // The retry runs inside the requestBasic callback, and the agreement check inside the
            // login methods still applies.
            PermissionHelper.requestBasic(requireActivity()) {
                if (isWechatLogin) {
                    loginWithWechat()
                } else {
                    loginWithQQ()
                }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Posts the fail page on the "change_radio" channel only when it is non-empty, then lets
        // the base class handle back as usual.
        if (!failToGoPage.isNullOrEmpty()) {
            failToGoPage?.let {
                LiveEventBus.get().getOrCreate("change_radio", String::class.java).post(it)
            }
        }
        return super.onBackPressedSupport()
    }

    override fun getLayoutId(): Int = R.layout.fragment_login
}
