// Stand-in for PagerBottomTabStrip's tab item base (not served by Maven Central).
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.widget.FrameLayout

abstract class BaseTabItem(context: Context) : FrameLayout(context) {
    abstract fun setChecked(checked: Boolean)

    abstract fun getTitle(): String
}
