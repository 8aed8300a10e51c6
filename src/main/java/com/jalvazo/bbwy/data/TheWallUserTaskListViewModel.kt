/*
 * Holds a paged user task list response in LiveData inside a ViewModel, so it outlives
 * configuration changes.
 */
package com.jalvazo.bbwy.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserTaskListRsp

class TheWallUserTaskListViewModel :ViewModel() {
    /**
     * Built lazily on first access and holds no value until a caller sets a response.
     */
    val rsp:MutableLiveData<BasePageRsp<GetUserTaskListRsp>> by lazy {
        MutableLiveData()
    }
}
