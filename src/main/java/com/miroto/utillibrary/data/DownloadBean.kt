package com.miroto.utillibrary.data

import com.download.library.DownloadTask

/**
 * An APK download started from a page or a task row: the Downloader task for [url]; the title and
 * icon of what is downloaded are kept beside it (the callers pass them empty).
 */
class DownloadBean(val title: String, val icon: String, url: String) : DownloadTask() {
    init {
        setUrl(url)
    }
}
