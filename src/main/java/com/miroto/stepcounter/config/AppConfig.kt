/*
 * Keeps the main activity class handed to init, so other code can read it; it stays null until
 * init has run.
 */
package com.miroto.stepcounter.config

import android.app.Application
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity

object AppConfig
{
    /**
     * 主Activity的Class，由初始化时传入
     */
    var mainActivityClass: Class<out BaseFragmentActivity>? = null
        // Only init can set it.
        private set

    /**
     * 框架初始化时调用
     */
    fun init(app: Application, mainClazz: Class<out BaseFragmentActivity>, fragmentClazz: Class<out BaseFragment>?)
    {
        mainActivityClass = mainClazz
    }
}
