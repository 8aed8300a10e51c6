/*
 * Groups five LiveData slots for task center data, from daily and sport task lists to sign-in and
 * check info, each created on first read and left empty for callers to fill.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvazo.bbwy.data.DailyCheckInfo
import com.melnerex.apiclient.apis.adcamp.models.CommonTask
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.GetNewGuyTaskDTO
import com.melnerex.apiclient.apis.adcamp.models.TodayWatchVideoSignInDTO

class TaskCenterModel : ViewModel() {
    val dailyTasks by lazy {
        MutableLiveData<List<GetDailyTaskDTO>>()
    }

    /**
     * Holds one new-guy task response rather than a list, unlike the other task slots.
     */
    val moreTasks by lazy {
        MutableLiveData<GetNewGuyTaskDTO>()
    }

    val watchVideoSignInInfo by lazy {
        MutableLiveData<TodayWatchVideoSignInDTO>()
    }

    val dailyCheckInfo by lazy {
        MutableLiveData<DailyCheckInfo>()
    }

    val sportTasks by lazy {
        MutableLiveData<List<CommonTask>>()
    }
}
