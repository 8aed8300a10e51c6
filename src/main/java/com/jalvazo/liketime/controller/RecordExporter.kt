/*
 * Builds an .xls workbook from the database on an IO thread and passes the outcome to
 * ExportCallback on the main thread. exportRecords shows a loading popup, then subscribes to an
 * Observable whose body is writeExcelFile. That method stores the target path in exportPath and
 * writes two sheets. It then emits true, or false for any Exception, and follows either with
 * onComplete. The record types, with a date pseudo-type put in front, set the columns of the daily
 * sheet and serve the type lookups of the detail sheet. The create*CellFormat helpers build a new
 * format object on each call.
 */
package com.jalvazo.liketime.controller

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DateUtils
import com.miroto.mumulibrary.extentions.Log
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jxl.Workbook
import jxl.format.Alignment
import jxl.format.Colour
import jxl.format.VerticalAlignment
import jxl.write.DateFormat
import jxl.write.DateTime
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableWorkbook
import jxl.write.WriteException
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date

/**
 * 将记录导出为 Excel 文件并分享
 */
object RecordExporter {
    /**
     * These are palette slots whose RGB createColoredCellFormat overwrites for each header column.
     * Column i uses slot i, and every column past the 41 slots reuses the last one.
     */
    private val paletteColors = arrayOf(
        Colour.getInternalColour(10),
        Colour.getInternalColour(11),
        Colour.getInternalColour(12),
        Colour.getInternalColour(13),
        Colour.getInternalColour(14),
        Colour.getInternalColour(15),
        Colour.getInternalColour(16),
        Colour.getInternalColour(17),
        Colour.getInternalColour(18),
        Colour.getInternalColour(19),
        Colour.getInternalColour(20),
        Colour.getInternalColour(21),
        Colour.getInternalColour(22),
        Colour.getInternalColour(23),
        Colour.getInternalColour(24),
        Colour.getInternalColour(25),
        Colour.getInternalColour(26),
        Colour.getInternalColour(27),
        Colour.getInternalColour(28),
        Colour.getInternalColour(29),
        Colour.getInternalColour(30),
        Colour.getInternalColour(41),
        Colour.getInternalColour(42),
        Colour.getInternalColour(43),
        Colour.getInternalColour(44),
        Colour.getInternalColour(45),
        Colour.getInternalColour(46),
        Colour.getInternalColour(47),
        Colour.getInternalColour(48),
        Colour.getInternalColour(49),
        Colour.getInternalColour(50),
        Colour.getInternalColour(51),
        Colour.getInternalColour(52),
        Colour.getInternalColour(53),
        Colour.getInternalColour(54),
        Colour.getInternalColour(55),
        Colour.getInternalColour(56),
        Colour.getInternalColour(57),
        Colour.getInternalColour(58),
        Colour.getInternalColour(59),
        Colour.getInternalColour(60)
    )

    /**
     * writeExcelFile sets this before writing starts. ExportCallback reads it after a true result
     * to find the file to share.
     */
    var exportPath= ""
        private set

