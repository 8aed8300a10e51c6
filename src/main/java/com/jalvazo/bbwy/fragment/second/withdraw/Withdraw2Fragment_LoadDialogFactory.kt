/*
 * Returns a new LoadDialogView on each call and keeps no instance between calls.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import com.miroto.mumulibrary.widget.LoadDialogView

internal object Withdraw2Fragment_LoadDialogFactory : () -> LoadDialogView {

    override fun invoke(): LoadDialogView {
        return LoadDialogView()
    }
}
