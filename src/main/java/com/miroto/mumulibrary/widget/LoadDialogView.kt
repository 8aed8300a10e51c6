/*
 * Holds at most one spinner dialog. show builds and displays it unless one is already showing.
 * dismiss closes it and forgets it, so the next show builds a fresh dialog for the context it is
 * given.
 */
package com.miroto.mumulibrary.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A loading dialog: a spinner the user cannot dismiss, shown until [dismiss].
 */
class LoadDialogView {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        // A second show while the dialog is visible is ignored, including its context.
        if (dialog?.isShowing == true) return
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
