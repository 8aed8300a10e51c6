/*
 * Starts a BackendServer for each test and talks to it over OkHttp in the app's wire format: a
 * JSON envelope carrying the payload in BusParam, DES-CBC encrypted and sent as Base64 text, with
 * replies decoded the same way. post is the raw layer and returns the HTTP status with the decoded
 * body. call requires a successful status, and login performs the WeChat login that creates or
 * finds a user and returns its AuthToken. The tests cover login identity, the token check, a
 * reward counted once and the Sign header check.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BackendServerTest {
    private lateinit var server: BackendServer
    private val client = OkHttpClient()

    /**
     * Fixed port 18080, so the server must be stopped after each test before the next one can bind
     * it again.
     */
    @Before fun start() { server = BackendServer(18080).start() }
    @After fun stop() = server.stop()

    // as the app's RequestBodyConverter: BaseReq with the payload in BusParam, DES-sealed with its key, Base64
    private fun cipher(mode: Int): Cipher {
        // The same bytes serve as both the DES key and the CBC IV; they have to match the
        // server's, or neither side can decrypt the other.
        val key = "CHANGEME".toByteArray()
        return Cipher.getInstance("DES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key)), IvParameterSpec(key))
        }
    }

    private fun post(path: String, token: String, busParam: Any = "", sign: String? = null): Pair<Int, JsonObject?> {
        val envelope = mapOf("PackageName" to "com.jalvazo.bbwy", "AppVer" to 1, "ReqTime" to "2026-01-01 00:00:00",
            "AuthToken" to token, "BusParam" to busParam)
        // The envelope map is serialized by Gson, encrypted, then Base64-encoded into the
        // text/plain body.
        val sealed = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(Gson().toJson(envelope).toByteArray()))
        // baseUrl ends in a slash, so the path's leading slash is removed to avoid a doubled one.
        val request = Request.Builder().url(server.baseUrl + path.removePrefix("/"))
            .post(sealed.toRequestBody("text/plain; charset=UTF-8".toMediaType()))
            .apply { if (sign != null) header("Sign", sign) }.build()
        client.newCall(request).execute().use { rsp ->
            if (!rsp.isSuccessful) return rsp.code to null
            val plain = String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(rsp.body!!.string())))
            return rsp.code to JsonParser.parseString(plain).asJsonObject
        }
    }

    /**
     * second!! fails the test on any non-2xx status; a request without a token still gets HTTP
     * 200, and the refusal shows as Code 401 inside the envelope.
     */
    private fun call(path: String, token: String, busParam: Any = "") = post(path, token, busParam).second!!

    private fun login(openId: String) =
        call("/account/user_base_info_by_we_chat_login", "", mapOf("AccessToken" to "at", "OpenId" to openId)).getAsJsonObject("BusParam")

    @Test
    fun loginMakesAUserThatTheAppReadsBack() {
        val user = login("wx-open-1")
        val token = user.get("AuthToken").asString
        assertTrue(token.isNotEmpty())

        val read = call("/account/user_base_info", token)
        assertTrue(read.get("IsSuccess").asBoolean)
        assertEquals(user.get("Id").asLong, read.getAsJsonObject("BusParam").get("Id").asLong)
        // the same WeChat account logs in to the same user; a call without a token is refused
        assertEquals(user.get("Id").asLong, login("wx-open-1").get("Id").asLong)
        assertEquals(401, call("/account/user_base_info", "").get("Code").asInt)
    }

    @Test
    fun aRewardShowsInTheBalanceOnce() {
        val token = login("wx-open-2").get("AuthToken").asString
        // Reads the coin amount offered at position 2, the position claimed next; the test expects
        // a new user's balance to equal exactly this one reward.
        val coins = call("/activities/walk_coin_list", token).getAsJsonObject("BusParam").getAsJsonArray("CurrentCoinList")[2].asLong

        assertTrue(call("/activities/walk_coin", token, mapOf("Position" to 2)).get("IsSuccess").asBoolean)
        // A second claim of the same position must fail, so the balance check below proves the
        // reward was added only once.
        assertFalse(call("/activities/walk_coin", token, mapOf("Position" to 2)).get("IsSuccess").asBoolean)
        val account = call("/account/user_account_info", token).getAsJsonObject("BusParam")
        assertEquals(coins, account.get("UserGoldCoinBalance").asLong)
    }

    @Test
    fun aWrongSignIsRefused() {
        // A wrong Sign header gets 403; the accepted Sign is the md5 of a fixed prefix joined to
        // the current hour in "yyyy-MM-dd HH" form, and an empty token still yields HTTP 200.
        assertEquals(403, post("/account/user_base_info", "", sign = "0123").first)
        assertEquals(200, post("/account/user_base_info", "", sign = BackendCodec.md5("melnerex" +
            java.text.SimpleDateFormat("yyyy-MM-dd HH").format(java.util.Date()))).first)
    }
}
