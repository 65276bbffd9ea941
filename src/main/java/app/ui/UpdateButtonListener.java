/*
 * Handles the update button in the update dialog. When tapped, it swaps the button for the
 * progress bar and requests storage write permission through AndPermission. If permission is
 * granted, it starts the APK download through UpdateManager and locks the dialog open. If
 * permission is denied, it shows a settings prompt and dismisses the dialog.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.gz.bird.R;

import app.util.AndroidUtil;
import lib.dialog.CommonDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 更新监听器
 */
public class UpdateButtonListener implements CommonDialog.OnDialogClickListener {

    public final UpdateManager updater;
    public final Context context;

    /**
     * APK URL
     */
    public final String apkUrl;

    /**
     * 进度条
     */
    public final ProgressBar progressBar;

    /**
     * 构造器
     */
    public UpdateButtonListener(UpdateManager updater, Context context, String apkUrl, ProgressBar progressBar) {
        this.updater = updater;
        this.context = context;
        this.apkUrl = apkUrl;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View v, CommonDialog dialog) {

        // The button is hidden and the bar shown before the permission prompt appears, so the user
        // cannot tap the button a second time while the request is pending.
        dialog.findViewById(R.id.update_btn).setVisibility(View.INVISIBLE);
        dialog.findViewById(R.id.update_progressbar).setVisibility(View.VISIBLE);

        // Permission results come back asynchronously through the onGranted and onDenied lambdas.
        // Nothing after start() in this method depends on the outcome.
        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(ListActionHandler.INSTANCE)
                .onGranted(permissions -> {
                    // Check validation
                    if (apkUrl != null && apkUrl.length() > 0) {
                        Uri.parse(apkUrl);
                        // File will be downloaded to <external storage>/Aves/little_bird.apk
                        UpdateManager.startDownload(updater, context, apkUrl, progressBar);

                        // Once the download starts, the dialog is made non-cancelable so that it
                        // stays up while UpdateProgressCallback updates the bar.
                        UpdateManager.getDialog(updater).setCancelable(false);


                        // Setting progress to 1 makes the bar show visible movement before the
                        // first progress report arrives from the downloader.
                        progressBar.setProgress(1);

                    }
                })
                .onDenied(permissions -> {
                    AndroidUtil.showPermissionDialog(context, "文件存储权限被您禁止了，无法下载安装包，是否去重新设置？", false);
                    // After the settings prompt is shown, the update dialog is dismissed.
                    UpdateManager.getDialog(updater).dismiss();
                })
                .start();
    }

    /**
     * 直接继续执行权限请求
     */
    public static void continueRequest(Context context, List list, RequestExecutor executor) {
        // Runs the pending permission request at once, without showing the user any explanation
        // first.
        executor.execute();
    }
}
