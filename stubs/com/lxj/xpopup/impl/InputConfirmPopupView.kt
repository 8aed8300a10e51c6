// Stand-in for XPopup's input popup (com.lxj:xpopup, not served by Maven Central): the confirm popup with an
// EditText; confirm hands the typed text to the listener.
package com.lxj.xpopup.impl

import android.content.Context
import android.widget.EditText
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener

class InputConfirmPopupView(context: Context) : ConfirmPopupView(context) {
    var inputContent: CharSequence? = null
    private var inputConfirmListener: OnInputConfirmListener? = null
    private var editText: EditText? = null

    fun setListener(inputConfirmListener: OnInputConfirmListener?, cancelListener: OnCancelListener?) {
        this.inputConfirmListener = inputConfirmListener
        super.setListener(null as OnConfirmListener?, cancelListener)
    }

    fun getEditText(): EditText? = editText

    override fun createInput(): EditText = EditText(context).apply {
        hint = this@InputConfirmPopupView.hint
        setText(inputContent)
        setSingleLine()
        editText = this
    }

    override fun onConfirmClick() {
        inputConfirmListener?.onConfirm(editText?.text?.toString())
    }
}
