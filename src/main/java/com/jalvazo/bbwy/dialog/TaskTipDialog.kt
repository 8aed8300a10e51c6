/*
 * Copies the task name to the clipboard, then shows a tip dialog whose confirm button closes it
 * and runs the callback, while cancel only closes it. Any exception is logged and the method
 * returns false instead of true.
 */
package com.jalvazo.bbwy.dialog

import android.app.Activity
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.setSafeClickListener

object TaskTipDialog {
    /**
     * 显示任务提示对话框
     */
    fun showTaskDialog(activity: Activity, taskName: String, tips: SpannableString, callback: (() -> Unit)): Boolean {
        return try {
            // The copy happens first, inside the try block. If inflating or showing the dialog
            // fails afterwards, the task name stays on the clipboard even though false is
            // returned.
            AppInfo.copyToClipboard(taskName)
            val builder = AlertDialog.Builder(activity, R.style.transparent_dialog)
            val tipsDialog = builder.create()
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.dialog_freshman_show_tips, null)
            tipsDialog.setView(view)
            (view.findViewById<View>(R.id.tips) as TextView).text = tips
            view.findViewById<View>(R.id.tv_cancel).setSafeClickListener {
                tipsDialog.cancel()
            }
            // The dialog is cancelled before the callback runs, and the cancel button never runs
            // the callback.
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
