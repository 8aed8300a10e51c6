package com.miroto.utillibrary.data

/**
 * The upload server's answer (read by fastjson): whether it worked, the stored paths and its message.
 */
class ImageUpload2 {
    var isSuccess: Boolean = false
    var paths: List<String> = emptyList()
    var message: String = ""
}
