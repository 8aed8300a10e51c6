/*
 * Builds an `HttpFileRequest` from a receiver lambda, then sends it to `UploadClient`'s download
 * or upload according to its mode. A request with a null or empty `apiUrl` returns before any
 * client call or callback.
 */
package com.miroto.utillibrary.upload

fun upload(init: HttpFileRequest.() -> Unit) {
    val request = HttpFileRequest()
    // `apply` runs `init` on the new request first, so every field is set before dispatch reads
    // it.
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
            override fun onProgress(current: Long, total: Long, done: Boolean) {
                request.onProgress(current, total, done)
            }

            override fun onError(e: Exception) {
                request.onError(e)
            }

            override fun onSuccess(path: String, url: String) {
                request.onSuccess(path, url)
            }

            override fun onComplete() {
                request.onComplete()
            }

            override fun onResponse(response: String) {
                request.onResponse(response)
            }

        }
    } else {
        request.listener!!
    }

    // A mode that matches neither constant falls through silently, and no callback ever fires.
    when (request.mode) {
        // The early return guarantees `apiUrl` is non-empty here, but it is still passed with its
        // nullable type.
        HttpFileRequest.DOWN_MODE -> client.download(request.context, request.apiUrl, listener)
        HttpFileRequest.UPLOAD_MODE -> client.upload(request.apiUrl, request.headers, request.files, listener)
    }
}
