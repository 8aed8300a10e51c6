/*
 * Dismisses the dialog given at construction when called; the dialog passed in as an argument is
 * unused.
 */
package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.MaterialDialog

class DialogDismissClickListener(private  val dialog:MaterialDialog):(MaterialDialog)->Unit {
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
