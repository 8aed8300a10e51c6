// Stand-in for XPopup's popup base view (com.lxj:xpopup, not served by Maven Central): show() puts the popup
// into a full-screen translucent Dialog over the activity (dimmed when hasShadowBg), placed by the subclass;
// a touch outside or Back dismisses it as the options say, and dismiss() closes the Dialog. show() may be called
// from any thread.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class BasePopupView(context: Context) : FrameLayout(context) {

    @JvmField var popupInfo: PopupInfo? = null

    private var dialog: Dialog? = null
    private var shell: FrameLayout? = null
    private var created = false
    private var destroyed = false
    var isShow = false
        private set

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
            destroy()
        }
    }

    protected open fun getImplLayoutId(): Int = 0

    protected open fun getMaxWidth(): Int = 0

    protected open fun getMaxHeight(): Int = 0

    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    protected open fun onDestroy() {}

    /** Where the popup sits inside the full-screen shell; subclasses place it their way. */
    internal open fun popupLayoutParams(info: PopupInfo): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    /** Called once the shell has its size, for popups placed relative to another view. */
    internal open fun onShellLaidOut(shell: FrameLayout, info: PopupInfo) {}

    /**
     * No show or dismiss animation runs in this stub: the Dialog appears and closes at once and
     * onShow and onDismiss follow straight away, whereas XPopup animates the popup and calls them
     * once the animation ends.
     */
    open fun show(): BasePopupView {
        // as the library does, a popup shown from another thread is put up on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) return also { Handler(Looper.getMainLooper()).post { show() } }
        if (isShow) return this
        val info = popupInfo ?: PopupInfo().also { popupInfo = it }
        if (!created) {
            created = true
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            onCreate()
            info.xPopupCallback?.onCreated(this)
        }
        info.xPopupCallback?.beforeShow(this)
        val d = dialog ?: createDialog(info).also { dialog = it }
        isShow = true
        d.show()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        if (info.autoOpenSoftInput) focusFirstInput(this)
        onShow()
        info.xPopupCallback?.onShow(this)
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        val info = popupInfo
        info?.xPopupCallback?.beforeDismiss(this)
        isShow = false
        dialog?.dismiss()
        onDismiss()
        info?.xPopupCallback?.onDismiss(this)
        if (info?.isDestroyOnDismiss == true) destroy()
    }

    private fun destroy() {
        if (destroyed) return
        destroyed = true
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
        onDestroy()
    }

    private fun createDialog(info: PopupInfo): Dialog {
        val d = object : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                if (info.xPopupCallback?.onBackPressed(this@BasePopupView) == true) return
                if (info.isDismissOnBackPressed) this@BasePopupView.dismiss()
            }
        }
        d.setCancelable(false)
        val root = FrameLayout(context)
        if (info.hasShadowBg) root.setBackgroundColor(SHADOW_COLOR)
        root.setOnClickListener { if (info.isDismissOnTouchOutside) dismiss() }
        isClickable = true
        (parent as? ViewGroup)?.removeView(this)
        root.addView(this, popupLayoutParams(info))
        root.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> onShellLaidOut(v as FrameLayout, info) }
        shell = root
        d.setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        d.window?.let { w ->
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            if (info.hasStatusBarShadow) w.statusBarColor = SHADOW_COLOR
            if (info.autoOpenSoftInput) w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        d.setOnDismissListener { if (isShow) dismiss() }
        return d
    }

    private fun focusFirstInput(view: View): Boolean {
        if (view is EditText) return view.requestFocus()
        if (view is ViewGroup) for (i in 0 until view.childCount) if (focusFirstInput(view.getChildAt(i))) return true
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(clamp(widthMeasureSpec, getMaxWidth()), clamp(heightMeasureSpec, getMaxHeight()))
    }

    private fun clamp(spec: Int, max: Int): Int {
        if (max <= 0) return spec
        val size = MeasureSpec.getSize(spec)
        return when (MeasureSpec.getMode(spec)) {
            MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
            else -> if (size > max) MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec)) else spec
        }
    }

    companion object {
        private val SHADOW_COLOR = Color.argb(0x7F, 0, 0, 0)
    }
}
