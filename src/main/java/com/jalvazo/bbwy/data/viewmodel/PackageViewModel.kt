/*
 * Carries a return code, user account and base responses, and daily check data from whoever posts
 * them to observers.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvazo.bbwy.data.DailyCheckInfo
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp

class PackageViewModel : ViewModel() {

    /**
     * Nothing here sets a value, so observers get no callback until a code is posted.
     */
    val retCode by lazy {
        MutableLiveData<Int>()
    }

    val userAccountInfo by lazy {
        MutableLiveData<UserAccountInfoRsp>()
    }

    val userBaseInfo by lazy {
        MutableLiveData<UserBaseInfoRsp>()
    }

    val dailyCheckInfo by lazy {
        MutableLiveData<DailyCheckInfo>()
    }
}
