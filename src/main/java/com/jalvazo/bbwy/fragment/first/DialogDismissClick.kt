/*
 * Dialog callback that dismisses the stored dialog and ignores the dialog passed to it.
 */
package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.MaterialDialog

class DialogDismissClick(val dialog:MaterialDialog) :(MaterialDialog)->Unit {
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
