// Stand-in for the Downloader library's download settings (com.download.library, not served by Maven Central).
package com.download.library;

public class Extra {
    protected String mUrl;
    protected boolean mQuickProgress;
    protected boolean mForceDownload;

    public String getUrl() {
        return mUrl;
    }

    public boolean isQuickProgress() {
        return mQuickProgress;
    }

    public boolean isForceDownload() {
        return mForceDownload;
    }
}
