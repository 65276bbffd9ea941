/*
 * Writes an OkHttp response body to the file at filePath and reports the outcome through a
 * DownloadListener. A failed request or a non-success status ends in onFailure. Otherwise the file
 * is recreated empty, the body is copied chunk by chunk with percentage progress, and onSuccess
 * follows once the stream ends. The body and the file stream are closed in a finally block
 * whatever the result.
 */
package app.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileDownloadCallback implements Callback {
    public final FileDownloader.DownloadListener callback;
    public final String filePath;

    public FileDownloadCallback(FileDownloader.DownloadListener callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    /**
     * Network errors and cancellations arrive here; only the exception message is passed on.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        if (callback != null) {
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response == null) {
            return;
        }
        // An error status carries no file: it is reported as a failure and nothing is written.
        if (!response.isSuccessful()) {
            response.close();
            if (callback != null) {
                callback.onFailure(response.code() + " " + response.message());
            }
            return;
        }

        ResponseBody body = response.body();


        // A null body ends the call without any listener callback.
        if (body != null) {

            InputStream is = body.byteStream();
            // -1 when the server sends no length.
            float totalBytes = (float) body.contentLength();

            File dir = new File(filePath);
            if (!dir.exists()) {
                //如果不存在文件夹，则创建文件夹
                dir.mkdirs();
            }

            File file = new File(filePath);
            // Deleting first keeps leftover content from an earlier download from surviving;
            // createNewFile then makes an empty file.
            file.delete();
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.getInstance().showLongText("创建文件失败，" + e.getMessage());
                body.close();
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
                return;
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(new File(filePath));

                // Progress is reported after every read of up to 2 KB, so callers may see the same
                // percent many times; with no known length none is reported.
                byte[] buf = new byte[2048];
                int len = 0;
                float bytesReaded = 0;
                int percent = 0;
                try {
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        bytesReaded += len;
                        // Example: 51200 of 102400 bytes read gives 100 * 51200 / 102400 = 50.
                        percent = (int) ((100 * bytesReaded) / totalBytes);
                        if (callback != null && totalBytes > 0) {
                            callback.onProgress(percent);
                        }
                    }
                    fos.flush();
                    if (callback != null) {
                        // Called only after every byte has been written and flushed.
                        callback.onSuccess(filePath);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(e.getMessage());
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }

            } finally {
                // Runs on success and on every caught failure, releasing the connection and the
                // file handle.
                body.close();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
