package com.jalvazo.liketime.util.backup

import android.os.AsyncTask

/**
 * Writes all tables of the given database to its JSON backup file off the main thread.
 */
@Suppress("DEPRECATION")
class BackupTask(private val callback: BackupTaskCallback) : AsyncTask<BackupTaskParams, String, Boolean>() {

    override fun doInBackground(vararg params: BackupTaskParams): Boolean {
        val param = params[0]
        return try {
            val copier = DatabaseCopier(param.database, param.dbName, param.dir)
            copier.addAllTables()
            copier.writeBackup()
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
