/*
 * Shows the lucky-draw rules layout as a dialog whose confirm button only dismisses it.
 */
package com.jalvazo.bbwy.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.setSafeClickListener

class LuckDrawRulesAlert(context: Context) : BaseAlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_luck_draw_rules)

        findViewById<TextView>(R.id.confirmButton).setSafeClickListener {
            dismiss()
        }
    }
}
