/*
 * Launches a task-wall SDK behind a runtime permission request and fetches its task lists. Each
 * launch path asks for phone-state and storage permission, fills MokuOptions with the user id, app
 * credentials from resources, OAID, IMEI and colours, and then starts the SDK. apiDataHelper is
 * the shared state. It is set only after openWallWithPermissions succeeds, and the two list
 * loaders refuse to run until then. openTask sends a task entry to a CPL detail page, a WeChat
 * mini program, an Alipay link or a normal detail page, depending on its flags.
 */
package com.jalvazo.bbwy.ads

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.fendasz.moku.planet.entity.ApiDataCallBack
import com.fendasz.moku.planet.entity.MokuOptions
import com.fendasz.moku.planet.helper.AlipayHelper
import com.fendasz.moku.planet.helper.ApiDataHelper
import com.fendasz.moku.planet.helper.MokuHelper
import com.fendasz.moku.planet.helper.WechatHelper
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.appinfo.DeviceIdentity
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.toast
import com.miroto.mumulibrary.manager.ActivityStackManager

object MokuManager {
    /**
     * Saved in preferences as the time in epoch milliseconds of the last full permission grant. It
     * is 0L until checkPermissions first succeeds. javaObjectType passes the boxed Long class to
     * the delegate.
     */
    var permissionHasApply by PrefDelegate({ "the_wall_permission_has_apply" }, Long::class.javaObjectType, 0L)
    private var apiDataHelper: ApiDataHelper? = null

    /**
     * Becomes true only when openWallWithPermissions reaches its success path. dispose does not
     * clear the helper, so this stays true after disposal.
     */
    val isInitialized: Boolean
        get() {
            return apiDataHelper != null
        }

    fun dispose() {
        apiDataHelper?.closeDisposable()
    }

    fun loadCplTaskList(
        context: Context,
        callback: ApiDataCallBack<ClientSampleTaskDataList>,
        onError: (msg: String) -> Unit
    ) {
        // With no helper yet, the caller gets the error message through onError, and the callback
        // is never invoked.
        if (apiDataHelper == null) {
            onError.invoke("任务大厅未初始化！")
            return
        }
        // The second and third arguments are fixed here as 1 and 5, while loadTaskList takes them
        // from its caller.
        apiDataHelper!!.getCPLTaskList(context, 1, 5, callback)
    }

    fun loadTaskList(
        context: Context,
        cutInType: Int,
        pageCount: Int,
        callback: ApiDataCallBack<ClientSampleTaskDataList>,
        onError: (msg: String) -> Unit
    ) {
        if (apiDataHelper == null) {
            onError.invoke("任务大厅未初始化！")
            return
        }
        apiDataHelper!!.getTaskList(context, cutInType, pageCount, callback)
    }

    /**
     * The helper is created after the SDK has started, and only then is success called. fail runs
     * only for an exception caught here. If a permission is denied, checkPermissions never calls
     * its grant block, so neither success nor fail is called.
     */
    fun openWallWithPermissions(
        activity: FragmentActivity,
        userId: Long,
        success: () -> Unit,
        fail: () -> Unit,
    ) {
        try {
            requestAndStart(activity, userId) {
                apiDataHelper = ApiDataHelper.getInstance(activity)
                success.invoke()
            }
        } catch (e: Exception) {
            e.log()
            e.message.toast()
            fail.invoke()
        }
    }

    /**
     * If the top activity is missing or is not a FragmentActivity, this does nothing and shows no
     * message. Unlike requestAndStart, this path starts the SDK with cutInType 0.
     */
    fun openWall(userId: Long, title: String = "蘑菇小屋") {
        try {
            val topActivity = ActivityStackManager.getTopActivity()
            if (topActivity is FragmentActivity) {
                checkPermissions(topActivity) {
                    startMokuSdk(userId, topActivity, title)
                }
            }
        } catch (e: Exception) {
            e.log()
            e.message.toast()
        }
    }

    /**
     * onGrant runs only on the success callback, right after permissionHasApply is stamped. On
     * failure the user sees either a toast or the denied-permission dialog.
     */
    private fun checkPermissions(activity: FragmentActivity, onGrant: () -> Unit) {
        PermissionHelper().requestPermissions(
            activity,
            arrayListOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            onPermissionSuccess = {
                this.permissionHasApply = System.currentTimeMillis()
                onGrant.invoke()
            },
            onPermissionFail = { permission ->
                val denyReason = when (permission.name) {
                    // Any permission name other than these two leaves denyReason empty, so the
                    // message is built without a permission label.
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储"
                    Manifest.permission.READ_PHONE_STATE -> "读取手机状态"
                    else -> ""
                }
                if (permission.granted) {
                    "请开启${denyReason}权限".toast()
                } else {
                    PermissionHelper().showPermissionDeniedDialog(
                        activity,
                        "访问${denyReason}权限被拒绝获取，将会影响功能的使用，建议重新打开"
                    )
                }
            }
        )
    }

