/*
 * Uploads image files to a given URL and tags the request with project and module headers. The raw
 * response text is parsed as `ImageUpload2`, and its paths are handed to the caller. The result is
 * judged from that parsed response, not from `onSuccess`. A failed result shows the server message
 * as a toast, and parse errors are logged.
 */
package com.miroto.utillibrary.upload

import com.alibaba.fastjson.JSON
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.toast
import com.miroto.utillibrary.R
import com.miroto.utillibrary.data.ImageUpload2
import java.io.File

object ImageUploader {

    fun upload(
        apiUrl: String,
        moduleName: String,
        file: List<File>,
        process: (current: Long, total: Long, done: Boolean) -> Unit,
        successCallback: (paths: List<String>) -> Unit
    ) {
        // Only exceptions thrown during the synchronous `upload { }` call reach this catch.
        // Failures inside the callbacks are handled within each callback.
        try {
            upload {
                val headers = HeaderMap().apply {
                    // The project name comes from a string resource, and the module name comes
                    // from the caller.
                    put("ProjectName", getString(R.string.app_package_key))
                    put("ModuleName", moduleName)
                }

                this.apiUrl = apiUrl
                mode = HttpFileRequest.UPLOAD_MODE

                files = file
                this.headers = headers
                onProgress = process

                onError = {
                    it.logError()
                }

                onSuccess = { it, _ ->
                    println("上传失败$it")
                }

                onResponse = {
                    try {
                        // The response is typed `Any`. The launcher's forwarding listener always
                        // passes a `String`, so the cast holds on that path.
                        val upload = JSON.parseObject(it as String, ImageUpload2::class.java)
                        // When `isSuccess` is false, `successCallback` is never called, so the
                        // caller learns nothing of the failure except through the toast.
                        if (upload.isSuccess) {
                            successCallback(upload.paths)
                        } else {
                            upload.message.toast()
                        }
                    } catch (e: Exception) {
                        e.logError()
                    }
                }

            }
        } catch (e: Exception) {
            e.logError()
            "图片异常，可能使用了中文命名的图片".toast()
        }
    }
}
