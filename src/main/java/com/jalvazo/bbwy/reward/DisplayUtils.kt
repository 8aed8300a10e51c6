package com.jalvazo.bbwy.reward

import android.content.Context
import kotlin.random.Random

/**
 * Screen size and the step figures of the walk pages: 0.6 m per step, calories as in the walking
 * statistics (km x 60 kg x 1.036) and walking time at 100 steps a minute.
 */
object DisplayUtils {

    class StepTimeInfo(val hours: Int, val minutes: Int)

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** A random value in [0, max): the middle point of a bubble's float animation. */
    fun randomScale(max: Float): Number = Random.nextFloat() * max

    fun kilometres(steps: Int): Double = steps * 0.6 / 1000

    fun calories(steps: Int): Double = kilometres(steps) * 60 * 1.036

    fun getStepTimeInfo(steps: Int): StepTimeInfo {
        val minutes = steps / 100
        return StepTimeInfo(minutes / 60, minutes % 60)
    }
}
