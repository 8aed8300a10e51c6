package com.miroto.mumulibrary.base

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivity

/**
 * Base of the app's activities: fragment stack of [SupportActivity] and a see-through status bar.
 */
open class BaseFragmentActivity : SupportActivity(), IView {

    /**
     * Lets the content draw under a transparent status bar with dark status-bar icons.
     */
    @Suppress("DEPRECATION")
    open fun initStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setupWindow() = initStatusBar()

    fun initWindow() = initStatusBar()

    fun setStatusBarTransparent() = initStatusBar()

    fun setTranslucentStatusBar() = initStatusBar()

    /**
     * Loads the fragment into the container: a Fragmentation fragment as the root of the stack,
     * any other fragment by replacing the container's content.
     */
    fun loadFragment(@IdRes containerId: Int, fragment: Fragment) {
        if (fragment is ISupportFragment) {
            loadRootFragment(containerId, fragment)
        } else {
            supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }
}
