/*
 * Holds the settings and callbacks for one file transfer. The `upload { }` builder fills it in,
 * and `startUpload` reads it. Every callback starts as a no-op object, so a handler that was never
 * assigned can still be invoked without a null check. `context` and `listener` have private
 * setters, and this class never assigns them, so they remain null.
 */
package com.miroto.utillibrary.upload

import android.content.Context
import java.io.File

class HttpFileRequest {
    var context: Context? = null
        private set
    var apiUrl: String? = null
    /**
     * Should equal `DOWN_MODE` or `UPLOAD_MODE`, because `startUpload` dispatches on exactly these
     * two values.
     */
    var mode: String? = null

    var headers: HeaderMap? = null
    var files: List<File>? = null
    var listener: UploadListener? = null
        private set

    /**
     * Receives the bytes transferred so far, the total, and whether the transfer has finished.
     */
    var onProgress: (current: Long, total: Long, done: Boolean) -> Unit = NoOpProgressHandler

    // Never read
    private val onStart: () -> Unit = NoOpStartHandler
    var onError: (Exception) -> Unit = NoOpErrorHandler
    var onSuccess: (path: String, content: String) -> Unit = NoOpSuccessHandler
    var onComplete: () -> Unit = NoOpCompleteHandler
        private set
    var onResponse: (content: Any) -> Unit = NoOpResponseHandler

    /**
     * The setters are private, so these keys keep their values for the comparison in
     * `startUpload`.
     */
    companion object Modes {
        var DOWN_MODE: String = "down"
            private set

        var UPLOAD_MODE: String = "upload"
            private set
    }

    private object NoOpStartHandler : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpProgressHandler : (Long, Long, Boolean) -> Unit {
        override fun invoke(p1: Long, p2: Long, p3: Boolean) {}
    }

    private object NoOpErrorHandler : (Exception) -> Unit {
        override fun invoke(p1: Exception) {}
    }

    private object NoOpSuccessHandler : (String, String) -> Unit {
        override fun invoke(p1: String, p2: String) {}
    }

    private object NoOpCompleteHandler : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpResponseHandler : (Any) -> Unit {
        override fun invoke(p1: Any) {}
    }

}
