/*
 * Provides top-level helpers for converting dp and sp to pixels, reading cached screen metrics,
 * MD5 hex hashing, APK install intents, main-thread posting, and local broadcasts over
 * LiveEventBus. Density, screen width and status bar height are read from the application held by
 * ActivityStackManager and cached in file-level fields, where zero means not read yet.
 * getScreenHeight depends on getStatusBarHeight. Each broadcast registration returns an observer
 * registered forever, and the caller keeps it and hands it back to unregisterReceiver.
 */
package com.miroto.mumulibrary.extentions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.annotation.Keep
import androidx.collection.ArrayMap
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.miroto.mumulibrary.aspect.annotations.PushError
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.manager.ActivityStackManager

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.delay

fun <K, V> newArrayMap(): ArrayMap<K, V> {
    return ArrayMap()
}

/**
 * Capacity is size + 1 for up to two pairs and size plus a third above that, so 6 pairs give 8.
 * Counts past 1073741823 would overflow that sum, so they take Int.MAX_VALUE.
 */
fun <K, V> arrayMapOf(vararg pairs: Pair<K, V>): ArrayMap<K, V> = ArrayMap<K, V>(
    // initial capacity derived from the number of pairs
    when (pairs.size) {
        in 0..2 -> pairs.size + 1
        in 3..1073741823 -> pairs.size + pairs.size / 3
        else -> Int.MAX_VALUE
    }
).apply { putAll(pairs) }

@PushError
fun dp2px(dp: Float): Int {
    val scale =
            ActivityStackManager.getApplication().resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
    // 0.5 = 28px. Truncation goes toward zero, so negative inputs do not round the same way.
    return (dp * scale + 0.5f).toInt()
}

/**
 * 屏幕高度，即[DisplayMetrics.heightPixels] - [getStatusBarHeight]
 *
 * @return 返回以像素为单位的当前设备的屏幕高度
 */
private var screenHeight: Int = 0

@PushError
fun getScreenHeight(): Int {
    // Zero marks the cache as empty, so a measured height of zero is recomputed on every call.
    if (screenHeight == 0) {
        val outMetrics = DisplayMetrics()
        (ActivityStackManager.getApplication().getSystemService(Context.WINDOW_SERVICE)
                as WindowManager).defaultDisplay.getMetrics(outMetrics)

        // Subtracts the status bar, so 2340 - 63 = 2277. If the status bar lookup failed, it
        // counts as 0 and the full height is cached.
        screenHeight = outMetrics.heightPixels - getStatusBarHeight()
    }

    return screenHeight
}

/**
 * 把字符串转换成[classOfT]指定类型的对象
 *
 * @param setting 字符串数据
 * @param classOfT 要转换的类型
 *
 * @return [setting]为空时返回null
 */
fun <T : Any> getSetting(setting: String, classOfT: Class<T>): T? {
    // An empty string returns null without reaching ValueCodec.
    if (setting.isEmpty()) {
        return null
    }
    return ValueCodec.decode<T>(setting, classOfT) as T?
}

/**
 * Converts this value with [ValueCodec.safeToString]; null gives an empty string.
 */
fun <T> T?.toStringOrEmpty(): String {
    return if (this == null) "" else ValueCodec.safeToString(this)
}

/**
 * 安装 apk 文件
 */
fun installApk(context: Context, file: File) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        //provider authorities
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val apkUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".fileProvider",
            file
        )
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
    } else {
        intent.setDataAndType(
            Uri.fromFile(file),
            "application/vnd.android.package-archive"
        )
    }
    context.startActivity(intent)
}

private var density = 0f

@Keep
@PushError
fun getDensity(): Float {
    // Read once; later density changes are not picked up.
    if (density == 0f) {
        val dm = DisplayMetrics()
        (ActivityStackManager.getApplication().getSystemService(Context.WINDOW_SERVICE)
                as WindowManager).defaultDisplay.getMetrics(dm)
        density = dm.density
    }

    return density
}

private var cachedScreenWidth = 0

@Keep
@PushError
fun getScreenWidth(): Int {
    // Cached on first use, so later width changes such as rotation are not reflected.
    if (cachedScreenWidth == 0) {
        val dm = DisplayMetrics()
        (ActivityStackManager.getApplication().getSystemService(Context.WINDOW_SERVICE)
                as WindowManager).defaultDisplay.getMetrics(dm)
        cachedScreenWidth = dm.widthPixels
    }
    return cachedScreenWidth
}

private var cachedStatusBarHeight = 0

