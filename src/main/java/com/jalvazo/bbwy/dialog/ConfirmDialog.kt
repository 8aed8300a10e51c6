/*
 * Builds a centred confirmation dialog with DialogPlus, entirely inside init. It inflates the
 * layout, sets the width to 88% of the screen with wrap-content height, sets the message and
 * button labels, and wires the two buttons. Constructing the class shows nothing; callers must
 * call showDialog afterwards. Each button dismisses the dialog before running its callback. The
 * dismiss and item-click listeners forward to the private handlers at the end of the class.
 */
package com.jalvazo.bbwy.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.miroto.mumulibrary.extentions.getScreenWidth
import com.miroto.mumulibrary.extentions.setSafeClickListener

class ConfirmDialog(
    context: Context,
    msg: String,
    okTxt: String,
    cancelTxt: String,
    ok: () -> Unit,
    cancel: () -> Unit
) {
    private val dialog: DialogPlus
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.delete_reupload_confirm_dialog, null)
        val builder = DialogPlus.newDialog(context)
        builder.setContentHolder(ViewHolder(view))
        builder.setContentBackgroundResource(R.color.dialog_background)
        // The width is truncated to an Int. For example, a screen width of 1080 gives 1080 × 0.88
        // = 950.4, which becomes 950.
        builder.setContentWidth((getScreenWidth() * 0.88F).toInt())
        builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.setOverlayBackgroundResource(R.color.color_shadow)
        // Because cancelling is disabled, the two buttons wired below are what close the dialog.
        builder.setCancelable(false)
        builder.setOnDismissListener { dialog: DialogPlus? ->
            onDialogShown(
                dialog
            )
        }
        builder.setGravity(Gravity.CENTER)
        builder.setOnItemClickListener { dialog: DialogPlus?, item: Any?, itemView: View?, position: Int ->
            onItemClicked(
                dialog,
                item,
                itemView,
                position
            )
        }
        // The field is assigned here, before the click listeners below capture it to call dismiss.
        dialog = builder.create()

        view.findViewById<TextView>(R.id.title).text = msg

        val okView = view.findViewById<TextView>(R.id.confirm)
        okView.text = okTxt

        val cancelTxtView = view.findViewById<TextView>(R.id.refuse)
        cancelTxtView.text = cancelTxt
        // The cancel lambda runs only from the refuse button and ok only from confirm. In both
        // cases dialog.dismiss() is called first.
        view.findViewById<View>(R.id.refuse).setSafeClickListener {
            dialog.dismiss()
            cancel.invoke()
        }

        view.findViewById<View>(R.id.confirm).setSafeClickListener {
            dialog.dismiss()
            ok.invoke()
        }
    }

    /**
     * Each call shows the same DialogPlus instance that was built once in init.
     */
    fun showDialog() {
        dialog.show()
    }

    private fun onItemClicked(
        dialog: DialogPlus?,
        item: Any?,
        view: View?,
        position: Int
    ) {

    }

    private fun onDialogShown(dialog: DialogPlus?) {

    }
}
