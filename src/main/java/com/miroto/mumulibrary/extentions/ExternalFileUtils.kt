/*
 * Appends UTF-8 text to a file under the app's external files directory and reports success as a
 * Boolean. The object forwards to it for Java static callers.
 */
package com.miroto.mumulibrary.extentions

import com.miroto.mumulibrary.manager.ActivityStackManager
import java.io.File
import java.io.IOException
import okio.BufferedSink
import okio.appendingSink
import okio.buffer

/**保存数据到外部files目录下*/
fun saveTextToExternalFile(relativeDir: String, filename: String, data: String): Boolean {
    // Returns false when the external files directory is not available.
    val externalCacheDir =
        ActivityStackManager.getApplication().getExternalFilesDir(null) ?: return false
    // relativeDir is joined with no separator, so it needs a leading slash, as in "/logs" giving
    // ".../files/logs".
    val path = externalCacheDir.absolutePath + relativeDir
    val dir = File(path)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    // Blank data still creates the directory and returns true, but it never creates the file.
    if (data.isBlank()) {
        return true
    }
    var bufferedSink: BufferedSink? = null
    try {
        val file = File("$path/$filename")
        if (!file.exists()) {
            file.createNewFile()
        }
        // Data is appended, so repeated calls add to the file.
        bufferedSink = file.appendingSink().buffer()
        bufferedSink.writeUtf8(data)
    } catch (ignore: Exception) {
        ignore.log()
        return false
    } finally {
        try {
            // Closing flushes the buffer, so a failure here means the text may be lost, and this
            // false takes the place of the later true.
            bufferedSink?.close()
        } catch (e: IOException) {
            e.log()
            return false
        }
    }
    return true
}

/**
 * Entry point for callers that name this function through `ExternalFileUtils.`.
 */
object ExternalFileUtils {
    @JvmStatic
    fun saveTextToExternalFile(relativeDir: String, filename: String, data: String): Boolean =
        com.miroto.mumulibrary.extentions.saveTextToExternalFile(relativeDir, filename, data)
}
