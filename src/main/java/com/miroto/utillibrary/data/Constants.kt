/*
 * Holds the key that SkinHelper passes to PrefDelegate for its skin type number.
 */
package com.miroto.utillibrary.data

const val SKIN_TYPE = "skin_type"
