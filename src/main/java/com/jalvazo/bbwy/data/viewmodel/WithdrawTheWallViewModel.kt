/*
 * Holds the time-activity info and prize responses as two lazily created LiveData holders, so
 * screens can observe each response separately.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTimeActivityPrizeRsp

class WithdrawTheWallViewModel : ViewModel() {

    /**
     * Each holder is created on first access and starts with no value until something posts a
     * response.
     */
    val infoRsp : MutableLiveData<UserTimeActivityInfoRsp> by lazy {
        MutableLiveData<UserTimeActivityInfoRsp>()
    }
    val prizeRsp : MutableLiveData<UserTimeActivityPrizeRsp> by lazy {
        MutableLiveData<UserTimeActivityPrizeRsp>()
    }
}
