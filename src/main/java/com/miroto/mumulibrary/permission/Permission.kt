package com.miroto.mumulibrary.permission

/**
 * The result of one requested permission. [isLast] marks the last result of a request.
 */
class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean,
    private val last: Boolean
) {
    fun isLast(): Boolean = last
}
