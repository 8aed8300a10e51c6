package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.d

class DialogDismissClick(val dialog:d) :(d)->Unit {
    override fun invoke(it: d) {
        // Dismisses the captured dialog, not the one passed in as it.
        dialog.dismiss()
    }
}
