// The README's start command: starts the app under Robolectric from the manifest's launcher activity, with the
// backend stand-in on its default address, accepts the privacy dialog, follows the activities the app starts and
// prints the activity, its fragments and their visible texts; the screen is saved as target/screenshot.png.
// Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package com.jalvazo.bbwy

import org.junit.Before
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Native graphics and a fixed 360x640dp xhdpi screen give the decor view a real size, so draw()
 * fills the bitmap with real pixels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Clears state that an earlier test in the same Robolectric process left behind.
     */
    @Before
    fun startClean() = resetSandboxState()

    @Test
    fun start() {
        // Stopped in finally, so the port is freed even when a launch throws.
        val server = BackendServer(18080).start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Gives the active network the internet capability, so code that checks connectivity
            // sees the device as online.
            val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)

            // The intent for the manifest's launcher activity, as the home screen would send it.
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity = launch(intent)
            println("started: " + activity.javaClass.name)
            // Tapped only when the button exists and is shown; it is skipped when the dialog is
            // absent or hidden.
            activity.findViewById<View>(R.id.agree)?.takeIf { it.isShown }?.let {
                println("privacy dialog: agree")
                it.performClick()
            }
            // Twenty seconds of wall-clock time; the loop ends early only from the MainActivity
            // branch.
            val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
            while (System.currentTimeMillis() < deadline) {
                idle()
                // Reading nextStartedActivity removes the intent from the queue, so each started
                // activity is followed once.
                val next = shadowOf(activity).nextStartedActivity
                // Only explicit intents are followed, because launch() needs a class name; intents
                // without a component are dropped.
                if (next != null && next.component != null) {
                    intent = next
                    activity = launch(intent)
                    println("started: " + activity.javaClass.name)
                } else if (activity.javaClass.simpleName == "MainActivity" && shownTexts(activity.window.decorView).isNotEmpty()) {
                    repeat(20) { idle() }
                    break
                }
            }
            println("activity: " + activity.javaClass.name)
            if (activity is FragmentActivity) printFragments(activity.supportFragmentManager.fragments, "  ")
            println("visible texts: " + shownTexts(activity.window.decorView).joinToString(" | "))
            val root = activity.window.decorView
            // Width and height are raised to at least 1, because createBitmap rejects a zero size
            // when the view was never laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // A relative path, resolved against the working directory of the test run.
            val file = File("target/screenshot.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: " + file.absolutePath)
        } finally {
            server.stop()
        }
    }

    private fun launch(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // MainActivity goes through startMain, which stops the looping animations that would keep
        // idle() from ending. Every other activity is built and brought to resumed. The
        // component's class must be on the test classpath.
        return if (type.name == "com.jalvazo.bbwy.activity.MainActivity") startMain(intent).get() else Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun idle() {
        // Advances the main looper by 100 ms. The 50 ms real sleep gives background threads time
        // to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun printFragments(fragments: List<Fragment>, indent: String) {
        for (fragment in fragments) {
            println(indent + "fragment: " + fragment.javaClass.name + if (fragment.isVisible) " (visible)" else "")
            // The child fragment manager is read only for added fragments, since a fragment that
            // is not attached has no host for it.
            if (fragment.isAdded) printFragments(fragment.childFragmentManager.fragments, "$indent  ")
        }
    }

    /**
     * Depth-first in child order. A hidden view drops its whole subtree, because isShown also
     * checks ancestors. Buttons and edit fields count as TextViews.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
