/*
 * Singleton string callback that ignores its argument and calls InvitationShareManager.share().
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.jalvazo.bbwy.link.InvitationShareManager

internal object UnusedStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
        InvitationShareManager.share()
    }
}
