/*
 * Draws a scratch-off card: result text underneath and a mask bitmap on top that the user's finger
 * erases. Touches build one Path, and onDraw cuts that path out of the mask with a DST_OUT stroke
 * before drawing the rest of the mask over the text. Each finger lift starts a background thread
 * that counts transparent mask pixels. Past half, it sets isRevealed, after which onDraw stops
 * drawing the mask and calls the over callback once. The mask is shared between threads under
 * synchronized(this).
 */
package com.miroto.utillibrary.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.miroto.utillibrary.R
import kotlin.math.abs

class ScratchTicketView : View {

    /**
     * Drawn onto the mask in onMeasure, stretched to the full view size.
     */
    private var preBackgroundBitmap: Bitmap? = null

    /**
     * Filled red in onMeasure to paint the mask, then switched to a DST_OUT stroke by
     * eraseScratchPath.
     */
    private var scratchPaint: Paint? = null
    /**
     * Assigned once and only extended, so each onDraw erases every stroke made since creation.
     */
    private var scratchPath: Path? = null
    /**
     * The last touch point in whole pixels, used to skip moves of 3 pixels or less.
     */
    private var lastX = 0
    private var lastY = 0

    /**
     * Recreated on every onMeasure at the measured size; read by the UI thread and by
     * checkRevealed's thread under the lock.
     */
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    private var textPaint: Paint? = null
    /**
     * Filled by initTextPaint with the bounds of resultText and used to center it in onDraw.
     */
    private var textBounds: Rect? = null

    private var overCallback: () -> Unit = {}
    private var touchCallback: () -> Unit = {}
    /**
     * Makes overCallback run only on the first draw after the reveal.
     */
    private var overNotified: Boolean = false
    /**
     * When false, touches only call touchCallback and redraw, and nothing is scratched.
     */
    private var isWork = true

    /**
     * Written by checkRevealed on a worker thread and read in onDraw on the UI thread.
     */
    @Volatile
    private var isRevealed: Boolean = false

    private var resultText = ""

    /**
     * The constructors taking attrs read preBackground. onMeasure requires that bitmap.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        loadStyledAttributes(context, attrs)
        initObjects(context)
    }

    constructor(context: Context) : super(context) {
        initObjects(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadStyledAttributes(context, attrs)
        initObjects(context)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val viewHeight: Int = measuredHeight
        val viewWidth: Int = measuredWidth

        synchronized(this) {
            // createBitmap throws IllegalArgumentException when the width or height is zero.
            maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            maskCanvas = Canvas(maskBitmap!!)
            initScratchPaint()
            initTextPaint()
            // A rounded rect with 30-pixel corner radii comes first, and the image is then drawn
            // over it; a null source rect scales the whole bitmap into the view.
            maskCanvas!!.drawRoundRect(RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()), 30f, 30f, scratchPaint!!)
            maskCanvas!!.drawBitmap(
                    preBackgroundBitmap!!, null, Rect(0, 0, viewWidth, viewHeight), null
            )
        }
    }

    private fun initTextPaint() {
        textPaint!!.apply {
            color = Color.DKGRAY
            style = Paint.Style.FILL
            textSize = 30f
            // Runs after textSize is set, so the bounds match the 30-pixel text.
            getTextBounds(resultText, 0, resultText.length, textBounds)
        }
    }

    private fun initScratchPaint() {
        scratchPaint!!.apply {
            color = Color.RED
            isAntiAlias = true
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            strokeWidth = 20f
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With scratching disabled, every touch event is consumed and only reported.
        if (!isWork) {
            touchCallback.invoke()
            invalidate()
            return true
        }
        val action = event.action
        val nowX = event.x.toInt()
        val nowY = event.y.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = nowX
                lastY = nowY
                scratchPath!!.apply {
                    moveTo(lastX.toFloat(), lastY.toFloat())
                }
            }
            // The scan runs on a fresh thread each time, keeping the pixel loop off the UI thread.
            MotionEvent.ACTION_UP -> Thread(checkRunnable).start()
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(nowX - lastX)
                val dy = abs(nowY - lastY)

                // For example, a move from (10,10) to (12,13) adds no segment, but lastX and lastY
                // still update below.
                if (dx > 3 || dy > 3) {
                    scratchPath!!.apply {
                        lineTo(nowX.toFloat(), nowY.toFloat())
                    }
                }
                lastX = nowX
                lastY = nowY
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // Centers the text: a 200x100 view with 60x20 bounds gives x = 100 - 30 = 70 and baseline
        // y = 50 + 10 = 60.
        val x = width / 2 - textBounds!!.width() / 2f
        val y = height / 2 + textBounds!!.height() / 2f
        canvas.drawText(resultText, x, y, textPaint!!)
        if (!isRevealed) {
            // Erasing under the lock keeps it from overlapping a pixel copy in checkRevealed.
            synchronized(this) { eraseScratchPath() }
            canvas.drawBitmap(maskBitmap!!, 0f, 0f, null)
        } else {
            if (!overNotified) {
                overNotified = true
                overCallback.invoke()
            }
        }
    }


    private fun initObjects(context: Context) {
        scratchPaint = Paint()
        scratchPath = Path()
        textBounds = Rect()
        textPaint = Paint()
    }

    private fun loadStyledAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScratchCard)
        val preDrawerResId = typedArray.getDrawable(R.styleable.ScratchCard_preBackground)
        if (preDrawerResId != null) {
            // A drawable that is not a BitmapDrawable makes this cast throw ClassCastException.
            preBackgroundBitmap = (preDrawerResId as BitmapDrawable).bitmap
        }
        typedArray.recycle()
    }

    private val checkRunnable: Runnable = Runnable { checkRevealed() }

    // Counts the cleared pixels of the mask and reveals the result once more than half is scratched off
    private fun checkRevealed() {
        var h = 0
        var w = 0
        // Copies the pixels under the lock and counts them outside it, so drawing is not held up
        // by the scan.
        val pixels = synchronized(this) {
            val mask = maskBitmap!!
            h = mask.height
            w = mask.width
            IntArray(h * w).also { mask.getPixels(it, 0, w, 0, 0, w, h) }
        }
        val area = h.toFloat() * w.toFloat()
        var clearPoints = 0F
        for (hi in 0 until w) {
            for (wi in 0 until h) {
                // The pixels are row-major, so the pixel at row wi, column hi sits at wi * w + hi.
                if (pixels[wi * w + hi] == Color.TRANSPARENT) clearPoints++
            }
        }
        if (clearPoints > 0f && area > 0f) {
            // A 100x100 mask with 5,100 clear pixels gives 51 and reveals; 5,000 gives exactly 50
            // and does not.
            val percent = (clearPoints * 100 / area).toInt()
            if (percent > 50) {
                isRevealed = true
                // postInvalidate is used because this runs off the UI thread.
                postInvalidate()
            }
        }
    }

    private fun eraseScratchPath() {
        scratchPaint!!.apply {
            // DST_OUT clears the mask wherever the 20-pixel stroke falls, leaving the transparent
            // pixels that checkRevealed counts.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            style = Paint.Style.STROKE
        }
        maskCanvas!!.drawPath(scratchPath!!, scratchPaint!!)
    }

    /**
     * This does not redraw or remeasure; textBounds is updated only in onMeasure.
     */
    fun setResultText(resultText: String) {
        this.resultText = resultText
    }

    fun setScratchTicketViewIsWork(isWork: Boolean) {
        this.isWork = isWork
    }

    fun setOnOverCallback(callback: () -> Unit) {
        overCallback = callback
    }

    fun setOnTouchEvent(callback: () -> Unit) {
        touchCallback = callback
    }
}
