package com.jalvazo.liketime.controller

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DateUtils
import com.miroto.mumulibrary.extentions.Log
import t.n.e
import t.p.k_2
import t.p.n_2
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date

/**
 * 将记录导出为 Excel 文件并分享
 */
object RecordExporter {
    /**
     * Header column i takes palette entry i. Columns past the end of this array reuse the last
     * entry.
     */
    private val paletteColors = arrayOf(
        e.c(10),
        e.c(11),
        e.c(12),
        e.c(13),
        e.c(14),
        e.c(15),
        e.c(16),
        e.c(17),
        e.c(18),
        e.c(19),
        e.c(20),
        e.c(21),
        e.c(22),
        e.c(23),
        e.c(24),
        e.c(25),
        e.c(26),
        e.c(27),
        e.c(28),
        e.c(29),
        e.c(30),
        e.c(41),
        e.c(42),
        e.c(43),
        e.c(44),
        e.c(45),
        e.c(46),
        e.c(47),
        e.c(48),
        e.c(49),
        e.c(50),
        e.c(51),
        e.c(52),
        e.c(53),
        e.c(54),
        e.c(55),
        e.c(56),
        e.c(57),
        e.c(58),
        e.c(59),
        e.c(60)
    )

    /**
     * This is set before any write happens. If the export fails it still holds the attempted path.
     * ExportCallback reads it to find the file to share.
     */
    var exportPath= ""
        private set

    /**
     * The work runs in writeExcelFile on the scheduler given to subscribeOn. Its single Boolean
     * result goes to ExportCallback, which closes the waiting popup on completion.
     */
    fun exportRecords(context: Context, compositeDisposable: q.a.c0.b) {
        val builder = com.lxj.xpopup.XPopup.Builder(context)
        builder.dismissOnBackPressed(false)
        val popupView = builder.asLoading("数据导出中，请勿退出")
        popupView.show()

        // writeExcelFile catches Exception itself, so it always emits exactly one true or false
        // and then completes.
        val observable = q.a.o_2.create<Boolean> { emitter -> writeExcelFile(emitter) }
        observable.subscribeOn(q.a.j0.a_2.b())
            .observeOn(q.a.b0.b.a_2.a())
            .subscribe(ExportCallback(popupView, context, compositeDisposable))
    }

