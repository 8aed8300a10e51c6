/*
 * Value holding optional id, className and tagName strings, kept from code shrinking.
 */
package com.jalvazo.bbwy.tbs

import androidx.annotation.Keep

@Keep
data class Query(
    val id: String?,
    val className: String?,
    val tagName: String?
)
