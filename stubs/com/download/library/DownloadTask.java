// Stand-in for the Downloader library's download task (com.download.library, not served by Maven Central): the URL,
// options, target file and listener of one download.
package com.download.library;

import android.content.Context;

import java.io.File;

public class DownloadTask extends Extra {
    private Context mContext;
    private File mFile;
    private DownloadListenerAdapter mDownloadListenerAdapter;

    public DownloadTask setUrl(String url) {
        mUrl = url;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public DownloadTask setContext(Context context) {
        mContext = context != null ? context.getApplicationContext() : null;
        return this;
    }

    public DownloadTask setQuickProgress(boolean quickProgress) {
        mQuickProgress = quickProgress;
        return this;
    }

    public DownloadTask setForceDownload(boolean forceDownload) {
        mForceDownload = forceDownload;
        return this;
    }

    public File getFile() {
        return mFile;
    }

    public DownloadTask setFile(File file) {
        mFile = file;
        return this;
    }

    public DownloadListenerAdapter getDownloadListenerAdapter() {
        return mDownloadListenerAdapter;
    }

    public DownloadTask setDownloadListenerAdapter(DownloadListenerAdapter adapter) {
        mDownloadListenerAdapter = adapter;
        return this;
    }
}
