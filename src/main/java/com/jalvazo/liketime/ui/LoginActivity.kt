/*
 * Drives the sign-in screen: account login with a typed user name and password, WeChat
 * authorization mapped onto a backend account, and password recovery by email. Typed input flows
 * through validateInputs into attemptLogin, whose LoginCallback saves the credentials in the
 * lazily built SettingsStore. The WeChat path runs authorize, then loginWithDefaultPassword, and
 * falls back to registerAccount, which retries login after a successful sign-up. Each successful
 * login posts a Note2Holder event on EventBus and finishes the activity. findViews must run before
 * setViews, which dereferences the found views with !!.
 */
package com.jalvazo.liketime.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.LogInListener
import cn.bmob.v3.listener.SaveListener
import cn.bmob.v3.listener.UpdateListener
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.MemoUserBean
import com.jalvazo.liketime.footer.Note2Holder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.util.StatusBarUtils
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.showToast

import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 登录
 */
class LoginActivity : BaseFragmentActivity() {

    companion object {
        /**
         * Starts the screen without a "from" extra, so initData leaves fromSource at 0.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * SettingsStore is built on the first read of mPresenter, which first happens in findViews
     * when it prefills the user name.
     */
    private val presenterLazy: Lazy<SettingsStore> = lazy { SettingsStore(this) }
    val mPresenter: SettingsStore by presenterLazy
    private var mLoginBtn: Button? = null
    private var mRegistorBtn: Button? = null
    private var mUserNameEt: EditText? = null
    private var mPasswordEt: EditText? = null
    /**
     * Set from the "from" extra by initData, and 0 when that extra is absent.
     */
    private var fromSource = 0
    private var mCloseView: ImageView? = null
    /**
     * Trimmed field values captured by validateInputs; attemptLogin sends them, and LoginCallback
     * saves them after success.
     */
    private var mUserName: String? = null
    private var mPassword: String? = null
    private var mForgetPassword: TextView? = null
    private var mQQLogin: View? = null
    /**
     * Filled from the WeChat profile in onComplete; registerAccount copies nickName and avatar
     * onto the new user only when they are non-empty.
     */
    private var nickName: String? = null
    private var avatar: String? = null

    fun initData() {
        fromSource = intent.getIntExtra("from", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_beautiful)
        // Registering requires a @Subscribe method, which onEvent provides; onDestroy undoes this
        // with unregister.
        EventBus.getDefault().register(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The cast throws ClassCastException if the toolbar's parent does not supply margin layout
        // params; the top margin pushes the toolbar below the status bar.
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // 获取到状态栏高度
        params.topMargin = StatusBarUtils.getStatusBarHeight(this)
        findViews()
        setViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs for any Note2Holder posted on the default bus, including the one this activity posts
     * itself in notifyLoginAndFinish.
     */
    @Subscribe
    fun onEvent(event: Note2Holder?) {
        finishActivity()
    }

    fun findViews() {
        mLoginBtn = findViewById(R.id.btn_login)
        mRegistorBtn = findViewById(R.id.btn_registor)
        mUserNameEt = findViewById(R.id.et_name)
        mPasswordEt = findViewById(R.id.et_password)
        mQQLogin = findViewById(R.id.ll_qq_login)
        mCloseView = findViewById(R.id.iv_close)
        mForgetPassword = findViewById(R.id.tv_forget_password)
        // Prefills the last saved user name; a null or empty stored name leaves the field blank.
        if (!TextUtils.isEmpty(mPresenter.userName)) {
            mUserNameEt!!.setText(mPresenter.userName)
        }
    }

    fun setViews() {
        mLoginBtn!!.setOnClickListener {
            // Only input that passes validation reaches the network; validateInputs also stores
            // the trimmed values that attemptLogin sends.
            if (validateInputs()) {
                attemptLogin()
            }
        }
        mRegistorBtn!!.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        mForgetPassword!!.setOnClickListener {
            showForgetPasswordDialog()
        }
        mCloseView!!.setOnClickListener { finish() }
        // mQQLogin starts the WeChat authorization flow.
        mQQLogin!!.setOnClickListener { loginWithWechat() }
    }

    private fun attemptLogin() {
        // The loading popup stays on screen until LoginCallback dismisses it.
        val popupView = XPopup.Builder(this).asLoading("登录中...")
        popupView.show()
        BmobUser.loginByAccount(mUserName, this.mPassword,
            LoginCallback(popupView, this))
    }

    private fun loginWithWechat() {
        val popupView = XPopup.Builder(this).asLoading("正在登录中...")
        popupView.show()
        val weChat = Wechat.NAME
        val platform = ShareSDK.getPlatform(weChat)
        val netInfo = HashMap<String, Any>()
        netInfo["AppId"] = getString(R.string.we_chat_app_id)
        netInfo["AppSecret"] = getString(R.string.we_chat_app_secret)
        // The same AppId and AppSecret map is registered for both Wechat and WechatMoments before
        // authorize is called.
        ShareSDK.setPlatformDevInfo(weChat, netInfo)
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, netInfo)
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>?) {
                popupView.dismiss()
                // The platform's stored userId becomes the account name; if db is null, null
                // values are stored here.
                mPresenter.qqOpenId = platform.db?.userId
                nickName = platform.db?.userName
                avatar = platform.db?.userIcon
                loginWithDefaultPassword()
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable?) {
                showToast("出错")
                Log.error(throwable)
                popupView.dismiss()
            }

            override fun onCancel(platform: Platform, action: Int) {
                showToast("取消登录")
                popupView.dismiss()
            }
        })
        // The result arrives at the listener above, and every path there dismisses the loading
        // popup.
        platform.authorize()
    }

    @SuppressLint("CheckResult")
    private fun showForgetPasswordDialog() {
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.title(null, "找回密码")
        dialog.message(null, "通过邮箱找回密码（注册时提交的邮箱号）")
        dialog.lifecycleOwner(this)
        dialog.negativeButton(null, "取消")
        // text class with email address variation, at most 30 characters
        dialog.input(hint = "请输入邮箱号", inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, maxLength = 30) { _, text ->
            if (!TextUtils.isEmpty(text) && text.toString().contains("@")) {
                val popupView = XPopup.Builder(this).asLoading("请求中...")
                popupView.show()
                // ResetPasswordCallback dismisses this popup after it reports the result.
                BmobUser.resetPasswordByEmail(text.toString(), ResetPasswordCallback(text, this, popupView))
            } else {
                showToast("请输入正确的邮箱号")
            }
        }
        dialog.show()
    }

    private fun validateInputs(): Boolean {
        // Trimming every char up to ' ' strips spaces and control characters. For example, "
        // abcd\n" becomes "abcd" (length 4, accepted), while "abc" (length 3) is rejected.
        mUserName = mUserNameEt!!.text.toString().trim { it <= ' ' }
        mPassword = mPasswordEt!!.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(mUserName)) {
            showToast("请输入用户名")
            return false
        } else {
            // Checks run in a fixed order: user name empty, user name length, password empty,
            // password length. The first failure shows its toast and returns false, so "12345" as
            // a password (length 5) stops at the last check.
            if (mUserName!!.length < 4 || mUserName!!.length > 18) {
                showToast("用户名长度必须为4～18位。")
                return false
            }
            if (TextUtils.isEmpty(mPassword)) {
                showToast("请输入密码")
                return false
            } else {
                if (mPassword!!.length < 6 || mPassword!!.length > 18) {
                    showToast("密码长度必须为6～18位。")
                    return false
                }
            }
        }
        return true
    }

    private fun loginWithDefaultPassword() {
        // The account name is the WeChat userId held in qqOpenId, with a fixed password. Any login
        // error, not only a missing account, falls through to registerAccount.
        BmobUser.loginByAccount(mPresenter.qqOpenId, "<default-password>", object : LogInListener<MemoUserBean>() {
            override fun done(user: MemoUserBean?, e: BmobException?) {
                if (e == null) {
                    showToast("登录成功")
                    // finish() only schedules closing, so the preference writes below still run.
                    notifyLoginAndFinish()
                    mPresenter.userName = mPresenter.qqOpenId
                    mPresenter.setPassword("<default-password>")
                    mPresenter.setLoginDate(DateFormatUtil.formatDate(Date()))
                } else {
                    registerAccount()
                }
            }
        })
    }

    private fun notifyLoginAndFinish() {
        EventBus.getDefault().post(Note2Holder())
        finishActivity()
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * A successful sign-up calls loginWithDefaultPassword again, while a sign-up error ends the
     * flow with a toast.
     */
    private fun registerAccount() {
        val user = MemoUserBean()
        user.username = mPresenter.qqOpenId
        user.setPassword("<default-password>")
        user.backUpTimes = 2
        if (!TextUtils.isEmpty(nickName)) {
            user.nickname = nickName
        }
        if (!TextUtils.isEmpty(avatar)) {
            user.avatarUrl = avatar
        }
        user.signUp(object : SaveListener<MemoUserBean>() {
            override fun done(user: MemoUserBean?, e: BmobException?) {
                if (e == null) {
                    loginWithDefaultPassword()
                } else {
                    showToast("登录失败：" + e.message)
                }
            }
        })
    }

    /**
     * Shown by ResetPasswordCallback on success; it has a single acknowledge button and no input.
     */
    private fun showPasswordResetDialog(message: String) {
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.title(null, "密码找回")
        dialog.message(null, message)
        dialog.positiveButton(null, "知道了")
        dialog.show()
    }

    /**
     * Credentials are read from the activity's fields when the callback fires, so they reflect the
     * last validated input.
     */
    inner class LoginCallback(private val mPopupView: BasePopupView, private val mActivity: LoginActivity)
        : LogInListener<MemoUserBean>() {

        override fun done(user: MemoUserBean?, e: BmobException?) {
            mPopupView.dismiss()
            if (e == null) {
                showToast("登录成功")
                // The saves below still run after this call, because finishing is deferred.
                notifyLoginAndFinish()
                mPresenter.userName = mActivity.mUserName
                mPresenter.setPassword(mActivity.mPassword)
                mPresenter.setLoginDate(DateFormatUtil.formatDate(Date()))
            } else {
                showToast("登录失败：" + e.message)
            }
        }
    }

    inner class ResetPasswordCallback(
            private val text: CharSequence,
            private val mActivity: LoginActivity,
            private val loadingPopup: BasePopupView)
        : UpdateListener() {

        /**
         * On success, a dialog names the submitted email; on failure, a toast shows the error. The
         * popup is dismissed in both cases.
         */
        override fun done(e: BmobException?) {
            if (e == null){
                showPasswordResetDialog("重置密码请求成功，请到${text}邮箱进行密码重置操作")
            } else {
                showToast("出错：" + e.message)
            }
            loadingPopup.dismiss()
        }
    }
}
