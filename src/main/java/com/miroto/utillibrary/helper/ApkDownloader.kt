/*
 * Downloads an APK over OkHttp into the Download folder of external storage, naming the file by
 * the MD5 hex of the URL. Progress, failure and success go to a listener on the main thread.
 * Callers use the companion's download and cancel, which act on one shared instance. So the
 * listener, downloading and useCache fields are shared by every call. cancel only drops the
 * listener; an enqueued request runs on.
 */
package com.miroto.utillibrary.helper

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ApkDownloader {

    /**
     * Replaced on every download call, and set to null by cancel.
     */
    private var listener: DownloadListener? = null
    /**
     * Set before enqueueing and cleared by notifyFailed or notifySuccess. While it is true,
     * further calls only swap the listener.
     */
    private var downloading = false
    /**
     * Set after a complete write, then cleared in notifySuccess if a listener is present. So it
     * stays true only when the download finished after cancel. The next download of the same URL
     * then reports the existing file without fetching it.
     */
    private var useCache = false

    private val okHttpClient: OkHttpClient by lazy {
        createClient()
    }

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onFailure()
        fun onSuccess(file: File)
    }

    private fun clearListener() {
        listener = null
    }

    private fun downloadApk(url: String, listener: DownloadListener?) {
        this.listener = listener
        // The listener is assigned before this check, so a repeated call sends the running
        // download's callbacks to the newest listener.
        if (downloading) return

        // The same URL always maps to the same 32-character name; if md5 returns empty, the name
        // is just ".apk".
        val fileName = md5(url) + ".apk"
        val dir = File(Environment.getExternalStorageDirectory(), "Download")
        val existsFile = File(dir, fileName)
        if (existsFile.exists()) {
            if (useCache) {
                notifySuccess(existsFile)
                return
            }
            // A file found while useCache is false is deleted so that a fresh copy is written.
            existsFile.delete()
        }

        val request = Request.Builder().url(url).build()
        downloading = true
        okHttpClient.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                notifyFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                // Any status but 200 counts as failure, and the response is closed before
                // reporting it.
                if (response.code != 200) {
                    response.close()
                    notifyFailed()
                    return
                }
                var inputStream: InputStream? = null
                val buff = ByteArray(1024)
                var outputStream: FileOutputStream? = null

                try {
                    inputStream = response.body!!.byteStream()

                    val total = response.body!!.contentLength()
                    var sum = 0L
                    val apkFile = File(dir, fileName)

                    outputStream = FileOutputStream(apkFile)
                    var len = inputStream.read(buff)
                    while (len != -1) {
                        outputStream.write(buff, 0, len)
                        sum += len
                        // contentLength is -1 when unknown, and then no progress is sent. Example:
                        // 524288 of 2097152 bytes gives 0.25 × 100 = 25.
                        if (total > 0) {
                            val progress = (sum * 1.0f / total * 100).toInt()
                            notifyProgress(progress)
                        }
                        len = inputStream.read(buff)
                    }
                    outputStream.flush()
                    useCache = true
                    notifySuccess(apkFile)
                } catch (e: Exception) {
                    notifyFailed()
                } finally {
                    // Close errors are swallowed so that the outcome already reported stands.
                    try {
                        inputStream?.close()
                    } catch (e: Exception) {

                    }
                    try {
                        outputStream?.close()
                    } catch (e: Exception) {

                    }
                }
            }

        })
    }

    companion object {

        private var instance: ApkDownloader = ApkDownloader()

        fun cancel() {
            instance.clearListener()
        }

        fun download(url: String, listener: DownloadListener?) {
            instance.downloadApk(url, listener)
        }
    }

    private fun notifyProgress(progress: Int) {
        if (listener != null) {
            // The posted block reads the listener again, so a cancel between posting and running
            // suppresses the callback.
            mainHandler.post { listener?.onProgress(progress) }
        }
    }

    private fun notifyFailed() {
        downloading = false
        useCache = false
        if (listener != null) {
            mainHandler.post { listener?.onFailure() }
        }
    }

    private fun notifySuccess(file: File) {
        downloading = false
        if (listener != null) {
            useCache = false
            mainHandler.post {
                listener?.onSuccess(file)
            }
        }
    }

    private fun createClient(): OkHttpClient {
        // Connect, write and read each time out after 30 seconds, and failed connections are
        // retried.
        val connectTimeout = 30L
        val writeTimeout = 30L
        val readTimeout = 30L
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)

        return builder.build()

    }

    private fun md5(string: String): String {
        if (TextUtils.isEmpty(string)) {
            return ""
        }

        try {
            // toByteArray encodes the URL as UTF-8 before hashing.
            val md5 = MessageDigest.getInstance("MD5")
            val bytes = md5.digest(string.toByteArray())
            var result = ""

            for (b in bytes) {
                // Masking with 0xff reads the byte as unsigned, so -1 becomes "ff". A single digit
                // is padded, so 0x0a becomes "0a".
                var temp = Integer.toHexString(b.toInt() and 0xff)
                if (temp.length == 1) {
                    temp = "0$temp"
                }
                result += temp
            }
            return result
        } catch (e: Exception) {
            return ""
        }

    }


}
