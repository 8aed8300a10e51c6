// Stand-in for the Downloader library's entry point (com.download.library, not served by Maven Central): enqueue()
// fetches the task's URL over HTTP on a worker thread into the app's Downloads folder (the task's file if set) and
// reports progress and the result on the main thread.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public void enqueue(final DownloadTask task) {
        executor.execute(() -> run(task));
    }

    private void run(DownloadTask task) {
        File file = task.getFile();
        Throwable error = null;
        String url = task.getUrl();
        try {
            if (file == null) {
                Context context = task.getContext();
                if (context == null) throw new IllegalStateException("DownloadTask has no context");
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (dir == null) dir = new File(context.getFilesDir(), "download");
                String name = Uri.parse(url).getLastPathSegment();
                file = new File(dir, name == null || name.isEmpty() ? "download_" + System.currentTimeMillis() : name);
                task.setFile(file);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IllegalStateException("cannot create " + parent);
            download(task, url, file);
        } catch (Throwable t) {
            error = t;
        }
        final Throwable result = error;
        final Uri uri = file != null ? Uri.fromFile(file) : Uri.EMPTY;
        main.post(() -> {
            DownloadListenerAdapter listener = task.getDownloadListenerAdapter();
            if (listener != null) listener.onResult(result, uri, url, task);
        });
    }

    private void download(DownloadTask task, String url, File file) throws Exception {
        long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) throw new IllegalStateException("HTTP " + code + " for " + url);
            long length = connection.getContentLengthLong();
            // The file is written from scratch on each run, with no Range request, unlike the
            // Downloader library, which resumes a partly downloaded file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.elapsedRealtime();
                    if (task.isQuickProgress() || now - lastReport > 1000) {
                        lastReport = now;
                        final long downloaded = done;
                        DownloadListenerAdapter listener = task.getDownloadListenerAdapter();
                        if (listener != null) main.post(() -> listener.onProgress(url, downloaded, length, now - start));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
