/*
 * Sets up a dialog message to render as HTML, so that tapping any link closes the dialog through
 * ConfigLinkDismissAction, and spaces the lines at 1.4.
 */
package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.message.DialogMessageSettings

class MessageDialogConfigurer(private val dialog: MaterialDialog) : (DialogMessageSettings) -> Unit {
    override fun invoke(message: DialogMessageSettings) {
        message.html()
        message.html(ConfigLinkDismissAction(dialog))
        message.lineSpacing(1.4f)
    }
}
