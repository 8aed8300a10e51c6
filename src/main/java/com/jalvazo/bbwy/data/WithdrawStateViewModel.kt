/*
 * Keeps a user withdraw details response in LiveData inside a ViewModel, so observers can watch
 * it.
 */
package com.jalvazo.bbwy.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp

class WithdrawStateViewModel :ViewModel(){
    /**
     * Created lazily and holds no value until a response is set.
     */
    val rsp:MutableLiveData<UserWithdrawDetailsRsp> by lazy {
        MutableLiveData()
    }
}
