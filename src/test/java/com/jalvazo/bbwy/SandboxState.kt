package com.jalvazo.bbwy

import com.miroto.mumulibrary.extentions.ClickGuard
import androidx.core.view.children
import com.nineoldandroids.animation.ValueAnimator

/**
 * Robolectric runs every test in one process, where a new app would start clean: a safe click whose reset post was
 * dropped with the last test's looper would block every later click, and a looping animation of an earlier screen
 * would keep idle() busy.
 */
fun resetSandboxState() {
    ClickGuard::class.java.getDeclaredField("clickEnabled").apply { isAccessible = true }.setBoolean(null, true)
    ValueAnimator.clearAllAnimations()
}

/**
 * Runs the main looper, with the background work it waits for, until [check] holds or 60 s of real time have passed:
 * room for a slow, loaded machine, spent only while [check] is false.
 */
fun waitFor(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + java.util.concurrent.TimeUnit.SECONDS.toMillis(60)
    while (!check() && System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}

/** [waitFor], then fails the test unless [check] holds. */
fun awaitTrue(check: () -> Boolean) {
    waitFor(check)
    org.junit.Assert.assertTrue(check())
}

/** The backend stand-in on 127.0.0.1:18080 for one test, with the app's API host setting pointed at it. */
class BackendRule : org.junit.rules.ExternalResource() {
    lateinit var server: backend.BackendServer

    override fun before() {
        server = backend.BackendServer(18080).start()
        System.setProperty(com.melnerex.apiclient.infrastructure.ApiHostSetting.PROPERTY, server.baseUrl)
    }

    override fun after() {
        server.stop()
        // a main screen of the test registered the tick receiver on this test's app, which the next test no longer has
        com.jalvazo.liketime.controller.LikeTimeController::class.java.getDeclaredField("tickReceiver").apply { isAccessible = true }
            .set(com.jalvazo.liketime.controller.LikeTimeController, null)
        System.clearProperty(com.melnerex.apiclient.infrastructure.ApiHostSetting.PROPERTY)
    }
}

/**
 * Starts the main screen ([intent]: as it was started) with the walk-statistic tab's pendants stopped: they bob for ever,
 * and once that tab is drawn each of their frames makes the next one due, so that no idle() would end.
 */
fun startMain(intent: android.content.Intent? = null) =
    org.robolectric.Robolectric.buildActivity(com.jalvazo.bbwy.activity.MainActivity::class.java, intent).setup().also { ValueAnimator.clearAllAnimations() }

/** Starts the main screen and taps its [title] tab ("我的" unless named), as a user does. */
fun openMineTab(title: String = "我的"): com.jalvazo.bbwy.activity.MainActivity {
    val activity = startMain().get()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    activity.findViewById<me.majiajie.pagerbottomtabstrip.PageNavigationView>(R.id.bottom_tab)!!.children
        .first { (it as me.majiajie.pagerbottomtabstrip.item.BaseTabItem).getTitle() == title }.performClick()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    return activity
}

/** Loads the backend stand-in's menu as the launch does, starts the main screen, taps its "便签" tab and returns the memo home. */
fun openMemoTab(): com.jalvazo.liketime.fragment.first.HomeMemoFragment {
    resetSandboxState()
    com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager.init() // as App does at start; an earlier test may have left the client offline
    com.melnerex.apiclient.apis.adcamp.ApiConfig.getInstance().setApiHost(com.melnerex.apiclient.infrastructure.ApiHostSetting.baseUrl)
    com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
    val activity = startMain().get()
    activity.findViewById<me.majiajie.pagerbottomtabstrip.PageNavigationView>(R.id.bottom_tab)!!.children
        .first { (it as me.majiajie.pagerbottomtabstrip.item.BaseTabItem).getTitle() == "便签" }.performClick()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<com.jalvazo.liketime.fragment.first.HomeMemoFragment>().single()
}

/** Starts the main screen on [baseUrl]'s settings for a logged-out user, as a first launch does, and returns its [T] tab. */
inline fun <reified T : androidx.fragment.app.Fragment> openMainLoggedOut(baseUrl: String): Pair<com.jalvazo.bbwy.activity.MainActivity, T> {
    com.miroto.mumulibrary.manager.ActivityStackManager.init(org.robolectric.RuntimeEnvironment.getApplication())
    com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager.init()
    com.melnerex.apiclient.apis.adcamp.ApiConfig.getInstance().setApiHost(baseUrl)
    com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager.clearByLogout()
    com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
    val activity = startMain().get()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    return activity to activity.supportFragmentManager.findFragmentById(R.id.container)!!
        .childFragmentManager.fragments.filterIsInstance<T>().single()
}

/**
 * Touches [view] where it shows, as a finger does: a down and an up at ([dx], [dy]) from its top left (its middle
 * unless given), sent to its window, which finds what lies there. Fails when that point is off the window or the view
 * is not shown.
 */
fun touch(view: android.view.View, dx: Float = view.width / 2f, dy: Float = view.height / 2f) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val root = view.rootView
    val x = at[0] + dx
    val y = at[1] + dy
    org.junit.Assert.assertTrue("$view is not shown at ($x, $y) of its ${root.width}x${root.height} window",
        view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 && x < root.width && y < root.height)
    drag(root, x, y, 0f, 0f)
}

/** Moves a finger on [root]'s window from ([x], [y]) by ([byX], [byY]) in ten steps, 16 ms apart, and lifts it. */
fun drag(root: android.view.View, x: Float, y: Float, byX: Float, byY: Float) {
    val start = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, step: Int) = root.dispatchTouchEvent(android.view.MotionEvent.obtain(
        start, start + step * 16L, action, x + byX * step / 10, y + byY * step / 10, 0).apply { source = android.view.InputDevice.SOURCE_TOUCHSCREEN })
    send(android.view.MotionEvent.ACTION_DOWN, 0)
    if (byX != 0f || byY != 0f) for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, step)
    send(android.view.MotionEvent.ACTION_UP, if (byX != 0f || byY != 0f) 10 else 0)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
