/*
 * Receives the APK download's events from FileDownloader. Progress goes to the dialog's bar.
 * Success starts the install-permission check and the install. Failure shows the error text in a
 * long toast.
 */
package app.ui;

import android.content.Context;
import android.widget.ProgressBar;

import app.util.FileDownloader;
import app.util.ToastUtils;

/**
 * 更新进度回调
 */
public class UpdateProgressCallback implements FileDownloader.DownloadListener {

    public final UpdateManager updater;
    public final ProgressBar progressBar;
    public final Context context;

    /**
     * 构造器
     */
    public UpdateProgressCallback(UpdateManager updater, ProgressBar progressBar, Context context) {

        this.updater = updater;
        this.progressBar = progressBar;
        this.context=context;
    }

    @Override
    public void onProgress(int progress) {

        // The bar may be null, in which case progress is ignored rather than causing a crash.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onSuccess(String filePath) {
        // The filePath argument is not used. The install reads UpdateManager.apkPath, so the
        // download must have been written to that same path.
        UpdateManager.checkInstallPermissionAndInstall(context);
    }

    @Override
    public void onFailure(String errMsg) {
        // Whatever message the downloader reports is shown to the user as is.
        ToastUtils.getInstance().showLongText(errMsg);
    }
}
