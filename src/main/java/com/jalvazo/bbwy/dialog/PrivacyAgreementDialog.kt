/*
 * Builds a non-cancelable privacy consent dialog with DialogPlus and wires its four clickable
 * views. The two link views open web pages from string resources through ACTION_VIEW. Agree
 * dismisses the dialog and then runs the caller's callback. Refuse dismisses it and finishes the
 * Activity when the context is one. Building happens in init, but nothing appears until the caller
 * calls show().
 */
package com.jalvazo.bbwy.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.getScreenWidth
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.setSafeClickListener

class PrivacyAgreementDialog(context: Context, callback: () -> Unit) {

    private val privacyPolicyView: View
    private val userAgreementView: View
    private val refuseView: View
    private val agreeView: View
    private val dialog: DialogPlus

    fun show() {
        dialog.show()
    }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_privacy_agreement, null)
        // The content is centered at 88% of the screen width, so a 1080-pixel screen gives (1080 *
        // 0.88).toInt() = 950. A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        // setCancelable(false) keeps back presses and outside taps from closing it.
        val builder = DialogPlus.newDialog(context)
            .setContentHolder(ViewHolder(view))
            .setContentBackgroundResource(R.color.translucent)
            .setContentWidth((getScreenWidth() * 0.88F).toInt())
            .setContentHeight(-2)
            .setOverlayBackgroundResource(R.color.common_transparent)
            .setCancelable(false)
            .setOnDismissListener { onDialogCreated(dialog = it) }
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener { dialog, item, view, position ->
                onDialogBound(
                    dialog,
                    item,
                    view,
                    position
                )
            }
        // The dialog field is assigned before the click actions are attached. The inner agree and
        // refuse actions read that field when they are clicked.
        dialog = builder.create()

        // The view ids are looked up in the inflated layout. findViewById throws at construction
        // if any of them is missing, because the fields are non-null.
        privacyPolicyView = view.findViewById(R.id.yszc)
        privacyPolicyView.setSafeClickListener(OpenPrivacyPolicyAction(context))
        userAgreementView = view.findViewById(R.id.yhxy)
        userAgreementView.setSafeClickListener(OpenUserAgreementAction(context))

        agreeView = view.findViewById(R.id.agree)
        agreeView.setSafeClickListener(AgreeClickAction(callback))
        refuseView = view.findViewById(R.id.refuse)
        refuseView.setSafeClickListener(RefuseClickAction(context))
    }


    private fun onDialogCreated(dialog: DialogPlus) {

    }

    private fun onDialogBound(dialog: DialogPlus, item: Any?, view: View, position: Int) {
    }

    /**
     * Builds a plain ACTION_VIEW intent from the privacy resource string and starts it from the
     * given context.
     */
    class OpenPrivacyPolicyAction(private val context: Context) : (View) -> Unit {
        override fun invoke(it: View) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(R.string.app_web_privacy.getString())
            context.startActivity(intent)
        }
    }

    /**
     * Same as the privacy action, but uses the user-protocol resource string.
     */
    class OpenUserAgreementAction(private val context: Context) : (View) -> Unit {
        override fun invoke(it: View) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(R.string.app_web_user_protocol.getString())
            context.startActivity(intent)
        }
    }


    /**
     * Declared inner so it can reach the enclosing dialog field. The callback runs only after the
     * dialog's dismiss() call.
     */
    inner class AgreeClickAction(private val callback: () -> Unit) : (View) -> Unit {
        override fun invoke(it: View) {
            dialog.dismiss()
            callback()
        }
    }

    /**
     * When the context is not an Activity, refusing only calls dismiss() on the dialog and nothing is
     * finished.
     */
    inner class RefuseClickAction(private val context: Context) : (View) -> Unit {
        override fun invoke(it: View) {
            dialog.dismiss()
            if (context is Activity) {
                context.finish()
            }
        }
    }

}
