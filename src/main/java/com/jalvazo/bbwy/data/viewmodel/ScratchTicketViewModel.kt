/*
 * Exposes one LiveData holding a paged response of scratch ticket items, created lazily on first
 * access.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp

class ScratchTicketViewModel : ViewModel() {
    val rsp by lazy { MutableLiveData<BasePageRsp<ScratchTicketItemRsp>>() }
}
