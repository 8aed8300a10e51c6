/*
 * Collects names with permissions() and runs them with request(). Names already granted are not
 * sent to the system. When every name is granted, the callback fires at once. Otherwise a headless
 * RequestFragment is committed synchronously and asks for the missing names. Its result reports
 * every requested name with its current grant and rationale state, after which the fragment is
 * removed.
 */
package com.miroto.mumulibrary.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Requests runtime permissions through a headless fragment and reports one [Permission] per
 * requested name, in the order given; already granted ones are reported without asking.
 */
class PermissionRequester private constructor(private val activity: FragmentActivity) {

    /**
     * Kept between calls, so a second request() reuses the last names given.
     */
    private var names: Array<out String> = emptyArray()

    fun permissions(vararg names: String): PermissionRequester {
        this.names = names
        return this
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun request(callback: (Permission) -> Unit) {
        // Captured so that a later permissions() call cannot change what a pending result reports.
        val requested = names
        val pending = requested.filterNot { isGranted(it) }
        if (pending.isEmpty()) {
            // With no names at all, the callback is never called; for three names, only index 2
            // has isLast true.
            requested.forEachIndexed { i, name -> callback(Permission(name, true, false, i == requested.lastIndex)) }
            return
        }
        val fragment = RequestFragment()
        fragment.onResult = {
            requested.forEachIndexed { i, name ->
                callback(
                    Permission(
                        name, isGranted(name),
                        fragment.shouldShowRequestPermissionRationale(name), i == requested.lastIndex
                    )
                )
            }
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // commitNow attaches the fragment before requestPermissions, which needs it added to the
        // activity.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        @Suppress("DEPRECATION")
        fragment.requestPermissions(pending.toTypedArray(), REQUEST_CODE)
    }

    class RequestFragment : Fragment() {
        var onResult: (() -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Other request codes are ignored, and onResult is cleared so a repeated result does
            // not report twice.
            if (requestCode == REQUEST_CODE) {
                onResult?.invoke()
                onResult = null
            }
        }
    }

    companion object {
        private const val TAG = "permission_requester"
        private const val REQUEST_CODE = 42

        @JvmStatic
        fun with(activity: FragmentActivity): PermissionRequester = PermissionRequester(activity)
    }
}
