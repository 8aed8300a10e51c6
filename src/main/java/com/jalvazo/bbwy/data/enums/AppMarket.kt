/*
 * Pairs each app market entry with the Android package name recorded for that store.
 */
package com.jalvazo.bbwy.data.enums

enum class AppMarket(val value: String) {
    MyApp("com.tencent.android.qqdownloader"),
    S360("com.qihoo.appstore"),
    Baidu("com.baidu.appsearch"),
    XiaoMi("com.xiaomi.market"),
    HuaWei("com.huawei.appmarket"),
    OPPO("com.oppo.market"),
    VIVO("com.bbk.appstore"),
    Meizu("com.meizu.mstore")
}
