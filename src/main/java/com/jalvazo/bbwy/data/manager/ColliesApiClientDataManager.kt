/*
 * Configures the shared API client and keeps a global settings object cached in memory and, in
 * encoded form, in a preference. init must run before requests are made: it turns on encryption,
 * sets the host, installs a factory that builds the common request header, adds a response hook
 * that toasts failure messages, and adds a network check. getGlobalSetting drops the cached
 * setting, refetches it, and stores the payload only on success. Readers decode the preference
 * lazily on first access. getGlobalInitSetting throws unless a setting has been stored.
 */
package com.jalvazo.bbwy.data.manager

import android.annotation.SuppressLint
import android.os.Build
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.ServerUrls
import com.umeng.commonsdk.UMConfigure
import com.miroto.mumulibrary.appinfo.AppInfo
import com.miroto.mumulibrary.appinfo.NetworkUtils
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.ValueCodec
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseReq
import com.melnerex.apiclient.apis.collies.models.rsp.GlobalSettingBean
import com.melnerex.apiclient.apis.collies.service.api
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("CheckResult")
object ColliesApiClientDataManager {

    /**
     * In-memory copy; null means it is not yet decoded or was cleared.
     */
    private var appGlobalSetting: GlobalSettingBean? = null
    private var appSetting by PrefDelegate({ "collies_app_setting" }, String::class.java, "")

    /**
     * Decodes the preference only while the in-memory copy is null, so a decode that yields null
     * is retried on every call.
     */
    private fun getAppGlobalSetting(): GlobalSettingBean? {
        if (appGlobalSetting == null) {
            appGlobalSetting = ValueCodec.decode(appSetting, GlobalSettingBean::class.java)
        }
        return appGlobalSetting
    }

    /**
     * Writes memory and preference together so they never disagree; passing null clears both.
     */
    private fun setAppGlobalSetting(value: GlobalSettingBean?) {
        appGlobalSetting = value
        appSetting = ValueCodec.safeToString(value)
    }

    /**
     * Throws NullPointerException when nothing is stored; callers should check
     * globalInitSettingIsNull first.
     */
    fun getGlobalInitSetting() = getAppGlobalSetting()!!

    // Clears the cached setting, then fetches and stores a fresh one.
    fun getGlobalSetting(): Observable<Boolean> {
        // Because the clear happens before the request, a failed or empty response leaves no
        // setting behind.
        setAppGlobalSetting(null)
        return api.apiService.getGlobalSetting().observeIO().flatMap {
            // A server-side failure or a missing payload emits false instead of an error; errors
            // from the request itself still reach the subscriber.
            if (it.isSuccess && it.busParam != null) {
                setAppGlobalSetting(it.busParam!!)
                Observable.just(true)
            } else {
                Observable.just(false)
            }
        }
    }

    fun globalInitSettingIsNull(): Boolean {
        return getAppGlobalSetting() == null
    }

    @SuppressLint("SimpleDateFormat")
    fun init() {
        val applicationContext = ActivityStackManager.getApplicationContext()
        ApiConfig.instance.encrypt = true
        ApiConfig.instance.apiHost = ServerUrls.coliesUrl
        // The factory lambda runs for each request, so the umid and timestamp are read fresh each
        // time rather than frozen at init.
        ApiConfig.instance.createBaseReq = {
            val key = applicationContext.getString(R.string.app_package_key)
            val channel = AppInfo.getMetaDataString("UMENG_CHANNEL_EN_NAME")
            val versionCode = AppInfo.getVersionCode(applicationContext)
            val umid = UMConfigure.getUMIDString(applicationContext) ?: ""
            val osVersion = Build.VERSION.RELEASE.toString()
            val model = Build.MODEL.toString()
            val time =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(Date())
            BaseReq<Any>(
                key,
                channel,
                versionCode,
                umid,
                osVersion,
                model,
                time,
                "",
                null
            )
        }

        // Shows the server's message only for unsuccessful responses whose message is non-empty;
        // successful responses pass silently.
        ApiConfig.instance.responseBodyInterceptor = {
            if (it.isSuccess.not() && it.msg.length > 0) {
                ToastUtils.showToast(it.msg)
            }
            Unit
        }

        ApiConfig.instance.checkNetWork = {
            NetworkUtils.isNetworkAvailable()
        }
    }

}
