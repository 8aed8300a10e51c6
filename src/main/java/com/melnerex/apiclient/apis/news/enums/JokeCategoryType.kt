/*
 * Enumerates joke categories. Each constant's value string equals its own name, so value and
 * name() agree unless one of them is edited without the other.
 */
package com.melnerex.apiclient.apis.news.enums

enum class JokeCategoryType(val value:String) {
    Youlike("Youlike"),
    Lengxiaohua("Lengxiaohua"),
    Aiqing("Aiqing"),
    Fuqi("Fuqi"),
    Baoxiaonannv("Baoxiaonannv"),
    Baoxiao("Baoxiao"),
    Zonghe("Zonghe"),
    Ertong("Ertong"),
    Xiaoyuan("Xiaoyuan"),
    Jianduan("Jianduan"),
    Jingdian("Jingdian"),
    Zhengren("Zhengren"),
    Dongwu("Dongwu"),
    Kongbu("Kongbu"),
    Yingyu("Yingyu"),
    Neihan("Neihan"),
    Xiaoxiaohua("Xiaoxiaohua"),
    Duanxin("Duanxin"),
    Duanxiaohua("Duanxiaohua"),
    Yijuhua("Yijuhua"),
    Jipin("Jipin")
}
