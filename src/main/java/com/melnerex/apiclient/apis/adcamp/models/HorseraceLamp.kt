/*
 * Holds one entry: an optional user name, prize category and count.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.PrizeCatetory

data class HorseraceLamp(val UserName:String?, val PrizeCatetory:PrizeCatetory, val PrizeCount:Double)
