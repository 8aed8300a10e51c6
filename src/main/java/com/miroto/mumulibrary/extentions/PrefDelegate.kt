/*
 * Backs a property with a private SharedPreferences file, reading through readPreference with
 * defaultValue and clazz or type, and writing through writePreference.
 */
package com.miroto.mumulibrary.extentions

import android.content.Context
import android.content.SharedPreferences
import com.miroto.mumulibrary.manager.ActivityStackManager
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class PrefDelegate<T : Any>(
    private val keyProvider: () -> String,
    private val clazz: Class<out T>,
    private val defaultValue: T,
    private val name: String = "save_canch",
    private val type: Type? = null
) : ReadWriteProperty<Any?, T> {

    /**
     * The prefs file is opened on first read or write, not when the delegate is built.
     */
    private val prefsLazy: Lazy<SharedPreferences> = lazy {
        ActivityStackManager.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
    }
    /**
     * keyProvider runs once, on first access; later reads and writes reuse that key.
     */
    private val keyLazy: Lazy<String> = lazy { keyProvider() }
    private val key: String
        get() = keyLazy.value

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // thisRef and property are ignored, so the key comes only from keyProvider and not from
        // the property name.
        return readPreference(key, defaultValue, clazz, prefs, type)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePreference(key, value, prefs)
    }
}
