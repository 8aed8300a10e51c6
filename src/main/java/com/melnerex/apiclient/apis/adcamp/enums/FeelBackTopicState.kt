/*
 * Two feedback topic states, where each constant's value equals its own name.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class FeelBackTopicState(val value: String) {
    NotReplied("NotReplied"),
    Replied("Replied")
}
