// Stand-in for TogetherAd's CSJ provider options (not served by Maven Central).
package com.ifmvo.togetherad.csj.provider

object CsjProvider {
    object Splash {
        var width = 0
            private set
        var height = 0
            private set

        fun setImageAcceptedSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }
    }

    object Reward {
        private var playAgain = false

        fun isPlayAgain(): Boolean = playAgain
    }
}
