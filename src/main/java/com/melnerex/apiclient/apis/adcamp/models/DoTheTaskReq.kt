/*
 * Request body naming a task by its Long id and its MakeMoreTaskType kind.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.MakeMoreTaskType

data class DoTheTaskReq(
    val TaskId: Long,
    val TaskType: MakeMoreTaskType
)
