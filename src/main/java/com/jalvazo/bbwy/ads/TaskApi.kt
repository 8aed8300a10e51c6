/*
 * Calls the task service in two ways: the two fetch functions send signed JSON POST requests to
 * task-list endpoints, and the open/show functions launch screens through XSWManager. Each fetch
 * builds a string parameter map, signs it with buildSignature using the app secret, and posts it
 * to the base URL plus a fixed path. Results or error texts are posted to the main thread through
 * ThreadUtils.runOnMainThreadLater. The open/show functions first call ensureConfigured, so
 * XSWManager gets its config once before any screen opens. The lazily built client and the
 * configured flag are the shared state.
 */
package com.jalvazo.bbwy.ads

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.flashgame.xswsdk.XSWManager
import com.flashgame.xswsdk.XswConfig
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.data.XswTask
import com.miroto.mumulibrary.extentions.ThreadUtils
import com.miroto.mumulibrary.extentions.arrayMapOf
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.md5
import com.melnerex.apiclient.infrastructure.ApiHostSetting
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 任务/SDK 相关接口调用封装
 */
object TaskApi {

    /**
     * These timeouts are read only by createClient, which runs once on the first access of client,
     * so a later change here would not reach the existing client.
     */
    private var connectTimeoutSeconds: Int = 30
    private var writeTimeoutSeconds: Int = 30
    private var readTimeoutSeconds: Int = 30

    /**
     * Built on the first fetch and then shared by both fetch functions, so their requests reuse
     * one OkHttp connection pool and dispatcher.
     */
    private val client: OkHttpClient by lazy { createClient() }
    private var configured: Boolean = false
    private fun ensureConfigured() {
        if (configured) return
        // The flag is set before setConfig runs, so if reading the resources or setConfig throws,
        // later calls return early and do not retry.
        configured = true
        // The same two resources serve as sdkChannelId and signing secret in the fetch functions.
        val appId = R.string.xsw_app_id.getString()
        val appSecret = R.string.xsw_app_secret.getString()
        XSWManager.setConfig(XswConfig(appId, appSecret))
    }

