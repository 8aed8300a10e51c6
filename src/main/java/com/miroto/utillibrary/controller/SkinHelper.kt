/*
 * Maps a skin type number to a drawable or colour resource, and keeps a view in step with
 * setting-change events. getCurrentDrawable passes the stored type to getDrawable, which resolves
 * the id through getDrawableRes. observeSettingChange registers one observer on the
 * "setting_change" bus channel. It then ties that observer to the view's attach state: removed on
 * detach, added back on re-attach.
 */
package com.miroto.utillibrary.controller

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.R
import com.miroto.utillibrary.data.SKIN_TYPE
import com.miroto.utillibrary.data.SettingChangedEvent
import com.miroto.utillibrary.skin.SkinView

object SkinHelper {

    /**
     * Every read goes through PrefDelegate's getValue under the SKIN_TYPE key, falling back to 0.
     */
    private val mSkinType: Int by PrefDelegate({ SKIN_TYPE }, Int::class.javaObjectType, 0)

    /**
     * 当前皮肤的Drawable
     * @param context
     * @return Drawable
     */
    fun getCurrentDrawable(context: Context): Drawable? {
        return getDrawable(context, mSkinType)
    }

    /**
     * 获取指定皮肤的Drawable
     * @param context
     * @param skinType 皮肤类型编号
     * @return Drawable?
     */
    fun getDrawable(context: Context, skinType: Int): Drawable? {
        // For the colour ids, ContextCompat.getDrawable returns a ColorDrawable, so callers get a
        // Drawable for every skin type.
        return ContextCompat.getDrawable(context, getDrawableRes(skinType))
    }

    /**
     * 获取指定皮肤的Drawable的资源id
     * @param skinType 皮肤类型编号
     * @return 对应资源的id
     */
    fun getDrawableRes(skinType: Int): Int {
        // Types 0 to 2 pick R.drawable entries and 3 to 14 pick R.color entries. Any other value,
        // such as -1 or 15, falls back to the same id as type 0.
        return when (skinType) {
            0 -> R.drawable.shape_common_bg0
            1 -> R.drawable.shape_common_bg1
            2 -> R.drawable.shape_common_bg2
            3 -> R.color.skin_color_0
            4 -> R.color.skin_color_1
            5 -> R.color.skin_color_2
            6 -> R.color.skin_color_3
            7 -> R.color.skin_color_4
            8 -> R.color.skin_color_5
            9 -> R.color.skin_color_6
            10 -> R.color.skin_color_7
            11 -> R.color.skin_color_8
            12 -> R.color.skin_color_9
            13 -> R.color.skin_color_10
            14 -> R.color.skin_color_11
            else -> R.drawable.shape_common_bg0
        }
    }

    /**
     * Registers at once, so the view reacts before it is first attached. If it is never attached
     * and detached, the observer stays on the bus.
     */
    fun observeSettingChange(container: View) {
        // Null events are ignored, and type codes other than 9 and 4 do nothing.
        val listener: (SettingChangedEvent?) -> Unit = { event ->
            if (event != null) {
                when (event.type) {
                    // refresh the skin of the container
                    9 -> {
                        if (container is SkinView)
                            container.refreshSkin()
                    }
                    // apply the current font to the container
                    4 -> {
                        FontUtils.applyFont(container, FontUtils.getFont(ActivityStackManager.getApplicationContext()))
                    }
                    else -> {}
                }
            }
        }
        val observer = Observer<SettingChangedEvent>(listener)
        // Looked up on each use: the bus drops the channel once its last observer is removed.
        val liveData = { LiveEventBus.get().getOrCreate("setting_change", SettingChangedEvent::class.java) }
        liveData().observeForever(observer)
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Starts true because of the registration just above. This keeps the first attach from
            // adding the same observer a second time.
            private var observing = true

            override fun onViewAttachedToWindow(v: View) {
                // Re-adds the observer only after a detach has removed it.
                if (!observing) liveData().observeForever(observer)
                observing = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                liveData().removeObserver(observer)
                observing = false
            }
        })
    }
}
