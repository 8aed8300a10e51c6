/*
 * Property delegate that keeps a nullable value in the default SharedPreferences under a key
 * computed on first use. Long, Int, Boolean and Float reads check contains first, so an absent key
 * yields null; other types go through readPreference and ValueCodec. Writes go through
 * writePreference, which saves with apply.
 */
package com.miroto.mumulibrary.extentions

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.Keep
import com.miroto.mumulibrary.manager.ActivityStackManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SP<T>(key: () -> String, private var valueType: Class<out T>) : ReadWriteProperty<Any?, T?> {
    private var cachedValue: T? = null
    /**
     * Deferred until the first get or set, so creating the delegate never touches
     * ActivityStackManager.
     */
    private var prefsLazy: Lazy<SharedPreferences> = lazy {
        PreferenceManager.getDefaultSharedPreferences(ActivityStackManager.getApplicationContext())
    }
    /**
     * The key lambda runs at most once per delegate, and its first result is reused from then on.
     */
    private var keyLazy: Lazy<String> = lazy(key)
    private val key get() = keyLazy.value
    private val prefs get() = prefsLazy.value

    @Keep
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // Long, Int, Boolean and Float are read with their typed getters; other types take the
        // decode path with cachedValue, which is always null. Returns null when the key is absent.
        return when {
            valueType == Long::class.javaObjectType || valueType == Long::class.javaPrimitiveType ->
                if (prefs.contains(key)) prefs.getLong(key, 0L) as T else null
            valueType == Int::class.javaObjectType || valueType == Int::class.javaPrimitiveType ->
                if (prefs.contains(key)) prefs.getInt(key, 0) as T else null
            valueType == Boolean::class.javaObjectType || valueType == Boolean::class.javaPrimitiveType ->
                if (prefs.contains(key)) prefs.getBoolean(key, false) as T else null
            valueType == Float::class.javaObjectType || valueType == Float::class.javaPrimitiveType ->
                if (prefs.contains(key)) prefs.getFloat(key, 0f) as T else null
            else -> readPreference(key, cachedValue, valueType, prefs)
        }
    }

    @Keep
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // A null value is not removed: writePreference sends it through ValueCodec.safeToString
        // and stores the result as a string.
        writePreference(key, value, prefs)
    }
}