@Keep
@PushError
fun getStatusBarHeight(): Int {
    if (cachedStatusBarHeight == 0) {
        try {
            val context: Context = ActivityStackManager.getApplicationContext()
            val resources = context.resources
            // getIdentifier returns 0 when the dimen is missing, and getDimensionPixelSize then
            // throws. The catch returns 0 and leaves the cache empty, so the next call tries
            // again.
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            cachedStatusBarHeight = resources.getDimensionPixelSize(resourceId)
        } catch (e: Throwable) {
            return cachedStatusBarHeight
        }
    }
    return cachedStatusBarHeight
}

fun md5(string: String?): String {
    if (null == string || string.isEmpty()) {
        return ""
    }
    try {
        val instance = MessageDigest.getInstance("MD5")
        instance.update(string.toByteArray())
        val buffer = StringBuffer()
        for (b in instance.digest()) {
            // Maps the signed byte to 0..255 and pads single digits, so -1 becomes "ff" and 5
            // becomes "05", giving 32 hex characters in all.
            var value = b.toInt()
            if (value < 0) {
                value += 256
            }
            if (value < 16) {
                buffer.append("0")
            }
            buffer.append(Integer.toHexString(value))
        }
        return buffer.toString()
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
}

/** Same as [dp2px]. */
fun dpToPx(dp: Float): Int = dp2px(dp)

/**
 * Both dpToPx functions would compile to the same static dpToPx(float) in this file's class, so
 * this one gets a different JVM name.
 */
@JvmName("dpToPxOf")
fun Float.dpToPx(): Int = dp2px(this)

@PushError
fun sp2px(spValue: Float): Int {
    // scaledDensity includes the user's font scale, so the result follows the system text size.
    val scale =
            ActivityStackManager.getApplication().resources.displayMetrics.scaledDensity
    return (spValue * scale + 0.5f).toInt()
}

@PushError
@Keep
fun Any?.post(runnable: () -> Unit) {
    when (this) {
        is LifecycleOwner ->
            post(runnable)
        is View ->
            post { runnable() }

        else ->
            ThreadUtils.runOnMainThreadLater { runnable() }
    }
}

@PushError
@Keep
fun Any?.postDelayed(time: Long, runnable: () -> Unit) {
    when (this) {
        is LifecycleOwner ->
            postDelayed(time, runnable)
        is View ->
            postDelayed({ runnable() }, time)
        else ->
            launchOnMainDispatcher {
                delay(time)
                runnable()
            }
    }
}

@Keep
@PushError
inline fun <reified T> registerLocalBroadcast(action: String, noinline callback: T.() -> Unit): Observer<*> {
    // Because observeForever is not tied to a lifecycle, keep the returned observer and pass it to
    // unregisterReceiver(action, observer).
    val observer = Observer<T> { it.callback() }
    LiveEventBus.getInstance().getOrCreate(action, T::class.java).observeForever(observer)
    return observer
}

@PushError
@Keep
inline fun <reified T> sendLocalBroadcast(action: String, data: T) {
    // Null data is dropped rather than posted.
    if (data == null) return
    LiveEventBus.getInstance().getOrCreate(action, T::class.java).post(data!!)
}

@Suppress("UNCHECKED_CAST")
@PushError
@Keep
fun unregisterReceiver(action: String, observer: Observer<*>) {
    // The unchecked cast only adapts the type for removeObserver. Pass the observer returned by
    // registerLocalBroadcast.
    LiveEventBus.getInstance().getEvent(action).removeObserver(observer as Observer<Any>)
}

@PushError
@Keep
fun <T> registerLocalBroadcast(action: String, type: Class<T>, callback: T.() -> Unit): Observer<*> {
    val observer = Observer<T> { it.callback() }
    LiveEventBus.getInstance().getOrCreate(action, type).observeForever(observer)
    return observer
}

@PushError
@Keep
fun <T> sendLocalBroadcast(action: String, data: T?, type: Class<T>) {
    if (data == null) return
    LiveEventBus.getInstance().getOrCreate(action, type).post(data)
}

fun unregisterReceiver(action: String, type: Class<*>) {
    LiveEventBus.getInstance().getOrCreate(action, type).clear()
}

@PushError
@Keep
fun Any?.sendLocalBroadcast(action: String) {
    // Posts the action string itself as the payload. The no-argument registerLocalBroadcast
    // ignores it and just runs its callback.
    LiveEventBus.getInstance().getEvent(action).post(action)
}

fun unregisterReceiver(action: String) {
    LiveEventBus.getInstance().getEvent(action).clear()
}

@PushError
@Keep
fun registerLocalBroadcast(action: String, callback: () -> Unit): Observer<*> {
    val observer = Observer<Any> { callback() }
    LiveEventBus.getInstance().getOrCreate(action, Any::class.java).observeForever(observer)
    return observer
}

@PushError
@Keep
fun Any?.postDelayed(delay: Long, runnable: Runnable) {
    // Wraps the Runnable so it follows the same receiver dispatch as the lambda overload.
    this.postDelayed(delay) { runnable.run() }
}
