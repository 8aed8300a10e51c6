/*
 * Asks for an ad by space. Gson writes SpaceName as the enum constant's name, such as
 * ImportantMessage.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.google.gson.annotations.SerializedName
import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName

data class GetH5AdReq(
    @SerializedName("SpaceName") val spaceName: AdveringSpaceName
)
