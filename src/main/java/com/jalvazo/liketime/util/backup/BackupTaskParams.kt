package com.jalvazo.liketime.util.backup

import android.database.sqlite.SQLiteDatabase
import java.io.File

/**
 * What BackupTask writes: every table of database into dir/<dbName>.json.
 */
class BackupTaskParams(
    val database: SQLiteDatabase,
    val dbName: String,
    val dir: File,
    val format: Format
) {
    enum class Format { JSON }
}
