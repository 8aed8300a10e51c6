/*
 * Holds the withdraw card value as lazily created LiveData for observers.
 */
package com.jalvazo.bbwy.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WithdrawModel: ViewModel() {
    /** 提现卡片数值 */
    val withdrawCardNum: MutableLiveData<Int> by lazy { MutableLiveData() }
}
