/*
 * Restores the app's database from a backup file in one of three folders, once the user confirms
 * in a dialog. The dialog's confirm button calls restore. It picks the folder by type and empties
 * every listed table if the backup file can be read. It then hands the same tables to a copier,
 * which runs on a background task. When the task calls back, refresh events and a broadcast go out
 * so that open screens reload, followed by a success or failure toast.
 */
package com.jalvazo.liketime.controller

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Environment
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.footer.MemoTodo2Holder
import com.jalvazo.liketime.footer.MemoTodoHolder
import com.jalvazo.liketime.footer.MemoTodoRecord2Holder
import com.jalvazo.liketime.footer.NoteItemHolder
import com.jalvazo.liketime.footer.ProgressHolder
import com.jalvazo.liketime.holder.timing.IntervalHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.util.StorageUtil
import com.jalvazo.liketime.util.backup.BackupRestoreTask
import com.jalvazo.liketime.util.backup.BackupTaskCallback
import com.jalvazo.liketime.util.backup.DatabaseCopier
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.greenrobot.eventbus.EventBus
import java.io.File

object BackupManager {
	/**
	 * Built on first use from the application context, so the object holds on to no activity.
	 */
	private val databaseLazy by lazy {
		SettingsStore(ActivityStackManager.getApplicationContext())
	}
	private val database: SettingsStore
		get() = databaseLazy

	/**
	 * Both cache folders come from StorageUtil and are resolved only once, on first access.
	 */
	val localBackupPath by lazy {
		StorageUtil.getCacheSubdir(ActivityStackManager.getApplicationContext(), "backup").path
	}
	/**
	 * Appended to the external storage root, giving <root>/aJalvazo/backup/.
	 */
	val backupDir = "/aJalvazo/backup/"
	/**
	 * The storage root plus backupDir; for example, a root of /storage/emulated/0 gives
	 * /storage/emulated/0/aJalvazo/backup/.
	 */
	val externalBackupPath: String by lazy {
		Environment.getExternalStorageDirectory().absolutePath + backupDir
	}
	val cloudBackupPath by lazy {
		StorageUtil.getCacheSubdir(ActivityStackManager.getApplicationContext(), "cloudBackup").path
	}
	val backupFileName = "my_time_db.json"

	/**
	 * Deletes every row but leaves the table and its schema in place.
	 */
	fun clearTable(database: SQLiteDatabase, table: String) {
		database.execSQL("DELETE FROM $table")
	}


	/**
	 * The tables a restore works on: each is emptied first and then handed to the copier. A table
	 * missing from this list is neither cleared nor queued for copying.
	 */
	val tableNames by lazy {
		arrayOf(
			"record",
			"record_type",
			//memo相关表
			"memotodogroup",
			"memotodo",
			"memotodorecord",
			"REMINDER",
			"nutmedal",
			"timetype",
			"DEC_DAY",
			"RECORD_SUB_TYPE",
			"timeplan",
			"timeplanitem",
			"NOTE_GROUP",
			"NOTE",
			"todotarget",
			"SCHULTE_GRID_RECORD",
			"MEMO_ITEM",
			"Memo",
			"memowidget",
			"NOTE_ITEM",
			"NOTE2",
			"memotodo2",
			"memotodorecord2"
		)
	}

	fun restore(context: Context, type: Int) {
		// the callback's own context property would shadow the parameter
		val callbackContext = context
		val task: AsyncTask<DatabaseCopier, String, Boolean> =
			BackupRestoreTask(object : BackupTaskCallback {
				override val context: Context
					get() = callbackContext

				// The events and the broadcast go out whether or not the copy succeeded; only the
				// toast text depends on success.
				override fun onComplete(success: Boolean) {
					EventBus.getDefault().post(NoteItemHolder())
					val intent = Intent("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE")
					context.sendBroadcast(intent)

					EventBus.getDefault().post(IntervalHolder())
					EventBus.getDefault().post(MemoTodo2Holder())
					EventBus.getDefault().post(MemoTodoHolder())
					EventBus.getDefault().post(MemoTodoRecord2Holder())
					EventBus.getDefault().post(ProgressHolder(-1))

					ToastUtils.showToast(if (success) "数据恢复成功！" else "数据恢复失败！", Toast.LENGTH_SHORT)
				}
			})
		// Type 0 reads the cloud cache folder and 1 the local cache folder. Any other value, such
		// as 2 or -1, falls through to the external storage folder.
		val backupPath = when (type) {
			0 -> cloudBackupPath
			1 -> localBackupPath
			else -> externalBackupPath
		}
		// Every listed table is emptied synchronously here, before the background copy starts
		// refilling them, and only when the backup file can be read: else the copy fails and the
		// tables keep their rows.
		val db = DatabaseManager.getInstance().openWritableDatabase()
		if (File(backupPath, backupFileName).canRead()) {
			for (tableName in tableNames) {
				clearTable(db, tableName)
			}
		}
		val dc = DatabaseCopier(db, "my_time_db", File(backupPath))
		for (tableName in tableNames) {
			dc.addTable(tableName)
		}
		// Returns right away, because the copy runs off the calling thread.
		task.execute(dc)
		// This runs just after the task is started, not when it finishes, so the reset happens
		// whatever the restore's outcome.
		database.setSleepRecordTypeId(-1)
	}
	/**
	 * Nothing is restored unless the positive button is tapped; the negative button only closes
	 * the dialog.
	 */
	fun showRestoreDialog(context: Context, type: Int) {
		val typeface: Typeface = FontUtils.getTypeface(context)
		MaterialDialog(context).show {
			DialogFonts.apply(this, typeface, typeface, typeface)
			title(text = "数据恢复")
			message(text = "数据恢复将覆盖当前的应用数据，是否继续？")
			negativeButton(text = "取消")
			positiveButton(text = "确定") {
				restore(context, type)
			}
		}
	}
}
