/*
 * Callback taking the current and old l and t scroll values.
 */
package com.jalvazo.bbwy.tbs

interface ScrollChangedListener {
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
}
