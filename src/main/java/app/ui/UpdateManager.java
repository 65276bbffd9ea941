/*
 * Runs the in-app update flow. showUpdateDialog builds the update dialog and wires
 * UpdateButtonListener to its button. That listener calls startDownload, which saves the APK to a
 * fixed external-storage path. UpdateProgressCallback then calls checkInstallPermissionAndInstall,
 * which either installs directly or first posts an InstallPermissionRequester. The dialog is the
 * only per-instance state. The APK path and the Handler are static and shared by every instance.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.gz.bird.R;
import com.gz.bird.model.VersionModel;

import app.util.FileDownloader;
import app.util.ToastUtils;
import lib.dialog.CommonDialog;

import java.io.File;

public class UpdateManager {

    /**
     * The download target and the installer both use apkPath. Changing the directory or file name
     * here moves both, so they stay in step.
     */
    public static final String STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Aves";
    public static final String APK_FILE_NAME = "little_bird.apk";
    public static String apkPath = STORAGE_DIR + "/" + APK_FILE_NAME;

    /**
     * The no-argument Handler binds to the Looper of whichever thread first loads this class. That
     * thread must have a Looper, or class initialisation fails.
     */
    public static Handler handler = new Handler();

    /**
     * Set by showUpdateDialog. Until then getDialog returns null, so UpdateButtonListener relies
     * on the dialog having been shown first.
     */
    public CommonDialog dialog;

    public static CommonDialog getDialog(UpdateManager updater) {
        return updater.dialog;
    }

    /**
     * 安装 APK
     */
    public static void installApk(Context context) {
        // 判断安装包是否存在
        File file = new File(apkPath);

        // The installer is launched only when the downloaded file exists; otherwise the user sees
        // a short toast and nothing else happens.
        if (!file.exists()) {
            ToastUtils.getInstance().showShortText("安装包不存在！");
            return;
        }

        Intent install = new Intent(Intent.ACTION_VIEW);

        try {
            Uri uri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.gz.bird.fileprovider", new File(apkPath));
                install.setAction(Intent.ACTION_INSTALL_PACKAGE);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Older versions accept a plain file URI. NEW_TASK is set so that the intent can
                // start from a non-activity context.
                uri = Uri.fromFile(new File(apkPath));
                install.setAction(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The APK MIME type is what lets the system route the intent to the package installer.
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(install);
        } catch (IllegalArgumentException e) {
            // Every failure, including a missing installer activity or a provider mismatch, is
            // only printed to the log, and the user gets no message.
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a static entry point for UpdateButtonListener, because downloadApk is private.
     */
    public static void startDownload(UpdateManager updater, Context context, String apkUrl, ProgressBar progressBar) {
        updater.downloadApk(context, apkUrl, progressBar);
    }

    /**
     * 显示更新对话框
     */
    public void showUpdateDialog(Context context, VersionModel model) {

        String apkUrl = model.getLinkUrl();

        model.getInfo();

        dialog = new CommonDialog(context, R.layout.dialog_update, R.style.LDialog).init();
        ProgressBar progressBar = dialog.findViewById(R.id.update_progressbar);

        // A value of exactly "1" marks a forced update. The close control is hidden and back-press
        // cancel is disabled, so the only way forward is the update button.
        if (model.getIsForce().equals("1")) {
            dialog.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
            dialog.setCancelable(false);
        }

        // tv_close is registered as the dismiss view. The listener is attached only to update_btn,
        // and the same progress bar found above is shared with the download callback.
        dialog.setDismissView(R.id.tv_close)
                .setOnViewsClickListener(new UpdateButtonListener(this, context, apkUrl, progressBar), new int[]{R.id.update_btn})
                .setAnimationStyle(R.style.dialog_center_animation)
                .show();
    }

    /**
     * 下载 APK
     */
    private void downloadApk(Context context, String apkUrl, ProgressBar progressBar) {

        // The file is saved to the shared apkPath. UpdateProgressCallback reports progress to the
        // bar and triggers the install on success.
        FileDownloader.download(apkUrl, apkPath, new UpdateProgressCallback(this, progressBar, context));
    }

    /**
     * 校验安装权限并安装
     */
    public static void checkInstallPermissionAndInstall(Context context) {

        // From Android O on, installing from an app needs the user's per-app install permission.
        // Without it, installation is deferred by posting an InstallPermissionRequester to the
        // shared handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();

            if (haveInstallPermission) {
                installApk(context);
            } else {
                handler.post(new InstallPermissionRequester(context));
            }
        } else {
            installApk(context);
        }
    }
}
