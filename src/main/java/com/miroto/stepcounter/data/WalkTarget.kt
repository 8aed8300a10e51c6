/*
 * Immutable value holding a step range, minStep to maxStep, with its text description.
 */
package com.miroto.stepcounter.data

data class WalkTarget(val minStep: Int, //最小步数
                      val maxStep: Int, //最大步数
                      val desc: String) //描述
