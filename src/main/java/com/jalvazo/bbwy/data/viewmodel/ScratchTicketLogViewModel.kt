/*
 * Keeps one paged response of scratch ticket reward logs in a LiveData that outlives configuration
 * changes along with the ViewModel.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog

class ScratchTicketLogViewModel : ViewModel() {
    val rsp by lazy {
        MutableLiveData<BasePageRsp<ScratchTicketRewardLog>>()
    }
}