    /**
     * The SDK's own permission request goes to the current top activity, not to the activity
     * passed in, and is made just before startSdk.
     */
    private fun startMokuSdk(userId: Long, activity: FragmentActivity, title: String) {
        val oaid = DeviceIdentity.loadOaid()
        val options = MokuOptions().apply {
            putString("userId", userId.toString())
            putString("appId", getString(R.string.cpl_app_id))
            putString("appSecret", getString(R.string.cpl_app_secret))
            putString("oaid", oaid)
            putString("imei", DeviceIdentity.getPrimaryImei(activity))
            putInteger("cutInType", 0)
            putString("titleText", title)
            putString("titleColor", "#AEC7B1")
            putString("statusBarColor", "#AEC7B1")
            putString("tabIndicatorColor", "#AEC7B1")
            putString("titleBackColor", "#ffffff")
            putString("titleTextColor", "#ffffff")
            putString("tabTextColor", "#D2E5CF")
            putString("tabSelectedTextColor", "#AEC7B1")
            putString("tabBackgroundColor", "#ffffff")
            putString("wxAppId", getString(R.string.wechat_app_id))
        }
        //请求权限
        MokuHelper.requestPermissions(ActivityStackManager.getTopActivity())
        MokuHelper.startSdk(activity, options)
    }

    /**
     * Builds the same options as startMokuSdk, except that cutInType is 2. Here the SDK permission
     * request comes before the OAID is read. callback runs only after startSdk returns, so callers
     * can rely on the SDK having been started.
     */
    private fun requestAndStart(
        activity: FragmentActivity,
        userId: Long,
        title: String = "蘑菇小屋",
        callback: () -> Unit
    ) {
        checkPermissions(activity) {
            //请求权限
            MokuHelper.requestPermissions(ActivityStackManager.getTopActivity())
            val oaid = DeviceIdentity.loadOaid()
            val options = MokuOptions().apply {
                putString("userId", userId.toString())
                putString("appId", getString(R.string.cpl_app_id))
                putString("appSecret", getString(R.string.cpl_app_secret))
                putString("oaid", oaid)
                putString("imei", DeviceIdentity.getPrimaryImei(activity))
                putInteger("cutInType", 2)
                putString("titleText", title)
                putString("titleColor", "#AEC7B1")
                putString("statusBarColor", "#AEC7B1")
                putString("tabIndicatorColor", "#AEC7B1")
                putString("titleBackColor", "#ffffff")
                putString("titleTextColor", "#ffffff")
                putString("tabTextColor", "#D2E5CF")
                putString("tabSelectedTextColor", "#AEC7B1")
                putString("tabBackgroundColor", "#ffffff")
                putString("wxAppId", getString(R.string.wechat_app_id))
            }
            MokuHelper.startSdk(activity, options)
            callback.invoke()
        }
    }

    /**
     * The SDK is started again through requestAndStart on every call, before the task is routed,
     * so opening a task also waits on the permission grant.
     */
    fun openTask(userId: Long, activity: FragmentActivity, data: ClientSampleTaskData) {
        try {
            requestAndStart(activity, userId) {
                // CPL tasks go first to their own detail page, and in that case the easy flags are
                // not checked.
                if (data.cpl) {
                    MokuHelper.startMokuCPLDetailActivity(activity, data.taskDataId.toInt(), null)
                } else {
                    if (data.easy) {
                        // An easyTaskType of 1 opens data.url as a WeChat mini program and 2 hands
                        // it to the Alipay helper. Any other value does nothing.
                        if (data.easyTaskType == 1) {
                            WechatHelper
                                .getInstance()
                                .toMiniProgram(
                                    getString(R.string.wechat_app_id),
                                    data.url,
                                    activity
                                )
                        } else if (data.easyTaskType == 2) {
                            AlipayHelper.getInstance()
                                .atformapiartapp(activity, data.url)
                        }
                    } else {
                        // Non-easy tasks open the detail page using both their taskType and
                        // taskDataId as Int values.
                        MokuHelper.startMokuDetailActivity(
                            activity,
                            data.taskType.toInt(),
                            data.taskDataId.toInt()
                        )
                    }
                }
            }


        } catch (e: Exception) {
            e.log()
            e.message.toast()
        }
    }
}
