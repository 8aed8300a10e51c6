/*
 * The four kinds that the UrlType of a GetNewGuyTaskDTO.NewGuyTask entry can hold.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class SameDayTaskActivityType {
    HowMuchMoney,
    CpcSameDayFristPRize,
    SearchTask,
    PlayGame
}
