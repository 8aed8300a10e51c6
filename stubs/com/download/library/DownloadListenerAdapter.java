// Stand-in for the Downloader library's listener (com.download.library, not served by Maven Central).
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
    /** Progress of a running download; total is -1 when the server sends no length. */
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * The end of a download: throwable is null on success, uri points at the file.
     *
     * @return true when the listener handled the result itself
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
