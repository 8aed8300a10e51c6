/*
 * Holds a lazily created LiveData of daily check entries that callers post and observers read.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnerex.apiclient.apis.adcamp.models.DailyCheckDTO

class TaskDailyWatchVideoRuleModel : ViewModel() {
    val dailyChecks by lazy {
        MutableLiveData<List<DailyCheckDTO>>()
    }
}
