package com.miroto.stepcounter.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Schema version 1; onCreate builds the table only when StepCounter.db is first created.
 */
class StepDbHelper(mContext: Context) : SQLiteOpenHelper(mContext, "StepCounter.db", null, 1)
{

    /**
     * Counts and times are TEXT, so they are compared as strings.
     */
    private val createTableSql = "create table step " + "(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "curDate TEXT, " +
            "totalSteps TEXT, " +
            "stepTime TEXT, " +
            "fastStepTime TEXT " +
            ")"

    override fun onCreate(db: SQLiteDatabase)
    {
        db.execSQL(createTableSql)
    }

    // Each StepDao has its own helper; opening one at a time keeps a second first open from creating the table again.
    override fun getWritableDatabase(): SQLiteDatabase = synchronized(StepDbHelper::class.java) { super.getWritableDatabase() }

    override fun getReadableDatabase(): SQLiteDatabase = synchronized(StepDbHelper::class.java) { super.getReadableDatabase() }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    {

    }
}
