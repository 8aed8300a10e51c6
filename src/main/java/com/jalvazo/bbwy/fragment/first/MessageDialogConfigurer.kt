package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.d
import com.afollestad.materialdialogs.m.a_2

class MessageDialogConfigurer(private val dialog: d) : (a_2) -> Unit {
    override fun invoke(message: a_2) {
        message.a()
        // The passed action dismisses this dialog whatever string it receives.
        message.a(ConfigLinkDismissAction(dialog))
        message.c(1.4f)
    }
}
