/*
 * Pairs a nullable key with a non-null list of PairDTO values.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ThirdAdsDTO(
    val ThirdAdsKey: String?,

    val ThirdAdsValue: List<PairDTO>
)
