// Stand-in for the TogetherAd ad aggregator (not served by Maven Central): no ad network is reached.
package com.ifmvo.togetherad.core

import android.content.Context

object TogetherAd {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** The provider the weights pick: the first one with the highest weight, or null when none has weight. */
    internal fun pick(ratioMap: Map<String, Int>): String? = ratioMap.filterValues { it > 0 }.maxByOrNull { it.value }?.key
}
