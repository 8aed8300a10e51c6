/*
 * Opens the system settings page for this app, using the fragment's host activity, whenever it is
 * invoked.
 */
package com.jalvazo.bbwy.fragment.first

import com.miroto.mumulibrary.helper.PermissionHelper

class AppSettingsOpener(private val fragment: WalkStatisticFragment) : () -> Unit {
    override fun invoke() {
        PermissionHelper.openAppSettings(fragment.requireActivity())
    }
}
