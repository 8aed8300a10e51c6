/*
 * Replaces the process-wide uncaught exception handler. The new handler reports the throwable
 * through mock and logs it. In debug mode it also appends a timestamped trace to an external file.
 * It then passes the throwable to the previously installed handler and kills the process. install
 * captures that previous handler, so handleUncaught depends on it having run. saveCrashLog builds
 * its text by printing the throwable and then each cause in its chain into one writer.
 */
package com.miroto.mumulibrary.config

import android.annotation.SuppressLint
import android.os.Process
import com.miroto.mumulibrary.extentions.ExternalFileUtils
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.mock
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.system.exitProcess

/**
 * des: 自定义全局异常处理
 */
object CrashHandler {
    fun install() {
        // Captured before replacing it, so the earlier handler still runs after reporting; if it
        // is null, only the process kill follows.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaught(defaultHandler, t, e)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun saveCrashLog(throwable: Throwable) {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)

        throwable.printStackTrace(printWriter)

        var cause: Throwable? = throwable.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }

        printWriter.flush()
        printWriter.close()

        if (Config.isDebugMode()) {
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(Date(System.currentTimeMillis()))
            val result = stringWriter.toString()

            ExternalFileUtils.saveTextToExternalFile(
                    "/log",
                    "uncaught_exception.txt",
                    "\n$time\n$result"
            )
        }
    }

    private fun handleUncaught(defaultHandler: Thread.UncaughtExceptionHandler?,
                               thread: Thread,
                               throwable: Throwable) {
        // Any Exception from reporting is caught, so a failing report still reaches the finally
        // block that ends the process.
        try {
            mock(throwable)
            Log.logThrowable(throwable)
            saveCrashLog(throwable)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                defaultHandler?.uncaughtException(thread, throwable)
                Process.killProcess(Process.myPid())
                exitProcess(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
