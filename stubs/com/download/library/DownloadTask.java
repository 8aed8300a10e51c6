// Stand-in for the Downloader library's download task (com.download.library, not served by Maven Central): the URL,
// options, target file and listener of one download.
package com.download.library;

import android.content.Context;

import java.io.File;

public class DownloadTask extends Extra {
    private Context mContext;
    private File mFile;
    private DownloadListenerAdapter mDownloadListenerAdapter;

    public void setUrl(String url) {
        mUrl = url;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context != null ? context.getApplicationContext() : null;
    }

    public void setQuickProgress(boolean quickProgress) {
        mQuickProgress = quickProgress;
    }

    public void setForceDownload(boolean forceDownload) {
        mForceDownload = forceDownload;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        mFile = file;
    }

    public DownloadListenerAdapter getDownloadListenerAdapter() {
        return mDownloadListenerAdapter;
    }

    public void setDownloadListenerAdapter(DownloadListenerAdapter adapter) {
        mDownloadListenerAdapter = adapter;
    }
}
