/*
 * Runs the sign-up screen: the tapped button validates the typed credentials, signs up a Bmob
 * user, then asks whether to add an email before logging in. After a successful sign-up, control
 * goes through showRegisterSuccessDialog, then either showEmailDialog and EmailUpdateListener or
 * straight to login, and finally LoginListener. The listeners reach back into the activity for the
 * username and passwrod fields that validateInput filled. Each network call shows an XPopup
 * loading view that the matching listener dismisses. bindViews must run before bindListeners,
 * because the click handlers use the lateinit views.
 */
package com.jalvazo.liketime.ui

import android.annotation.SuppressLint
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
import com.miroto.mumulibrary.extentions.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.Date

class RegisterActivity : BaseFragmentActivity() {

    private lateinit var registorBtn: Button
    private lateinit var name: EditText
    private lateinit var password: EditText
    private lateinit var exitIv: ImageView
    private var username: String? = null
    private var passwrod: String? = null
    private lateinit var tvTip: TextView
    /**
     * Created on first use, which is inside LoginListener after a successful login.
     */
    val presenter by lazy { SettingsStore(this) }

    private class LoginListener(
        private val popupView: BasePopupView,
        private val acivity: RegisterActivity
    ) : LogInListener<MemoUserBean>() {
        /**
         * The loading popup is dismissed before either branch, so it closes on success and on
         * failure alike.
         */
        override fun done(user: MemoUserBean?, e: BmobException?) {

            popupView.dismiss()
            if (e == null) {
                ToastUtils.showToast("登录成功")
                // finish() only schedules the activity's destruction, so the three preference
                // writes below still run in this call.
                acivity.notifyAndFinish()
                acivity.presenter.setUserName(acivity.username )
                acivity.presenter.setPassword(acivity.passwrod)
                acivity.presenter.setLoginDate(DateFormatUtil.formatDate(Date()))


            } else {
                ToastUtils.showToast("登录失败：" + e.message)
            }

        }


    }

    /**
     * On success it chains into login; on failure it only shows a toast, and no login is
     * attempted.
     */
    private class EmailUpdateListener(
        private val activity: RegisterActivity,
        private val popupView: BasePopupView
    ) : UpdateListener() {
        override fun done(e: BmobException?) {
            if (e == null) {
                ToastUtils.showToast("邮箱设置成功")
                activity.login()
            } else {
                ToastUtils.showToast("出错：" + e.message)
            }
            popupView.dismiss()
        }


    }

    /**
     * Uses the values validateInput stored, so the credentials typed at sign-up are the ones used
     * to log in.
     */
    private fun login() {
        val popupView = XPopup.Builder(this)
            .asLoading("登录中...")
        popupView.show()

        BmobUser.loginByAccount(username, passwrod, LoginListener(popupView, this))
    }

    private class SignUpListener(
        private val popupView: BasePopupView,
        private val activity: RegisterActivity
    ) : SaveListener<MemoUserBean?>() {
        /**
         * Error code 202 gets a fixed duplicate-username text; any other code shows the code and
         * message joined together, e.g. "注册失败：" followed by the code and message. The error is
         * shown both in tvTip and as a toast.
         */
        override fun done(user: MemoUserBean?, ex: BmobException?) {
            popupView.dismiss()
            if (ex != null) {
                val error = when (ex.errorCode) {
                    202 -> {
                        "注册失败：用户名已存在"
                    }
                    else -> {
                        "注册失败：${ex.errorCode}${ex.message}"
                    }
                }

                activity.tvTip.visibility = View.VISIBLE
                activity.tvTip.text = error
                ToastUtils.showToast(error)
            } else {
                ToastUtils.showToast("注册成功")
                activity.showRegisterSuccessDialog()


            }
        }


    }

