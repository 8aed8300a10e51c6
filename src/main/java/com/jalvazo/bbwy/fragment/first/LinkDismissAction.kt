/*
 * Closes its dialog whenever a link is clicked; the link text is unused.
 */
package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.MaterialDialog

class LinkDismissAction(private  val dialog:MaterialDialog) :(String)->Unit {
    override fun invoke(link: String) {
        dialog.dismiss()
    }
}
