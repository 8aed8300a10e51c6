package com.miroto.mumulibrary.appinfo

import android.content.Context

object CommonUtils {

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    /** Converts px to sp with the scaled density of the context, rounding to the nearest sp. */
    @JvmStatic
    fun px2sp(context: Context, pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
