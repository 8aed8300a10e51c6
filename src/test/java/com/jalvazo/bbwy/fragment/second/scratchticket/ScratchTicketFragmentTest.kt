package com.jalvazo.bbwy.fragment.second.scratchticket

import com.jalvazo.bbwy.awaitTrue
import org.junit.Rule
import com.jalvazo.bbwy.BackendRule
import com.jalvazo.bbwy.resetSandboxState
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.MaskSettings
import com.jalvazo.bbwy.dialog.PromptDialogs
import com.jalvazo.bbwy.data.manager.AdCampApiClientDataManager
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.widget.ScratchTicketView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import backend.BackendCodec
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalvazo.bbwy.drag
import com.jalvazo.bbwy.view.LoadingView
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL

/** Scratch cards: the list shows each card's remaining times, a used-up card does not open, the covers lie over the
 *  prize and the nine whole symbols, scratching a card claims its drawn prize, the lower cover's scratch shows the
 *  coins gained, and the prize shows in the reward log; an empty later page and the reloads after an error or empty
 *  page leave the list shown. */
@RunWith(RobolectricTestRunner::class)
class ScratchTicketFragmentTest {
    @Before
    fun startClean() = resetSandboxState()

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cover's pixels are drawn and counted
    fun pickScratchAndSeeThePrizeInTheLog() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication()) // as App does at start
        MaskSettings.isAreaEnable = -1 // a login of an earlier test may have stored the backend's area answer
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst() // as the launcher loads it
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("scratch-user", "token").blockingFirst()
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val list = ScratchTicketFragment.create() // as EarnFragment / HallFragment open it
        activity.loadRootFragment(container.id, list)
        shadowOf(Looper.getMainLooper()).idle()

        val cards = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitTrue { cards.adapter!!.itemCount == 2 }
        assertEquals("3", cards.row(0).findViewById<TextView>(R.id.tv_ticket_times).text.toString())
        cards.row(1).performClick() // no times left
        assertEquals("此刮刮卡次数已用完", ShadowToast.getTextOfLatestToast())
        assertEquals(list, activity.supportFragmentManager.fragments.last())

        cards.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = activity.supportFragmentManager.fragments.last() as ScratchTicketDetailFragment
        val prize = detail.requireView().findViewById<TextView>(R.id.tv_scratch_item_type)
        awaitTrue { prize.text.startsWith("即可获得") }
        val cover = detail.requireView().findViewById<ScratchTicketView>(R.id.first_ticket_view)
        fun covers(top: View, under: View) = (top.parent as ViewGroup).let { it === under.parent && it.indexOfChild(top) > it.indexOfChild(under) }
            && Rect().also(top::getHitRect).contains(Rect().also(under::getHitRect))
        val lower = detail.requireView().findViewById<ScratchTicketView>(R.id.second_ticket_view)
        val symbols = detail.requireView().findViewById<GridView>(R.id.grid_view)
        assertTrue(covers(cover, prize) && covers(lower, symbols))
        awaitTrue { symbols.childCount == 9 && (0 until 9).all { symbols.getChildAt(it).bottom <= symbols.height } } // all nine whole
        val screen = Canvas(Bitmap.createBitmap(lower.width, lower.height, Bitmap.Config.ARGB_8888))
        fun scratch(card: View) { // straight strokes across the card, 15 px apart, as a finger rubs it
            for (y in 0..card.height step 15) {
                touch(card, MotionEvent.ACTION_DOWN, 1f, y.toFloat())
                touch(card, MotionEvent.ACTION_MOVE, card.width - 1f, y.toFloat())
                card.draw(screen) // the frame that wipes the stroke off the cover
                touch(card, MotionEvent.ACTION_UP, card.width - 1f, y.toFloat())
            }
        }
        scratch(cover)
        awaitTrue { // the opened card refreshes the list with one time less
            cover.draw(screen)
            cards.adapter!!.itemCount == 2 && cards.row(0).findViewById<TextView>(R.id.tv_ticket_times).text == "2"
        }
        val flow = AdCampApiClientDataManager.getUserGoldCoinFlowAmountListObservable(1, 10).blockingFirst().rows!!.first()
        assertEquals("即可获得${flow.onPrice}金币", prize.text.toString()) // the drawn prize went to the user's coins
        scratch(lower)
        val coins = detail.requireView().findViewById<TextView>(R.id.coin_text_view)
        awaitTrue { lower.draw(screen); coins.text == "${flow.onPrice}金币" }

        list.requireView().findViewById<View>(R.id.primary_text_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val log = activity.supportFragmentManager.fragments.last() as ScratchTicketLogFragment
        val rows = log.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitTrue { rows.adapter!!.itemCount == 1 }
        assertEquals("恭喜抽中", rows.row(0).findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("${flow.onPrice}金币", rows.row(0).findViewById<TextView>(R.id.tv_tip).text.toString()) // the prize its card type names

        val shown = cards.row(0)
        server.stop() // the list's reload gets no answer
        LiveEventBus.get().with("refresh_scratch_ticket", Boolean::class.java).post(true) // as an opened card posts
        shadowOf(Looper.getMainLooper()).idle()
        shown.performClick() // a row still on the screen while the list reloads: no crash, nothing opens
        assertEquals(log, activity.supportFragmentManager.fragments.last())

        PromptDialogs().showAmountDialogC(activity, "2") // as the detail page shows a won coupon card
        assertEquals("2", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.amount_c).text.toString())
    }

    /**
     * Stands between the app and the backend stand-in and passes every call on; [scratchPage] may rewrite the stand-in's
     * answer (as JSON) to the scratch card list's page of the given index.
     */
    private class ListProxy(private val backendUrl: String) {
        @Volatile var scratchPage: (Int, JsonObject) -> Unit = { _, _ -> }
        private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex -> ex.use(::forward) }
            start()
        }
        val baseUrl get() = "http://127.0.0.1:${http.address.port}/"
        fun stop() = http.stop(0)

        private fun forward(ex: HttpExchange) {
            val body = ex.requestBody.readBytes()
            val call = URL(backendUrl.removeSuffix("/") + ex.requestURI).openConnection() as HttpURLConnection
            call.requestMethod = ex.requestMethod
            ex.requestHeaders.filterKeys { it.lowercase() in setOf("content-type", "sign") }.forEach { (k, v) -> v.forEach { call.addRequestProperty(k, it) } }
            if (body.isNotEmpty()) { call.doOutput = true; call.outputStream.use { it.write(body) } }
            var reply = (if (call.responseCode < 400) call.inputStream else call.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
            if (ex.requestURI.path == "/activities/scratch_ticket_list") {
                val (request, wire) = BackendCodec.open(String(body))
                val answer = JsonParser.parseString(BackendCodec.open(String(reply)).first).asJsonObject
                scratchPage(JsonParser.parseString(request).asJsonObject["BusParam"].asJsonObject["PageIndex"].asInt, answer)
                reply = answer.toString().let { if (wire == null) it else BackendCodec.seal(it, wire) }.toByteArray()
            }
            ex.responseHeaders.set("Content-Type", call.contentType ?: "application/json")
            ex.sendResponseHeaders(call.responseCode, if (reply.isEmpty()) -1 else reply.size.toLong())
            if (reply.isNotEmpty()) ex.responseBody.use { it.write(reply) }
        }
    }

    @Test
    fun emptyLaterPageAndReloadsAfterAnErrorKeepTheListShown() {
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        AdCampApiClientDataManager.init()
        ApiConfig.getInstance().setApiHost(server.baseUrl)
        AdCampApiClientDataManager.getAppGlobalSetting().blockingFirst()
        AdCampApiClientDataManager.getUserBaseInfoByWeChatLogin("scratch-pager", "token").blockingFirst()
        val proxy = ListProxy(server.baseUrl)
        ApiConfig.getInstance().setApiHost(proxy.baseUrl)
        var later: (JsonObject) -> Unit = { it.add("Rows", JsonArray()) } // what pages after the first answer
        proxy.scratchPage = { page, answer -> if (page == 1) answer.addProperty("HasNext", true) else later(answer) }
        try {
            val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
            val container = FrameLayout(activity).apply { id = View.generateViewId() }
            activity.setContentView(container)
            val list = ScratchTicketFragment.create()
            activity.loadRootFragment(container.id, list)
            shadowOf(Looper.getMainLooper()).idle()
            val cards = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val loading = list.requireView().findViewById<LoadingView>(R.id.loadingView)
            val state = loading.getChildAt(1) as TextView // the empty or error text laid over the list
            awaitTrue { cards.adapter!!.itemCount == 2 && cards.isShown }
            fun pullUp() {
                val at = IntArray(2).also(cards::getLocationInWindow)
                drag(cards.rootView, at[0] + cards.width / 2f, at[1] + cards.height / 2f, 0f, -cards.height / 2f)
            }

            pullUp() // the second page is empty
            awaitTrue { cards.top == 0 } // the pull-up has ended
            assertTrue(cards.isShown && !state.isShown)
            assertEquals(2, cards.adapter!!.itemCount)

            proxy.scratchPage = { _, answer -> answer.add("Rows", JsonArray()) }
            LiveEventBus.get().with("refresh_scratch_ticket", Boolean::class.java).post(true) // as an opened card posts
            awaitTrue { state.isShown && state.text == "暂无数据" }
            proxy.scratchPage = { page, answer -> if (page == 1) answer.addProperty("HasNext", true) else later(answer) }
            LiveEventBus.get().with("refresh_scratch_ticket", Boolean::class.java).post(true)
            awaitTrue { cards.adapter!!.itemCount == 2 && cards.isShown && !state.isShown }

            later = { it.addProperty("IsSuccess", false); it.addProperty("Code", 1); it.addProperty("Msg", "服务繁忙") }
            pullUp() // the second page fails
            awaitTrue { state.isShown && state.text == "加载失败，点击重试" }
            state.performClick()
            awaitTrue { cards.adapter!!.itemCount == 2 && cards.isShown && !state.isShown }
        } finally {
            proxy.stop()
        }
    }

}
