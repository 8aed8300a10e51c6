// Stand-in for the XSW task API that com.jalvazo.bbwy.ads.TaskApi posts to (sdkApi/task/getList and
// sdkApi/task/oneHourAuthTaskList), answered on the backend stand-in's address: TaskApi's base address is the
// setting xsw.baseUrl, by default the backend's. It checks the posted sign as the API defines it (MD5 of the
// sorted non-empty fields joined as key=value& with key=<secret> last; the secret is the system property
// xsw.appSecret, by default the app's xsw_app_secret) and pages its task list by the posted pageNum/pageSize:
// orderType 0 lists every task by reward, 1-4 the tasks of one type; the one-hour list the tasks reviewed within an hour.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest

object XswTaskServer {
    private class Task(val id: Long, val title: String, val project: String, val type: Int, val price: Double, val total: Long, val done: Long, val oneHour: Boolean)

    /** Task types by orderType 1-4, as HallListFragment asks for them. */
    private val TYPES = listOf("", "简单任务", "游戏试玩", "注册下载", "其他")
    private val TASKS = listOf(
        Task(1, "关注公众号", "悬赏任务", 1, 0.5, 500, 120, true), Task(2, "浏览商品30秒", "悬赏任务", 1, 0.3, 800, 340, true),
        Task(3, "消消乐通关第10关", "开心消消乐", 2, 3.0, 200, 45, false), Task(4, "试玩星际冒险5分钟", "星际冒险", 2, 1.2, 300, 90, true),
        Task(5, "注册并登录", "记账本", 3, 1.5, 400, 160, true), Task(6, "下载注册领红包", "天气通", 3, 2.0, 300, 80, false),
        Task(7, "填写问卷", "问卷星", 4, 0.8, 600, 210, true), Task(8, "拍照上传", "街景采集", 4, 1.0, 250, 30, false)
    )
    private val gson = Gson()

    /** The JSON answer to a POST of [body] on [path]. */
    fun answer(path: String, body: String): String {
        val req = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: return fail("参数错误")
        val fields = req.entrySet().filter { it.key != "sign" }.associate { it.key to it.value.asString }
        if (req.get("sign")?.asString != sign(fields, System.getProperty("xsw.appSecret") ?: "placeholder-xsw-app-secret")) return fail("签名错误")
        val order = req.int("orderType")
        val tasks = when {
            path.endsWith("/task/oneHourAuthTaskList") -> TASKS.filter { it.oneHour }
            path.endsWith("/task/getList") && order == 0 -> TASKS.sortedByDescending { it.price }
            path.endsWith("/task/getList") && order in 1 until TYPES.size -> TASKS.filter { it.type == order }
            else -> return fail("接口不存在")
        }
        val size = req.int("pageSize").coerceAtLeast(1)
        val page = tasks.drop((req.int("pageNum").coerceAtLeast(1) - 1) * size).take(size).map {
            mapOf("taskId" to it.id, "taskTitle" to it.title, "projectName" to it.project, "taskTypeStr" to TYPES[it.type], "rewardPrice" to it.price,
                "rewardNum" to it.total, "appliedNum" to it.done + 1, "completedNum" to it.done, "remainNum" to it.total - it.done)
        }
        return gson.toJson(mapOf("code" to 2000, "message" to "success", "extend" to mapOf("list" to page, "total" to tasks.size)))
    }

    private fun fail(message: String) = gson.toJson(mapOf("code" to 4000, "message" to message))

    private fun JsonObject.int(name: String) = get(name)?.asString?.toIntOrNull() ?: 0

    private fun sign(fields: Map<String, String>, secret: String): String {
        val text = fields.keys.sorted().filter { fields[it]!!.trim().isNotEmpty() }.joinToString("") { it + "=" + fields[it]!!.trim() + "&" } + "key=" + secret
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
