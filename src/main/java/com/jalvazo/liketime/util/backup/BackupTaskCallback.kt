package com.jalvazo.liketime.util.backup

import android.content.Context

/**
 * Told on the main thread when a backup or restore task has finished.
 */
interface BackupTaskCallback {
    val context: Context

    fun onComplete(success: Boolean)
}
