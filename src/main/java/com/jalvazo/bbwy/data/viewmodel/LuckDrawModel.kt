/*
 * Holds the lucky wheel prize info response in LiveData that is created lazily and kept across
 * configuration changes.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.GetLuckyWheel3PrizeInfoRsp

class LuckDrawModel:ViewModel() {
    val luckDrawPrizeInfo:MutableLiveData<GetLuckyWheel3PrizeInfoRsp> by lazy { MutableLiveData<GetLuckyWheel3PrizeInfoRsp>() }
}
