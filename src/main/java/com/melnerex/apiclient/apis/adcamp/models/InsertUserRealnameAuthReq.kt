/*
 * Request record of nullable identity and location strings plus a non-null integer age.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class InsertUserRealnameAuthReq(
    val Name:String?,
    val IdNo:String?,
    val Province:String?,
    val City:String?,
    val County:String?,
    val Birthday:String?,
    val Sex:String?,
    val Age:Int,
)
