// Stand-in for the app's own backend: the adcamp, news and collies API servers that the Retrofit clients of
// com.melnerex.apiclient (apiclient/, app/, codec/, converter/, interceptor/) call, and the daily-quote service
// that liketime's TodayCardActivity reads. A plain server on 127.0.0.1 that speaks the app's transport
// (BackendCodec) and keeps what the app posts in memory per user (keyed by the envelope's AuthToken).
// Every service path of the build is answered: the ones below with their logic, the others with a success
// envelope holding the empty value their return type implies. Its global settings are system properties
// (backend.*, see setting() and the README); the XSW task API's paths go to XswTaskServer.
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import kotlin.coroutines.Continuation
import retrofit2.http.GET
import retrofit2.http.POST

class BackendServer(private val port: Int = 0, private val clock: () -> Long = System::currentTimeMillis) {

    private class Fail(val code: Int, message: String) : Exception(message)

    /** A service path: the method's name (without get/Observable/Flowable) and the empty value of its payload. */
    private class Route(val name: String, val empty: Any?, val enveloped: Boolean)

    private class User(val id: Long, val nickName: String) {
        var token = ""
        var gold = 0L
        var cash = 0.0
        var withdrawn = 0.0
        val signDays = sortedSetOf<String>()
        var lotteryCount = 5
        var fragments = 0                                               // the wheel's phone fragments
        var lastDraw = 0L                                               // clock time of the last wheel draw
        var wheelVideoDay = ""; var wheelVideos = 0                     // wheel chances won by videos that day
        var withdrawCards = 0
        val walkCoins = mutableListOf(20, 30, 50, 80)
        val goldFlows = mutableListOf<Map<String, Any?>>()
        val cashFlows = mutableListOf<Map<String, Any?>>()
        val withdraws = mutableListOf<Map<String, Any?>>()
        val messages = mutableListOf<MutableMap<String, Any?>>()
        val feedbacks = mutableListOf<Map<String, Any?>>()
        val payAccounts = linkedMapOf<String, String?>()
        var videoSignCount = 0
        var videoSignDay = ""
        val scratchTimes = linkedMapOf(1L to 3, 2L to 0)            // scratch card id -> remaining times
        val scratchCodes = HashMap<Long, Pair<String, Int>>()       // card id -> winning code and gold of its drawn result
        val scratchLogs = mutableListOf<Map<String, Any?>>()
        val scratchOpened = HashMap<Long, Map<String, Any?>>()     // card id -> outcome of its ticket whose cover is open
        val wallTasks = mutableListOf<Map<String, Any?>>()
        val sportDone = IntArray(SPORT.size)
        val sportStarted = LongArray(SPORT.size)   // clock time a sport task was started, 0 when idle
        val profile = linkedMapOf("UserBirthday" to "", "UserHobby" to "", "UserEducationBackground" to "", "UserJob" to "", "UserSex" to "Male")
        var newbieReceived = false
        var commented = false
        var parentId = 0L
        var registerTime = ""
        var scoreDay = ""; var scoreCount = 0                           // coin videos (reportScore) of that day
        var browseDay = ""; val browseRewards = HashMap<String, Int>()  // timed feed rewards of that day, by item
        var shareDay = ""; var shareCount = 0; var sharesRewarded = 0   // share reports of that day
        var timePrizeTaken = false
        var strategyPrized = false                                      // the tutorial (browse-strategy) prize, once
    }

