/*
 * Points the adcamp client at a JDK HttpServer on a free loopback port, with encryption on, so its
 * calls go over real HTTP. The handler records the request path and the raw, still-encrypted body,
 * then answers with whatever status and reply the test set. Tests decrypt the recorded body with
 * the client's key to check the envelope. They also check how an error status, a missing network
 * and a refused connection each come back as a failed BaseRsp.
 */
package apiclient

import apiclient.converter.keyConstant
import com.google.gson.JsonParser
import com.jalvazo.bbwy.awaitTrue
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseReq
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CustomUserInfoReq
import com.melnerex.apiclient.apis.adcamp.service.AccountApi
import com.melnerex.apiclient.apis.adcamp.service.AppSettingApi
import com.melnerex.apiclient.apis.adcamp.service.UserFeelBackApi
import com.melnerex.apiclient.infrastructure.CryptoUtil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The adcamp client against a loopback backend: encrypted envelopes both ways, and failures turned into BaseRsp. */
@RunWith(RobolectricTestRunner::class)
class EnvelopeTransportTest {
    private lateinit var server: HttpServer
    /**
     * The handler reads status and reply when a request arrives, so a test sets them before its
     * call; tests that set nothing get 200 and an empty body.
     */
    private var status = 200
    private var reply = ""
    private var received = ""
    /**
     * path stays empty until a request reaches the handler, so the no-network test reads an empty
     * path as proof that nothing was sent.
     */
    private var path = ""

    @Before
    fun setUp() {
        // Port 0 lets the OS pick a free port, which setApiHost reads back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            received = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // ApiConfig is one shared instance, so every setting is applied again before each test;
        // otherwise a test's setCheckNetWork { false } or changed host would carry over to later
        // tests.
        ApiConfig.getInstance().apply {
            setEncrypt(true)
            setApiHost("http://127.0.0.1:${server.address.port}/")
            setCreateBaseReq { BaseReq(AuthToken = "token-1", PackageName = "pkg") }
            setCheckNetWork { true }
        }
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Retrofit's blocking execute; the failure tests read fields from this body, so even a 500
     * answer reaches them as a non-null BaseRsp.
     */
    private fun login() = AccountApi.accountService.getUserBaseInfoByCustom(CustomUserInfoReq(true, "walker", "pw")).execute().body()!!

    @Test
    fun requestAndResponseTravelAsEncryptedEnvelopes() {
        // The reply is sealed with the same keyConstant the client uses, since the client decrypts
        // what the server sends.
        reply = CryptoUtil.encryptDES(
            """{"Code":0,"Msg":"","IsSuccess":true,"BusMsg":"","RequestId":"r1","BusParam":{"Id":7,"AuthToken":"t7","NickName":"walker"}}""",
            keyConstant)

        val rsp = login()

        assertEquals("/account/user_base_info_by_custom", path)
        // Decrypting the captured body shows that the BaseReq factory's token and the request's
        // own fields both travel inside one encrypted envelope.
        val envelope = JsonParser.parseString(CryptoUtil.decryptDES(received, keyConstant)).asJsonObject
        assertEquals("token-1", envelope["AuthToken"].asString)
        assertEquals("walker", envelope["BusParam"].asJsonObject["CustomAccountName"].asString)
        assertTrue(rsp.isSuccess)
        assertEquals(7L, rsp.busParam!!.id)
        assertEquals("walker", rsp.busParam!!.nickName)
    }

    @Test
    fun responseCodesArriveAsAMap() {
        reply = CryptoUtil.encryptDES("""{"Code":0,"Msg":"","IsSuccess":true,"BusMsg":"","RequestId":"r2","BusParam":{"1":"失败"}}""", keyConstant)

        val rsp = runBlocking { AppSettingApi.getAllRspCode() }

        assertEquals("失败", rsp.busParam!!["1"])
    }

    @Test
    fun serverErrorBecomesFailedBaseRsp() {
        // With status 500 and an empty reply, the client turns the error into the NotFound code
        // and a message that starts with the status number.
        status = 500

        val rsp = login()

        assertFalse(rsp.isSuccess)
        assertEquals(BaseRspCode.NotFound.value, rsp.code)
        assertEquals("500服务器异常", rsp.msg)
    }

    @Test
    fun noNetworkAnswersWithoutCallingTheServer() {
        ApiConfig.getInstance().setCheckNetWork { false }

        val rsp = login()

        assertEquals(BaseRspCode.NetWorkUnavailable.value, rsp.code)
        assertFalse(rsp.isSuccess)
        assertEquals("", path)
    }

    @Test
    fun callbackFormGetsFailedBaseRspWhenNothingListens() {
        // The socket is bound to a free port and closed at once, so nothing listens there and the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        ApiConfig.getInstance().setApiHost("http://127.0.0.1:$closedPort/")
        var rsp: BaseRsp<*>? = null

        UserFeelBackApi.getFeelBackNotReadCount { rsp = it }

        // The callback can arrive later on the looper, so awaitTrue runs the main looper until rsp
        // is set or 60 s pass.
        awaitTrue { rsp != null }
        assertFalse(rsp!!.isSuccess)
        assertEquals(BaseRspCode.Fail.value, rsp!!.code)
    }
}
