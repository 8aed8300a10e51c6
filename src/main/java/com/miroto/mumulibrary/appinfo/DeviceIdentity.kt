/*
 * Gathers device identifiers and keeps two of them, a device number and an OAID, in delegated
 * properties. IMEIs come from TelephonyManager, a reflective getImei call and ImeiReader. They are
 * filtered by length and joined with '|'. When none is found, an OAID request goes to OaidHelper,
 * and a callback object later writes the result into DEVICE_NO or MY_OAID. Because those writes
 * come through callbacks, reading the properties right after a request can still give empty
 * strings.
 */
package com.miroto.mumulibrary.appinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.extentions.SpKeyProvider
import com.miroto.mumulibrary.manager.ActivityStackManager

/**
 * 设备标识管理类。
 * 负责获取和管理设备的IMEI、OAID、设备号和调试模式状态，作为对第三方SDK功能的封装扩展。
 */
@Suppress("ConstantConditionIf", "MemberVisibilityCanBePrivate")
object DeviceIdentity {
    /**
     * Both stores default to an empty string, which the methods below treat as not yet known.
     */
    private val deviceNoStore = PrefDelegate(SpKeyProvider("device_no"), String::class.java, "")
    private val oaidStore = PrefDelegate(SpKeyProvider("my_oaid"), String::class.java, "")

    var DEVICE_NO by deviceNoStore
    var MY_OAID by oaidStore

    /**
     * 将有效的IMEI添加到设备号列表中：
     * * 去重
     * * 长度为14或者15位
     */
    private fun addImei(list: ArrayList<String>, imei: String?) {
        // Only lengths 14 and 15 pass, so an empty or short value from a failed read is dropped,
        // and an ID already found by another source is skipped.
        if (imei != null && !list.contains(imei) && (imei.length == 14 || imei.length == 15)) {
            list.add(imei)
        }
    }

    /**
     * 仅读取IMEI字段，不做其他额外操作。没有权限或读取失败时返回一个空字符串。
     */
    private fun readImei(context: Context): String {
        try {
            //是否有IMEI权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return ""
            }
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            //通过反射调用系统api
            val getImei = telephonyManager.javaClass.getDeclaredMethod("getImei", Int::class.java)
            return getImei.invoke(telephonyManager, 0) as String //IMEI
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 读取缓存的OAID，为空时异步请求OAID并缓存。
     */
    fun loadOaid(context: Context = ActivityStackManager.getApplicationContext()): String {
        // The request fills MY_OAID later through OaidStoreCallback, so a call made while nothing
        // is cached may return an empty string.
        if (MY_OAID.isEmpty()) {
            requestOaid(context, OaidStoreCallback)
        }
        return MY_OAID
    }

    /**
     * 获取OAID，结果通过回调返回
     */
    private fun requestOaid(context: Context, callback: (String) -> Unit) {
        OaidHelper(OaidResultForwarder(callback)).initOaid(context)
    }

    /**
     * 是否开启了开发者选项的USB调试开关
     */
    fun isAdbEnabled(context: Context = ActivityStackManager.getApplicationContext()): Boolean {
        val enabled = Settings.Secure.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0)
        return enabled > 0
    }

    /**
     * 唯一设备号（含有IMEI、OAID）
     */
    @Synchronized
    fun fetchDeviceNo(context: Context?): String {
        // A stored number is returned at once; a null context also returns the stored value, which
        // at that point is empty.
        if (DEVICE_NO.isNotEmpty()) {
            return DEVICE_NO
        }
        if (context == null) {
            return DEVICE_NO
        }
        val newDeviceNo = collectDeviceIds(context)
        // If no IMEI is collected, the OAID is requested and DeviceNoStoreCallback stores it
        // later, so this call can still return an empty string.
        if (newDeviceNo.isEmpty()) {
            requestOaid(context, DeviceNoStoreCallback)
        } else {
            DEVICE_NO = newDeviceNo
        }
        return DEVICE_NO
    }

    /**
     * 收集设备ID，多个ID之间以"|"分隔
     */
    @SuppressLint("HardwareIds")
    fun collectDeviceIds(context: Context): String {
        val list = ArrayList<String>()
        // Joins the collected IDs with '|', so [A, B] gives "A|B". The last element gets no
        // separator because addImei keeps the list free of duplicates, so indexOf finds each
        // element's own position.
        fun finalSharpDeviceId(): String {
            try {
                val sb = StringBuilder()
                for (deviceId in list) {
                    if (!deviceId.isNullOrBlankValue()) {
                        if (list.indexOf(deviceId) < list.size - 1) {
                            sb.append(deviceId).append("|")
                        } else {
                            sb.append(deviceId)
                        }
                    }
                }
                return sb.toString()
            } catch (e: Exception) {
                Log.print(e)
            }
            return ""
        }

        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return finalSharpDeviceId()
            }
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            //1 系统api
            addImei(list, telephonyManager.deviceId)
            //2 通过反射调用系统api
            try {
                // Slots 0 and 1 are both tried; a failure on either ends this block without
                // skipping the ImeiReader step.
                val getImei = telephonyManager.javaClass.getDeclaredMethod("getImei", Int::class.java)
                addImei(list, getImei.invoke(telephonyManager, 0) as String) // IMEI
                addImei(list, getImei.invoke(telephonyManager, 1) as String) // IMEI2
            } catch (e: Exception) {
                Log.print(e)
            }
            //3 从ImeiReader读取
            val value = ImeiReader.getInstance()
            value.init(context)
            addImei(list, value.firstImei())
            addImei(list, value.secondImei())
        } catch (e: Exception) {
            Log.print(e)
        } catch (e: Throwable) {
        }
        // Whatever was gathered before an exception is still joined and returned.
        return finalSharpDeviceId()
    }

    /**
     * 默认读取手机IMEI插槽零，如果失败，则从收集到的设备号中取第一个。
     */
    fun getPrimaryImei(context: Context): String {
        var primaryImei = readImei(context)
        // If slot 0 cannot be read, the first entry of the joined list is used, so "A|B" gives A.
        if (primaryImei.isEmpty()) {
            val deviceNo = collectDeviceIds(context)
            if (deviceNo.isNotEmpty()) {
                primaryImei = deviceNo.split('|')[0]
            }
        }
        return primaryImei
    }

    /**
     * 刷新OAID；设备号为空时重新收集，仍为空则请求OAID作为设备号，完成后回调
     */
    fun ensureOaid(context: Context, callback: () -> Unit) {
        requestOaid(context, OaidUpdateCallback)
        if (DEVICE_NO.isEmpty()) {
            val newDeviceNo = collectDeviceIds(context)
            if (newDeviceNo.isEmpty()) {
                // The caller's callback goes only to this request, so it runs only when DEVICE_NO
                // was empty and no IMEI could be collected.
                requestOaid(context, OaidFetchCallback(callback))
            } else {
                DEVICE_NO = newDeviceNo
            }
        }
    }

    /**
     * Treats null, whitespace-only text and the literal "null" as blank, after trimming characters
     * up to and including space.
     */
    fun String?.isNullOrBlankValue(): Boolean {
        if (this == null) {
            return true
        }
        if (this.trim { it <= ' ' }.isEmpty()) {
            return true
        }
        if (this.trim { it <= ' ' } == "null") {
            return true
        }
        return false
    }
}
