/*
 * Shows a tip dialog with the given styled text and two buttons, and only the confirm button runs
 * the caller's callback. It returns true once the dialog is shown, or logs the exception and
 * returns false.
 */
package com.jalvazo.bbwy.dialog

import android.app.Activity
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.setSafeClickListener

object SimpleTipDialog {
    /**
     * 显示提示对话框
     */
    fun showTipDialog(activity: Activity, tips: SpannableString, callback: (() -> Unit)): Boolean {
        return try {
            val builder = AlertDialog.Builder(activity, R.style.transparent_dialog)
            val tipsDialog = builder.create()
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.dialog_simple_show_tips, null)
            tipsDialog.setView(view)
            (view.findViewById<View>(R.id.tips) as TextView).text = tips
            // Cancel closes the dialog without running the callback.
            view.findViewById<View>(R.id.tv_cancel).setSafeClickListener {
                tipsDialog.cancel()
            }
            // The dialog is cancelled before the callback runs, so the callback starts with the
            // tip already closed.
            view.findViewById<View>(R.id.tv_confirm).setSafeClickListener {
                tipsDialog.cancel()
                callback.invoke()
            }
            tipsDialog.show()
            true
        } catch (e: Exception) {
            e.logError()
            false
        }
    }
}
