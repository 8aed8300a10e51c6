/*
 * Card content for a target date; every field except OrderNum is nullable.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class TodayCard (
     val TargetDate: String?,

     val Title: String?,

     val Content: String?,

     val ImgUrl: String?,

     val OrderNum: Int

)
