/*
 * Sets up a dialog message as HTML in which tapping any link closes the dialog through
 * LinkDismissAction, with lines spaced at 1.4.
 */
package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.message.DialogMessageSettings

class SecondMessageConfigurer(private val dialog:MaterialDialog) :(DialogMessageSettings)->Unit {
    override fun invoke(message: DialogMessageSettings) {
        message.html()
        message.html(LinkDismissAction(dialog))
        message.lineSpacing(1.4f)
    }
}
