/*
 * Link-click callback that ignores which link was clicked and only dismisses the dialog it holds.
 */
package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.MaterialDialog

class ConfigLinkDismissAction(private val dialog: MaterialDialog) : (String) -> Unit {
    override fun invoke(link: String) {
        dialog.dismiss()
    }
}
