package com.miroto.mumulibrary.appinfo

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.miroto.mumulibrary.helper.DisplaySettings

/**
 * The typeface of the font style the user chose ([DisplaySettings.fontStyle]). A font the app does
 * not ship falls back to the system typeface.
 */
object FontUtils {

    @JvmStatic
    fun getTypeface(context: Context): Typeface = when (DisplaySettings.fontStyle) {
        "user_font_style_system" -> Typeface.DEFAULT
        "user_font_style_loving_heart" -> fontResource(context, "lovingheartfont")
        else -> fontResource(context, "ygywst")
    }

    @JvmStatic
    fun getFont(context: Context): Typeface = getTypeface(context)

    @JvmStatic
    fun getTypeFaceFromAssetsFiles(context: Context): Typeface = getTypeface(context)

    @JvmStatic
    fun getChineseTT(context: Context): Typeface = getTypeface(context)

    /** Sets the typeface on the view, or on every text view inside it. */
    @JvmStatic
    fun applyFont(view: View, typeface: Typeface) {
        when (view) {
            is TextView -> view.typeface = typeface
            is ViewGroup -> for (i in 0 until view.childCount) applyFont(view.getChildAt(i), typeface)
        }
    }

    private fun fontResource(context: Context, name: String): Typeface {
        val id = context.resources.getIdentifier(name, "font", context.packageName)
        if (id == 0) return Typeface.DEFAULT
        return runCatching { ResourcesCompat.getFont(context, id) }.getOrNull() ?: Typeface.DEFAULT
    }
}
