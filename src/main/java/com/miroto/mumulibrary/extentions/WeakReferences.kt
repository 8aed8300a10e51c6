/*
 * Wraps any receiver, null included, in a new WeakReference.
 */
package com.miroto.mumulibrary.extentions

import java.lang.ref.WeakReference

fun <T> T.toWeakReference(): WeakReference<T> = WeakReference(this)
