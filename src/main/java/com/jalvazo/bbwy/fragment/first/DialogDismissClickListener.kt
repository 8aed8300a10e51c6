package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.d

class DialogDismissClickListener(private  val dialog:d):(d)->Unit {
    override fun invoke(it: d) {
        // Dismisses the captured dialog, ignoring the instance passed in as it.
        dialog.dismiss()
    }
}
