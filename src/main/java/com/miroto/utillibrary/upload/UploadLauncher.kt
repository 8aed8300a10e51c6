package com.miroto.utillibrary.upload

/**
 * Builds a fresh request, applies init to it, then starts it; nothing happens when apiUrl is null
 * or empty.
 */
fun upload(init: HttpFileRequest.() -> Unit) {
    val request = HttpFileRequest()
    startUpload(request.apply(init))
}

private fun startUpload(request: HttpFileRequest) {
    if (request.apiUrl.isNullOrEmpty()) {
        return
    }
    val client = UploadClient.instance

    // Without an explicit listener, forward every event to the request's callbacks
    val listener = if (request.listener == null) {
        object : UploadListener {
            override fun onProgress(p1: Long, p2: Long, p3: Boolean) {
                request.onProgress(p1, p2, p3)
            }

            override fun onError(e: Exception) {
                request.onError(e)
            }

            override fun onSuccess(s: String, s1: String) {
                request.onSuccess(s, s1)
            }

            override fun onComplete() {
                request.onComplete()
            }

            override fun onResponse(s: String) {
                request.onResponse(s)
            }

        }
    } else {
        // An explicit listener replaces the request's onProgress, onError, onSuccess, onComplete
        // and onResponse lambdas entirely.
        request.listener!!
    }

    // No else branch: an unknown or null mode returns without calling any callback.
    when (request.mode) {
        HttpFileRequest.DOWN_MODE -> client.download(request.context, request.apiUrl, listener)
        HttpFileRequest.UPLOAD_MODE -> client.upload(request.apiUrl, request.headers, request.files, listener)
    }
}
