/*
 * Copies the rows of a chosen set of tables into one JSON file and back. Callers first fill the
 * table list with addTable or addAllTables. writeBackup then serialises each listed table into a
 * single object. restoreBackup reads the same file and inserts only the rows of the listed tables,
 * all inside one transaction. The table list is the only state the two directions share, so a
 * restore touches nothing that was not added first.
 */
package com.jalvazo.liketime.util.backup

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import java.io.File

/**
 * Copies the rows of the added tables between database and dir/<dbName>.json, a JSON object that
 * maps each table name to its rows (column name to value).
 */
class DatabaseCopier(val database: SQLiteDatabase, val dbName: String, val dir: File) {

    /**
     * Tables are written and restored in the order they were added, and a name added twice is
     * processed twice.
     */
    private val tables = ArrayList<String>()

    val file: File
        get() = File(dir, "$dbName.json")

    fun addTable(name: String) {
        tables.add(name)
    }

    /** Every table of the database except SQLite's and Android's own. */
    fun addAllTables() {
        database.rawQuery(
            "select name from sqlite_master where type = ? and name not like ? and name != ?",
            arrayOf("table", "sqlite_%", "android_metadata")
        ).use { cursor ->
            while (cursor.moveToNext()) addTable(cursor.getString(0))
        }
    }

    fun writeBackup() {
        val backup = JSONObject()
        for (table in tables) {
            val rows = JSONArray()
            // The name is double-quoted so that table names with spaces or keyword names still
            // parse as identifiers.
            database.rawQuery("select * from \"$table\"", null).use { cursor ->
                while (cursor.moveToNext()) {
                    val row = JSONObject()
                    for (i in 0 until cursor.columnCount) {
                        // NULL and BLOB columns both fall to null here, so blob contents are not
                        // kept in the file.
                        row[cursor.getColumnName(i)] = when (cursor.getType(i)) {
                            Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                            else -> null
                        }
                    }
                    rows.add(row)
                }
            }
            backup[table] = rows
        }
        dir.mkdirs()
        // Each backup replaces the whole file in one write, so the file holds only the latest
        // backup.
        file.writeText(backup.toJSONString())
    }

    /** Inserts the backed-up rows of the added tables; tables the file lacks are left as they are. */
    fun restoreBackup() {
        val backup = JSON.parseObject(file.readText())
        database.beginTransaction()
        try {
            for (table in tables) {
                val rows = backup.getJSONArray(table) ?: continue
                for (i in 0 until rows.size) {
                    val values = ContentValues()
                    for ((column, value) in rows.getJSONObject(i)) {
                        // Decimals (BigDecimal, Double or Float) go in as REAL and other numbers
                        // as INTEGER. For example, 3.5 stays 3.5 and 42 is stored as 42L.
                        // Non-numeric values such as booleans are stored as their text.
                        when (value) {
                            null -> values.putNull(column)
                            is Number -> if (value is Double || value is Float || value is java.math.BigDecimal) {
                                values.put(column, value.toDouble())
                            } else {
                                values.put(column, value.toLong())
                            }
                            else -> values.put(column, value.toString())
                        }
                    }
                    // CONFLICT_REPLACE lets a row whose primary or unique key already exists take
                    // the old row's place instead of failing the restore.
                    database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
                }
            }
            database.setTransactionSuccessful()
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful was reached, so an
            // exception partway through leaves the tables as they were before the restore.
            database.endTransaction()
        }
    }
}
