/*
 * Builds a new AlertDialog with one masked text field on each showDialog call. Cancel closes it
 * without calling onInput; confirm passes the raw text, even when it is empty.
 */
package com.jalvazo.bbwy.dialog

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * 口令输入对话框：确定后把输入的口令交给 [onInput]，由调用方比对。
 */
class PasswordDialog(private val context: Context, private val onInput: (String) -> Unit) {

    fun showDialog() {
        val input = EditText(context).apply {
            hint = "请输入口令"
            // The password variation masks input only when combined with the text class.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        AlertDialog.Builder(context)
            .setTitle("口令")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onInput(input.text.toString()) }
            .show()
    }
}
