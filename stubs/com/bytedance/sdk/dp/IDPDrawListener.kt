// Stand-in for the Pangle content-feed SDK's draw-feed listener (not served by Maven Central).
package com.bytedance.sdk.dp

interface IDPDrawListener {
    fun onDPClickAuthorName(map: Map<String, Any>) {}
    fun onDPClickAvatar(map: Map<String, Any>) {}
    fun onDPClickComment(map: Map<String, Any>) {}
    fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {}
    fun onDPClose() {}
    fun onDPPageChange(position: Int) {}
    fun onDPRefreshFinish() {}
    fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {}
    fun onDPRequestStart(map: Map<String, Any>?) {}
    fun onDPRequestSuccess(list: List<Map<String, Any>>) {}
    fun onDPVideoCompletion(map: Map<String, Any>) {}
    fun onDPVideoContinue(map: Map<String, Any>) {}
    fun onDPVideoOver(map: Map<String, Any>) {}
    fun onDPVideoPause(map: Map<String, Any>) {}
    fun onDPVideoPlay(map: Map<String, Any>) {}
}
