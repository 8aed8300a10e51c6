/*
 * Names the single ad space, ImportantMessage, that GetH5AdReq can ask for.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class AdveringSpaceName {
    ImportantMessage
}
