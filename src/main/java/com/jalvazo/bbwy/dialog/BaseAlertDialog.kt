package com.jalvazo.bbwy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window

/**
 * Base of the reward alerts: a plain dialog without a title bar; each alert sets its own content
 * view and window size in onCreate.
 */
open class BaseAlertDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