    private fun register() {

        val popupView = XPopup.Builder(this)
            .asLoading("注册中...")
        popupView.show()
        val memoUserBean = MemoUserBean().apply {
            setUsername(this@RegisterActivity.username)
            setPassword(this@RegisterActivity.passwrod)
            // 初始化备份次数
            setBackUpTimes(2)
        }
        // The listener gets this activity so it can update tvTip and open the success dialog.
        memoUserBean.signUp(SignUpListener(popupView, this))
    }

    @SuppressLint("CheckResult")
    private fun showEmailDialog() {

        val font = FontUtils.getTypeface(this)
        MaterialDialog(this).show {
            DialogFonts.apply(this, font, font, font)
            title(text = "邮箱号")
            message(text = "忘记密码时需通过邮箱找回密码")
            lifecycleOwner(this@RegisterActivity)
            input(
                hint = "请输入邮箱号",
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                maxLength = 30,
            ) { _, text ->
                if( !TextUtils.isEmpty(text) && text.toString().contains("@")){

                    val popupView = XPopup.Builder(this@RegisterActivity)
                        .asLoading("邮箱设置中...")
                    popupView.show()

                    // The email is set on the current Bmob user and sent with update(); the result
                    // goes to EmailUpdateListener.
                    val user =
                        BmobUser.getCurrentUser(MemoUserBean::class.java) as MemoUserBean
                    user.setEmail(text.toString())
                    user.update(EmailUpdateListener(this@RegisterActivity,popupView))
                }else{
                    ToastUtils.showToast(
                        "请输入正确的邮箱号"
                    )
                    this@RegisterActivity.login()
                }

            }

        }

    }

    private fun notifyAndFinish(){
        // Posts a Note2Holder event so EventBus subscribers elsewhere can react to the login
        // before this screen closes.
        EventBus.getDefault().post(Note2Holder())
        this@RegisterActivity.finish()
    }

    private fun showRegisterSuccessDialog() {
        val font = FontUtils.getTypeface(this)

        MaterialDialog(this)
            .show {
                DialogFonts.apply(this, font, font, font)
                title(text = "注册成功")
                message(text = "是否立即填写邮箱地址（忘记密码时需通过邮箱找回密码）")
                // Both buttons lead to a login: directly here through the email dialog, or at once
                // through cancel.
                positiveButton(text = "立即填写") {
                    showEmailDialog()
                    it.dismiss()
                }
                negativeButton(text = "取消") {
                    login()
                    it.dismiss()
                }
            }
    }

    private fun validateInput(): Boolean {
        // trim with it <= ' ' strips spaces and control characters from both ends, so "  ab cd  "
        // becomes "ab cd" and the inner space is kept.
        username =
            name.text.toString().trim { it <= ' ' }
        passwrod =
            password.text.toString().trim { it <= ' ' }

        if (username.isNullOrEmpty()) {
            ToastUtils.showToast("请输入用户名")
            return false
        } else if (!(username?.length == 4 || username?.length!! >= 5 && username?.length!! <= 18)) {
            ToastUtils.showToast("用户名长度必须为4～18位。")
            return false
        }
        if (passwrod.isNullOrEmpty()) {
            ToastUtils.showToast("请输入密码")
            return false
        } else if (!(passwrod?.length!! in 6..18)) {
            ToastUtils.showToast("密码长度必须为6～18位。")
            return false
        }
        return true
    }


    fun bindListeners() {
        // register runs only when validateInput returns true, and that call also fills username
        // and passwrod.
        registorBtn.setOnClickListener {
            if (validateInput()) {
                register()
            }
        }
        exitIv.setOnClickListener { finish() }
    }

    fun bindViews() {
        registorBtn = findViewById(R.id.btn_registor)
        name = findViewById(R.id.et_name)
        password = findViewById(R.id.et_password)
        exitIv = findViewById(R.id.iv_close)
        tvTip = findViewById(R.id.tv_tip)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, which is why this
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registor)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val lp = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the toolbar down by the status bar's height so it starts below the status bar.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this)
        bindViews()
        bindListeners()

    }
}
