/*
 * Reports on one file download for DownloadService. Progress is throttled and posted to the
 * default EventBus as DownloadProgress events. Success records the output path in
 * SearchRecordDatabase under the notification id. Failure, or progress reaching 100, calls the
 * service's fileEnded. On Android O and later, success and failure both post stopForeground(true)
 * to the service handler. lastUpdateTime is the only mutable state and is shared between
 * successive onProgress calls.
 */
package app.download;

import android.os.Build;

import com.gz.bird.ui.DownloadService;

import app.util.AndroidUtil;
import app.util.FileDownloader;
import app.model.DownloadProgress;
import app.ui.SearchRecordDatabase;

import org.greenrobot.eventbus.EventBus;

public class DownloadProgressListener implements FileDownloader.DownloadListener {

    public final DownloadService service;
    /**
     * Also the database record id, turned into a string on success.
     */
    public final int notificationId;
    /**
     * Millisecond time of the last posted progress event; 0 means nothing has been posted yet, so
     * the first event always goes out.
     */
    public long lastUpdateTime;

    public DownloadProgressListener(DownloadService downloadService, int notifyId) {
        this.service = downloadService;
        this.notificationId = notifyId;
        lastUpdateTime = 0L;
    }

    @Override
    public void onSuccess(String outputPath) {
        SearchRecordDatabase database = new SearchRecordDatabase(this.service);
        // Op type "2" stores the path on the library-book record; any other value, including
        // empty, stores it on the magazine record.
        if (AndroidUtil.isNotEmptyString(DownloadService.getOpType(this.service)) && DownloadService.getOpType(this.service).equals("2")) {
            database.updateLibBookPath("" + this.notificationId, outputPath);
        } else {
            database.updateMagazinePath("" + this.notificationId, outputPath);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.service.handler.post(() -> this.service.stopForeground(true));
        }
    }

    @Override
    public void onFailure(String error) {
        this.service.fileEnded();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.service.handler.post(() -> this.service.stopForeground(true));
        }
    }

    @Override
    public void onProgress(int percent) {
        // Post at most one progress event per 50 ms, but always post completion
        if (percent != 100) {
            long currentTime = System.currentTimeMillis();
            long lastTime = this.lastUpdateTime;
            // Example: last post at 1000 ms and now 1040 ms gives 40 <= 50, so the update is
            // dropped; at 1051 ms it is posted.
            if (currentTime - lastTime <= 50L && lastTime != 0L) {
                return;
            }
        }
        this.lastUpdateTime = System.currentTimeMillis();
        // total is the size of the service's magazines list at posting time, not a byte count.
        EventBus.getDefault().post(new DownloadProgress(percent, this.service.magazines.size()));
        if (percent == 100) {
            // Reaching 100 ends the file on the progress path; onSuccess does not call fileEnded
            // itself.
            this.service.fileEnded();
        }
    }
}
