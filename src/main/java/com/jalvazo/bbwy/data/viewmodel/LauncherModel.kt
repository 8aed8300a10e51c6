/*
 * Holds an integer return code as LiveData, which has no value until one is posted.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LauncherModel : ViewModel() {
    val returnCode:MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
}
