/*
 * Shows text or custom-view toasts from any thread by wrapping each request in a task posted
 * through ThreadUtils.runOnMainThreadLater. Both task types share currentToast and cancel the
 * previous toast before showing a new one, so only the latest stays visible. Text toasts come from
 * toastMaker when set and otherwise from Toast.makeText, and initToastMaker installs
 * ToastCompat::makeText if no maker is set. The ToastUtils object forwards to the top-level
 * functions as static methods for Java.
 */
package com.miroto.mumulibrary.extentions

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.toast.ToastCompat

/**
 * When this is null, or the maker returns null, text toasts fall back to Toast.makeText.
 */
private var toastMaker: ((context:Context,message:CharSequence,duration:Int)->Toast?)? = null

/**
 * Read and replaced only inside the two task classes below.
 */
private var currentToast: Toast? = null

/**
 * 设置自定义toast的创建方式，返回null时使用系统默认toast
 */
fun setToastMaker(maker: (context:Context,message:CharSequence,duration:Int)->Toast?) {
    toastMaker = maker
}

/**
 * Installs the app's toast maker when none is set yet; a maker set before is kept.
 */
fun initToastMaker() {
    if (toastMaker == null) toastMaker = ToastCompat::makeText
}

/**
 * 显示自定义布局toast
 * @param view View toast布局view
 * @param isCenter Boolean 居中展示
 * @param duration Int
 */
fun showToastView(view:View,isCenter:Boolean,duration: Int) {
    ThreadUtils.runOnMainThreadLater(CenterToastTask(isCenter, view, duration))
}

@SuppressLint("ShowToast")
fun showToast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT){
    ThreadUtils.runOnMainThreadLater(ToastTask(message, duration))
}

/** Same as [showToast]. */
fun toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showToast(message, duration)

/**
 * Exposed to Java as toastThis.
 */
@JvmName("toastThis")
fun CharSequence?.toast() = showToast(this)

/** Same as [showToast]. */
fun showMessage(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showToast(message, duration)

private class ToastTask(
    private val msg: CharSequence?,
    private val duration: Int,
): () -> Unit {
    override fun invoke() {
        runCatching {
            // A null message shows nothing and leaves any earlier toast up.
            msg?.let {msg->
                currentToast?.cancel()
                currentToast = toastMaker?.invoke(ActivityStackManager.getApplicationContext(),msg,duration)?: Toast.makeText(ActivityStackManager.getApplicationContext(), msg, duration)
                currentToast?.show()
            }
        }.onFailure {
            // Failures are only printed, so a bad maker or context does not throw out of the task.
            it.printStackTrace()
        }
    }
}

private class CenterToastTask(
    private val isCenter: Boolean,
    private val view: View,
    private val duration: Int
): () -> Unit{
    override fun invoke() {
        runCatching {
            currentToast?.cancel()
            // View toasts always use the platform Toast and skip toastMaker.
            currentToast = Toast(ActivityStackManager.getApplicationContext())
            currentToast?.run {
                if (isCenter)
                    // NO_GRAVITY is 0, used here as zero x and y offsets.
                    setGravity(Gravity.CENTER, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY)
                setView(view)
                setDuration(duration)
                show()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}

/**
 * Entry point for Java and Kotlin callers that name the toast functions through `ToastUtils.`.
 */
object ToastUtils {
    /**
     * JvmOverloads adds a one-argument overload for Java callers.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        com.miroto.mumulibrary.extentions.showToast(message, duration)

    @JvmStatic
    @JvmOverloads
    fun toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showToast(message, duration)

    @JvmStatic
    @JvmOverloads
    fun show(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showToast(message, duration)

    @JvmStatic
    @JvmOverloads
    fun showToastMessage(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showToast(message, duration)

    @JvmStatic
    @JvmOverloads
    fun showMessage(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = showToast(message, duration)

    @JvmStatic
    fun showToastView(view: View, isCenter: Boolean, duration: Int) =
        com.miroto.mumulibrary.extentions.showToastView(view, isCenter, duration)

    @JvmStatic
    fun setToastMaker(maker: (context: Context, message: CharSequence, duration: Int) -> Toast?) =
        com.miroto.mumulibrary.extentions.setToastMaker(maker)
}
