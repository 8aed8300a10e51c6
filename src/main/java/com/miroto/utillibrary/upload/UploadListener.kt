package com.miroto.utillibrary.upload

/**
 * Events of one upload or download, called on the client's worker thread.
 */
interface UploadListener {
    /** Bytes sent (or received) so far of [total]; [done] is true once all are through. */
    fun onProgress(current: Long, total: Long, done: Boolean)

    fun onError(e: Exception)

    /** A download saved: the file's path and the URL it came from. */
    fun onSuccess(path: String, url: String)

    /** Called last, after success or error. */
    fun onComplete()

    /** The server's answer to an upload, as text. */
    fun onResponse(response: String)
}
