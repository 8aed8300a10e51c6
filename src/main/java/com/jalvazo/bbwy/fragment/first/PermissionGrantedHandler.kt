/*
 * Runs when a permission is granted: it passes tip 2 to hideTipsIfMatch, then starts step counting
 * on the fragment.
 */
package com.jalvazo.bbwy.fragment.first

import com.miroto.mumulibrary.permission.Permission

class PermissionGrantedHandler(private val fragment: WalkStatisticFragment) : (Permission) -> Unit {
    override fun invoke(permission: Permission) {
        fragment.hideTipsIfMatch(2)
        fragment.startStepCounting()
    }
}
