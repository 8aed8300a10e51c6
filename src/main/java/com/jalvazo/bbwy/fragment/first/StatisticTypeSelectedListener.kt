/*
 * Applies a choice from the statistic type dialog. It hands the bean to the fragment, stores its
 * type and, for type 1 or 2, the picker position. It then shows the title in tv_statistictype and
 * reloads the chart last, so that the reload reads the new state.
 */
package com.jalvazo.bbwy.fragment.first

import android.widget.TextView

import com.jalvazo.bbwy.R
import com.jalvazo.liketime.bean.HabitStatisticTypeBean
import com.jalvazo.liketime.util.StatisticTypeDialog

class StatisticTypeSelectedListener(private val fragment: WalkStatisticFragment) : StatisticTypeDialog.OnTypeSelectedListener {
    override fun onSelected(typeBean: HabitStatisticTypeBean) {
        fragment.setHabitStatisticType(typeBean)
        fragment.statisticTypeIndex = typeBean.type
        // The type chooses which picker position is remembered: 1 the first, 2 the second.
        when (fragment.statisticTypeIndex) {
            1 -> fragment.statisticStartIndex = typeBean.currentPosition
            2 -> fragment.statisticEndIndex = typeBean.currentPosition
        }
        // The !! throws if the fragment has no view or the TextView is missing, and the chart then
        // is not reloaded.
        fragment.view?.findViewById<TextView>(R.id.tv_statistictype)!!.text = typeBean.title
        fragment.loadChartData()
    }
}
