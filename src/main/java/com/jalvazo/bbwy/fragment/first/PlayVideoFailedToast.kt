package com.jalvazo.bbwy.fragment.first

import com.miroto.mumulibrary.extentions.ToastUtils

/**
 * Shows a toast saying that video playback failed and to try again later.
 */
object PlayVideoFailedToast : () -> Unit {
    override fun invoke() {
        ToastUtils.showToast("播放视频失败，请稍后重试！")
    }
}
