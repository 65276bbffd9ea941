/*
 * Starts an asynchronous GET on a shared OkHttpClient and leaves writing the file, reporting
 * progress and reporting the outcome to FileDownloadCallback, which receives the listener and the
 * target path. download returns before any bytes arrive.
 */
package app.util;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Downloads a URL to a file in the background and reports to a DownloadListener.
 */
public class FileDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface DownloadListener {
        void onProgress(int percent);

        void onSuccess(String filePath);

        void onFailure(String message);
    }

    public static void download(String url, String filePath, DownloadListener listener) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new FileDownloadCallback(listener, filePath));
    }
}
