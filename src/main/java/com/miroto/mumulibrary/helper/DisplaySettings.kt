/*
 * Exposes two persisted display settings as delegated properties, a Float text size with default
 * 13f and a String font style with its own default, each backed by a PrefDelegate.
 */
package com.miroto.mumulibrary.helper

import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.SpKeyProvider

object DisplaySettings {
    private val textSizePref = PrefDelegate(SpKeyProvider("user_text_size"), Float::class.javaObjectType, 13f)
    var userTextSize by textSizePref

    private val fontStylePref = PrefDelegate(SpKeyProvider("mooda_font_style"), String::class.java, "user_font_style_system")
    var fontStyle by fontStylePref

    private var initialized = false
    fun isInitialized() = initialized
}
