/*
 * Labels chart axis values as whole numbers.
 */
package com.jalvazo.bbwy.fragment.first

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class AxisIntFormatter : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // toInt truncates toward zero, so 2.9f becomes "2" and -1.5f becomes "-1".
        return value.toInt().toString()
    }
}
