// Stand-in for XPopup's confirm popup (com.lxj:xpopup, not served by Maven Central): title, content and a
// cancel / confirm button pair; a button calls its listener and then closes the popup (autoDismiss).
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.util.XPopupUtils

/**
 * Built in code from a single-argument constructor; XPopup's version also takes a layout id, so a
 * custom layout can replace the default one, which this stub cannot do.
 */
open class ConfirmPopupView(context: Context) : CenterPopupView(context) {
    protected var title: CharSequence? = null
    protected var content: CharSequence? = null
    protected var hint: CharSequence? = null
    private var cancelText: CharSequence? = null
    private var confirmText: CharSequence? = null
    private var confirmListener: OnConfirmListener? = null
    private var cancelListener: OnCancelListener? = null
    var isHideCancel = false

    fun setTitleContent(title: CharSequence?, content: CharSequence?, hint: CharSequence?): ConfirmPopupView {
        this.title = title
        this.content = content
        this.hint = hint
        return this
    }

    fun setCancelText(cancelText: CharSequence?): ConfirmPopupView = apply { this.cancelText = cancelText }

    fun setConfirmText(confirmText: CharSequence?): ConfirmPopupView = apply { this.confirmText = confirmText }

    fun setListener(confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?): ConfirmPopupView {
        this.confirmListener = confirmListener
        this.cancelListener = cancelListener
        return this
    }

    /** The input row of the input popup goes between content and buttons; none here. */
    protected open fun createInput(): EditText? = null

    protected open fun onConfirmClick() {
        confirmListener?.onConfirm()
    }

    override fun onCreate() {
        super.onCreate()
        val density = resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
            minimumWidth = (XPopupUtils.getWindowWidth(context) * 0.7f).toInt()
        }
        if (!title.isNullOrEmpty()) {
            card.addView(TextView(context).apply {
                text = title
                textSize = 18f
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            })
        }
        if (!content.isNullOrEmpty()) {
            card.addView(TextView(context).apply {
                text = content
                textSize = 15f
                setTextColor(Color.DKGRAY)
                setPadding(0, pad / 2, 0, 0)
            })
        }
        createInput()?.let { card.addView(it) }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            setPadding(0, pad / 2, 0, 0)
        }
        val cancel = button(cancelText ?: "取消", Color.GRAY).apply {
            visibility = if (isHideCancel) GONE else VISIBLE
            setOnClickListener {
                cancelListener?.onCancel()
                dismiss()
            }
        }
        // The confirm colour is fixed here, whereas XPopup takes it from its settable primary
        // colour.
        val confirm = button(confirmText ?: "确定", Color.rgb(0x12, 0x96, 0xDB)).apply {
            setOnClickListener {
                onConfirmClick()
                if (popupInfo?.autoDismiss != false) dismiss()
            }
        }
        buttons.addView(cancel)
        buttons.addView(confirm)
        card.addView(buttons)
        addView(card)
    }

    private fun button(label: CharSequence, color: Int): TextView = TextView(context).apply {
        text = label
        textSize = 16f
        setTextColor(color)
        val p = (12 * resources.displayMetrics.density).toInt()
        setPadding(p, p, p, p)
    }
}
