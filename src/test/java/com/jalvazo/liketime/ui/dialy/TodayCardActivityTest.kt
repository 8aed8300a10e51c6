/*
 * Starts a local BackendServer, points the API client at it through a system property, and opens
 * today's card with no card stored for the day. It then polls the database until a card for
 * today's date has a title. That stored card is compared with the image URL the local server
 * serves and with the two text views.
 */
package com.jalvazo.liketime.ui.dialy

import android.widget.TextView
import backend.BackendServer
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.util.DateFormatUtil
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** With no card stored, today's card comes from the cloud's card table (the Bmob stand-in), is filled from the daily-quote service (the backend stand-in) and saved. */
@RunWith(RobolectricTestRunner::class)
class TodayCardActivityTest {
    /**
     * A new server is started for each test instance and is stopped in stop.
     */
    private val server = BackendServer(18080).start()

    @After fun stop() {
        server.stop()
        // Clearing the property keeps later tests from using the host of a stopped server.
        System.clearProperty(ApiHostSetting.PROPERTY)
    }

    @Test
    fun cloudCardIsFilledFromTheDailyQuote() {
        System.setProperty(ApiHostSetting.PROPERTY, server.baseUrl)
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        val today = DateFormatUtil.formatDate(Date())

        val activity = Robolectric.buildActivity(TodayCardActivity::class.java).setup().get()
        // Up to 100 polls 50 ms apart, about five seconds. A card saved without a title does not
        // count yet, and the !! fails the test if no such card appears.
        val saved = (1..100).firstNotNullOfOrNull {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            DatabaseManager.getInstance().getDayCardByDate(today)?.takeIf { !it.title.isNullOrEmpty() }
        }!!

        assertEquals(server.baseUrl + "static/quote.png", saved.imgUrl)
        assertTrue(saved.content.isNotEmpty())
        assertEquals(saved.title, activity.findViewById<TextView>(R.id.cnText).text.toString())
        assertEquals(saved.content, activity.findViewById<TextView>(R.id.englishText).text.toString())
        // The image view can get its drawable later than the texts, so it is awaited instead of
        // asserted at once.
        awaitTrue { activity.findViewById<android.widget.ImageView>(R.id.image).drawable != null }
    }
}
