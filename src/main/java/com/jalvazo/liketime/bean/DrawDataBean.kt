package com.jalvazo.liketime.bean

/**
 * Hands a drawing between MemoActivity and DrawActivity: the serialised FreeDrawView state to
 * open with, and the path of the saved picture and the state to keep when it closes.
 */
object DrawDataBean {
    var drawState: String? = null
    var imagePath: String? = null
}
