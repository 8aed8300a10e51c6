/*
 * Checks two setups of the App class named in @Config. A list of a test data class, stored through
 * the sp delegate and read back, equals the list that was written. A showToast text can be read
 * once the main looper has run.
 */
package com.jalvazo.bbwy

import org.junit.Before
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.sp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** App.onCreate wires the preference codec (generic lists keep their element type) and the toast maker into Config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppTest {
    @Before
    fun startClean() = resetSandboxState()

    data class Step(val day: String, val count: Int)

    @Test
    fun storedListComesBackTypedAndToastsAreShown() {
        // The TypeToken keeps the List<Step> element type, so reading back yields Step objects
        // that compare equal through data-class equals.
        var steps: List<Step> by sp("app_test_steps", emptyList(), object : TypeToken<List<Step>>() {}.type)
        steps = listOf(Step("2026-12-17", 6000), Step("2026-12-16", 800))
        assertEquals(listOf(Step("2026-12-17", 6000), Step("2026-12-16", 800)), steps)

        showToast("已保存")
        // Runs pending main-looper work, so the toast exists before ShadowToast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
    }
}
