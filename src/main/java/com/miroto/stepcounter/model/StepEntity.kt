/*
 * Mutable holder for one day's step record. Every field is a String, matching the TEXT columns
 * that StepDao reads and writes. The no-argument constructor leaves all fields null, and the
 * four-argument constructor fills them all.
 */
package com.miroto.stepcounter.model

/**
 * @Description: 步数实体封装对象
 */
class StepEntity
{

    var curDate: String? = null
    var totalSteps: String? = null
    var stepTime: String? = null
    var fastStepTime: String? = null

    constructor()
    {

    }

    constructor(curDate: String, steps: String, stepTime: String, fastStepTime: String)
    {
        this.curDate = curDate
        this.totalSteps = steps
        this.stepTime = stepTime
        this.fastStepTime = fastStepTime
    }

    override fun toString(): String
    {
        // Prints totalSteps under the label steps; null fields print as null.
        return "StepEntity{" + "curDate='" + curDate + '\''.toString() + ", steps=" + totalSteps + ", stepTime=" + stepTime + ", fastStepTime=" + fastStepTime + '}'.toString()
    }
}
