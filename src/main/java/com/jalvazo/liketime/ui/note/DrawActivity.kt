/*
 * Hosts a freehand drawing screen built on FreeDrawView, with undo, redo, clear, an eraser, a
 * color palette dialog and sliders for alpha and stroke width. The caller goes through
 * Launcher.start, which puts a serialized drawing state into the shared DrawDataBean. onCreate
 * reads that state back, decodes it on an IO thread and restores it into the view. On completion
 * the view is asked for a bitmap; onDrawCreated saves it and the new state back into DrawDataBean,
 * then finishes with RESULT_OK. Leaving with unsaved strokes is guarded by comparing the undo
 * count against the count recorded after the restore.
 */
package com.jalvazo.liketime.ui.note

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.lxj.xpopup.XPopup
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.bean.DrawDataBean
import com.jalvazo.liketime.provider.ColorCheckProvider
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.PathUtils
import com.jalvazo.liketime.util.StorageUtil
import com.rm.freedrawview.FreeDrawView
import com.rm.freedrawview.FreeDrawSerializableState
import com.rm.freedrawview.PathDrawnListener
import com.rm.freedrawview.PathRedoUndoCountChangeListener
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.decode
import com.miroto.mumulibrary.extentions.safeToString
import com.miroto.utillibrary.widget.TopToolBar

import com.amulyakhare.textdrawable.TextDrawable

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The activity is its own listener for clicks, both sliders, the undo/redo counts, path events and
 * screenshot creation, so every callback shares the nullable view fields assigned in onCreate.
 */
class DrawActivity : BaseFragmentActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener, PathRedoUndoCountChangeListener, FreeDrawView.DrawCreatorListener, PathDrawnListener{
    /**
     * Hex string from array_draw_colors that the palette shows as checked; filled from a restored
     * state's paint color or defaulted to the first palette entry.
     */
    private var selectedColor:String? = null
    /**
     * Built once on first use by showColorDialog and reused afterwards.
     */
    private var colorDialog: MaterialDialog? = null
    private var undoButton: View? = null
    private var redoButton: View? = null
    private var clearAllButton: View? = null
    private var completeButton: View? = null
    private var colorChooserView: View? = null
    private var drawView:FreeDrawView? = null
    private var undoCountText: TextView? = null
    private var redoCountText: TextView? = null
    private var alphaSlider: SeekBar? = null
    private var thicknessSlider: SeekBar? = null
    private var colorPreview: ImageView? = null
    private var colorBackground: ImageView? = null
    private var eraserButton: View? = null
    private var eraserIcon: ImageView? = null

    private var progressBar: ProgressBar? = null
    /**
     * Serialized drawing passed in through DrawDataBean; an empty or null value means a blank
     * canvas.
     */
    private var initialState: String? = null
    private var rootLayout: LinearLayout? = null

    // 橡皮擦模式相关变量
    private var eraserMode = false
    /**
     * Paint color in use before the eraser was switched on, so it can be put back when the eraser
     * is turned off or before saving.
     */
    private var savedPaintColor: Int = 0

    override fun onBackPressed() {
        // savedUndoCount is the number of strokes present right after loading, 0 for a blank
        // canvas, so any difference means the drawing changed and the user is asked before
        // leaving.
        if (drawView!!.undoCount == savedUndoCount) {
            super.onBackPressed()
        } else {
            confirmExit()
        }
    }

    // 橡皮擦模式切换
    private fun toggleEraser() {
        if (eraserMode) {
            // 退出橡皮擦模式
            eraserMode = false
            drawView!!.setPaintColor(savedPaintColor)  // 恢复之前的颜色
            eraserIcon!!.setImageResource(R.drawable.ic_draw_eraser_black)
        } else {
            // 进入橡皮擦模式
            eraserMode = true
            savedPaintColor = drawView!!.paintColor  // 保存当前颜色
            // The eraser has no special paint mode; it draws in the mooda_bg color, which hides
            // strokes only against a background of that same color.
            drawView!!.setPaintColor(ContextCompat.getColor(this, R.color.mooda_bg))
            eraserIcon!!.setImageResource(R.drawable.ic_draw_eraser_color)
        }
        // Updates the preview circle for both branches, so it shows either the background color or
        // the restored paint color.
        updateColorPreview()
    }

    /**
     * Baseline undo count for onBackPressed; set when a restored state finishes loading.
     */
    private var savedUndoCount = 0

    private fun saveDrawing() {
        // Asynchronous: FreeDrawView reports back through onDrawCreated or onDrawCreationError on
        // this activity.
        drawView!!.getDrawScreenshot(this)
    }

