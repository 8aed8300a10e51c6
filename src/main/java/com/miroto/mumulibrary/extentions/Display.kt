package com.miroto.mumulibrary.extentions

/** Width of the screen in px, as [getScreenWidth]. */
val screenWidth: Int
    get() = getScreenWidth()

/** Height of the status bar in px, as [getStatusBarHeight]. */
val statusBarHeight: Int
    get() = getStatusBarHeight()
