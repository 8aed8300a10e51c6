// Stand-in for the zqlui popup SDK (not served by Maven Central): show() puts up a plain dialog with the
// title and tips set on it; nothing is fetched for the user.
package com.sdk.zqluisdk

import android.app.Activity
import android.app.AlertDialog

class PopupSdk private constructor() {
    private var title: String? = null
    private var tips: String? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setTips(tips: String) {
        this.tips = tips
    }

    fun setUserId(userId: String) {}

    fun show(activity: Activity?) {
        activity ?: return
        AlertDialog.Builder(activity).setTitle(title).setMessage(tips).setPositiveButton(android.R.string.ok, null).show()
    }

    companion object {
        private val instance = PopupSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