    private val gson = Gson()
    private val users = ConcurrentHashMap<String, User>()       // by auth token
    private val accounts = ConcurrentHashMap<String, User>()    // by WeChat/QQ open id
    private val ids = AtomicLong(10000)
    private val uploads = ConcurrentHashMap<String, ByteArray>()  // uploaded media by stored name
    private val routes: Map<String, Route> by lazy { scanServices() }
    @Volatile private var appVersion = 0   // AppVer of the latest request's envelope
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): BackendServer {
        routes.size // the routes are built before the first request
        val pool = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            executor = pool
            start()
        }
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                path.startsWith("/page/") -> send(ex, 200, "text/html; charset=UTF-8", page(path.removePrefix("/page/")).toByteArray())
                path == "/dsapi" -> send(ex, 200, JSON, gson.toJson(quote()).toByteArray())
                path == "/static/quote.png" -> send(ex, 200, "image/png", picture)
                path.startsWith("/sdkApi/") -> send(ex, 200, JSON, XswTaskServer.answer(path, ex.requestBody.readBytes().toString(Charsets.UTF_8)).toByteArray())
                path == "/download/bbwy.apk" -> setting("updateApk", "").takeIf { it.isNotEmpty() && Files.isRegularFile(Paths.get(it)) }
                    ?.let { send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get(it))) } ?: send(ex, 404, JSON, ByteArray(0))
                path == "/api/Upload/images" -> upload(ex)
                path.startsWith("/uploads/") -> uploads[path.removePrefix("/uploads/")]?.let { send(ex, 200, "application/octet-stream", it) }
                    ?: send(ex, 404, JSON, ByteArray(0))
                !BackendCodec.signValid(ex.requestHeaders.getFirst("Sign")) -> send(ex, 403, JSON, ByteArray(0))
                else -> api(ex, path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { send(ex, 500, JSON, ByteArray(0)) }
        } finally {
            ex.close()
        }
    }

    private fun api(ex: HttpExchange, path: String) {
        val (json, wire) = BackendCodec.open(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val req = if (json.isEmpty()) JsonObject() else JsonParser.parseString(json).asJsonObject
        val token = req.text("AuthToken") ?: req.text("AppAuthToken") ?: ""
        val bus = req.find("BusParam") as? JsonObject ?: JsonObject()
        val route = routes[path]
        val name = route?.name ?: key(path.substringAfterLast('/'))
        val user = users[token]
        appVersion = req.num("AppVer")?.toInt() ?: 0
        val reply = try {
            val data = synchronized(user ?: this) { answer(name, user, bus) }
            when {
                data !== Unanswered -> envelope(true, 0, "", data)
                route == null -> envelope(true, 0, "", emptyMap<String, Any>())
                route.enveloped -> envelope(true, 0, "", route.empty)
                else -> route.empty
            }
        } catch (f: Fail) {
            envelope(false, f.code, f.message ?: "", null)
        }
        val text = gson.toJson(reply)
        if (wire == null) send(ex, 200, JSON, text.toByteArray())
        else send(ex, 200, "text/plain; charset=UTF-8", BackendCodec.seal(text, wire).toByteArray())
    }

    /** The media upload: each multipart part is kept under a new name and its path answered, as ImageUploader reads it. */
    private fun upload(ex: HttpExchange) {
        val boundary = ("--" + ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")).toByteArray(Charsets.ISO_8859_1)
        val text = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1)
        val paths = text.split(String(boundary, Charsets.ISO_8859_1)).filter { "\r\n\r\n" in it && "filename=" in it }.map { part ->
            val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: "file"
            val key = "${ids.incrementAndGet()}_$name"
            uploads[key] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            "uploads/$key"
        }
        val reply = mapOf("success" to true, "paths" to paths, "message" to "")
        send(ex, 200, JSON, gson.toJson(reply).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        val head = ex.requestMethod == "HEAD" // the length the body would have, and no body
        if (head) ex.responseHeaders.set("Content-Length", body.size.toString())
        ex.sendResponseHeaders(status, if (body.isEmpty() || head) -1 else body.size.toLong())
        if (body.isNotEmpty() && !head) ex.responseBody.use { it.write(body) }
    }

    /** BaseRsp (PascalCase, as the adcamp and news models read it; camel case for the collies client) with
     *  the BasePageRsp keys beside it, so one envelope serves both. */
    private fun envelope(ok: Boolean, code: Int, msg: String, data: Any?): Map<String, Any?> {
        val rows = data as? List<*> ?: emptyList<Any>()
        val requestId = UUID.randomUUID().toString()
        return linkedMapOf(
            "Code" to code, "Msg" to msg, "IsSuccess" to ok, "BusMsg" to msg, "RequestId" to requestId, "BusParam" to data,
            "Rows" to rows, "Total" to rows.size, "HasNext" to false,
            "code" to code, "msg" to msg, "isSuccess" to ok, "busParam" to data
        )
    }

    // ---- endpoints with logic, by service method name ----

    private fun answer(name: String, u: User?, p: JsonObject): Any? = when (name) {
        "userbaseinfobywechatlogin", "userbaseinfobyqqlogin", "userbaseinfobywechatminiprogramlogin",
        "userbaseinfobycustom" -> baseInfo(login(p))
        "userbaseinfo" -> baseInfo(need(u))
        "useraccountinfo" -> need(u).let { mapOf("UserBalance" to it.cash, "UserGoldCoinBalance" to it.gold, "TotalAmount" to it.cash + it.withdrawn) }
        "loginout" -> { users.remove(need(u).token); emptyMap<String, Any>() }
        "appglobalsetting" -> settings()
        "appstaticpage" -> staticPages()
        "checkareaenable" -> mapOf("IsEnable" to setting("areaEnable", "true").toBoolean(), "IsReady" to true)
        "todaysignininfo" -> need(u).let {
            mapOf("TodayIsSignIn" to (today() in it.signDays), "SignInDayCount" to streak(it),
                "TomorrowSignInGold" to signGold(streak(it) + 1), "TomorrowSignInCash" to signGold(streak(it) + 1) / GOLD_TO_RMB)
        }
        "signin" -> signIn(need(u))
        "dailycheck" -> need(u).let { user ->
            val signed = if (today() in user.signDays) (streak(user) - 1) % 7 + 1 else streak(user) % 7
            (1..7).map { mapOf("DayOrder" to it, "DailyCount" to 1, "PriceUnit" to "Gold", "RewardPrice" to signGold(it).toDouble(), "SignType" to if (it <= signed) 1 else 0) }
        }
        "walkcoinlist" -> mapOf("CurrentCoinList" to need(u).walkCoins)
        "walkcoin" -> need(u).let {
            val i = p.num("Position")?.toInt() ?: -1
            val coins = it.walkCoins.getOrNull(i) ?: throw Fail(1, "没有这个金币")
            if (coins == 0) throw Fail(1, "金币已领取")
            it.walkCoins[i] = 0
            reward(it, coins.toLong(), "走路赚金币")
            emptyMap<String, Any>()
        }
        "sporttasklist" -> SPORT.indices.map { sportTask(need(u), it) }
        "startsporttask" -> need(u).let { user ->
            val i = sportIndex(p)
            if (user.sportStarted.any { it != 0L }) throw Fail(1, "同时只能做一件事哦")
            if (user.sportDone[i] >= SPORT[i].third) throw Fail(1, "今日已完成")
            user.sportStarted[i] = clock()
            emptyMap<String, Any>()
        }
        "receivesporttaskreward" -> need(u).let { user ->
            val i = sportIndex(p)
            if (sportTask(user, i)["Status"] != 1) throw Fail(1, "任务未完成")
            user.sportStarted[i] = 0
            user.sportDone[i]++
            reward(user, SPORT_COINS.toLong(), SPORT[i].first)
            mapOf("Gold" to SPORT_COINS, "Coins" to SPORT_COINS)
        }
        "jobcenterlist" -> mapOf("DailyTasks" to emptyList<Any>(), "NewGuyTask" to mapOf("IsAllTasksCompleted" to false, "NewGuyTasks" to listOf(
            mapOf("UrlType" to "HowMuchMoney", "Name" to "幸运转盘", "RewardExplain" to "抽奖赢金币", "RewardPrice" to 50.0),
            mapOf("UrlType" to "CpcSameDayFristPRize", "Name" to "刮刮卡", "RewardExplain" to "刮开赢金币", "RewardPrice" to 50.0),
            mapOf("UrlType" to "SearchTask", "Name" to "应用市场好评", "RewardExplain" to "五星好评", "RewardPrice" to 100.0),
            mapOf("UrlType" to "PlayGame", "Name" to "试玩", "RewardExplain" to "下载试玩萌虎赚钱", "RewardPrice" to 100.0))))
        "battlefieldreport" -> HOT.map { (name, heat, platform) -> mapOf("TaskName" to name, "Temperature" to heat, "FromPlatform" to platform) }
        "thewallrank" -> need(u).let { user ->
            fun amount(it: User) = Math.round(monthTasks(it).sumOf { t -> t["UserGetPrice"] as Double } * 100) / 100.0
            val ranked = accounts.values.distinct().sortedWith(compareByDescending<User> { amount(it) }.thenBy { it.id })
            fun row(it: User) = mapOf("UserId" to it.id, "UserGetAmount" to amount(it), "TaskCount" to monthTasks(it).size,
                "RegisterTime" to it.registerTime, "ChannelId" to 0, "AppId" to 1, "AppName" to "bbwy", "NickName" to it.nickName, "UserHead" to "", "LastVersion" to "")
            mapOf("TheWallRank" to ranked.take(RANK_SIZE).map(::row), "UserTheWallRankInfo" to mapOf("RankNo" to ranked.indexOf(user) + 1, "MaxCount" to RANK_SIZE,
                "UserGetAmount" to amount(user), "TaskCount" to monthTasks(user).size, "RegisterTime" to user.registerTime, "AppId" to 1, "AppName" to "bbwy"))
        }
        "taskcenterreward", "welcomeaward" ->
            need(u).let { reward(it, 100, "任务奖励"); mapOf("Gold" to 100, "Coins" to 100) }
        "channgegoldtormb" -> need(u).let {
            val gold = p.num("Gold")?.toLong() ?: 0
            if (gold <= 0 || gold > it.gold) throw Fail(1, "金币不足")
            reward(it, -gold, "金币兑换零钱")
            it.cash += gold / GOLD_TO_RMB
            it.cashFlows.add(mapOf("Reason" to "金币兑换零钱", "AddTime" to now(), "OnPrice" to gold / GOLD_TO_RMB))
            emptyMap<String, Any>()
        }
        "usergoldcoinflowamountlist", "todayusergoldcoinflowamountlist" -> need(u).goldFlows.reversed()
        "userflowamountlist" -> need(u).cashFlows.reversed()
        "luckywheel3prizeinfo" -> wheelInfo(need(u))
        // a video wins a chance once the wait after the last draw is over, up to backend.wheelVideos a day
        "watchvideotogetluckwheel3chance" -> need(u).let {
            if (wheelSeconds(it) > 0) throw Fail(1, "抽奖倒计时中，过会再来试试手气吧~")
            if (it.wheelVideoDay != today()) { it.wheelVideoDay = today(); it.wheelVideos = 0 }
            if (it.wheelVideos >= setting("wheelVideos", "10").toInt()) throw Fail(1, "今日看视频抽奖次数已用完，明天再来吧~")
            it.wheelVideos++; it.lotteryCount++; wheelInfo(it)
        }
        // backend.wheelFragmentChance percent of draws land on the fragment cell while the user has fewer than FRAGMENTS
        "fetchluckwheel3prize" -> need(u).let {
            if (it.lotteryCount <= 0) throw Fail(1, "抽奖次数已用完")
            it.lotteryCount--
            it.lastDraw = clock()
            if (it.fragments < FRAGMENTS && (1..100).random() <= setting("wheelFragmentChance", "20").toInt()) {
                it.fragments++
                mapOf("Coins" to 0, "IncrCoins" to 0, "Position" to WHEEL.indexOf(0) + 1, "Type" to 2, "IncrFragment" to "1")
            } else {
                val position = WHEEL.indices.filter { i -> WHEEL[i] > 0 }.random()
                reward(it, WHEEL[position].toLong(), "幸运转盘")
                mapOf("Coins" to WHEEL[position], "IncrCoins" to WHEEL[position], "Position" to position + 1, "Type" to 1, "IncrFragment" to "0")
            }
        }
        "luckywheel2userinfo" -> mapOf("WithdrawCardNum" to need(u).withdrawCards)
        "luckywheel2watchvideo" -> need(u).let { it.withdrawCards++; mapOf("WithdrawCardNum" to it.withdrawCards) }
        "systemwithdrawinfo" -> mapOf("List" to NORMAL_WITHDRAW.mapIndexed { i, a -> mapOf("Id" to i + 1, "Amount" to a, "CashRemark" to "") })
        "userthewallinfo" -> need(u).let { mapOf("UserId" to it.id, "Limit" to it.cash) }  // what a fast withdraw may take
        "userwithdrawaccountinfo" -> need(u).payAccounts
        "setalipayaccountinfo" -> need(u).let {
            it.payAccounts["AliPayRealName"] = p.text("AliPayRealName"); it.payAccounts["AliPayAccount"] = p.text("AliPayAccount")
            emptyMap<String, Any>()
        }
        "setwechataccountinfo" -> need(u).let {
            it.payAccounts["WeChatRealName"] = p.text("WechatRealName"); it.payAccounts["WeChatAccount"] = p.text("WechatAccount")
            emptyMap<String, Any>()
        }
        // the first form's Price is the Id of a normal withdraw rule (systemwithdrawinfo), the others carry the amount
        "submitwithdrawapply" -> withdraw(need(u), p, NORMAL_WITHDRAW.getOrElse((p.num("Price") ?: 0.0).toInt() - 1) { 0.0 })
        "submitwithdrawapply2", "submitwithdrawapply3" -> withdraw(need(u), p, p.num("Price") ?: 0.0)
        // activity withdrawals: one rule whose condition is today's video sign-in; Amount is the rule's Id
        "checkusercanwithdrawal" -> mapOf("CanWithdrawal" to true)
        "activitywithdrawallist" -> listOf(mapOf("Id" to ACTIVITY_RULE_ID, "WithdrawalSill" to 0.3, "CashRemark" to "", "AuditType" to "Audit",
            "RouleList" to listOf(mapOf("Id" to 1, "FinshTaskName" to "看视频签到", "FinshTaskType" to "IsWatchVideoSignIn",
                "FinshedTaskCount" to (if (need(u).videoSignDay == today()) 1 else 0), "FinshTaskCount" to 1))))
        "launchactivitywithdrawal" -> need(u).let {
            if (it.videoSignDay != today()) throw Fail(1, "提现条件未完成")
            withdraw(it, p, if (p.num("Amount")?.toLong() == ACTIVITY_RULE_ID) 0.3 else 0.0)
        }
        "userwithdrawlist" -> need(u).withdraws.reversed()
        "userwithdrawdetails" -> need(u).withdraws.firstOrNull { it["Id"] == (p.num("WithdrawId") ?: p.num("Id"))?.toLong() } ?: throw Fail(1, "没有这条提现")
        "message" -> need(u).messages.reversed()
        "quickgetmessage" -> need(u).messages.filter { it["HaveRead"] == false }.map { m -> HashMap(m).also { m["HaveRead"] = true } }
        "addfeelback" -> need(u).let {
            it.feedbacks.add(mapOf("Id" to ids.incrementAndGet(), "TopicType" to p.text("Type"), "TopicContent" to p.text("Content"),
                "TopicImg1" to (p.text("Img1") ?: ""), "TopicImg2" to (p.text("Img2") ?: ""), "TopicImg3" to (p.text("Img3") ?: ""),
                "AddTime" to now(), "TopicState" to "NotReplied"))
            emptyMap<String, Any>()
        }
        "feelbacklist" -> need(u).feedbacks.reversed()
        "feelbacknotreadcount" -> 0
        "todaywatchvideosignininfo" -> need(u).let { v ->
            mapOf("TodayIsSignIn" to (v.videoSignDay == today()), "SignInDayCount" to v.videoSignCount, "FutureSignInInfos" to
                (v.videoSignCount + 1..minOf(v.videoSignCount + 3, 30)).map { mapOf("DayOrder" to it, "PriceUnit" to "Gold", "RewardPrice" to signGold(it).toDouble()) })
        }
        "watchvideosignin" -> need(u).let {
            if (it.videoSignDay == today()) throw Fail(1, "今日已签到")
            it.videoSignDay = today(); it.videoSignCount++
            reward(it, signGold(it.videoSignCount).toLong(), "视频签到")
            mapOf("Gold" to signGold(it.videoSignCount), "SignInDayCount" to it.videoSignCount)
        }
        "dailywatchvideocheck" -> need(u).let { v -> (1..30).map { mapOf("DayOrder" to it, "DailyCount" to 1, "PriceUnit" to "Gold", "RewardPrice" to signGold(it).toDouble(), "SignType" to if (it <= v.videoSignCount) 1 else 0) } }
        "scratchticketlist" -> need(u).scratchTimes.map { (id, n) -> mapOf("Id" to id, "Title" to SCRATCH[id]!!.third, "ImgSrc" to "", "RemainingTimes" to n, "IsPlayIncentiveVideo" to false) }
        "foreknowscratchticketresult" -> need(u).let {
            val id = p.num("Id")?.toLong() ?: 0
            if ((it.scratchTimes[id] ?: 0) <= 0) throw Fail(1, "此刮刮卡次数已用完")
            val drawn = it.scratchCodes.getOrPut(id) { UUID.randomUUID().toString() to SCRATCH[id]!!.second }
            mapOf("RewardType" to SCRATCH[id]!!.first, "RewardAmount" to drawn.second, "IsAward" to true, "WinningCode" to drawn.first)
        }
        "openscratchticket" -> need(u).let {
            val id = p.num("CouponId")?.toLong() ?: 0
            val drawn = if (p.num("TaskId") == 0.0) it.scratchCodes.remove(id) else null
            if (drawn != null) it.scratchTimes[id] = (it.scratchTimes[id] ?: 1) - 1
            val won = drawn != null && p.text("FormId") == drawn.first
            val type = SCRATCH[id]?.first ?: 0
            if (won) when (type) {   // the card's type: 0 gold, 1 cash, 2 withdraw coupons
                0 -> reward(it, drawn!!.second.toLong(), "刮刮卡")
                1 -> { it.cash += drawn!!.second; it.cashFlows.add(mapOf("Reason" to "刮刮卡", "AddTime" to now(), "OnPrice" to drawn.second.toDouble())) }
                else -> it.withdrawCards += drawn!!.second
            }
            if (drawn != null) it.scratchLogs.add(mapOf("CreatedAt" to now(), "IsScratchTicketAgain" to false, "Amount" to if (won) drawn.second else 0, "Type" to type, "TicketTypeId" to id))
            val outcome = mapOf("IsReward" to won, "RewardType" to type, "RewardAmount" to if (won) drawn!!.second else 0)
            if (drawn != null) it.scratchOpened[id] = outcome
            // the second layer (TaskId 1) shows what its ticket's cover won, paying nothing again
            if (p.num("TaskId") == 0.0) outcome else it.scratchOpened.remove(id) ?: outcome
        }
        "scratchticketrewardlog" -> need(u).scratchLogs.reversed()
        "usertasklist" -> need(u).wallTasks.reversed()
        "prefectuserinformation" -> need(u).let {
            it.profile["UserJob"] = p.text("UserJob") ?: ""; it.profile["UserEducationBackground"] = p.text("EducationBackground") ?: ""
            it.profile["UserHobby"] = p.text("UserHobby") ?: ""; it.profile["UserBirthday"] = p.text("UserBirthday") ?: ""
            it.profile["UserSex"] = p.text("UserSex") ?: "Male"
            emptyMap<String, Any>()
        }
        "receivenoviceuserredenvelope", "receivenoviceuserredenvelope2" -> need(u).let {
            if (it.newbieReceived) throw Fail(1, "新人红包已领取")
            it.newbieReceived = true
            it.cash += NEWBIE_RMB
            it.cashFlows.add(mapOf("Reason" to "新人红包", "AddTime" to now(), "OnPrice" to NEWBIE_RMB))
            mapOf("PriceUnit" to "Rmb", "GetPrice" to NEWBIE_RMB)
        }
        "checkappappmarketcomment" -> mapOf("AlreadyCommented" to need(u).commented, "NotqualifiedToComment" to false)
        "appmarketcommentprize" -> need(u).let {
            if (it.commented) throw Fail(1, "已领取好评奖励")
            it.commented = true
            reward(it, 500, "应用市场好评")
            emptyMap<String, Any>()
        }
        "isbrowsestrategy" -> need(u).strategyPrized
        "browsestrategy", "browsestrategyprize" -> need(u).let {
            if (it.strategyPrized) throw Fail(1, "已领取攻略奖励")
            it.strategyPrized = true
            reward(it, 100, "浏览攻略")
            emptyMap<String, Any>()
        }
        "bindinvitationcode" -> need(u).let { me ->
            if (me.parentId != 0L) throw Fail(1, "已绑定邀请码")
            val code = p.text("InvitationCode") ?: ""
            val parent = accounts.values.firstOrNull { it.id.toString() == code }
                ?.takeIf { it !== me } ?: throw Fail(1, "邀请码不存在")
            me.parentId = parent.id
            emptyMap<String, Any>()
        }
        "invitationbaseinfo" -> need(u).let {   // one link card for the Mine invite entry (location 1)
            val link = baseUrl + "invite?code=" + it.id
            mapOf("Title" to "邀请好友", "Content" to "一起走路赚钱", "QRCodeUrl" to link, "Remark" to "邀请码 " + it.id,
                "InvitationShare" to listOf(mapOf("LinkUrl" to link, "Title" to "邀请好友", "Content" to "填写邀请码 " + it.id, "ShareImg1" to "",
                    "ShareMultipleChannel" to listOf("WeChatFriend", "WeChatFriendCircle", "QQFriend", "QQSpace"), "ShareLocation" to 1, "ShareTemplate" to "LinkThumbnails")))
        }
        // coin videos: Score 0 asks for the next amount, a positive Score claims it; NextScore 0 once the day's are used
        "reportscore" -> need(u).let {
            if (it.scoreDay != today()) { it.scoreDay = today(); it.scoreCount = 0 }
            val score = p.num("Score")?.toInt() ?: 0
            if (score > 0) {
                if (score != VIDEO_SCORES.getOrNull(it.scoreCount)) throw Fail(1, "激励视频已抢光")
                reward(it, score.toLong(), "看视频奖励")
                it.scoreCount++
            }
            mapOf("Score" to score, "NextScore" to VIDEO_SCORES.getOrElse(it.scoreCount) { 0 })
        }
        // the feed's timed reward: a round of BROWSE_SECONDS pays BROWSE_COINS, BROWSE_PER_ITEM rounds an item, BROWSE_PER_DAY a day
        "reportarticlebrowsinghistory", "reportbrowsinghistory" -> browseState(need(u), p)
        "receivebrowserreward" -> need(u).let {
            val state = browseState(it, p)
            if (state["HasTodayReward"] != true || state["HasNextReward"] != true) throw Fail(1, "奖励已领完")
            if ((p.num("ReadTime") ?: 0.0) < BROWSE_SECONDS) throw Fail(1, "浏览时间不足")
            it.browseRewards.merge(browseKey(p), 1, Int::plus)
            reward(it, BROWSE_COINS.toLong(), if (p.text("Type") == "Article") "阅读奖励" else "视频奖励")
            browseState(it, p) + ("RewardPrice" to BROWSE_COINS)
        }
        // share reports: each share is counted; the first SHARE_PER_DAY reported shares of a day pay SHARE_COINS
        "todayshareinvitationurl" -> need(u).let { shareDay(it); it.shareCount++; emptyMap<String, Any>() }
        "sharedinvitationurl" -> need(u).let {
            shareDay(it)
            if (it.sharesRewarded >= SHARE_PER_DAY) throw Fail(1, "今日分享奖励已领完")
            it.sharesRewarded++
            reward(it, SHARE_COINS.toLong(), "分享邀请")
            emptyMap<String, Any>()
        }
        // the limited-time activity: TIME_TASKS finished wall tasks win TIME_PRIZE yuan, once
        "usertimeactivityinfo" -> need(u).let { mapOf("IsShow" to !it.timePrizeTaken, "TaskCount" to minOf(it.wallTasks.size, TIME_TASKS), "TotalCount" to TIME_TASKS,
            "PendingAmount" to if (it.timePrizeTaken) 0.0 else TIME_PRIZE) }  // the prize still to be credited
        "usertimeactivityprize" -> need(u).let {
            when {
                it.timePrizeTaken -> mapOf("IsPrize" to false, "Reason" to "活动奖励已领取")
                it.wallTasks.size < TIME_TASKS -> mapOf("IsPrize" to false, "Reason" to "再完成${TIME_TASKS - it.wallTasks.size}个任务可得${TIME_PRIZE}元")
                else -> {
                    it.timePrizeTaken = true
                    it.cash += TIME_PRIZE
                    it.cashFlows.add(mapOf("Reason" to "限时活动奖励", "AddTime" to now(), "OnPrice" to TIME_PRIZE))
                    mapOf("IsPrize" to true, "Reason" to null)
                }
            }
        }
        // the hall's marquee: every user's finished wall tasks (type 0) and withdraw requests (type 1), newest first
        "notice" -> accounts.values.distinct().flatMap { a ->
            a.wallTasks.map { t -> t["CreateTime"] as String to mapOf("NickName" to a.nickName, "TaskName" to t["TaskName"], "UserHead" to "",
                "UserGetPrice" to t["UserGetPrice"], "ThirdChannel" to 0, "Type" to 0) } +
            a.withdraws.map { w -> w["CreateTime"] as String to mapOf("NickName" to a.nickName, "TaskName" to null, "UserHead" to "", "UserGetPrice" to w["Amount"],
                "ThirdChannel" to if ("WeChat" in w["ThirdChannel"].toString()) 1 else 2, "Type" to 1) }
        }.sortedByDescending { it.first }.take(NOTICE_SIZE).map { it.second }
        "completedtasknotice" -> accounts.values.distinct().flatMap { a ->
            a.wallTasks.map { t -> mapOf("AppId" to 1, "UserId" to a.id, "UserGetPrice" to t["UserGetPrice"], "FromPlatform" to t["FromPlatform"],
                "TaskName" to t["TaskName"], "CreateTime" to t["CreateTime"]) }
        }.sortedByDescending { it["CreateTime"] as String }.take(NOTICE_SIZE)
        // a ranked user's wall earnings by platform (RankId is the user's id)
        "thewallrankitemdetail" -> monthTasks(accounts.values.firstOrNull { it.id == p.num("RankId")?.toLong() } ?: throw Fail(1, "没有这个用户"))
            .groupBy { it["FromPlatform"] }.map { (platform, tasks) -> mapOf("FromPlatform" to platform, "Amount" to tasks.sumOf { it["UserGetPrice"] as Double }, "TaskCount" to tasks.size) }
        else -> Unanswered
    }

    /** An offer-wall partner reports a task the user (by WeChat/QQ open id) finished; it shows in their task list. */
    fun reportWallTask(openId: String, taskName: String, price: Double, platform: Int) {
        accounts[openId]?.wallTasks?.add(mapOf("TaskId" to ids.incrementAndGet().toString(), "UserGetPrice" to price, "FromPlatform" to platform,
            "TaskName" to taskName, "TaskOrderId" to UUID.randomUUID().toString(), "CreateTime" to now()))
    }

    private fun need(u: User?): User = u ?: throw Fail(401, "请先登录")

    private fun browseState(u: User, p: JsonObject): Map<String, Any?> {
        if (u.browseDay != today()) { u.browseDay = today(); u.browseRewards.clear() }
        return mapOf("HasNextReward" to ((u.browseRewards[browseKey(p)] ?: 0) < BROWSE_PER_ITEM), "HasTodayReward" to (u.browseRewards.values.sum() < BROWSE_PER_DAY),
            "RewardConfig" to true, "IsContinuousTiming" to true, "SingleTimes" to BROWSE_SECONDS)
    }

    private fun browseKey(p: JsonObject) = p.text("Type") + ":" + p.num("Id")?.toLong()

    private fun shareDay(u: User) {
        if (u.shareDay != today()) { u.shareDay = today(); u.shareCount = 0; u.sharesRewarded = 0 }
    }

    private fun login(p: JsonObject): User {
        val openId = p.text("OpenId") ?: p.text("AccessToken") ?: UUID.randomUUID().toString()
        val user = accounts.getOrPut(openId) {
            User(ids.incrementAndGet(), "用户" + openId.takeLast(4)).apply {
                registerTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(clock()))
                messages.add(mutableMapOf("Id" to ids.incrementAndGet(), "MessageContent" to "欢迎加入！", "ReceiveTime" to now(), "HaveRead" to false))
            }
        }
        users.remove(user.token)
        user.token = UUID.randomUUID().toString().replace("-", "")
        users[user.token] = user
        return user
    }

    private fun baseInfo(u: User) = mapOf(
        "Id" to u.id, "AuthToken" to u.token, "NickName" to u.nickName, "UserHead" to "", "InvitationCode" to u.id.toString(),
        "RegisterTime" to u.registerTime, "IsNewerPrize" to 0, "ParentUserId" to u.parentId
    ) + u.profile

    private fun reward(u: User, gold: Long, reason: String) {
        u.gold += gold
        u.goldFlows.add(mapOf("Reason" to reason, "AddTime" to now(), "OnPrice" to gold))
    }

    private fun streak(u: User): Int {
        var days = 0
        val day = SimpleDateFormat("yyyy-MM-dd")
        val start = if (today() in u.signDays) 0 else 1
        while (day.format(Date(System.currentTimeMillis() - (days + start) * DAY)) in u.signDays) days++
        return days
    }

    /** A sport task as the list shows it: seconds left while it runs, status 1 once its time is up. */
    private fun sportTask(u: User, i: Int): Map<String, Any?> {
        val (title, seconds, upCount) = SPORT[i]
        val started = u.sportStarted[i]
        val left = if (started == 0L) 0 else maxOf(0L, seconds - (clock() - started) / 1000).toInt()
        val status = if (started != 0L && left == 0) 1 else if (u.sportDone[i] >= upCount) 2 else 0
        return mapOf("TaskId" to i + 1, "BigTitle" to title, "SmallTitle" to "${seconds / 60}分钟", "IconUrl" to "", "Coins" to SPORT_COINS,
            "DoneCount" to u.sportDone[i], "UpCount" to upCount, "Seconds" to left, "Status" to status, "IsDouble" to 0, "IsSport" to 1, "TaskType" to 1)
    }

    private fun sportIndex(p: JsonObject) = (p.num("WalkCoinId")?.toInt() ?: 0).minus(1).takeIf { it in SPORT.indices } ?: throw Fail(1, "没有这个任务")

    private fun signGold(day: Int) = 10 * ((day - 1) % 7 + 1)

    private fun signIn(u: User): Map<String, Any?> {
        if (today() in u.signDays) throw Fail(1, "今日已签到")
        u.signDays.add(today())
        val gold = signGold(streak(u))
        reward(u, gold.toLong(), "每日签到")
        return mapOf("Gold" to gold, "SignInDayCount" to streak(u))
    }

    private fun wheelInfo(u: User) = mapOf(
        "PrizeInfo" to mapOf("Fragment" to u.fragments.toString(), "LotteryCount" to u.lotteryCount, "Seconds" to wheelSeconds(u)),
        "PrizeList" to WHEEL.mapIndexed { i, c ->
            mapOf("Coins" to c, "Fragment" to if (c == 0) "1" else "0", "Position" to i + 1, "TaskId" to 0, "TaskType" to 0, "Type" to if (c == 0) 2 else 1)
        }
    )

    /** Seconds left of the wait of backend.wheelWait seconds after the user's last wheel draw. */
    private fun wheelSeconds(u: User) =
        if (u.lastDraw == 0L) 0 else maxOf(0L, setting("wheelWait", "120").toLong() - (clock() - u.lastDraw) / 1000).toInt()

    /** The user's wall tasks of the current month, which the monthly rank counts and sums. */
    private fun monthTasks(u: User) = u.wallTasks.filter { (it["CreateTime"] as String).startsWith(today().take(7)) }

    private fun withdraw(u: User, p: JsonObject, amount: Double): Map<String, Any?> {
        if (amount <= 0 || amount > u.cash + 1e-9) throw Fail(1, "余额不足")
        u.cash -= amount
        u.withdrawn += amount
        val id = ids.incrementAndGet()
        u.withdraws.add(mapOf("Id" to id, "CreateTime" to now(), "Amount" to amount, "AmountToCredit" to amount,
            "ThirdChannel" to (p.text("PaymentChannel") ?: p.text("ChannelType") ?: "AliPay"), "CashState" to "Auditing"))
        u.cashFlows.add(mapOf("Reason" to "提现", "AddTime" to now(), "OnPrice" to -amount))
        return mapOf("Id" to id, "EstimatedArrivalTime" to SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + DAY)))
    }

    // ---- global settings (shape of AppSettingsLoader's settingsJson), static pages, daily quote ----

    private fun staticPages() = PAGES.map { (key, name) -> mapOf("PageKey" to key, "PageName" to name, "DataUrl" to baseUrl + "page/" + key) }

    private fun page(key: String): String {
        val name = PAGES.firstOrNull { it.first == key }?.second ?: key
        return "<html><head><meta charset=\"utf-8\"><title>$name</title></head><body><h1>$name</h1><p>$name</p></body></html>"
    }

    /** A setting of the stand-in: the system property backend.[name], else [default]. */
    private fun setting(name: String, default: String): String = System.getProperty("backend.$name") ?: default

    private fun settings(): Map<String, Any?> = linkedMapOf(
        "UpGrande" to setting("latestVersionCode", "2").toInt().let { latest ->   // offered when newer than the AppVer the app posts
            mapOf("IsUpGrande" to (latest > appVersion), "IsForceUpGrande" to setting("forceUpdate", "false").toBoolean(), "NewVersionNo" to latest,
                "DownloadLink" to baseUrl + "download/bbwy.apk", "NewVersionDesc" to setting("updateNotes", "新版本 $latest：修复问题，提升稳定性"))
        },
        "SDKSetting" to mapOf("ThirdAds" to listOf(mapOf("ThirdAdsKey" to "Sougou", "ThirdAdsValue" to emptyList<Any>())),
            "XianWanAppId" to "xw-app", "XianWanAppSecret" to "xw-secret", "DuoYouAppId" to "dy-app", "DuoYouAppSecret" to "dy-secret"),
        "AppSetting" to mapOf("EnName" to "bbwy", "PackName" to "com.jalvazo.bbwy", "WeChatAppId" to "", "WeChatAppSecret" to "",
            "QqAppId" to "", "QqAppSecret" to "", "PushAppKey" to "", "State" to "Normal", "GoldToRmb" to GOLD_TO_RMB.toInt()),
        "AppStaticPage" to staticPages(),
        "OpenScreen" to mapOf("Id" to 0, "OrderBy" to 0, "ShowTimes" to 0, "IsDefault" to false),
        "MenuSetting" to MENU.mapIndexed { i, (id, name) ->
            mapOf("IsVisible" to true, "Id" to 10414 + i, "MenuName" to name, "SortIndex" to i + 1, "AppId" to 1, "IdName" to id)
        },
        "EntryControlItemSetting" to mapOf("QQ" to setting("qqGroup", "123456789"), "TogetherAdWeight" to "10:1:0:0", "GoldExchangeIsAllow" to true,
            "LuckyDrawIsAllow" to true, "MaskAd" to false, "ShowToTop" to true, "TheWallStrict" to false, "CloseFastEarn" to false,
            "AppMarketCommentEnable" to setting("marketComment", "true").toBoolean()),
        "MyEntryControlItemSetting" to mapOf("LuckyDraw" to true, "IncentiveVideo" to true),
        "CashWithdrawalItemSetting" to mapOf("AliPay" to true, "WechatPay" to true),
        "HallMainTabs" to setting("hallTabs", "1,2,3").split(',').mapNotNull { HALL_TABS[it.trim().toIntOrNull()] }.map { (id, title) -> mapOf("Id" to id, "Title" to title, "BtnName" to "去完成") },
        "IsSkipRoot" to false, "IsSkipSimulator" to false, "ForeGroundRedPacket" to "", "BackGroundRedPacket" to "",
        "NewbieTaskPrizeUnit" to "Gold", "NewbieTaskPrize" to 300, "NewsHomeListCmGames" to "", "TimerRewardTimesControl" to 3,
        "IsTimerRewardIncentiveVideoNeedDownload" to false, "IntervalIncentiveVideoTime" to 360, "FastFunnyUnderLineType" to 0,
        "FastEarnWill" to 0, "NeedToShow" to true, "PupNewVerTimeLimit" to "2020-8-5", "WukongNewVerTimeLimit" to "2020-8-5",
        "TheWallWechatGroupQRCode" to setting("wechatGroupQRCode", baseUrl + "static/quote.png"), "TheWallQQGroupQRCode" to setting("qqGroupQRCode", baseUrl + "static/quote.png"),
        "TheWallQQGroup" to setting("qqGroup", "123456789"), "TheWallWechatGroup" to setting("wechatGroup", "bbwy_group")
    )

    /** The daily-quote service's answer (note, content, picture), one quote a day in turn. */
    private fun quote(): Map<String, Any?> {
        val (note, content) = QUOTES[(System.currentTimeMillis() / DAY % QUOTES.size).toInt()]
        return mapOf("dateline" to today(), "note" to note, "content" to content, "picture" to baseUrl + "static/quote.png")
    }

    private val picture: ByteArray by lazy {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, 0x3366CC)
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    // ---- the service paths of the build, read from the Retrofit interfaces on the class path ----

    private fun scanServices(): Map<String, Route> {
        val found = HashMap<String, Route>()
        val loader = javaClass.classLoader
        for (url in loader.getResources("com/melnerex/apiclient/apis")) {
            val uri = url.toURI()
            if (uri.scheme == "jar") runCatching { FileSystems.newFileSystem(uri, emptyMap<String, Any>()) }
            Files.walk(Paths.get(uri)).use { files ->
                files.map { it.toString() }.filter { "/service/" in it && it.endsWith(".class") }.forEach { file ->
                    val cls = runCatching { Class.forName(file.substring(file.indexOf("com/melnerex/")).removeSuffix(".class").replace('/', '.'), false, loader) }
                        .getOrNull()?.takeIf { it.isInterface } ?: return@forEach
                    for (m in runCatching { cls.declaredMethods }.getOrDefault(emptyArray())) {
                        val path = m.getAnnotation(POST::class.java)?.value ?: m.getAnnotation(GET::class.java)?.value ?: continue
                        val last = m.genericParameterTypes.lastOrNull() as? ParameterizedType
                        val type = if (last?.rawType == Continuation::class.java) (last.actualTypeArguments[0] as? WildcardType)?.lowerBounds?.firstOrNull() ?: Any::class.java
                            else m.genericReturnType
                        found["/" + path.trimStart('/')] = route(key(m.name.removeSuffix("Observable").removeSuffix("Flowable")), type)
                    }
                }
            }
        }
        return found
    }

    private fun route(name: String, type: Type): Route {
        var t = type
        while (true) {
            val raw = rawOf(t)
            when {
                raw.simpleName == "BaseRsp" -> return Route(name, emptyOf((t as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java), true)
                raw.simpleName == "BasePageRsp" -> return Route(name, emptyList<Any>(), true)
                t is ParameterizedType && t.actualTypeArguments.size == 1 && !Collection::class.java.isAssignableFrom(raw) -> t = t.actualTypeArguments[0]
                else -> return Route(name, emptyOf(t), false)
            }
        }
    }

    private fun rawOf(t: Type): Class<*> = when (t) {
        is Class<*> -> t
        is ParameterizedType -> t.rawType as Class<*>
        is WildcardType -> rawOf(t.upperBounds[0])
        else -> Any::class.java
    }

    private fun emptyOf(t: Type): Any {
        val c = rawOf(t)
        return when {
            Collection::class.java.isAssignableFrom(c) || c.isArray -> emptyList<Any>()
            c == java.lang.Boolean::class.java || c == java.lang.Boolean.TYPE -> false
            Number::class.java.isAssignableFrom(c) || c.isPrimitive -> 0
            c == String::class.java -> ""
            else -> emptyMap<String, Any>()
        }
    }

    private object Unanswered

    companion object {
        private const val JSON = "application/json;charset=utf-8"
        private const val DAY = 86_400_000L
        private const val GOLD_TO_RMB = 10000.0
        private const val NEWBIE_RMB = 0.3
        /** Coins of the wheel's cells; the 0 cell is the phone fragment's, FRAGMENTS of which make a phone. */
        private val WHEEL = listOf(10, 20, 50, 100, 5, 30, 0, 15)
        private const val FRAGMENTS = 10
        /** Timed sport tasks: title, seconds, times a day. */
        private val SPORT = listOf(Triple("散步", 300, 3), Triple("慢跑", 600, 2), Triple("跳绳", 180, 2))
        private const val SPORT_COINS = 30
        private const val RANK_SIZE = 100
        /** This week's hot wall tasks: name, heat, wall platform (99 is one the app cannot open). */
        private val HOT = listOf(Triple("开心消消乐", 98, 24), Triple("星际冒险", 87, 21), Triple("答题王者", 76, 99), Triple("欢乐斗地主", 65, 9))
        /** Amounts of the normal withdraw rules, Id = index + 1. */
        private val NORMAL_WITHDRAW = listOf(0.3, 1.0, 5.0, 10.0)
        private const val ACTIVITY_RULE_ID = 101L
        /** Coin videos of a day, each one's coins in turn. */
        private val VIDEO_SCORES = listOf(100, 80, 60, 50, 40)
        private const val BROWSE_SECONDS = 30
        private const val BROWSE_COINS = 20
        private const val BROWSE_PER_ITEM = 3
        private const val BROWSE_PER_DAY = 30
        private const val SHARE_COINS = 200
        private const val SHARE_PER_DAY = 3
        private const val TIME_TASKS = 3
        private const val TIME_PRIZE = 1.0
        private const val NOTICE_SIZE = 20
        /** Scratch card types as the app names them (ScratchTicketLogAdapter): reward type (0 gold, 1 cash, 2 coupons), amount, title. */
        private val SCRATCH = mapOf(1L to Triple(0, 200, "200金币"), 2L to Triple(0, 500, "500金币"), 3L to Triple(0, 800, "800金币"),
            4L to Triple(1, 5, "5元现金"), 5L to Triple(1, 10, "10元现金"), 6L to Triple(2, 1, "提现券"))
        /** The hall pages HallMainFragment knows: 1 the task hall, 2 DuoYou, any other XianWan. */
        private val HALL_TABS = mapOf(1 to (1 to "任务大厅"), 2 to (2 to "多游"), 3 to (3 to "闲玩"))
        /** Every tab id BottomTabFactory knows, in bottom-bar order. */
        private val MENU = listOf(
            "walk_to_earn" to "走路", "walk_statistic" to "步数", "lucky_wheel" to "转盘", "task_center" to "赚钱",
            "huoshan" to "视频", "xian_wan" to "大厅", "time" to "时间", "target" to "目标", "memo" to "便签", "mine" to "我的", "mine_earn" to "收益"
        )
        private val PAGES = listOf(
            "TUTORIAL" to "赚钱指南", "FAQ" to "常见问题", "ABOUT_US" to "关于我们", "USER_AGREEMENT" to "用户协议",
            "PRIVACY_AGREEMENT" to "隐私协议", "DELETE_ACCOUNT" to "账号注销",
            "ON_CLICK_THE_READ_FLOATING_WINDOW" to "计时奖励说明"
        )
        private val QUOTES = listOf(
            "每一步都算数。" to "Every step counts.",
            "时间是最公平的礼物。" to "Time is the fairest gift.",
            "今天的努力是明天的底气。" to "Today's effort is tomorrow's confidence."
        )

        /** Service path segment or method name, as one key: no "get" prefix, no underscores, lower case. */
        private fun key(name: String) = name.replace("_", "").replace("-", "").lowercase().removePrefix("get")

        private fun today() = SimpleDateFormat("yyyy-MM-dd").format(Date())
        private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

        private fun JsonObject.find(name: String): JsonElement? =
            entrySet().firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.takeUnless { it.isJsonNull }
        private fun JsonObject.text(name: String): String? = find(name)?.takeIf { it.isJsonPrimitive }?.asString
        private fun JsonObject.num(name: String): Double? = runCatching { find(name)?.asDouble }.getOrNull()

        /** Runs on its own: port from the first argument (default 18080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 18080).start()
            println("backend stand-in at " + server.baseUrl)
            Thread.currentThread().join()
        }
    }
}
