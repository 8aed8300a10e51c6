/*
 * Reads and writes daily step records in the step table through StepDbHelper, keyed by the curDate
 * string. Each method gets a database from the helper, does one insert, update or query, and
 * closes it before returning, so no connection stays open between calls. insert adds a row even
 * when that date already has one. A caller that wants one row per day calls queryByDate first,
 * then update if a record exists or insert if not.
 */
package com.miroto.stepcounter.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.miroto.stepcounter.model.StepEntity

/**
 * @Description: 数据库操作类
 */
class StepDao(mContext: Context)
{

    private val dbHelper: StepDbHelper = StepDbHelper(mContext)
    /**
     * Reassigned at the start of each method and closed at its end.
     */
    private var database: SQLiteDatabase? = null

    /**
     * 插入一条记录
     *
     * @param stepEntity 被插入的对象
     */
    fun insert(stepEntity: StepEntity) {
        database = dbHelper.writableDatabase
        val values = ContentValues()
        values.put("curDate", stepEntity.curDate)
        values.put("totalSteps", stepEntity.totalSteps)
        values.put("stepTime", stepEntity.stepTime)
        values.put("fastStepTime", stepEntity.fastStepTime)
        // All four columns are TEXT, so the strings are stored as given; the table assigns _id.
        database!!.insert("step", null, values)
        database!!.close()
    }

    /**
     * 查询指定日期当天的步数
     *
     * @return 没有记录返回null
     */
    fun queryByDate(curDate: String): StepEntity? {
        database = dbHelper.readableDatabase
        // Reads the whole table and compares dates in Kotlin, so the cost grows with the number of
        // stored days; if a date was inserted twice, the first matching row is returned.
        val cursor = database!!.query("step", null, null, null, null, null, null)
        var result: StepEntity? = null
        while (cursor.moveToNext()) {
            val date = cursor.getString(cursor.getColumnIndexOrThrow("curDate"))
            if (date == curDate) {
                val curSteps = cursor.getString(cursor.getColumnIndexOrThrow("totalSteps"))
                val stepTime = cursor.getString(cursor.getColumnIndexOrThrow("stepTime"))
                val fastStepTime = cursor.getString(cursor.getColumnIndexOrThrow("fastStepTime"))
                result = StepEntity(date, curSteps, stepTime, fastStepTime)
                break
            }
        }
        database!!.close()
        cursor.close()
        return result
    }

    fun queryRange(from: String, to: String): List<StepEntity> {
        val list = ArrayList<StepEntity>()
        database = dbHelper.readableDatabase
        // between is inclusive at both ends and compares text, so the range is correct only when
        // dates sort as strings, such as zero-padded year-month-day. With no order by, rows come
        // back in no guaranteed order.
        val cursor = database!!.rawQuery("select * from step where curDate between ? and ?", arrayOf(from, to))
        while (cursor.moveToNext()) {
            val curDate = cursor.getString(cursor.getColumnIndex("curDate"))
            val totalSteps = cursor.getString(cursor.getColumnIndex("totalSteps"))
            val stepTime = cursor.getString(cursor.getColumnIndex("stepTime"))
            val fastStepTime = cursor.getString(cursor.getColumnIndex("fastStepTime"))
            list.add(StepEntity(curDate, totalSteps, stepTime, fastStepTime))
        }
        database!!.close()
        cursor.close()
        return list
    }

    /**
     * 更新数据
     *
     * @param stepEntity 被更新的对象
     */
    fun update(stepEntity: StepEntity) {
        database = dbHelper.writableDatabase
        val values = ContentValues()
        values.put("curDate", stepEntity.curDate)
        values.put("totalSteps", stepEntity.totalSteps)
        values.put("stepTime", stepEntity.stepTime)
        values.put("fastStepTime", stepEntity.fastStepTime)
        // Rewrites every row whose curDate equals the entity's. When no row matches, nothing is
        // written, so a day that has no record must go through insert.
        database!!.update("step", values, "curDate=?", arrayOf(stepEntity.curDate))
        database!!.close()
    }
}
