// Stand-in for XPopup's loading popup (com.lxj:xpopup, not served by Maven Central): a spinner and the title
// on a rounded dark card in the middle of the screen.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

class LoadingPopupView(context: Context) : CenterPopupView(context) {
    private var title: CharSequence? = null
    private var titleView: TextView? = null

    fun setTitle(title: CharSequence?): LoadingPopupView {
        this.title = title
        titleView?.let { applyTitle(it) }
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val density = resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.argb(0xCC, 0x22, 0x22, 0x22))
                cornerRadius = 12 * density
            }
        }
        // This is Android's own ProgressBar spinner on a fixed dark card, whereas XPopup draws its
        // own loading view.
        card.addView(ProgressBar(context))
        val text = TextView(context).apply {
            setTextColor(Color.WHITE)
            setPadding(0, pad / 2, 0, 0)
        }
        titleView = text
        applyTitle(text)
        card.addView(text)
        addView(card)
    }

    private fun applyTitle(view: TextView) {
        view.text = title
        view.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
    }
}
