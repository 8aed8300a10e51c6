package com.miroto.utillibrary.upload

/**
 * Events of one upload or download, called on the client's worker thread.
 */
interface UploadListener {
    /** Bytes sent (or received) so far of [p2]; [p3] is true once all are through. */
    fun onProgress(p1: Long, p2: Long, p3: Boolean)

    fun onError(e: Exception)

    /** A download saved: the file's path and the URL it came from. */
    fun onSuccess(s: String, s1: String)

    /** Called last, after success or error. */
    fun onComplete()

    /** The server's answer to an upload, as text. */
    fun onResponse(s: String)
}
