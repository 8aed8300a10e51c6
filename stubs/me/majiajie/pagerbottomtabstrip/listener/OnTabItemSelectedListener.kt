// Stand-in for PagerBottomTabStrip's tab listener (not served by Maven Central).
package me.majiajie.pagerbottomtabstrip.listener

interface OnTabItemSelectedListener {
    fun onSelected(index: Int, old: Int)

    fun onRepeat(index: Int)
}
