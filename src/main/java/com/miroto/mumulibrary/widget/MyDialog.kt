package com.miroto.mumulibrary.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StyleRes

/**
 * A dialog with the given theme whose content is set with [setView].
 */
open class MyDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {
    fun setView(view: View) = setContentView(view)
}
