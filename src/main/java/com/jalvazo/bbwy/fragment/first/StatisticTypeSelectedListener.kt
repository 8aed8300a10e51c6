package com.jalvazo.bbwy.fragment.first

import android.widget.TextView

import com.jalvazo.bbwy.R
import com.jalvazo.liketime.bean.HabitStatisticTypeBean
import com.jalvazo.liketime.util.StatisticTypeDialog

class StatisticTypeSelectedListener(private val fragment: WalkStatisticFragment) : StatisticTypeDialog.OnTypeSelectedListener {
    override fun onSelected(typeBean: HabitStatisticTypeBean) {
        fragment.habitStatisticType = typeBean
        fragment.startPendantIndex = typeBean.type
        // endPendantIndex chooses the target: 1 overwrites itself, 2 sets typePendantIndex, others
        // change nothing.
        when (fragment.endPendantIndex) {
            1 -> fragment.endPendantIndex = typeBean.currentPosition
            2 -> fragment.typePendantIndex = typeBean.currentPosition
        }
        // Throws if the fragment has no view or lacks tv_statistictype.
        fragment.view?.findViewById<TextView>(R.id.tv_statistictype)!!.text = typeBean.title
        fragment.refreshStatistics()
    }
}
