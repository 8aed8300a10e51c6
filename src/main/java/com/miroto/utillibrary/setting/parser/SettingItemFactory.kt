package com.miroto.utillibrary.setting.parser

import android.content.Context
import android.content.res.Resources
import com.miroto.utillibrary.settings.util.BaseSettingLoadUtil

/** The settings xml loader under the name Setting2Fragment calls. */
object SettingItemFactory {
    fun createFromXml(context: Context, resources: Resources, xmlRes: Int) = BaseSettingLoadUtil.loadSettingItems(context, resources, xmlRes)
}
