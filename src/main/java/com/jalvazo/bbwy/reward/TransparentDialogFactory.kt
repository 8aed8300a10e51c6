/*
 * Builds a transparent-styled AlertDialog that shows a loading layout and cannot be dismissed by
 * an outside touch or by any key, so it closes only when code dismisses it. The layout is inflated
 * from the current top activity, not from the context argument, so a top activity must exist even
 * when a context is passed. The dialog is returned without being shown.
 */
package com.jalvazo.bbwy.reward

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.manager.ActivityStackManager

object TransparentDialogFactory {
    fun createDialog(context: Context = ActivityStackManager.getTopActivity()!!): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.transparent_dialog).create()
        val layoutInflater =
            LayoutInflater.from(ActivityStackManager.getTopActivity()!!)
        // The parent is null, so the root view's XML layout parameters are not applied at
        // inflation; the view is sized when setView places it in the dialog.
        val contentView = layoutInflater.inflate(R.layout.dialog_video_loading, null)
        dialog.setCanceledOnTouchOutside(false)
        // Swallow every key event so the dialog cannot be dismissed with the back key
        dialog.setOnKeyListener { _: DialogInterface, _: Int, _: KeyEvent ->
            return@setOnKeyListener true
        }
        dialog.setView(contentView)
        return dialog
    }
}
