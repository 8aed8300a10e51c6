/*
 * Reads and writes single preference values and builds property delegates around them.
 * readPreference picks a typed getter from the runtime class of the default, and for other types
 * or a null result decodes a stored string with ValueCodec; writePreference mirrors this with
 * typed putters and ValueCodec.safeToString. The sp overloads capture the reified class and the
 * default, and every get or set fetches the default SharedPreferences again.
 */
@file:JvmName("SPKt")

package com.miroto.mumulibrary.extentions

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.Keep
import com.miroto.mumulibrary.aspect.annotations.PushError
import com.miroto.mumulibrary.manager.ActivityStackManager
import java.lang.reflect.Type
import kotlin.reflect.KProperty

/**
 * Example: default 5 uses getInt(key, 5), giving a stored 7 or else 5. A data-class default
 * matches no branch, so the stored string is decoded; an absent key or null decode returns the
 * default.
 */
fun <R> readPreference(key: String, value: R, clazz: Class<out R>, prefs: SharedPreferences, type: Type? = null): R {
    val res = when (value) {
        is Long -> prefs.getLong(key, value) as? R
        is String -> prefs.getString(key, value) as? R
        is Int -> prefs.getInt(key, value) as? R
        is Boolean -> prefs.getBoolean(key, value) as? R
        is Float -> prefs.getFloat(key, value) as? R
        else -> null
    } ?: run {
        // getString with a null default returns null for an absent key, which skips decoding.
        val str = prefs.getString(key, null)
        str?.let {
            ValueCodec.decode(str, clazz, type)
        }
    }
    return res ?: value
}

fun writePreference(key: String, value: Any?, prefs: SharedPreferences) {
    val editor = prefs.edit()
    when (value) {
        is Long -> editor.putLong(key, value)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        else -> editor.putString(key, ValueCodec.safeToString(value))
    }
    // apply updates the in-memory values at once and writes to disk in the background, so an
    // immediate read sees the new value.
    editor.apply()
}

@PushError
@Keep
// 获取 赋值 键值对
inline fun <reified T : Any> sp(key: String, defaultValue: T): PrefDelegate<T> {
    val keyProvider = { key }
    val valueType = T::class.java
    return object : PrefDelegate<T>(keyProvider, valueType, defaultValue) {
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): T {
            // The preferences are looked up on every get rather than cached as in SP.
            return readPreference(
                keyProvider(), defaultValue, valueType,
                PreferenceManager.getDefaultSharedPreferences(ActivityStackManager.getApplicationContext())
            )
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T
        ) {
            writePreference(
                keyProvider(), value,
                PreferenceManager.getDefaultSharedPreferences(ActivityStackManager.getApplicationContext())
            )
        }
    }
}

@PushError
@Keep
// 获取 赋值 键值对
inline fun <reified T : Any> sp(key: String, defaultValue: T, type: Type): PrefDelegate<T> {
    val keyProvider = { key }
    val valueType = T::class.java
    return object : PrefDelegate<T>(keyProvider, valueType, defaultValue) {
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): T {
            // Only this overload hands type on to ValueCodec.decode; the other passes null.
            return readPreference(
                keyProvider(), defaultValue, valueType,
                PreferenceManager.getDefaultSharedPreferences(ActivityStackManager.getApplicationContext()),
                type
            )
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T
        ) {
            writePreference(
                keyProvider(), value,
                PreferenceManager.getDefaultSharedPreferences(ActivityStackManager.getApplicationContext())
            )
        }
    }
}


/** 委托属性 */
@PushError
@Keep
inline fun <reified T : Any> sp(key: String): SP<T> {
    // Unlike the other overloads, this delegate returns null for a missing key instead of a
    // default.
    return SP({ key }, T::class.java)
}

@PushError
@Keep
inline fun <reified T : Any> sp(params: Pair<String, T>): PrefDelegate<T> {
    return sp(params.first, params.second)
}


// 获取 赋值 键值对
/** 委托属性 */
@PushError
@Keep
inline fun <reified T : Any> sp(key: String, defaultValue: () -> T): PrefDelegate<T> =
    sp(key, defaultValue())

/** 委托属性 */
@PushError
@Keep
inline fun <reified T : Any> sp(key: () -> String, defaultValue: () -> T): PrefDelegate<T> =
    sp(key(), defaultValue())