    /**
     * The popup is shown before subscribing, so it is visible while the IO work runs. Back press
     * is disabled so it cannot be closed mid-export, and ExportCallback dismisses it on
     * completion.
     */
    fun exportRecords(context: Context, compositeDisposable: CompositeDisposable) {
        val builder = com.lxj.xpopup.XPopup.Builder(context)
        builder.dismissOnBackPressed(false)
        val popupView = builder.asLoading("数据导出中，请勿退出")
        popupView.show()

        // Observable.create defers writeExcelFile until subscription. subscribeOn(io) keeps
        // database and file work off the main thread, and observeOn moves the callbacks back to
        // the main thread, which Toast and startActivity need.
        val observable = Observable.create<Boolean> { emitter -> writeExcelFile(emitter) }
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExportCallback(popupView, context, compositeDisposable))
    }

    private fun writeExcelFile(emitter: ObservableEmitter<Boolean>) {
        try {
            val exportDir = File(BackupManager.localBackupPath)
            // The name depends on DateUtils.formatDate. Two exports whose dates format to the same
            // string write to the same file, and FileOutputStream truncates the older one.
            val exportFile = File(exportDir, "liketime_excel_" + DateUtils.formatDate(Date()) + ".xls")
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }

            exportPath = exportFile.absolutePath
            // 获取所有类型
            val types = DatabaseManager.getInstance().allRecordTypes
            // The pseudo-type with id -1 at index 0 puts the date header in column 0 and shifts
            // each real type to its list index plus one. The column search below relies on the
            // same shift.
            types.add(
                0, RecordType().apply {
                    typeId = -1L
                    typeColor = -11181456
                    typeName = "日期"
                }
            )


            // use closes the stream even if a cell write throws. The workbook is written and
            // closed inside it, so its bytes reach the stream before the stream closes.
            FileOutputStream(exportFile).use { outputStream ->
            val workbook = Workbook.createWorkbook(outputStream)
            // 每日统计表
            val dailySheet = workbook.createSheet("日统计", 0)
            // 表头：每个类型一列，背景为类型颜色
            for (i in types.indices) {
                val recordType = types[i]
                // For example, with 45 entries in types, columns 41 to 44 all get
                // paletteColors[40].
                val color = if (paletteColors.size > i) paletteColors[i] else paletteColors[paletteColors.size - 1]
                val label =
                    Label(i, 0, recordType.typeName, createColoredCellFormat(workbook, color, recordType.typeColor))
                dailySheet.addCell(label)
            }
            // A new row starts only when the date string changes, so the entries for one day must
            // sit next to each other in this list. A date that appears again later would get a
            // second row.
            val accumulates = DatabaseManager.getInstance().dailyAccumulatesAll
            // 每日每个类型的累计时长
            val dayFormat = createPlainCellFormat()
            // 日期列
            val dateFormat = createDateCellFormat()
            // 处理内容
            val bodyFormat = createBodyCellFormat()
            var date = ""
            var dateRow = 0
            for (i in accumulates.indices) {
                val accumulate = accumulates[i]
                if (date != accumulate.date) { // 新的一天开始
                    date = accumulate.date
                    // Pre-incrementing makes the first date row 1, just below header row 0. The
                    // stored date is parsed as yyyyMMdd.
                    val dateLabel = DateTime(0, ++dateRow, DateUtils.parseDate(date, "yyyyMMdd"), dateFormat)
                    dailySheet.addCell(dateLabel)
                }
                // 查找类型所在的列，找不到（类型已删除）时跳过，第 0 列是日期
                var j = 0
                while (j < types.size) {
                    if (accumulate.typeId == types[j].typeId) {
                        break
                    }
                    j++
                }
                if (j >= types.size) {
                    continue
                }
                // Minutes go in as numbers so the spreadsheet can total them. For example, with
                // types [date, A, B], an accumulate for B lands in column 2 of the current date
                // row.
                dailySheet.addCell(jxl.write.Number(j, dateRow, accumulate.totalMinites.toDouble(), dayFormat))
            }

            val headers = arrayOf("日期", "开始时间", "结束时间", "时长(分钟数)", "时长", "时间类型", "子类型", "备注")
            // 详细记录表
            val detailSheet = workbook.createSheet("详细记录", 0)
            // 写入表头
            for (i in headers.indices) {
                val header = headers[i]
                val label = Label(i, 0, header, bodyFormat)
                detailSheet.addCell(label)
            }

            // 写入每条记录：日期、开始时间、结束时间、时长(分钟数)、时长、时间类型、子类型、备注
            val records = DatabaseManager.getInstance().recordsOrderedByDate
            // Sub-types are loaded once and scanned linearly for each record below.
            val allSubTypes = DatabaseManager.getInstance().allRecordSubTypes
            var rowIndex = 0
            // One Calendar is reused for every record. Only year, month and day are set, so the
            // time of day keeps its value from creation, which the yyyy-MM-dd cell format does not
            // display.
            val calendar = Calendar.getInstance()
            for (i in records.indices) {
                val record = records[i]

                calendar[Calendar.YEAR] = record.year
                // record.month is 1-based here, while Calendar months start at 0. For example, a
                // stored 3 becomes Calendar.MONTH 2.
                calendar[Calendar.MONTH] = record.month - 1
                calendar[Calendar.DATE] = record.day
                // 添加日期
                val dateLabel = DateTime(
                    0,
                    ++rowIndex,
                    calendar.time,
                    dateFormat
                )
                detailSheet.addCell(dateLabel)
                // 添加开始时间
                val startTimeLabel = Label(
                    1,
                    rowIndex,
                    record.startTime,
                    bodyFormat
                )
                detailSheet.addCell(startTimeLabel)
                // 添加结束时间
                val endTimeLabel =
                    Label(2, rowIndex, record.endTime, bodyFormat)
                detailSheet.addCell(endTimeLabel)
                // 添加分钟
                detailSheet.addCell(jxl.write.Number(3, rowIndex, record.intervalMinites.toDouble(), dayFormat))
                // 添加格式化的时长
                val intervalLabel =
                    Label(4, rowIndex, DateFormatUtil.formatMinutesChinese(record.intervalMinites), bodyFormat)
                detailSheet.addCell(intervalLabel)


                // 添加时间类型
                for (type in types) {
                    if (record.typeId == type.typeId) {
                        detailSheet.addCell(Label(5, rowIndex, type.typeName, bodyFormat))
                        break
                    }
                }
                // 添加子类型
                if (!TextUtils.isEmpty(record.subTypeId)) {
                    for (subType in allSubTypes) {
                        // subTypeId is a string, so each numeric id is compared through toString.
                        // If nothing matches, column 6 stays empty.
                        if (record.subTypeId == subType.id.toString()) {
                            val label = Label(6, rowIndex, subType.title, bodyFormat)
                            detailSheet.addCell(label)
                            break
                        }
                    }
                }
                // 添加备注
                detailSheet.addCell(Label(7, rowIndex, record.comment, bodyFormat))
            }

            // 写入数据
            workbook.write()

            // 关闭工作簿
            workbook.close()
            }

            // Emitted only after the stream has been closed, so the callback shares a fully
            // written file.
            emitter.onNext(true)
            emitter.onComplete()
        } catch (e: Exception) {
            com.miroto.mumulibrary.extentions.logError(e)
            // The failure goes out as a value, not onError, so ExportCallback still receives
            // onComplete and dismisses the popup.
            emitter.onNext(false)
            emitter.onComplete()
        }
    }


    /**
     * Builds black 10pt Arial cells, centred, with a yyyy-MM-dd date pattern, for column 0 of both
     * sheets. A WriteException is logged, and the partly configured format is still returned.
     */
    fun createDateCellFormat(): WritableCellFormat {
        val fontFormat = WritableFont(
            WritableFont.ARIAL,
            10,
            WritableFont.NO_BOLD
        )
        try {
            fontFormat.setColour(Colour.BLACK)
        } catch (ignored: WriteException) {
            com.miroto.mumulibrary.extentions.logError(ignored)
        }
        val cellFormat = WritableCellFormat(fontFormat, DateFormat("yyyy-MM-dd"))
        try {
            cellFormat.setAlignment(Alignment.CENTRE)
            cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
        } catch (ignored: WriteException) {
            com.miroto.mumulibrary.extentions.logError(ignored)
        }
        return cellFormat
    }

    @Throws(WriteException::class)
    fun createColoredCellFormat(workbook: WritableWorkbook, colour: Colour?, typeColor: Int): WritableCellFormat {
        val fontFormat = WritableFont(
            WritableFont.ARIAL,
            10,
            WritableFont.BOLD
        ).apply { setColour(Colour.WHITE) }
        val cellFormat = WritableCellFormat(fontFormat)
        try {
            cellFormat.setAlignment(Alignment.CENTRE)
            cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
            // Color.red, green and blue take the 0–255 channels of the ARGB int and drop the
            // alpha.
            workbook.setColourRGB(colour, Color.red(typeColor), Color.green(typeColor), Color.blue(typeColor))
            cellFormat.setBackground(colour)
        } catch (ignored: WriteException) {
            com.miroto.mumulibrary.extentions.logError(ignored)
        }
        return cellFormat
    }

    /**
     * Its settings match createBodyCellFormat, but it returns a separate instance. It is used for
     * the numeric minute cells in both sheets.
     */
    fun createPlainCellFormat(): WritableCellFormat {
        val fontFormat = WritableFont(
            WritableFont.ARIAL,
            10,
            WritableFont.NO_BOLD
        )
        try {
            fontFormat.setColour(Colour.BLACK)
        } catch (ignored: WriteException) {
            com.miroto.mumulibrary.extentions.logError(ignored)
        }
        val cellFormat = WritableCellFormat(fontFormat)
        try {
            cellFormat.setAlignment(Alignment.CENTRE)
            cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
        } catch (ignored: WriteException) {
            com.miroto.mumulibrary.extentions.logError(ignored)
        }
        return cellFormat
    }

    /**
     * Used for the text cells: the detail headers, times, formatted durations, type and sub-type
     * names, and comments.
     */
    fun createBodyCellFormat(): WritableCellFormat {
        val fontFormat = WritableFont(
            WritableFont.ARIAL,
            10,
            WritableFont.NO_BOLD
        )
        try {
            fontFormat.setColour(Colour.BLACK)
        } catch (ignored: WriteException) {
            com.miroto.mumulibrary.extentions.logError(ignored)
        }
        val cellFormat = WritableCellFormat(fontFormat)
        try {
            cellFormat.setAlignment(Alignment.CENTRE)
            cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE)
        } catch (ignored: WriteException) {
            com.miroto.mumulibrary.extentions.logError(ignored)
        }
        return cellFormat
    }
}
