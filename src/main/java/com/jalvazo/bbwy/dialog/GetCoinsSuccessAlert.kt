/*
 * Presents a coin-reward dialog showing the coins earned, the running total and a money string. A
 * three-second close countdown starts in show(). It runs after the first show has called onCreate
 * and set the content view, so the views it touches exist. The close button shows the seconds left
 * and gets its close icon when the countdown ends. Closing posts a coin_refresh event. When the
 * double-coins option applies, a pulsing scale animation highlights the multiplier area. dismiss()
 * stops both the timer and the animator, so neither keeps updating views after the dialog is gone.
 */
package com.jalvazo.bbwy.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.reward.DisplayUtils
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.getDrawable
import com.miroto.mumulibrary.extentions.setSafeClickListener

class GetCoinsSuccessAlert(
    context: Context,
    taskId: Int,
    taskType: Int,
    position: Int,
    private val coins: Int,
    private val totalCoins: Int,
    private val money: String,
    //看视频是否启用了双倍金币
    private val doubleCoinsEnable: Boolean,
    private val coinsMultiple: String
): BaseAlertDialog(context) {
    /**
     * Gates both the container visibility and the double-coins styling in onCreate.
     */
    private var visible = false
    private var animator: ValueAnimator? = null

    /**
     * Counts 3000 ms in 1000 ms steps.
     */
    private val countDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Adds one so the label rounds up. For example, 2999 ms left gives 2 + 1 = "3秒" and
            // 1999 ms gives "2秒".
            val sec = (millisUntilFinished / 1000) + 1
            findViewById<TextView>(R.id.closeButton).text = "$sec" + "秒"
            findViewById<TextView>(R.id.closeButton).background = null
        }

        // Turns the countdown label into the close icon and makes the button clickable.
        override fun onFinish() {
            findViewById<TextView>(R.id.closeButton).isClickable = true
            findViewById<TextView>(R.id.closeButton).text = ""
            findViewById<TextView>(R.id.closeButton).background = getDrawable(R.drawable.ic_alert_close)
        }
    }

    override fun dismiss() {
        super.dismiss()
        countDownTimer.cancel()
        animator?.cancel()
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_get_coins_success)

        this.window?.let {
            val params = it.attributes
            params.width = DisplayUtils.getScreenWidth(context)
            // A semi-transparent black window background combined with a full dim amount.
            it.setBackgroundDrawableResource(R.color.black_30);
            it.setDimAmount(1.0f);
        }

        // When visible is false the container is still laid out but stays INVISIBLE.
        if(visible) {
            prepareContent()
            findViewById<RelativeLayout>(R.id.container).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.container).visibility = View.INVISIBLE
        }

        findViewById<TextView>(R.id.coinsTextView).text = coins.toString()
        findViewById<TextView>(R.id.totalCoinsTextView).text = totalCoins.toString()
        findViewById<TextView>(R.id.moneyTextView).text = money

        // Both conditions are needed. The confirm button is restyled to offer doubling by video,
        // and the bubble shows the multiplier, e.g. "2" becomes "X2".
        if (doubleCoinsEnable && visible) {
            findViewById<TextView>(R.id.doubleCoinBubble).visibility = View.VISIBLE
            findViewById<TextView>(R.id.doubleCoinBubble).text = "X$coinsMultiple"
            findViewById<TextView>(R.id.confirmButton).background = getDrawable(R.drawable.bg_button_yellow)
            findViewById<TextView>(R.id.confirmButton).text = "看视频翻倍"
            animator = ValueAnimator.ofFloat(1.0f, 1.1f).apply {
                // A repeat count of -1 repeats forever. REVERSE swings the scale 1.0→1.1→1.0 every
                // 800 ms until dismiss() cancels it.
                repeatCount = -1
                repeatMode = ValueAnimator.REVERSE
                duration = 800
                addUpdateListener {
                    scaleDescLayout(this@GetCoinsSuccessAlert, it)
                }
                start()
            }
        }

        findViewById<TextView>(R.id.closeButton).setSafeClickListener {
            dismiss()

            // Posted after dismiss(), so listeners refresh coin data only when the user closes via
            // this button and not via confirm.
            LiveEventBus.get().with("coin_refresh", Boolean::class.javaObjectType).post(true)
        }

        findViewById<TextView>(R.id.confirmButton).setSafeClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        countDownTimer.start()
    }

    private fun prepareContent() {

    }

    /**
     * Applies the animator's current value to both axes of descLayout2 so it scales evenly.
     */
    private fun scaleDescLayout(dialog: GetCoinsSuccessAlert, valueAnimator: ValueAnimator) {
        val scaleVal1 = valueAnimator.animatedValue as Float
        dialog.findViewById<FrameLayout>(R.id.descLayout2).scaleX = scaleVal1
        dialog.findViewById<FrameLayout>(R.id.descLayout2).scaleY = scaleVal1
    }
}
