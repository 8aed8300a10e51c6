package com.miroto.utillibrary.setting.util

import android.content.Context
import android.content.res.Resources
import com.miroto.utillibrary.settings.util.BaseSettingLoadUtil

/** The settings xml loader under the name UserInfoModifyFragment calls. */
object SettingItemFactory {
    fun create(context: Context, resources: Resources, xmlRes: Int) = BaseSettingLoadUtil.loadSettingItems(context, resources, xmlRes)
}
