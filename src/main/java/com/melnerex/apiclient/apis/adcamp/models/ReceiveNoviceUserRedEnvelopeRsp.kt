/*
 * The gift amount as a Double getPrice, with priceUnit saying whether it is in Rmb or Gold.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

data class ReceiveNoviceUserRedEnvelopeRsp(
    @SerializedName("PriceUnit") val priceUnit: NoviceUserPriceUnit,
    @SerializedName("GetPrice") val getPrice: Double
)
