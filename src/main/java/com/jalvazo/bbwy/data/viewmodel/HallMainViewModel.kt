/*
 * Keeps a list of task earning notices in LiveData that is created lazily and kept across
 * configuration changes.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.TaskEarnNotice

class HallMainViewModel:ViewModel() {
    val list: MutableLiveData<List<TaskEarnNotice>> by lazy { MutableLiveData<List<TaskEarnNotice>>() }
}
