/*
 * Holds ad-masking switches persisted in preferences and decides from them and the server's global
 * settings whether ads are masked.
 */
package com.jalvazo.bbwy.ads

import com.jalvazo.bbwy.data.enums.MaskPosition
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.PrefDelegate

object MaskSettings {

    /**
     * Global switch
     */
    fun isEnabled() = true

    var isAreaEnable by PrefDelegate(
        { "is_area_enable" },
        Int::class.javaObjectType,
        -1
    )

    var isLaunchWithdraw by PrefDelegate(
        { "is_launch_withdraw" },
        Long::class.javaObjectType,
        0L
    )

    /**
     * Returns true only when isAreaEnable is 1 (its default is -1) and the global maskAd setting
     * is exactly false; a null maskAd gives false.
     */
    fun shouldMask(position: MaskPosition? = null): Boolean {

        if (isAreaEnable == 1) {

            val flag = AdCampApiClientDataManager.globalInitSetting.entryControlItemSetting.maskAd == false

            return flag
        }

        return false
    }


    fun resetState() {

        BottomTabEventSender.sendAddAllBottomTabItem()
    }

    var flag: Boolean = false

    fun passThrough(pass: Boolean) = pass
}
