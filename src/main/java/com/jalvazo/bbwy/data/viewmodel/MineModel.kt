/*
 * Holds two LiveData values, a list of quick message strings and one H5 ad response, each created
 * on first access.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp

class MineModel : ViewModel() {
    val quickMsg:MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val importantMsg:MutableLiveData<GetH5AdRsp> by lazy { MutableLiveData<GetH5AdRsp>() }
}
