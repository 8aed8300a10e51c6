/*
 * Wraps a caller-supplied content view in a centered DialogPlus that cannot be cancelled and
 * exposes it through dialog. The caller fills and wires the view, then calls show and dismiss on
 * that field.
 */
package com.jalvazo.bbwy.permission

import android.view.View
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.DialogPlusBuilder
import com.orhanobut.dialogplus.ViewHolder
import com.jalvazo.bbwy.R

class PermissionDialog(view: View) {
    val dialog: DialogPlus = createDialog(view)

    private fun createDialog(view: View): DialogPlus {
        val context = view.context
        val builder: DialogPlusBuilder = DialogPlus.newDialog(context)
        builder.setContentHolder(ViewHolder(view))
        builder.setGravity(android.view.Gravity.CENTER) //设置对话框gravity
        builder.setContentWidth(-1) //设置对话框的宽度
        builder.setContentHeight(-2) //设置对话框的高度
        builder.setMargin(0, 0, 0, 0) //设置外边距
        builder.setOverlayBackgroundResource(R.color.color_alpha) //设置透明背景
        builder.setContentBackgroundResource(R.color.translucent)
        // Not cancelable, so closing it is left to the controls inside the content view.
        builder.setCancelable(false)
        builder.setOnDismissListener { onDismiss(it) }
        // Item clicks and dismissal are routed to the private handlers below.
        builder.setOnItemClickListener { dialogPlus: DialogPlus, item: Any?, view: View, position: Int -> onItemClick(dialogPlus, item, view, position) }
        return builder.create()
    }

    private fun onItemClick(dialog: DialogPlus, item: Any?, view: View?, position: Int) {

    }

    private fun onDismiss(dialog: DialogPlus) {

    }
}
