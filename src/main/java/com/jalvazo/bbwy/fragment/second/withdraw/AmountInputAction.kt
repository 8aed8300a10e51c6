/*
 * Parses the typed amount plus the balance and pending amounts shown in the fragment, and passes
 * all three to refreshWithdrawState.
 */
package com.jalvazo.bbwy.fragment.second.withdraw

import android.text.Editable
import com.miroto.mumulibrary.extentions.Log

internal class AmountInputAction(
    private val editable: Editable,
    private val fragment: WithdrawTheWallFragment
) : () -> Unit {
    override fun invoke() {
        val inputVal = editable.toString()
        // Any text that is not a number, such as an empty field, throws here and is only logged,
        // so the state is not refreshed.
        try {
            fragment.refreshWithdrawState(
                inputVal.toDouble(),
                fragment.mBinding.balanceAmount.text.toString().toDouble(),
                fragment.mBinding.pendingAmount.text.toString().toDouble()
            )
        } catch (e: Exception) {
            Log.error(e)
        }

    }

}
