package com.miroto.utillibrary.settings.util

import android.content.Context
import android.content.res.Resources
import com.miroto.utillibrary.data.model.SettingItem
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a settings list from an xml resource: `<settings>` holds `<section android:title>` elements
 * (each one a header row) with `<item android:id android:title showSwitch showNext/>` rows.
 */
object BaseSettingLoadUtil {
    private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

    @JvmStatic
    fun loadSettingItems(context: Context, resources: Resources, xmlRes: Int): List<SettingItem> {
        val items = ArrayList<SettingItem>()
        resources.getXml(xmlRes).use { parser ->
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val title = parser.getAttributeValue(ANDROID_NS, "title")
                when (parser.name) {
                    "section" -> items.add(SettingItem.Builder(0, title, true).build())
                    "item" -> items.add(
                        SettingItem.Builder(parser.getAttributeResourceValue(ANDROID_NS, "id", 0), title, false)
                            .showSwitch(parser.getAttributeValue(null, "showSwitch").toBoolean())
                            .showNext(parser.getAttributeValue(null, "showNext").toBoolean())
                            .build()
                    )
                }
            }
        }
        return items
    }
}
