/*
 * Resolves colors, drawables and strings by resource id against the application context from
 * ActivityStackManager, so callers need no context of their own.
 */
package com.miroto.mumulibrary.extentions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.miroto.mumulibrary.manager.ActivityStackManager

/** Resources of the application, for code that holds no context. */
fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ActivityStackManager.getApplicationContext(), id)

fun getDrawable(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(ActivityStackManager.getApplicationContext(), id)

/**
 * Without it, this extension and the top-level function would share the JVM signature
 * getDrawable(int) and clash.
 */
@JvmName("drawableOf")
fun Int.getDrawable(): Drawable? = getDrawable(this)

/**
 * The string comes in the application's current locale, and an unknown id throws
 * Resources.NotFoundException.
 */
fun getString(@StringRes id: Int): String = ActivityStackManager.getApplicationContext().getString(id)

@JvmName("stringOf")
fun Int.getString(): String = getString(this)
