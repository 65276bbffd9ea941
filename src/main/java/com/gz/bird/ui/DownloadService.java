/*
 * Runs as a started Android service that fetches the PDF of a book or magazine issue looked up by
 * id in SearchRecordDatabase. Each start with extras reads opType, where "2" picks a book and
 * anything else a magazine, and resolves the pdf value and the item id. On Android O and later it
 * first goes foreground with a notification. Values starting with http are fetched by
 * FileDownloader into SAVE_DIR, reporting to a DownloadProgressListener; other values are reported
 * at 100 at once. Magazines that are started join the magazines list, which fileEnded uses
 * together with ended to tell when a batch is over.
 */
package com.gz.bird.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.gz.bird.R;
import com.gz.bird.model.LibBookModel;
import com.gz.bird.model.MagazineModel;

import app.util.AndroidUtil;
import app.util.FileDownloader;
import app.download.DownloadProgressListener;
import app.ui.SearchRecordDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service {
    /**
     * Fixed when the class loads, from the external storage root; the directory itself is created
     * on demand before a download.
     */
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/little_bird";
    public static final String PDF_SUFFIX = ".pdf";

    /**
     * Defaults to "1" and is overwritten on each start that carries extras, so getOpType reports
     * the latest request, or null if the extra was missing.
     */
    public String opType = "1";
    /**
     * Created as the service is built, which happens on the main thread, so the posted
     * stopForeground calls run there.
     */
    public Handler handler = new Handler();
    public List<MagazineModel> magazines = new ArrayList<>();
    /**
     * Number of files in the current batch that have ended; it is reset together with magazines.
     */
    public int ended;

    public static String getOpType(DownloadService service) {
        return service.opType;
    }

    /**
     * Counts a file that ended, done or failed; once every file of the batch has, the next start
     * begins a new batch.
     */
    public synchronized void fileEnded() {
        // Example: with 3 magazines queued, the third call makes ended 3, and 3 >= 3 clears the
        // list and the counter. With an empty list, the first call already resets.
        if (++ended >= magazines.size()) {
            magazines.clear();
            ended = 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SearchRecordDatabase searchRecordDatabase = new SearchRecordDatabase(this);

        String downloadUrl = null;
        String path = null;
        if (intent != null && intent.getExtras() != null) {
            // Android O and later need a notification channel before the notification can be
            // shown, so the channel is created first and the service then goes foreground with it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                NotificationChannel channel=new NotificationChannel(
                        "CHANNEL_ONE_ID","CHANNEL_ONE_ID",NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                if(manager != null){
                    manager.createNotificationChannel(channel);
                }

                String CHANNEL_ONE_ID = "CHANNEL_ONE_ID";
                Notification notification=new Notification.Builder(this, CHANNEL_ONE_ID)
                        .setChannelId(CHANNEL_ONE_ID)
                        .setTicker(getResources().getString(R.string.app_name))
                        .setSmallIcon(R.drawable.app_logo)
                        .setContentTitle("正在下载PDF文件")
                        .build();
                // FLAG_NO_CLEAR keeps the user from swiping the notification away while the
                // service is in the foreground.
                notification.flags |= Notification.FLAG_NO_CLEAR;
                // Id 1 is used on every start, so repeated starts replace the same notification
                // instead of adding new ones.
                startForeground(1,notification);
            }

            opType = intent.getExtras().getString("opType"); //2：下载书籍, 其他：下载期刊
            String timestamp = "" + System.currentTimeMillis();
            int id;
            // Only the magazine branch adds to magazines, so books never count toward the batch
            // that fileEnded tracks.
            if(AndroidUtil.isNotEmptyString(opType) && opType.equals("2")){
                // A new database helper is made per start, and the row is found by the magazinesId
                // extra, even for books.
                LibBookModel book = searchRecordDatabase.getLibBook(intent.getExtras().getString("magazinesId"));
                downloadUrl = book.getPdf();
                id = book.getId();
            }else {
                MagazineModel magazine = searchRecordDatabase.getMagazine(intent.getExtras().getString("magazinesId"));
                downloadUrl = magazine.getTpdf();
                id = magazine.getId();
                magazines.add(magazine);
                timestamp = magazine.getTcode().replace(".","");
            }

            // Only URLs starting with "http", which includes https, are downloaded; other values
            // are local paths of files already downloaded.
            if (downloadUrl.startsWith("http")) {
                File file = new File(SAVE_DIR);
                if (!file.exists()) {
                    // mkdir creates only this one level, which is enough because SAVE_DIR sits
                    // directly under the external storage root.
                    file.mkdir();
                }

                // Example: a magazine whose code is 1.2 saves to SAVE_DIR + "/Aves12.pdf", so a
                // second start for the same issue writes the same path; books get a time-based
                // name instead.
                path = SAVE_DIR + "/Aves" + timestamp + PDF_SUFFIX;
                FileDownloader.download(downloadUrl, path, new DownloadProgressListener(this, id));
            } else {
                // already saved locally: nothing to fetch, the file counts as done
                new DownloadProgressListener(this, id).onProgress(100);
                // Posted rather than called, so it runs on the main thread after this start
                // returns, because nothing is downloading.
                handler.post(() -> stopForeground(true));
            }
        }else {
            // A start without extras, such as a restart with a null intent, has nothing to fetch,
            // so the service only leaves the foreground.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                handler.post(() -> {
                    stopForeground(true);
                });
            }
        }
        // The base Service result is returned; by default it asks the system to restart a killed
        // service, and such a restart arrives with a null intent in the branch above.
        return super.onStartCommand(intent, flags, startId);
    }
}
