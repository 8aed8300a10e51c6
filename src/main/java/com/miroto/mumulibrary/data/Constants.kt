/*
 * Holds two string constants used as keys, one for font style and one for text size.
 */
package com.miroto.mumulibrary.data

const val MOODA_FONT_STYLE = "mooda_font_style"

const val USER_TEXT_SIZE = "user_text_size"
