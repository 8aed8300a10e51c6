// Stand-in for the Moku offer-wall SDK's task-list source (not served by Maven Central): no wall server is
// reached, so every list request succeeds (code 0) with an empty page.
package com.fendasz.moku.planet.helper

import android.content.Context
import com.fendasz.moku.planet.entity.ApiDataCallBack
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList

class ApiDataHelper private constructor() {

    fun getTaskList(context: Context, cutInType: Int, pageCount: Int, callback: ApiDataCallBack<ClientSampleTaskDataList>) {
        callback.success(0, ClientSampleTaskDataList())
    }

    fun getCPLTaskList(context: Context, page: Int, pageSize: Int, callback: ApiDataCallBack<ClientSampleTaskDataList>) {
        callback.success(0, ClientSampleTaskDataList())
    }

    fun closeDisposable() {}

    companion object {
        private val instance = ApiDataHelper()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
