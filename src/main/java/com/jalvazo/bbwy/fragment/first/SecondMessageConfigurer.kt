package com.jalvazo.bbwy.fragment.first

import com.afollestad.materialdialogs.d
import com.afollestad.materialdialogs.m.a_2

class SecondMessageConfigurer(private val dialog:d) :(a_2)->Unit {
    override fun invoke(message: a_2) {
        message.a()
        // The passed action ignores its string and only dismisses this dialog.
        message.a(LinkDismissAction(dialog))
        message.c(1.4f)
    }
}
