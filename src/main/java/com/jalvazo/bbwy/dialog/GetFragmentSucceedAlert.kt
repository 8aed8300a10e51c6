/*
 * Presents a fragment-reward dialog that shows the amount gained as "X" plus the given string. The
 * close and continue buttons both just dismiss it. The finished flag picks between a non-clickable
 * close button with a visible container and a clickable, cancelable dialog with a hidden
 * container.
 */
package com.jalvazo.bbwy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.reward.DisplayUtils
import com.miroto.mumulibrary.extentions.setSafeClickListener

class GetFragmentSucceedAlert(
    context: Context,
    private val incFragment: String
): BaseAlertDialog(context) {
    private var finished = false
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_get_fragment_succeed)

        this.window?.let {
            val params = it.attributes
            params.width = DisplayUtils.getScreenWidth(context)
            it.setBackgroundDrawableResource(R.color.black_30);
            it.setDimAmount(1.0f);
        }

        // With finished false, the else branch runs. The container stays INVISIBLE and the dialog
        // can be cancelled by back or an outside touch.
        if(finished) {
            findViewById<TextView>(R.id.closeButton).isClickable = false
            prepareFinishedView()
            findViewById<RelativeLayout>(R.id.container).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.closeButton).isClickable = true
            findViewById<RelativeLayout>(R.id.container).visibility = View.INVISIBLE
            setCancelable(true)
        }


        // Displays the amount as given, e.g. "5" becomes "X5".
        findViewById<TextView>(R.id.incFragmentTextView).text = "X$incFragment"
        findViewById<TextView>(R.id.closeButton).setSafeClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.continueButton).setSafeClickListener {
            dismiss()
        }
    }

    private fun prepareFinishedView() {

    }
}
