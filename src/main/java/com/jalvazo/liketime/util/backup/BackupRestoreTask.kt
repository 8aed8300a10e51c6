package com.jalvazo.liketime.util.backup

import android.os.AsyncTask

/**
 * Fills the copier's tables from its JSON backup file off the main thread.
 */
@Suppress("DEPRECATION")
class BackupRestoreTask(private val callback: BackupTaskCallback) : AsyncTask<DatabaseCopier, String, Boolean>() {

    override fun doInBackground(vararg copiers: DatabaseCopier): Boolean {
        return try {
            copiers[0].restoreBackup()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onPostExecute(result: Boolean) {
        callback.onComplete(result)
    }
}
