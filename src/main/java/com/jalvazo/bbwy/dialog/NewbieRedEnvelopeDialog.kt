/*
 * Shows the new-user red envelope dialog and handles its two buttons. The receive button either
 * claims the envelope from the server, when the user is logged in, or sends the user to the login
 * screen. The close button only closes the dialog. Showing the dialog calls
 * CommentPromptManager.onLoginStateChanged(true), and each path that cancels it calls the same
 * method with false. A claim response stores the claim time in preferences, shows the credited
 * amount, and may open the withdraw screen.
 */
package com.jalvazo.bbwy.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.data.enums.LoginCallerType
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.jalvazo.bbwy.fragment.second.LoginFragment
import com.jalvazo.bbwy.fragment.second.withdraw.Withdraw2Fragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp

object NewbieRedEnvelopeDialog {

    /**
     * Preference-backed Long under the key "CLICK_WELCOME_PACKET", defaulting to 0L when nothing
     * has been stored yet.
     */
    private val clickWelcomePacketStore = PrefDelegate(
        object : () -> String {
            override fun invoke(): String {
                return "CLICK_WELCOME_PACKET"
            }
        },
        Long::class.java,
        0L
    )

    /**
     * Delegates to the store above, so assigning it writes the preference. It is set to the claim
     * time when a claim response arrives.
     */
    private var clickWelcomePacket: Long by clickWelcomePacketStore

    /**
     * Records the mock event first, then cancels the dialog and reports false, which balances the
     * true reported when the dialog was shown.
     */
    private fun onCloseClicked(dialog: AlertDialog, view: View) {
        mock("newbie_red_envelope_cancel_button")
        dialog.cancel()
        CommentPromptManager.onLoginStateChanged(false)
    }

    /**
     * Returns true only if inflating and showing the dialog succeed. Any exception is logged and
     * false is returned, and in that case onLoginStateChanged(true) is never reached.
     */
    fun showNewbieRedEnvelopeDialog(
        context: Context,
        fragment: BaseFragment
    ): Boolean {
        try {
            val envelopeDialog =
                AlertDialog.Builder(context, R.style.transparent_dialog).create()
            val envelopeView =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_newuser_login, null)
            // Taps outside the dialog do not close it, so the buttons are the intended way out.
            envelopeDialog.setCanceledOnTouchOutside(false)
            envelopeDialog.setView(envelopeView)

            envelopeView.findViewById<ImageView>(R.id.fl_btn_click_to_receive)
                .setSafeClickListener(RedEnvelopeClickListener(fragment, envelopeDialog))

            // 关闭按钮,关闭弹窗
            envelopeView.findViewById<ImageView>(R.id.iv_welcome_to_login_delete).setOnClickListener {
                onCloseClicked(dialog = envelopeDialog, view = it)
            }
            envelopeDialog.show()
            CommentPromptManager.onLoginStateChanged(true)
            return true
        } catch (t: Exception) {
            Log.error(t)
        }
        return false
    }


    class RedEnvelopeClickListener(
        private val fragment: BaseFragment,
        private val dialog: AlertDialog
    ) : (ImageView) -> Unit {
        override fun invoke(p1: ImageView) {
            if (AdCampApiClientDataManager.isLogin) {
                // A negative isAreaEnable returns before the claim and before the cancel below, so
                // the dialog stays open and no state change is reported.
                if (MaskSettings.isAreaEnable < 0) return
                AdCampApiClientDataManager.receiveNoviceUserRedEnvelope(
                    success = ReceiveRedEnvelopeCallback(fragment)
                )
            } else {
                ToastUtils.showToast("登录后，立即到账！")
                fragment.startAnotherTopFragment(LoginFragment.newInstanceWithCallerType(LoginCallerType.WelcomePacket))
            }
            // Reached after starting the claim or after opening login. The claim result arrives
            // later through the callback, after the dialog is already gone.
            dialog.cancel()
            CommentPromptManager.onLoginStateChanged(false)
        }

        class ReceiveRedEnvelopeCallback(private val fragment: BaseFragment) :
            (ReceiveNoviceUserRedEnvelopeRsp?) -> Unit {
            override fun invoke(poster: ReceiveNoviceUserRedEnvelopeRsp?) {
                // The time is stored before the null check, so even a null response updates the
                // preference.
                clickWelcomePacket = System.currentTimeMillis()
                if (poster == null) return
                // Rmb amounts are shown as given. Any other unit is converted with toLong() first,
                // so only the whole part of a coin amount appears in the toast.
                if (poster.priceUnit == NoviceUserPriceUnit.Rmb) {
                    ToastUtils.showToast("${poster.getPrice}元已到账！")
                } else {
                    ToastUtils.showToast("${poster.getPrice.toLong()}金币已到账！")
                }
                // Only a value of 1 opens the withdraw screen. A value of 0 or any other value
                // shows the toast and stops there.
                if (MaskSettings.isAreaEnable != 0) {
                    if (MaskSettings.isAreaEnable == 1) {
                        fragment.startAnotherTopFragment(
                            Withdraw2Fragment.newInstance(true)
                        )
                    }
                }
            }
        }
    }


}
