/*
 * Holds three LiveData slots for user account, base and wall responses, which outside code fills
 * and screens observe.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserTheWallInfoRsp

class MuMuMainModel : ViewModel() {
    /**
     * Built on first access under the lazy lock, and its value reads null until something sets it.
     */
    val userAccountInfo by lazy {
        MutableLiveData<UserAccountInfoRsp>()
    }

    val userBaseInfo by lazy {
        MutableLiveData<UserBaseInfoRsp>()
    }

    val userTheWallInfo by lazy {
        MutableLiveData<UserTheWallInfoRsp>()
    }
}