    private fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        return builder.build()
    }

    /**
     * 拉取任务列表
     */
    @JvmStatic
    fun fetchTaskList(
        userId: Long,
        pageNum: Int,
        pageSize: Int,
        orderType: Int,
        success: (List<XswTask>) -> Unit,
        fail: (String) -> Unit,
    ) {
        // The secret only feeds the signature and is never placed in the request body.
        val sdkAppSecret = R.string.xsw_app_secret.getString()
        val sdkChannelId = R.string.xsw_app_id.getString()
        val sdkUserId = userId.toString()
        // The timestamp is in milliseconds and is part of the signed input, so two otherwise equal
        // requests get different signs.
        val timeStamp = System.currentTimeMillis().toString()

        // Every value is converted to a string because buildSignature takes Map<String, String>,
        // and a number would not fit that type.
        val params = arrayMapOf(
            "sdkChannelId" to sdkChannelId,
            "sdkUserId" to sdkUserId,
            "sdkVersion" to "1",
            "timestamp" to timeStamp,
            "pageSize" to pageSize.toString(),
            "pageNum" to pageNum.toString(),
            "orderType" to orderType.toString()
        )

        val jsonObject = JSONObject()
        params.forEach { entry ->
            jsonObject.put(entry.key, entry.value)
        }
        // sign is added after signing, so it is never part of its own input.
        jsonObject.put("sign", buildSignature(params, sdkAppSecret))

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = jsonObject.toString().toRequestBody(mediaType)

        // A system property named xsw.baseUrl takes priority. The path is joined without a
        // separator, so the base must end in "/": "host/" gives "host/sdkApi/task/getList".
        val baseUrl = System.getProperty("xsw.baseUrl") ?: ApiHostSetting.baseUrl
        val targetUrl = baseUrl + "sdkApi/task/getList"
        val request = Request.Builder()
            .url(targetUrl)
            .post(body)
            .build()
        // OkHttp runs these callbacks on a background thread, which is why every outcome is posted
        // to the main thread before success or fail runs.
        client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    ThreadUtils.runOnMainThreadLater {
                        fail("请求失败：${e.message}")
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // isSuccessful accepts any 2xx code, so the extra check limits success to 200
                    // only; a 204, for example, reaches fail as "请求失败：204".
                    if (!response.isSuccessful || response.code != 200) {
                        response.close()
                        ThreadUtils.runOnMainThreadLater {
                            fail("请求失败：${response.code}")
                        }
                        return
                    }
                    // string() reads the whole body and closes it. When the body is null, neither
                    // success nor fail is called.
                    val bodyStr = response.body?.string()
                    if (bodyStr != null) {
                        try {
                            val jResult = JSON.parseObject(bodyStr)
                            // 2000 is the service's success code; for any other code, the message
                            // field goes to fail, as the text "null" if it is absent.
                            if (jResult.get("code") == 2000) {
                                // The cast throws if extend is missing or not an object, and the
                                // catch below turns that into a fail call.
                                val extend = jResult.get("extend") as JSONObject
                                // The list is turned back into JSON text, then parsed into XswTask
                                // objects.
                                val resultList = JSON.parseArray(
                                    extend.get("list").toString(), XswTask::class.java
                                )
                                ThreadUtils.runOnMainThreadLater {
                                    success(resultList.toList())
                                }
                            } else {
                                ThreadUtils.runOnMainThreadLater {
                                    fail(jResult.get("message").toString())
                                }
                            }
                        } catch (e: Exception) {
                            ThreadUtils.runOnMainThreadLater {
                                fail("请求失败：${e.message}")
                            }
                        }
                    }
                }
            })
    }

    /**
     * 拉取限时任务列表
     */
    @JvmStatic
    fun fetchOneHourTasks(
        userId: Long,
        pageNum: Int,
        pageSize: Int,
        success: (List<XswTask>) -> Unit,
        fail: (String) -> Unit,
    ) {
        // Same flow as fetchTaskList, except that orderType is not sent and the endpoint differs.
        val sdkAppSecret = R.string.xsw_app_secret.getString()
        val sdkChannelId = R.string.xsw_app_id.getString()
        val sdkUserId = userId.toString()
        val timeStamp = System.currentTimeMillis().toString()

        val params = arrayMapOf(
            "sdkChannelId" to sdkChannelId,
            "sdkUserId" to sdkUserId,
            "sdkVersion" to "1",
            "timestamp" to timeStamp,
            "pageSize" to pageSize.toString(),
            "pageNum" to pageNum.toString()
        )

        val jsonObject = JSONObject()
        params.forEach { entry ->
            jsonObject.put(entry.key, entry.value)
        }
        jsonObject.put("sign", buildSignature(params, sdkAppSecret))

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = jsonObject.toString().toRequestBody(mediaType)

        val baseUrl = System.getProperty("xsw.baseUrl") ?: ApiHostSetting.baseUrl
        // As above, the base URL must end in "/" for this path to join correctly.
        val targetUrl = baseUrl + "sdkApi/task/oneHourAuthTaskList"
        val request = Request.Builder()
            .url(targetUrl)
            .post(body)
            .build()
        client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    ThreadUtils.runOnMainThreadLater {
                        fail("请求失败：${e.message}")
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful || response.code != 200) {
                        response.close()
                        ThreadUtils.runOnMainThreadLater {
                            fail("请求失败：${response.code}")
                        }
                        return
                    }
                    val bodyStr = response.body?.string()
                    if (bodyStr != null) {
                        try {
                            val jResult = JSON.parseObject(bodyStr)
                            // The same 2000 success code and extend.list payload shape as the
                            // general task list are expected here.
                            if (jResult.get("code") == 2000) {
                                val extend = jResult.get("extend") as JSONObject
                                val resultList = JSON.parseArray(
                                    extend.get("list").toString(), XswTask::class.java
                                )
                                ThreadUtils.runOnMainThreadLater {
                                    success(resultList.toList())
                                }
                            } else {
                                ThreadUtils.runOnMainThreadLater {
                                    fail(jResult.get("message").toString())
                                }
                            }
                        } catch (e: Exception) {
                            ThreadUtils.runOnMainThreadLater {
                                fail("请求失败：${e.message}")
                            }
                        }
                    }
                }
            })
    }

    /**
     * 直接打开 SDK 页面
     */
    @JvmStatic
    fun openSdk(context: Context, userId: Long) {
        // Config must be set before XSWManager.open, so this call comes first.
        ensureConfigured()
        XSWManager.open(context, userId.toString())
    }

    @JvmStatic
    fun showMine(context: Context, userId: Long) {
        ensureConfigured()
        // Uses the same one-time config step as openSdk.
        XSWManager.showMine(context, userId.toString())
    }

    @JvmStatic
    fun showTaskDetail(context: Context, userId: Long, taskId: Long) {
        ensureConfigured()
        // taskId is passed as a Long, while userId is converted to a string like in the other SDK
        // calls.
        XSWManager.showTaskDetail(context, userId.toString(), taskId)
    }

    /**
     * 按参数名升序拼接 key=value（排除 sign 字段和空值），末尾追加 key=密钥 后计算签名
     */
    private fun buildSignature(params: Map<String, String>, secret: String): String {
        // The copy is made so that its keys can be sorted without touching the caller's map; the
        // sort uses case-sensitive string order.
        val sortedMap: Map<String, String> = HashMap(params)
        val keys = sortedMap.keys.toTypedArray()
        keys.sort()
        val sb = StringBuilder()
        for (key in keys) {
            // The lookup uses keys from the same map, so !! finds a value. trim drops leading and
            // trailing chars up to and including the space, so a value of only spaces counts as
            // empty and is skipped.
            val value = sortedMap[key]!!.trim { it <= ' ' }
            if (value.isNotEmpty() && key != "sign") {
                // Each pair ends with '&', so the secret joins as "key=secret" with no extra
                // separator: {b="2", a="1", c=" "} with secret S gives "a=1&b=2&key=S".
                sb.append(key).append('=').append(value).append('&')
            }
        }
        val signature = md5(sb.toString() + "key=" + secret)
        // Locale.ROOT keeps the lowercase result the same on every device locale.
        return signature.lowercase(Locale.ROOT)
    }
}
