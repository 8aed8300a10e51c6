/*
 * Holds completed-task notices in LiveData that is created on first access and outlives
 * configuration changes.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.CompletedTaskNotice

class FastEarnViewModel:ViewModel() {
    val notice:MutableLiveData<List<CompletedTaskNotice>> by lazy { MutableLiveData<List<CompletedTaskNotice>>() }
}