    private fun writeExcelFile(emitter: q.a.q_2<Boolean>) {
        try {
            val exportDir = File(BackupManager.localBackupPath)
            // The name depends only on DateUtils.formatDate(Date()). Two exports that format to
            // the same text target the same file.
            val exportFile = File(exportDir, "liketime_excel_" + DateUtils.formatDate(Date()) + ".xls")
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }

            exportPath = exportFile.absolutePath
            // 获取所有类型
            val types = DatabaseManager.getInstance().allRecordTypes
            // A date type is inserted at index 0, so column 0 is the date and real types start at
            // column 1. The list returned by allRecordTypes must be mutable.
            types.add(
                0, RecordType().apply {
                    typeId = -1L
                    typeColor = -11181456
                    typeName = "日期"
                }
            )


            val workbook = t.j_2.a(FileOutputStream(exportFile))
            // 每日统计表
            val dailySheet = workbook.g("日统计", 0)
            // 表头：每个类型一列，背景为类型颜色
            for (i in types.indices) {
                val recordType = types[i]
                // Example: with 41 palette entries, type index 45 falls back to entry 40.
                val color = if (paletteColors.size > i) paletteColors[i] else paletteColors[paletteColors.size - 1]
                val label =
                    t.p.e(i, 0, recordType.typeName, createColoredCellFormat(workbook, color, recordType.typeColor))
                dailySheet.c(label)
            }
            val accumulates = DatabaseManager.getInstance().dailyAccumulatesAll
            // 每日每个类型的累计时长
            val dayFormat = createPlainCellFormat()
            // 日期列
            val dateFormat = createDateCellFormat()
            // 处理内容
            val bodyFormat = createBodyCellFormat()
            // A new row starts only when the date changes, so accumulates must be grouped by date.
            // A date that reappears later gets a second row.
            var date = ""
            var dateRow = 0
            for (i in accumulates.indices) {
                val accumulate = accumulates[i]
                if (date != accumulate.date) { // 新的一天开始
                    date = accumulate.date
                    // The pre-increment keeps row 0 for the header, so the first day lands on row
                    // 1.
                    val dateLabel = t.p.d(0, ++dateRow, DateUtils.parseDate(date, "yyyyMMdd"), dateFormat)
                    dailySheet.c(dateLabel)
                }
                // 查找类型所在的列，找不到时为第 0 列
                var j = 0
                while (j < types.size) {
                    if (accumulate.typeId == types[j].typeId) {
                        break
                    }
                    j++
                }
                if (j >= types.size) {
                    j = 0
                }
                dailySheet.c(t.p.f_2(j, dateRow, accumulate.totalMinites.toDouble(), dayFormat))
            }

            val headers = arrayOf("日期", "开始时间", "结束时间", "时长(分钟数)", "时长", "时间类型", "子类型", "备注")
            // 详细记录表
            val detailSheet = workbook.g("详细记录", 0)
            // 写入表头
            for (i in headers.indices) {
                val header = headers[i]
                val label = t.p.e(i, 0, header, bodyFormat)
                detailSheet.c(label)
            }

            // 写入每条记录：日期、开始时间、结束时间、时长(分钟数)、时长、时间类型、子类型、备注
            val records = DatabaseManager.getInstance().recordsOrderedByDate
            val allSubTypes = DatabaseManager.getInstance().allRecordSubTypes
            // Also pre-incremented. Records fill rows 1 to n under the header row.
            var rowIndex = 0
            // One Calendar is reused for every record. Only year, month and day are overwritten,
            // and the cell format shows only yyyy-MM-dd.
            val calendar = Calendar.getInstance()
            for (i in records.indices) {
                val record = records[i]

                calendar[Calendar.YEAR] = record.year
                // Calendar months are zero-based. Example: record.month 3 becomes 2, which is
                // March.
                calendar[Calendar.MONTH] = record.month - 1
                calendar[Calendar.DATE] = record.day
                // 添加日期
                val dateLabel = t.p.d(
                    0,
                    ++rowIndex,
                    calendar.time,
                    dateFormat
                )
                detailSheet.c(dateLabel)
                // 添加开始时间
                val startTimeLabel = t.p.e(
                    1,
                    rowIndex,
                    record.startTime,
                    bodyFormat
                )
                detailSheet.c(startTimeLabel)
                // 添加结束时间
                val endTimeLabel =
                    t.p.e(2, rowIndex, record.endTime, bodyFormat)
                detailSheet.c(endTimeLabel)
                // 添加分钟
                detailSheet.c(t.p.f_2(3, rowIndex, record.intervalMinites.toDouble(), dayFormat))
                // 添加格式化的时长
                val intervalLabel =
                    t.p.e(4, rowIndex, DateFormatUtil.formatMinutesChinese(record.intervalMinites), bodyFormat)
                detailSheet.c(intervalLabel)


                // 添加时间类型
                for (type in types) {
                    if (record.typeId == type.typeId) {
                        detailSheet.c(t.p.e(5, rowIndex, type.typeName, bodyFormat))
                        break
                    }
                }
                // 添加子类型
                if (!TextUtils.isEmpty(record.subTypeId)) {
                    for (subType in allSubTypes) {
                        if (record.subTypeId == subType.id.toString()) {
                            val label = t.p.e(6, rowIndex, subType.title, bodyFormat)
                            detailSheet.c(label)
                            break
                        }
                    }
                }
                // 添加备注
                detailSheet.c(t.p.e(7, rowIndex, record.comment, bodyFormat))
            }

            // 写入数据
            workbook.i()

            // 关闭工作簿
            workbook.f()

            // Success is reported as true and failure as false. The emitter never gets onError
            // from this method.
            emitter.onNext(true)
            emitter.onComplete()
        } catch (e: Exception) {
            com.miroto.mumulibrary.extentions.Log()
            emitter.onNext(false)
            emitter.onComplete()
        }
    }


    fun createDateCellFormat(): t.p.j_2 {
        val fontFormat = k_2(
            k_2.p,
            10,
            k_2.q
        )
        try {
            fontFormat.B(e.e)
        } catch (ignored: t.p.o_2) {
            com.miroto.mumulibrary.extentions.Log()
        }
        val cellFormat = t.p.j_2(fontFormat, t.p.b("yyyy-MM-dd"))
        try {
            cellFormat.V(t.n.a_2.d)
            cellFormat.Y(t.n.o_2.c)
        } catch (ignored: t.p.o_2) {
            com.miroto.mumulibrary.extentions.Log()
        }
        return cellFormat
    }

    @Throws(t.p.o_2::class)
    fun createColoredCellFormat(workbook: n_2, colour: e?, typeColor: Int): t.p.j_2 {
        val fontFormat = k_2(
            k_2.p,
            10,
            k_2.r
        ).apply { B(e.f) }
        val cellFormat = t.p.j_2(fontFormat)
        try {
            cellFormat.V(t.n.a_2.d)
            cellFormat.Y(t.n.o_2.c)
            // The RGB parts come from typeColor. Example: 0xFF336699 gives red 0x33, green 0x66,
            // blue 0x99.
            workbook.h(colour, Color.red(typeColor), Color.green(typeColor), Color.blue(typeColor))
            cellFormat.Z(colour)
        } catch (ignored: t.p.o_2) {
            com.miroto.mumulibrary.extentions.Log()
        }
        return cellFormat
    }

    fun createPlainCellFormat(): t.p.j_2 {
        val fontFormat = k_2(
            k_2.p,
            10,
            k_2.q
        )
        try {
            fontFormat.B(e.e)
        } catch (ignored: t.p.o_2) {
            com.miroto.mumulibrary.extentions.Log()
        }
        val cellFormat = t.p.j_2(fontFormat)
        try {
            cellFormat.V(t.n.a_2.d)
            cellFormat.Y(t.n.o_2.c)
        } catch (ignored: t.p.o_2) {
            com.miroto.mumulibrary.extentions.Log()
        }
        return cellFormat
    }

    fun createBodyCellFormat(): t.p.j_2 {
        val fontFormat = k_2(
            k_2.p,
            10,
            k_2.q
        )
        try {
            fontFormat.B(e.e)
        } catch (ignored: t.p.o_2) {
            com.miroto.mumulibrary.extentions.Log()
        }
        val cellFormat = t.p.j_2(fontFormat)
        try {
            cellFormat.V(t.n.a_2.d)
            cellFormat.Y(t.n.o_2.c)
        } catch (ignored: t.p.o_2) {
            com.miroto.mumulibrary.extentions.Log()
        }
        return cellFormat
    }
}
