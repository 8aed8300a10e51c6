package com.miroto.utillibrary.data

import com.download.library.DownloadTask

/**
 * One file download for the download library's DownloadImpl.enqueue(); the url is the third
 * argument.
 */
class DownloadBean(val title: String, val description: String, url: String) : DownloadTask() {
    init {
        setUrl(url)
    }
}
