package com.miroto.mumulibrary.extentions

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.Keep
import com.miroto.mumulibrary.manager.ActivityStackManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Key and prefs are resolved lazily on first access, so the delegate can be created before the
 * application context exists.
 */
class SP<T>(key: () -> String, private var valueType: Class<out T>) : ReadWriteProperty<Any?, T?> {
    private var cachedValue: T? = null
    private var prefsLazy: Lazy<SharedPreferences> = lazy {
        PreferenceManager.getDefaultSharedPreferences(ActivityStackManager.getApplicationContext())
    }
    private var keyLazy: Lazy<String> = lazy(key)
    private val key get() = keyLazy.value
    private val prefs get() = prefsLazy.value

    @Keep
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // cachedValue is always null, so this always takes the decode path and returns null when
        // the key is absent.
        return readPreference(key, cachedValue, valueType, prefs)
    }

    @Keep
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        writePreference(key, value, prefs)
    }
}
