/*
 * Exposes wall notices as a LiveData list that is created the first time list is read.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.TheWallNotice

class HallViewModel:ViewModel() {
    val list:MutableLiveData<List<TheWallNotice>> by lazy { MutableLiveData<List<TheWallNotice>>() }
}