    override fun onDrawCreated(bitmap: Bitmap) {

        // 保存前恢复橡皮擦模式之前的画笔颜色
        if (eraserMode) {
            // While the eraser is on, the view's current color is the background color; putting
            // the saved color back makes the serialized state keep the real paint color rather
            // than the eraser color.
            drawView!!.setPaintColor(savedPaintColor)
        }

        var xPopup = XPopup.Builder(this).asLoading("保存中...")
        xPopup.show()

        // Writing the file and serializing the state run on an IO thread; results come back on the
        // main thread, where the activity finishes.
        Observable.create(ObservableOnSubscribe<Boolean> {
            emitter: ObservableEmitter<Boolean> ->
            try {
                // Any error here is logged and passed to onError, so no result is returned.
                DrawDataBean.imagePath = PathUtils.saveBitmap(this, bitmap, StorageUtil.getExternalSubdir(this, "img"))
                DrawDataBean.drawState = safeToString(drawView!!.currentViewStateAsSerializable)
            } catch (e: Throwable) {
                Log.error(e)
                emitter.onError(e)
                return@ObservableOnSubscribe
            }

            emitter.onNext(true)
            emitter.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Boolean> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: Boolean) {
                // The caller reads the saved image path and state from DrawDataBean, not from this
                // empty Intent.
                setResult(RESULT_OK, Intent())
                finish()
                // The loading popup is dismissed only after finish is called; on error it is
                // dismissed and the screen stays open so the user can retry.
                xPopup.dismiss()
            }

            override fun onError(e: Throwable) {
                Log.error(e)
                xPopup.dismiss()
                ToastUtils.showToast("出错")
            }

            override fun onComplete() {}
        })
    }

    override fun onRedoCountChanged(redoCount: Int) {
        val count = redoCount.toString()
        redoCountText!!.text = count
    }

    override fun onUndoCountChanged(undoCount: Int) {
        val count = undoCount.toString()
        undoCountText!!.text = count
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Adjust the thickness
        if (seekBar.id == thicknessSlider!!.id) {
            // Integer precedence makes this 15 + (4 / 2) * progress, that is 15 + 2 * progress:
            // progress 0 gives 15 px and the maximum 32 gives 79 px.
            val thickness = 15 + 4  /2* progress
            drawView!!.setPaintWidthPx(thickness.toFloat())
            setPreviewSize(thickness)
        } else {
            // Alpha slider range is 0 to 255; the preview alpha is that value over 256, so 128
            // gives 0.5.
            drawView!!.paintAlpha = progress
            colorPreview!!.alpha = progress / 256f
        }
    }

    override fun onDrawCreationError() {
        ToastUtils.showToast("出错")
    }

    override fun onPathStart() {}

    override fun onNewPathDrawn() {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draw)
        rootLayout = findViewById(R.id.root)
        redoCountText = findViewById(R.id.txt_redo_count)
        undoCountText = findViewById(R.id.txt_undo_count)
        progressBar = findViewById(R.id.progress)
        drawView = findViewById(R.id.free_draw_view)
        drawView!!.setOnPathDrawnListener(this)
        drawView!!.setPathRedoUndoCountChangeListener(this)
        findViewById<View>(R.id.side_view)
        undoButton = findViewById(R.id.btn_undo)
        redoButton = findViewById(R.id.btn_redo)
        clearAllButton = findViewById(R.id.btn_clear_all)
        completeButton = findViewById(R.id.btn_complete)
        alphaSlider = findViewById(R.id.slider_alpha)
        thicknessSlider = findViewById(R.id.slider_thickness)
        colorPreview = findViewById(R.id.btn_color)
        colorBackground = findViewById(R.id.iv_choose_color_bg)
        colorChooserView = findViewById(R.id.cl_choose_color)
        eraserButton = findViewById(R.id.btn_eraser)
        eraserIcon = findViewById(R.id.iv_eraser)
        // Remove the listeners
        alphaSlider!!.setOnSeekBarChangeListener(null)
        thicknessSlider!!.setOnSeekBarChangeListener(null)

        alphaSlider!!.thumb.setColorFilter("#000000".toColorInt(), PorterDuff.Mode.SRC_ATOP)
        thicknessSlider!!.thumb.setColorFilter("#000000".toColorInt(), PorterDuff.Mode.SRC_ATOP)
        alphaSlider!!.progressDrawable.setColorFilter("#000000".toColorInt(), PorterDuff.Mode.SRC_ATOP)
        thicknessSlider!!.progressDrawable.setColorFilter("#000000".toColorInt(), PorterDuff.Mode.SRC_ATOP)


        undoButton!!.setOnClickListener(this)
        redoButton!!.setOnClickListener(this)
        clearAllButton!!.setOnClickListener(this)
        completeButton!!.setOnClickListener(this)
        colorChooserView!!.setOnClickListener(this)
        eraserButton!!.setOnClickListener(this)

        initialState = DrawDataBean.drawState

        alphaSlider!!.max = 255
        alphaSlider!!.progress = drawView!!.paintAlpha
        alphaSlider!!.setOnSeekBarChangeListener(this)

        thicknessSlider!!.max = 32
        // Inverse of the width formula in onProgressChanged: a 45 px paint width gives (45 - 15) /
        // 2 = 15.
        thicknessSlider!!.progress = ((drawView!!.paintWidth - 15) / 2f).toInt()
        thicknessSlider!!.setOnSeekBarChangeListener(this)

        // Set the color preview icon
        updateColorPreview()

        // Set the preview background color
        val factory = TextDrawable.builder()
        // White round disc drawn behind the color preview; setPreviewSize makes it 3 dp larger, so
        // it shows as a ring around the color.
        colorBackground!!.setImageDrawable(factory.buildRound("", Color.WHITE))
        // Starts at the 15 px base width of the thickness formula, whatever the current slider
        // position is.
        setPreviewSize(15)

        if (!TextUtils.isEmpty(initialState)) {
            showProgressBar()

            // Deserialize the state into a FreeDrawSerializableState.
            Observable.create(ObservableOnSubscribe<FreeDrawSerializableState> {
                emitter ->
                val state  = decode(initialState, FreeDrawSerializableState::class.java)
                state?.let {
                    emitter.onNext(state)
                }
                emitter.onComplete()
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<FreeDrawSerializableState> {

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: FreeDrawSerializableState) {
                    drawView!!.restoreStateFromSerializable(t)

                    // Matches the restored paint color against the palette so the color dialog can
                    // mark it; a color not in the palette leaves selectedColor unchanged.
                    for (colorHex in resources.getStringArray(R.array.array_draw_colors)) {
                        if (Color.parseColor(colorHex) == t.paintColor) {
                            selectedColor = colorHex
                            break
                        }
                    }
                    val factory = TextDrawable.builder()
                    colorPreview!!.setImageDrawable(factory.buildRound("", t.paintColor))

                    // Sliders are re-synced to the restored paint; since their listeners are
                    // attached by now, onProgressChanged also runs and resizes the preview.
                    alphaSlider!!.progress = drawView!!.paintAlpha
                    thicknessSlider!!.progress = ((drawView!!.paintWidth - 15) / 2f).toInt()
                    // Restored strokes count as saved, so backing out right after loading exits
                    // without a prompt.
                    savedUndoCount = drawView!!.undoCount
                    hideProgressBar()
                }

                override fun onError(e: Throwable) {
                    Log.error(e)
                    hideProgressBar()
                }

                override fun onComplete() {
                    // Both onNext and onComplete hide the bar, so it is hidden whether or not a
                    // state was decoded.
                    hideProgressBar()
                }
            })
        }
        setupToolBar()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After the framework restores view state, the preview is redrawn from the view's current
        // paint color.
        updateColorPreview()
    }

    override fun onClick(v: View) {
        // Separate ifs rather than else branches; each id matches at most one of the six buttons,
        // so exactly one action runs per click.
        val id = v.id
        if (id == undoButton!!.id) {
            drawView!!.undoLast()
        }

        if (id == redoButton!!.id) {
            drawView!!.redoLast()
        }
        if (id == clearAllButton!!.id) {
            drawView!!.undoAll()
        }
        if (id == completeButton!!.id) {
            // 检查是否有内容
            if (drawView!!.undoCount == 0) {
                ToastUtils.showToast("你还没有涂鸦呢")
            } else {
                saveDrawing()
            }
        }
        if (id == colorChooserView!!.id) {
            showColorDialog()
        }
        if (id == eraserButton!!.id) {
            toggleEraser()
        }
    }

    private fun setupToolBar(){
        val toolBar = findViewById<TopToolBar>(R.id.top_tool_bar)
        toolBar.setTitle("涂鸦")
        toolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener{
            override fun onLeftClick(v: View?) {
               // The toolbar back arrow goes through the same unsaved-changes check as the system
               // back button.
               this@DrawActivity.onBackPressed()
            }

            override fun onRightClick(v: View?) {

            }

            override fun onCloseClick(v: View?) {

            }
        })
    }

    private fun setPreviewSize(size: Int) {
        // Resize the color preview and its background
        var layoutParams = colorPreview!!.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        colorPreview!!.layoutParams = layoutParams
        layoutParams = colorBackground!!.layoutParams
        // The background grows by 3 dp on both sides; for a 15 px preview at density 2 that is 21
        // px.
        layoutParams.width = size + DensityUtils.dp2px(this, 3f)
        layoutParams.height = size + DensityUtils.dp2px(this, 3f)
        colorBackground!!.layoutParams = layoutParams
    }

    private fun showProgressBar() {
        // Animates the layout change when the progress bar appears; hiding it is not animated.
        TransitionManager.beginDelayedTransition(rootLayout!!)
        progressBar!!.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        progressBar!!.visibility = View.GONE
    }

    /**
     * Set the color preview
     */
    private fun updateColorPreview() {
        val factory = TextDrawable.builder()
        colorPreview!!.setImageDrawable(factory.buildRound("", drawView!!.paintColor))
    }

    private fun showColorDialog() {

        if (colorDialog == null) {
            // Inflated without a parent because MaterialDialog attaches it as its custom view.
            val customView =  layoutInflater.inflate(R.layout.dialog_choose_memo_color, null)
            val rvColors = customView.findViewById<RecyclerView>(R.id.rv_colors)

            //颜色
            val colorStrings  = resources.getStringArray(R.array.array_draw_colors).asList()
            // 默认第一个选中
            if(TextUtils.isEmpty(selectedColor)){
                selectedColor = colorStrings.get(0)
            }
            val colors: Items = Items(colorStrings)
            // 创建多类型适配器
            val adapter = MultiTypeAdapter(colors)
            // Three rows that scroll horizontally, so palette entries fill columns of three.
            rvColors.layoutManager = GridLayoutManager(this, 3, RecyclerView.HORIZONTAL,false)
            // Runs on each palette tap: applies the color, refreshes the check marks, turns eraser
            // mode off and closes the dialog; colorDialog is assigned below, before any tap can
            // happen.
            val colorProvider = ColorCheckProvider(this) { _, color ->
                selectedColor = color
                drawView!!.setPaintColor(Color.parseColor(selectedColor))
                updateColorPreview()
                adapter.notifyDataSetChanged()
                // 选择颜色时自动退出橡皮擦模式
                if (eraserMode) {
                    // Eraser mode is turned off without putting savedPaintColor back, because the
                    // chosen color has just replaced the paint.
                    eraserMode = false
                    eraserIcon!!.setImageResource(R.drawable.ic_draw_eraser_black)
                }
                colorDialog!!.dismiss()
            }
            // 注册提供者
            adapter.register(String::class.java, colorProvider)

            // Marks the checked entry only when the dialog is first built; later picks reach the
            // provider only through its own tap callback.
            colorProvider.setSelectedColor(selectedColor)
            rvColors.adapter = adapter
           val typeface  = FontUtils.getTypeface(this)

            val materialDialog = MaterialDialog(this)
            DialogFonts.apply(materialDialog, typeface, typeface, typeface)

            materialDialog.customView(view = customView, scrollable = true)
            materialDialog.title(text = "选择颜色")
            materialDialog.cancelOnTouchOutside(true)
            colorDialog = materialDialog

        }
        // Every call after the first only shows the cached dialog again, keeping the earlier check
        // state.
        colorDialog?.show()
    }

    private fun confirmExit() {
        val typeface  = FontUtils.getTypeface(this)

        val materialDialog = MaterialDialog(this)
        DialogFonts.apply(materialDialog, typeface, typeface, typeface)
        materialDialog.title(text = "提示")

        materialDialog.message(text = "您的涂鸦作品还未保存，是否确认退出？")
        // Exits without setResult, so the caller gets the default canceled result and DrawDataBean
        // keeps the state that was passed in.
        materialDialog.positiveButton(text = "退出") {
            finish()
        }
        materialDialog.negativeButton(text = "取消")
        materialDialog.show()
    }

    // Opens the drawing screen, restoring the given state
    companion object Launcher {
        /**
         * The state is handed over through the static DrawDataBean field, not an Intent extra; the
         * result arrives in the caller's onActivityResult under requestCode.
         */
        fun start(activity: Activity, requestCode: Int, drawState: String?) {
            DrawDataBean.drawState = drawState
            activity.startActivityForResult(Intent(activity, DrawActivity::class.java), requestCode)
        }

    }
    }
